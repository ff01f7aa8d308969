/*
 * Album with only the AlbumBase fields. Its own CREATOR makes parcels unpack as PlainAlbum rather
 * than AlbumBase, while writing and reading defer to AlbumBase.
 */
package com.melvovel.digital.media.android.tmediapicke.models;

import android.os.Parcel;

public class PlainAlbum extends AlbumBase {
    public static Creator<PlainAlbum> getCreator() {
        return CREATOR;
    }

    public static final Creator<PlainAlbum> CREATOR = new Creator<PlainAlbum>() {
        @Override
        public PlainAlbum createFromParcel(Parcel source) {
            return new PlainAlbum(source);
        }

        @Override
        public PlainAlbum[] newArray(int size) {
            return new PlainAlbum[size];
        }
    };

    public PlainAlbum() {
    }

    private PlainAlbum(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
