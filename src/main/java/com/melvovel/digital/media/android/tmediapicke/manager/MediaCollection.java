/*
 * Declares the operations a caller uses to drive media loading. These are setting media and
 * storage types, registering per-type result callbacks and a change listener, running a full or
 * per-bucket load, reloading, and removing observers with clear(). MediaCollectionManager
 * implements them, and MediaManager forwards each call to it.
 */
package com.melvovel.digital.media.android.tmediapicke.manager;

import androidx.annotation.NonNull;

import com.melvovel.digital.media.android.tmediapicke.callbacks.AudioAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.callbacks.PhotoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.callbacks.VideoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.listener.MediaSelectListener;

public interface MediaCollection {

    /**
     * 设置查询条件的媒体类型
     * @param loaderMediaType 查询条件分类
     */
    void setMediaType(@NonNull MediaType loaderMediaType);

    /**
     * 按媒类类型全量加载
     * @param loaderMediaType 查询条件分类
     */
    void load(@NonNull MediaType loaderMediaType);

    /**
     * 解绑 contentObserver 并注销变化监听
     */
    void clear();

    void setAudioCallbacks(AudioAlbumCallback audioCallbacks);
    void setVideoCallbacks(VideoAlbumCallback videoCallbacks);
    void setPhotoCallbacks(PhotoAlbumCallback callbacks);

    /**
     * Loads one bucket of the given type. The type also becomes the current type that
     * loadCurrentBucket and refresh use.
     */
    void loadBucket(@NonNull String bucketName, @NonNull MediaType loaderMediaType);

    /**
     * 设置媒体资源的变化回调监听
     * @param onMediaContentChangeListener 回调
     */
    void setMediaChangeListener(MediaSelectListener onMediaContentChangeListener);

    /**
     * 设置媒体存储类型
     * @param loaderStorageType 存储类型
     */
    void setStorageType(@NonNull StorageType loaderStorageType);
    /**
     * Same as loadBucket, using the type most recently set by setMediaType, load or loadBucket.
     */
    void loadCurrentBucket(@NonNull String bucketName);



    /**
     * Reruns load with the current media type.
     */
    void refresh();

}
