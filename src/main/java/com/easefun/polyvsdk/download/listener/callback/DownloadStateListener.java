/*
 * Main-thread callbacks for when a download task starts and finishes.
 */
package com.easefun.polyvsdk.download.listener.callback;

import androidx.annotation.MainThread;

/**
 * <p>
 * title:定义下载任务状态监听器
 */

public interface DownloadStateListener {
    @MainThread
    void onStart();

    @MainThread
    void onFinish();
}
