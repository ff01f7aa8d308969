package com.evterio.zhaoqing.mvvm.base.activity;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

/**
 * 页面需要实现
 */
public interface ActivityContract {

    /**
     * 设置布局
     */
    int getLayoutId();

    /**
     * 获取头部控件
     */
    Toolbar getToolbar();

    /**
     * 页面初始化参数
     */
    void initData();

    /**
     * UI初始化
     */
    void initView();

    /**
     * handleIntent
     */
    void handleIntent(Intent intent);

    /**
     * 监听初始化
     */
    void initListener();

    /**
     * 通知ViewModel已准备完毕
     */
    void notifyViewModel();
}
