/*
 * Immutable event. The constructor does not check the 0-100 range, so senders must stay within it.
 */
package com.evterio.zhaoqing.data.event;

/**
 * 安装包下载进度（0-100）。
 */
public class DownloadProgressEvent {
    private final int progress;

    public DownloadProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
