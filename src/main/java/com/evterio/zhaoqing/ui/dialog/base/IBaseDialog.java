package com.evterio.zhaoqing.ui.dialog.base;

/**
 * class_describe：dialog基类
 */
public interface IBaseDialog {
    /**
     * BaseDialog.onCreate calls these in order: layout, views, logic.
     */
    int getLayoutId();   //设置根布局
    void initView();     //初始化view
    void handleLogic();  //逻辑处理
}
