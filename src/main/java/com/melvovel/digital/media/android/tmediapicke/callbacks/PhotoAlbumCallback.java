/*
 * Receives the results of a photo load, the photo items and the photo albums, each tagged with the
 * storage type they were read from. Loading and error events come from LoadCallback.
 */
package com.melvovel.digital.media.android.tmediapicke.callbacks;

import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.models.ImageAlbum;
import com.melvovel.digital.media.android.tmediapicke.models.ImageItem2;

import java.util.List;

public interface PhotoAlbumCallback extends LoadCallback {
    void onPhotosLoaded(List<ImageItem2> photos,
                        StorageType storageType);

    void onPhotoAlbumsLoaded(List<ImageAlbum> photoAlbums,
                             StorageType storageType);
}
