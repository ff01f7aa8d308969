/*
 * Click listener that finishes the activity given at construction, whichever view was tapped.
 */
package com.evterio.zhaoqing.mvvm.page.launcher.activity.listener.privacy;

import android.app.Activity;
import android.view.View;

/**
 * 隐私页返回按钮：点击关闭所在页面
 */
public class PrivacyWebBackClickListener implements View.OnClickListener {

    private final Activity activity;

    public PrivacyWebBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
