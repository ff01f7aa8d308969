/*
 * Download callbacks: start, failure with an error code, progress as a value against max, and
 * success with the saved path, bitrate and two optional string lists.
 */
package com.easefun.polyvsdk.download.listener.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * <p>
 * title:定义的一个下载监听器
 */

public interface DownloadProgressListener {
    void onStart();

    void onError(int errorCode);

    void onProgress(long max, long progress);

    void onSuccess(@NonNull String path, @NonNull com.easefun.polyvsdk.BitrateInfo bitrate, @Nullable ArrayList<String> primaryList, @Nullable ArrayList<String> secondaryList);
}
