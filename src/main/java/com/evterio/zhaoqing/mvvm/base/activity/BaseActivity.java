/*
 * Base activity that, on creation, applies an ImmersionBar status-bar style: white bar, dark icons
 * and text, with content fitted to the system windows.
 */
package com.evterio.zhaoqing.mvvm.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evterio.zhaoqing.R;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * activity 基类
 */
public class BaseActivity extends RxAppCompatActivity {


    //设置头部颜色
    public void setImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window already exists; subclasses can override
        // setImmersionBar to change the style.
        setImmersionBar();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
