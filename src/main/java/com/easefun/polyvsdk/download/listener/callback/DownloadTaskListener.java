package com.easefun.polyvsdk.download.listener.callback;

import com.easefun.polyvsdk.download.DownloadCallback;

/**
 * <p>
 * title:对外暴露的下载任务监听器
 */
public interface DownloadTaskListener extends DownloadCallback {
}
