/*
 * Callback for a cancelled download, annotated to run on the main thread.
 */
package com.easefun.polyvsdk.download.listener.callback;

import androidx.annotation.MainThread;

public interface DownloadCancelListener {
    @MainThread
    void onCancel();
}
