/*
 * Single hook that BaseViewModelFragment.initViewModel calls to set up the view model.
 */
package com.evterio.zhaoqing.mvvm.base.view;

public interface ViewModelBinder {

    void bindViewModel();

}
