/*
 * Mutable event carrying the full-screen view and the web video callback. Both fields start as
 * null and stay null until their setters are called, so readers must expect null.
 */
package com.evterio.zhaoqing.bean.eventbus;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

/**
 * 网页视频退出全屏：HomeActivity 移除 view 并通知 callback
 */
public class VideoCloseFullScreenEvent {
    private View view;
    /**
     * Handed back to the receiver through getCallback, which returns null if it was never set.
     */
    private IX5WebChromeClient.CustomViewCallback callback;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public IX5WebChromeClient.CustomViewCallback getCallback() {
        return callback;
    }

    public void setCallback(IX5WebChromeClient.CustomViewCallback callback) {
        this.callback = callback;
    }
}
