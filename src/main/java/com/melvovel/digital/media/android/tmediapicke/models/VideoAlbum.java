/*
 * Video album that adds a bucket id and a preview URI string to the AlbumBase fields. After the
 * base fields, the parcel holds previewUri first and bucketId second.
 */
package com.melvovel.digital.media.android.tmediapicke.models;

import android.os.Parcel;

public class VideoAlbum extends AlbumBase {


    public static Creator<VideoAlbum> getCreator() {
        return CREATOR;
    }

    public static final Creator<VideoAlbum> CREATOR = new Creator<VideoAlbum>() {
        @Override
        public VideoAlbum createFromParcel(Parcel source) {
            return new VideoAlbum(source);
        }

        @Override
        public VideoAlbum[] newArray(int size) {
            return new VideoAlbum[size];
        }
    };

    public VideoAlbum() {
    }

    /**
     * Reads previewUri and then bucketId, mirroring writeToParcel; changing one order without the
     * other would swap the values.
     */
    private VideoAlbum(Parcel in) {
        super(in);
        this.previewUri = in.readString();
        this.bucketId = in.readString();
    }

    /**
     * 相册id
     */
    private String bucketId;

    /**
     * 相册预览路径
     */
    private String previewUri;

    public String getBucketId() {
        return bucketId;
    }

    public String getPreviewUri() {
        return previewUri;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setPreviewUri(String previewUri) {
        this.previewUri = previewUri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.previewUri);
        dest.writeString(this.bucketId);
    }
}
