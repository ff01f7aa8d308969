/*
 * Carries the view to be shown full screen and its callback. Both fields start as null and change
 * only through their setters.
 */
package com.evterio.zhaoqing.bean.eventbus;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

/**
 * 网页视频进入全屏：HomeActivity 把 view 放进全屏层
 */
public class VideoFullScreenEvent {
    private View view;
    private IX5WebChromeClient.CustomViewCallback callback;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setCallback(IX5WebChromeClient.CustomViewCallback callback) {
        this.callback = callback;
    }
}
