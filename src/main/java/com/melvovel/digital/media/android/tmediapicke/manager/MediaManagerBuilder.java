/*
 * Builds a MediaManager from an optional media type and storage type, defaulting to PHOTO and ALL.
 * The Context comes from the MediaChangeNotifier singleton.
 */
package com.melvovel.digital.media.android.tmediapicke.manager;

import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.provider.MediaChangeNotifier;

public class MediaManagerBuilder {
    private MediaType mediaType;
    private StorageType storageType;

    public MediaManager build() {
        // Defaults are written back into the fields, so a reused builder keeps them for later
        // builds.
        if(mediaType == null)
            mediaType = MediaType.PHOTO;
        if(storageType == null)
            storageType = StorageType.ALL;
        // Building the collection registers its content observer and notifier listener at once, so
        // each build() needs a matching clear().
        MediaCollectionManager collectionManager = new MediaCollectionManager(
                MediaChangeNotifier.getInstance().getContext(),
                mediaType,
                storageType);
        return new MediaManager(collectionManager);
    }

    public MediaManagerBuilder setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public MediaManagerBuilder setStorageType(StorageType storageType) {
        this.storageType = storageType;
        return this;
    }
}
