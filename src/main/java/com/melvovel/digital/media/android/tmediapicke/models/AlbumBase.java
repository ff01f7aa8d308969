/*
 * Holds the base data for a media album as a Parcelable: a bucket name, an item count and a type
 * constant. Subclasses call the Parcel constructor and writeToParcel first and then append their
 * own fields, so these three values always lead the parcel.
 */
package com.melvovel.digital.media.android.tmediapicke.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AlbumBase implements Parcelable {
    public static final Creator<AlbumBase> CREATOR = new Creator<AlbumBase>() {
        @Override
        public AlbumBase createFromParcel(Parcel source) {
            return new AlbumBase(source);
        }

        @Override
        public AlbumBase[] newArray(int size) {
            return new AlbumBase[size];
        }
    };

    /**
     * Leaves count at 1 and type at 0, which lies outside AlbumTypeDef until setType is called.
     */
    public AlbumBase() {
    }

    /**
     * Reads in the order writeToParcel writes: a string, then two ints. A mismatch would shift
     * every later field, subclass fields included.
     */
    public AlbumBase(Parcel in) {
        this.bucketName = in.readString();
        this.count = in.readInt();
        //noinspection WrongConstant
        this.type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bucketName);
        dest.writeInt(this.count);
        dest.writeInt(this.type);
    }

    /**
     * Source-only, so lint checks type arguments but nothing checks a value read back from a
     * parcel.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_IMAGE, TYPE_VIDEO, TYPE_AUDIO})
    public @interface AlbumTypeDef{}
    /**
     * Same values as the MediaItem type constants.
     */
    public static final int TYPE_IMAGE = 101;
    public static final int TYPE_VIDEO = 102;
    public static final int TYPE_AUDIO = 103;

    /**
     * 相册名
     */
    private String bucketName;

    /**
     * 当前相册数量
     */
    private int count = 1;

    @AlbumTypeDef
    private int type;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBucketName() {
        return bucketName;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(@AlbumTypeDef int type) {
        this.type = type;
    }
}
