/*
 * Audio entry that adds album, album id, artist, duration, bookmark and track to the common
 * MediaItem fields. Its parcel holds the MediaItem fields first and then its own six in a fixed
 * order. ActivityMediaPicker reads lists of it from the "audio" extra.
 */
package com.melvovel.digital.media.android.tmediapicke.models;

import android.os.Parcel;

public class AudioItem2 extends MediaItem {
    /**
     * Returns the CREATOR declared here. It hides MediaItem.CREATOR, so a parcel of this class
     * unpacks as AudioItem2 with its extra fields.
     */
    public static Creator<AudioItem2> getCreator() {
        return CREATOR;
    }

    public static final Creator<AudioItem2> CREATOR = new Creator<AudioItem2>() {
        @Override
        public AudioItem2 createFromParcel(Parcel source) {
            return new AudioItem2(source);
        }

        @Override
        public AudioItem2[] newArray(int size) {
            return new AudioItem2[size];
        }
    };

    public AudioItem2() {}

    /**
     * After the base fields, reads artist, then duration as a long, then album, albumId, bookmark
     * and track. This is exactly the order writeToParcel writes them.
     */
    private AudioItem2(Parcel in) {
        super(in);
        this.artist = in.readString();
        this.duration = in.readLong();
        this.album = in.readString();
        this.albumId = in.readString();
        this.bookmark = in.readString();
        this.track = in.readString();
    }

    /**
     * 专辑
     */
    private String album;

    /**
     * 专辑id
     */
    private String albumId;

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
     * 磁道号
     */
    private String track;

    public long getDuration() {
        return duration;
    }

    public String getTrack() {
        return track;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public String getAlbum() {
        return album;
    }

    public String getAlbumId() {
        return albumId;
    }

    /**
     * A change to this order needs the same change in the Parcel constructor. Otherwise values
     * land in the wrong fields, and the long read for duration misaligns the strings after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.artist);
        dest.writeLong(this.duration);
        dest.writeString(this.album);
        dest.writeString(this.albumId);
        dest.writeString(this.bookmark);
        dest.writeString(this.track);
    }

    public String getArtist() {
        return artist;
    }

    public String getBookmark() {
        return bookmark;
    }
}
