/*
 * Receives the results of an audio load, the audio items and the audio albums, each tagged with
 * the storage type they came from. Loading and error events come from LoadCallback.
 */
package com.melvovel.digital.media.android.tmediapicke.callbacks;

import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.models.AudioItem2;
import com.melvovel.digital.media.android.tmediapicke.models.PlainAlbum;

import java.util.List;

public interface AudioAlbumCallback extends LoadCallback {

    void onAudioInfoLoaded(List<AudioItem2> audios,
                           StorageType storageType);

    void onAudioAlbumLoaded(List<PlainAlbum> audioAlbums,
                            StorageType storageType);
}
