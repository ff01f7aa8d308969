/*
 * Holds a resource id together with a BaseFragment as one home navigation entry; both fields are
 * public and mutable.
 */
package com.evterio.zhaoqing.bean;

import com.evterio.zhaoqing.ui.home.fragment.BaseFragment;

public class HomeNavBean {

    public int resId;
    public BaseFragment fragment;

    public HomeNavBean(int resId, BaseFragment fragment) {
        this.resId = resId;
        this.fragment = fragment;
    }
}
