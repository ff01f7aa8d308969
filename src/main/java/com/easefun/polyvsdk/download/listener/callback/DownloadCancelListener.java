package com.easefun.polyvsdk.download.listener.callback;

import androidx.annotation.g0;

public interface DownloadCancelListener {
    /**
     * Takes no arguments, so the call does not say which task was cancelled.
     */
    @g0
    void onCancel();
}
