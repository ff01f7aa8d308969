/*
 * Runs media queries for a picker and reports results on the main thread. Each load picks a loader
 * from the current MediaType and StorageType and calls the matching callback's onLoading at once.
 * It then submits the loader to a thread pool shared by every instance, and the loader posts its
 * result back through a main-looper Handler. The constructor registers a ContentObserver on the
 * store for the starting type and joins MediaChangeNotifier's listeners; clear() undoes both.
 * Callbacks and storage type are read when a load starts, so they must be set before calling load.
 */
package com.melvovel.digital.media.android.tmediapicke.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.melvovel.digital.media.android.tmediapicke.callbacks.AudioAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.callbacks.PhotoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.callbacks.VideoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaQueryConstants;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.listener.MediaSelectListener;
import com.melvovel.digital.media.android.tmediapicke.loader.AudioAlbumLoader;
import com.melvovel.digital.media.android.tmediapicke.loader.AudioLoader;
import com.melvovel.digital.media.android.tmediapicke.loader.PhotoLoader;
import com.melvovel.digital.media.android.tmediapicke.loader.PhotoAlbumLoader;
import com.melvovel.digital.media.android.tmediapicke.loader.VideoAlbumLoader;
import com.melvovel.digital.media.android.tmediapicke.loader.VideoLoader;
import com.melvovel.digital.media.android.tmediapicke.provider.MediaChangeNotifier;
import com.melvovel.digital.media.android.tmediapicke.provider.MediaChangeNotifier.ChangeListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaCollectionManager implements MediaCollection, ChangeListener {

    /**
     * Static, so all instances share one pool of ten threads. Loads beyond ten running at once
     * wait in its queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(10);
    private Context context;
    private MediaType mediaType;
    private StorageType storageType;
    private PhotoAlbumCallback photoCallbacks;
    private VideoAlbumCallback videoCallbacks;
    private AudioAlbumCallback audioCallbacks;
    private MediaSelectListener mediaChangeListener;
    /**
     * Built on the main looper, so loader results and observer changes arrive on the UI thread.
     */
    private Handler handler;
    /**
     * Set to null by clear().
     */
    private ContentObserver observer;

    public MediaCollectionManager(Context context, MediaType loaderMediaType, StorageType storageType){
        this.context = context;
        mediaType = loaderMediaType;
        this.storageType = storageType;
        this.handler = new Handler(this.context.getMainLooper());
        observer = createObserver();
        // The store to observe is chosen once, from the type given here, and later type changes do
        // not move the observer. Example: built with PHOTO, a later load(VIDEO) still watches only
        // IMAGE_URI. Passing false means changes reported only for descendant URIs are not
        // delivered.
        switch (loaderMediaType){
            case AUDIO:
            case AUDIO_ALBUM:
                this.context.getContentResolver().registerContentObserver(MediaQueryConstants.AUDIO_URI, false, observer);
                break;
            case VIDEO:
            case VIDEO_ALBUM:
                this.context.getContentResolver().registerContentObserver(MediaQueryConstants.VIDEO_URI, false, observer);
                break;
            // PHOTO, PHOTO_ALBUM and any other type observe the image store.
            default:
                this.context.getContentResolver().registerContentObserver(MediaQueryConstants.IMAGE_URI, false, observer);
                break;
        }
        // Joins the process-wide notifier; clear() is the only shown place that removes it.
        MediaChangeNotifier.getInstance().addListener(this);
    }

    /**
     * mediaChangeListener is read when a change arrives, so a listener set after construction
     * still gets changes. With none set, changes are ignored.
     */
    private ContentObserver createObserver(){
        return new ContentObserver(handler){
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                if (mediaChangeListener != null)
                    mediaChangeListener.onSelected(selfChange, uri);
            }
        };
    }

    /**
     * onLoading is called on the caller's thread before the loader is queued, so it comes before
     * the loader's posted result. A null bucketName loads all audio.
     */
    private void loadAudio(String bucketName){
        if(audioCallbacks != null)
            audioCallbacks.onLoading();
        executor.execute(new AudioLoader(context.getApplicationContext(), storageType, bucketName, audioCallbacks, handler));
    }

    private void loadAudioAlbums(){
        if(audioCallbacks != null)
            audioCallbacks.onLoading();
        // Unlike the bucket loaders, the album loaders here are given the caller's context rather
        // than the application context.
        executor.execute(new AudioAlbumLoader(context, storageType, audioCallbacks, handler));
    }

    private void loadPhotos(String bucketName){
        if(photoCallbacks != null)
            photoCallbacks.onLoading();
        // The application context is what the loader keeps, not the context held by this manager.
        executor.execute(new PhotoLoader(context.getApplicationContext(), storageType, bucketName, photoCallbacks, handler));
    }

    private void loadPhotoAlbums(){
        if(photoCallbacks != null)
            photoCallbacks.onLoading();
        executor.execute(new PhotoAlbumLoader(context.getApplicationContext(), storageType, photoCallbacks, handler));
    }

    private void loadVideos(String bucketName){
        if(videoCallbacks != null)
            videoCallbacks.onLoading();
        executor.execute(new VideoLoader(context.getApplicationContext(), storageType, bucketName, videoCallbacks, handler));
    }

    private void loadVideoAlbums(){
        if(videoCallbacks != null)
            videoCallbacks.onLoading();
        executor.execute(new VideoAlbumLoader(context, storageType, videoCallbacks, handler));
    }


    @Override
    public void release() {

    }

    /**
     * 按当前媒体类型重新加载
     */
    @Override
    public void refresh() {
        load(mediaType);
    }

    @Override
    public void setMediaType(MediaType loaderMediaType){
        mediaType = loaderMediaType;
    }

    @Override
    public void load(@NonNull MediaType loaderMediaType) {
        // The type is stored before the guard, so even a skipped load changes what refresh and
        // loadCurrentBucket will use.
        this.mediaType = loaderMediaType;
        if (context == null || executor == null) return;
        // Each full load passes a null bucket name, so the loaders apply only the storage filter.
        switch (mediaType) {
            case VIDEO_ALBUM:
                loadVideoAlbums();
                break;
            case VIDEO:
                loadVideos(null);
                break;
            case AUDIO_ALBUM:
                loadAudioAlbums();
                break;
            case AUDIO:
                loadAudio(null);
                break;
            case PHOTO_ALBUM:
                loadPhotoAlbums();
                break;
            case PHOTO:
                loadPhotos(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void clear(){
        // Only the observer and the notifier listener are removed. Loads already queued still run
        // and post to the current callbacks.
        context.getContentResolver().unregisterContentObserver(observer);
        observer = null;
        MediaChangeNotifier.getInstance().removeListener(this);
    }

    @Override
    public void setAudioCallbacks(AudioAlbumCallback audioCallbacks) {
        this.audioCallbacks = audioCallbacks;
    }

    @Override
    public void setVideoCallbacks(VideoAlbumCallback videoCallbacks) {
        this.videoCallbacks = videoCallbacks;
    }

    @Override
    public void loadBucket(@NonNull String bucketName, @NonNull MediaType loaderMediaType) {
        // Album types reach the default branch: mediaType is updated, but nothing loads and
        // onLoading is not called. Example: loadBucket("Camera", PHOTO_ALBUM) only switches the
        // current type.
        this.mediaType = loaderMediaType;
        switch (mediaType){
            case AUDIO:
                loadAudio(bucketName);
                break;
            case VIDEO:
                loadVideos(bucketName);
                break;
            case PHOTO:
                loadPhotos(bucketName);
                break;
            default: break;
        }
    }

    @Override
    public void setMediaChangeListener(MediaSelectListener onMediaContentChangeListener) {
        mediaChangeListener = onMediaContentChangeListener;
    }

    @Override
    public void setStorageType(@NonNull StorageType loaderStorageType) {
        storageType = loaderStorageType;
    }

    @Override
    public void loadCurrentBucket(@NonNull String bucketName) {
        // With an album type as the current type this loads nothing, as loadBucket shows.
        loadBucket(bucketName, this.mediaType);
    }


    @Override
    public void reload(){
        refresh();
    }

    @Override
    public void setPhotoCallbacks(PhotoAlbumCallback photoCallbacks) {
        this.photoCallbacks = photoCallbacks;
    }

}
