/*
 * Callback for a paused download, annotated to run on the main thread.
 */
package com.easefun.polyvsdk.download.listener.callback;

import androidx.annotation.MainThread;

/**
 * <p>
 * title: 下载暂停监听器
 */

public interface DownloadPauseListener {
    @MainThread
    void onPause();
}
