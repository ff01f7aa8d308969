/*
 * Video entry that adds artist, duration, bookmark, pixel size, album name and id,
 * mini_thumb_magic, description and thumbnail content to the MediaItem fields. ActivityMediaPicker
 * reads lists of it from the "video" extra. Unlike the image and audio items, its Parcel
 * constructor is public.
 */
package com.melvovel.digital.media.android.tmediapicke.models;

import android.os.Parcel;

public class VideoItem2 extends MediaItem {

    /**
     * Returns this class's CREATOR. It hides MediaItem.CREATOR, so parcels recreate a VideoItem2
     * with all ten extra fields.
     */
    public static Creator<VideoItem2> getCreator() {
        return CREATOR;
    }

    public static final Creator<VideoItem2> CREATOR = new Creator<VideoItem2>() {
        @Override
        public VideoItem2 createFromParcel(Parcel in) {
            return new VideoItem2(in);
        }

        @Override
        public VideoItem2[] newArray(int size) {
            return new VideoItem2[size];
        }
    };

    public VideoItem2() {
    }

    /**
     * After the base fields, reads artist, then duration as a long, then bookmark, height and
     * width. Five strings follow: bucketDisplayName, bucketId, miniThumbMagic, description and
     * thumbnailsData.
     */
    public VideoItem2(Parcel in) {
        super(in);
        this.artist = in.readString();
        this.duration = in.readLong();
        this.bookmark = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();
        this.bucketDisplayName = in.readString();
        this.bucketId = in.readString();
        this.miniThumbMagic = in.readString();
        this.description = in.readString();
        this.thumbnailsData = in.readString();
    }

    /**
     * Ten fields follow the MediaItem block. Any added field must go in the same position here and
     * in the Parcel constructor, or later reads pick up the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.artist);
        dest.writeLong(this.duration);
        dest.writeString(this.bookmark);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeString(this.bucketDisplayName);
        dest.writeString(this.bucketId);
        dest.writeString(this.miniThumbMagic);
        dest.writeString(this.description);
        dest.writeString(this.thumbnailsData);
    }

    /**
     * 艺术家
     */
    private String artist;

    /**
     * 时长
     */
    private long duration;

    /**
     * 书签
     */
    private String bookmark;

    /**
     * 视频高度
     */
    private int height;

    /**
     * 视频宽度
     */
    private int width;

    /**
     * 所属相册名称
     */
    private String bucketDisplayName;
    /**
     * 所属相册ID
     */
    private String bucketId;

    /**
     * mini_thumb_magic
     */
    private String miniThumbMagic;

    /**
     * 描述
     */
    private String description;

    /**
     * 缩略图内容
     */
    private String thumbnailsData;


    public String getDescription() {
        return description;
    }

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getMiniThumbMagic() {
        return miniThumbMagic;
    }

    public String getThumbnailsData() {
        return thumbnailsData;
    }

    public int getWidth() {
        return width;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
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

    public void setDuration(long duration) {
        this.duration = duration;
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

    public String getArtist() {
        return artist;
    }

    public String getBookmark() {
        return bookmark;
    }

    public String getBucketDisplayName() {
        return bucketDisplayName;
    }

    public String getBucketId() {
        return bucketId;
    }
}
