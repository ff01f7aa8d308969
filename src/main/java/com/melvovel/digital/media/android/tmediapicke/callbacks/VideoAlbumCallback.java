/*
 * Receives the results of a video load, the video items and the video albums, each tagged with its
 * storage type. Loading and error events come from LoadCallback.
 */
package com.melvovel.digital.media.android.tmediapicke.callbacks;

import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.models.VideoAlbum;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;

import java.util.List;

public interface VideoAlbumCallback extends LoadCallback {

    void onVideosLoaded(List<VideoItem2> videos,
                        StorageType storageType);

    void onVideoAlbumsLoaded(List<VideoAlbum> videoAlbums,
                             StorageType storageType);
}
