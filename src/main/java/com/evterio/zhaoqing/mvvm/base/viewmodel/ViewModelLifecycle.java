package com.evterio.zhaoqing.mvvm.base.viewmodel;

/**
 * Callback run on a view model once its view has been set up.
 */
public interface ViewModelLifecycle {

    /**
     * Called after view is created.
     */
    void onViewAttached();

}
