/*
 * Image entry that adds pixel height and width, its album's name and id, a description, a
 * mini_thumb_magic value and thumbnail content to the MediaItem fields. It can be built from all
 * seventeen values at once, through setters, or from a Parcel. ActivityMediaPicker reads lists of
 * it from the "photo" extra. The parcel holds the MediaItem fields followed by seven image fields.
 */
package com.melvovel.digital.media.android.tmediapicke.models;

import android.os.Parcel;

public class ImageItem2 extends MediaItem {

    public static Creator<ImageItem2> getCreator() {
        return CREATOR;
    }

    public static final Creator<ImageItem2> CREATOR = new Creator<ImageItem2>() {
        @Override
        public ImageItem2 createFromParcel(Parcel source) {
            return new ImageItem2(source);
        }

        @Override
        public ImageItem2[] newArray(int size) {
            return new ImageItem2[size];
        }
    };

    public ImageItem2() {
    }

    /**
     * Passes the first ten values to MediaItem unchanged and stores the other seven here. The type
     * argument is expected to be one of the MediaItem type constants.
     */
    public ImageItem2(String id, String title, String displayName, String data, long size, long dateAdded, long dateModified, long dateTaken, String mimeType, int type, int height, int width, String bucketDisplayName, String bucketId, String description, String miniThumbMagic, String thumbnailsData) {
        super(id, title, displayName, data, size, dateAdded, dateModified, dateTaken, mimeType, type);
        this.height = height;
        this.width = width;
        this.bucketDisplayName = bucketDisplayName;
        this.bucketId = bucketId;
        this.description = description;
        this.miniThumbMagic = miniThumbMagic;
        this.thumbnailsData = thumbnailsData;
    }

    /**
     * Reads height, width, bucketDisplayName, bucketId, miniThumbMagic, description and
     * thumbnailsData. miniThumbMagic comes before description here, although the full constructor
     * takes them the other way round; only the writeToParcel order matters for parcels.
     */
    private ImageItem2(Parcel in) {
        super(in);
        this.height = in.readInt();
        this.width = in.readInt();
        this.bucketDisplayName = in.readString();
        this.bucketId = in.readString();
        this.miniThumbMagic = in.readString();
        this.description = in.readString();
        this.thumbnailsData = in.readString();
    }

    /**
     * These seven values follow the MediaItem block, and any field added later must go in the same
     * place here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeString(this.bucketDisplayName);
        dest.writeString(this.bucketId);
        dest.writeString(this.miniThumbMagic);
        dest.writeString(this.description);
        dest.writeString(this.thumbnailsData);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 缩略图内容
     */
    private String thumbnailsData;

    /**
     * 所属相册ID
     */
    private String bucketId;

    /**
     * 所属相册名称
     */
    private String bucketDisplayName;

    /**
     * 描述
     */
    private String description;

    /**
     * 高
     */
    private int height;

    /**
     * 宽
     */
    private int width;

    /**
     * mini_thumb_magic
     */
    private String miniThumbMagic;

    public String getMiniThumbMagic() {
        return miniThumbMagic;
    }

    public String getThumbnailsData() {
        return thumbnailsData;
    }

    public int getWidth() {
        return width;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.bucketDisplayName = bucketDisplayName;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMiniThumbMagic(String miniThumbMagic) {
        this.miniThumbMagic = miniThumbMagic;
    }

    public void setThumbnailsData(String thumbnailsData) {
        this.thumbnailsData = thumbnailsData;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getBucketDisplayName() {
        return bucketDisplayName;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return height;
    }
}
