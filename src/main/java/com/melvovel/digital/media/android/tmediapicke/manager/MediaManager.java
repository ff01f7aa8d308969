/*
 * Wraps a MediaCollectionManager and forwards each MediaCollection call to it unchanged. It also
 * adds registerObserver and unregisterObserver, which manage MediaChangeNotifier listeners
 * directly. MediaManagerBuilder builds it around a collection that is already registered with both
 * the content resolver and the notifier.
 */
package com.melvovel.digital.media.android.tmediapicke.manager;

import androidx.annotation.NonNull;

import com.melvovel.digital.media.android.tmediapicke.callbacks.AudioAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.callbacks.PhotoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.callbacks.VideoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.listener.MediaSelectListener;
import com.melvovel.digital.media.android.tmediapicke.provider.MediaChangeNotifier;
import com.melvovel.digital.media.android.tmediapicke.provider.MediaChangeNotifier.ChangeListener;

public class MediaManager implements MediaCollection {

    /**
     * The only state. All loading, callback and observer state lives in this delegate.
     */
    private MediaCollectionManager collection;

    public MediaManager(MediaCollectionManager mediaCollection){
        this.collection = mediaCollection;
    }

    @Override
    public void clear() {
        // Needed before dropping this manager, since the wrapped collection registered a
        // ContentObserver and a notifier listener when it was built.
        this.collection.clear();
    }

    /**
     * 按当前媒体类型重新加载
     */
    @Override
    public void refresh() {
        this.collection.refresh();
    }

    @Override
    public void setMediaType(MediaType loaderMediaType) {
        this.collection.setMediaType(loaderMediaType);
    }

    @Override
    public void load(@NonNull MediaType loaderMediaType) {
        this.collection.load(loaderMediaType);
    }

    /**
     * Adds any ChangeListener to the process-wide notifier, independent of the wrapped collection.
     * Each call should be paired with unregisterObserver for the same listener.
     */
    public void registerObserver(ChangeListener registrar){
        MediaChangeNotifier.getInstance().addListener(registrar);
    }

    @Override
    public void setAudioCallbacks(AudioAlbumCallback audioCallbacks) {
        this.collection.setAudioCallbacks(audioCallbacks);
    }

    @Override
    public void setVideoCallbacks(VideoAlbumCallback videoCallbacks) {
        this.collection.setVideoCallbacks(videoCallbacks);
    }

    @Override
    public void loadBucket(@NonNull String bucketName, @NonNull MediaType loaderMediaType) {
        this.collection.loadBucket(bucketName, loaderMediaType);
    }

    @Override
    public void setMediaChangeListener(MediaSelectListener onMediaContentChangeListener) {
        this.collection.setMediaChangeListener(onMediaContentChangeListener);
    }

    @Override
    public void setStorageType(@NonNull StorageType loaderStorageType) {
        this.collection.setStorageType(loaderStorageType);
    }

    @Override
    public void loadCurrentBucket(@NonNull String bucketName) {
        this.collection.loadCurrentBucket(bucketName);
    }

    /**
     * Removes a listener added through registerObserver; it does not touch the collection's own
     * registration.
     */
    public void unregisterObserver(ChangeListener registrar){
        MediaChangeNotifier.getInstance().removeListener(registrar);
    }

    @Override
    public void setPhotoCallbacks(PhotoAlbumCallback photoCallbacks) {
        this.collection.setPhotoCallbacks(photoCallbacks);
    }

}
