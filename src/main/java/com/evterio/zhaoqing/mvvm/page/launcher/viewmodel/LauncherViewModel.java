package com.evterio.zhaoqing.mvvm.page.launcher.viewmodel;

import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

/**
 * View model of activity_launcher, the vMode variable of LauncherBinding. The layout binds no
 * expression, so there is nothing to load when the view is attached.
 */
public class LauncherViewModel extends ActivityViewModel<ViewModelListener> {

    public LauncherViewModel(RxAppCompatActivity activity, ViewDataBinding binding) {
        super(activity, binding);
    }

    @Override
    public void onViewAttached() {
    }
}
