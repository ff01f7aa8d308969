/*
 * Hooks a dialog base calls on create: the layout id, then initView and initData.
 */
package com.evterio.zhaoqing.mvvm.base.dialog;

/**
 * dialog 需要实现的接口
 */
public interface DialogContract {

    int getLayoutId();

    void initView();

    void initData();

}
