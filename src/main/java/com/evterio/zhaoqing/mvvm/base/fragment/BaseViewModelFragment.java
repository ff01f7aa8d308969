/*
 * Adds a view model to BaseBindingFragment: initViewModel hands off to bindViewModel, and
 * initListener, the last hook, tells the view model its view is ready.
 */
package com.evterio.zhaoqing.mvvm.base.fragment;

import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.mvvm.base.view.ViewModelBinder;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ViewModelLifecycle;

/**
 * Base fragment with binding and view model.
 */
public abstract class BaseViewModelFragment<T extends FragmentViewModel, U extends ViewDataBinding> extends BaseBindingFragment<U> implements ViewModelBinder {

    public T viewModel;

    @Override
    public void initViewModel() {
        bindViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel = null;
    }

    @Override
    public void initListener() {
        // Subclasses that override initListener must call super, or onViewAttached is never sent;
        // a null viewModel is skipped.
        ViewModelLifecycle viewModelLifeCycle = viewModel;
        if(viewModelLifeCycle != null) {
            viewModelLifeCycle.onViewAttached();
        }
    }

}
