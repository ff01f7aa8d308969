/*
 * Carries one picked media file between screens as a Parcelable, holding its path, thumbnail path,
 * kind and duration. It is filled through setters and flattened field by field.
 */
package com.melvovel.digital.media.android.tmediapicke.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked file of any kind, as MediaSelectActivity returns it: path, thumbnail path, kind
 * ("image", "video" or "audio") and duration in seconds. Parcel layout is data, thumbnailPath,
 * type, duration.
 */
public class MediaItem2 implements Parcelable {

    /**
     * Parcelable needs this static CREATOR: it rebuilds items through the Parcel constructor and
     * makes typed arrays of the requested size.
     */
    public static final Creator<MediaItem2> CREATOR = new Creator<MediaItem2>() {
        @Override
        public MediaItem2 createFromParcel(Parcel in) {
            return new MediaItem2(in);
        }

        @Override
        public MediaItem2[] newArray(int size) {
            return new MediaItem2[size];
        }
    };

    private String data;
    private String thumbnailPath;
    private String type;
    private int duration;

    public MediaItem2() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
     * means changing both methods together.
     */
    protected MediaItem2(Parcel in) {
        data = in.readString();
        thumbnailPath = in.readString();
        type = in.readString();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
        dest.writeString(thumbnailPath);
        dest.writeString(type);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
