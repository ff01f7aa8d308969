/*
 * Image album that adds a bucket id and a preview path to the AlbumBase fields for parcelling.
 * After the base fields, the parcel holds previewPath and then bucketId.
 */
package com.melvovel.digital.media.android.tmediapicke.models;

import android.os.Parcel;

public class ImageAlbum extends AlbumBase {
    public static Creator<ImageAlbum> getCreator() {
        return CREATOR;
    }

    public static final Creator<ImageAlbum> CREATOR = new Creator<ImageAlbum>() {
        @Override
        public ImageAlbum createFromParcel(Parcel source) {
            return new ImageAlbum(source);
        }

        @Override
        public ImageAlbum[] newArray(int size) {
            return new ImageAlbum[size];
        }
    };

    public ImageAlbum() {
    }

    /**
     * Reads previewPath before bucketId, matching writeToParcel; changing only one side would swap
     * the two values.
     */
    private ImageAlbum(Parcel in) {
        super(in);
        this.previewPath = in.readString();
        this.bucketId = in.readString();
    }

    /**
     * 相册id
     */
    private String bucketId;

    /**
     * 相册预览路径
     */
    private String previewPath;

    public String getBucketId() {
        return bucketId;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.previewPath);
        dest.writeString(this.bucketId);
    }
}
