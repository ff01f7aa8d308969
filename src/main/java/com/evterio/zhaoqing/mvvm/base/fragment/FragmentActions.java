/*
 * Hooks a BaseBindingFragment subclass supplies; its onViewCreated calls them in a fixed order.
 */
package com.evterio.zhaoqing.mvvm.base.fragment;

import android.os.Bundle;

public interface FragmentActions {

    void initArguments(Bundle args);

    int getLayoutId();

    void initData();

    void initListener();

    void initViewModel();

    void initObservers();

}
