/*
 * Common record for one media file: id, title, display name, path, size, three timestamps, MIME
 * type and a type constant. The image, audio and video subclasses call its Parcel constructor and
 * writeToParcel first and then handle their own fields. This layout therefore forms the head of
 * every subclass parcel. Instances are filled either through the ten-value constructor or through
 * setters.
 */
package com.melvovel.digital.media.android.tmediapicke.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MediaItem implements Parcelable {
    /**
     * Unpacks a plain MediaItem. Subclasses declare their own CREATOR so that their extra fields
     * are read too.
     */
    public final static Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel source) {
            return new MediaItem(source);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public MediaItem() {
    }

    /**
     * Copies each value as given, with no checks. type should be TYPE_IMAGE, TYPE_VIDEO or
     * TYPE_AUDIO.
     */
    public MediaItem(String id, String title, String displayName, String data, long size, long dateAdded, long dateModified, long dateTaken, String mimeType, int type) {
        this.id = id;
        this.title = title;
        this.displayName = displayName;
        this.data = data;
        this.size = size;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.dateTaken = dateTaken;
        this.mimeType = mimeType;
        this.type = type;
    }

    /**
     * Reads four strings, four longs, a string and an int, in the exact order writeToParcel uses.
     * Subclass constructors continue reading where this one stops.
     */
    public MediaItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.displayName = in.readString();
        this.data = in.readString();
        this.size = in.readLong();
        this.dateAdded = in.readLong();
        this.dateModified = in.readLong();
        this.dateTaken = in.readLong();
        this.mimeType = in.readString();
        //noinspection WrongConstant
        this.type = in.readInt();
    }

    /**
     * This order is the parcel format: id, title, displayName, data, size, dateAdded,
     * dateModified, dateTaken, mimeType, type. Subclasses append their fields after type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.displayName);
        dest.writeString(this.data);
        dest.writeLong(this.size);
        dest.writeLong(this.dateAdded);
        dest.writeLong(this.dateModified);
        dest.writeLong(this.dateTaken);
        dest.writeString(this.mimeType);
        dest.writeInt(this.type);
    }

    /**
     * Source-only annotation that limits type to the three constants below. Lint checks it, but
     * nothing enforces it at run time, so values read from a parcel are taken as they are.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_IMAGE, TYPE_VIDEO, TYPE_AUDIO})
    public @interface MediaTypeDef {
    }

    public final static int TYPE_IMAGE = 101;
    public final static int TYPE_VIDEO = 102;
    public final static int TYPE_AUDIO = 103;

    /**
     * 文件ID
     */
    private String id;

    /**
     * 文件名称
     */
    private String title;

    /**
     * 文件展示名称
     */
    private String displayName;

    /**
     * 文件路径
     */
    private String data;

    /**
     * 文件大小
     */
    private long size;

    /**
     * 媒体类型
     */
    @MediaTypeDef
    private int type;

    /**
     * 添加时间
     */
    private long dateAdded;
    /**
     * 修改时间
     */
    private long dateModified;
    /**
     * 拍摄时间
     */
    private long dateTaken;
    /**
     * mime_type
     */
    private String mimeType;


    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getData() {
        return data;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public long getDateModified() {
        return dateModified;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(@MediaTypeDef int type) {
        this.type = type;
    }
}
