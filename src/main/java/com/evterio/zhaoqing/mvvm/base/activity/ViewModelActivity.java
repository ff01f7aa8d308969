/*
 * Binding activity that holds a view model. initData asks the subclass to bind it, notifyViewModel
 * then signals onViewAttached, and onDestroy clears the reference after the parent has released
 * the binding.
 */
package com.evterio.zhaoqing.mvvm.base.activity;

import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.mvvm.base.view.ViewModelBinder;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;

/**
 * Activity基类
 */
public abstract class ViewModelActivity<T extends ActivityViewModel, U extends ViewDataBinding> extends BindingActivity<U> implements ViewModelBinder {

    public T viewModel;

    @Override
    public void notifyViewModel() {
        if (viewModel != null) {
            viewModel.onViewAttached();
        }
    }

    /**
     * Subclasses assign viewModel in bindViewModel. If it stays null, notifyViewModel skips
     * onViewAttached.
     */
    @Override
    public void initData() {
        bindViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel = null;
    }

}
