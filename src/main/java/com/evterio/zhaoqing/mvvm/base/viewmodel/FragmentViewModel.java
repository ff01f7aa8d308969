package com.evterio.zhaoqing.mvvm.base.viewmodel;

import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.trello.rxlifecycle4.components.support.RxFragment;

/**
 * Base view model for a fragment; registers itself as a variable of the given binding.
 */
public abstract class FragmentViewModel<T extends ViewModelListener> implements ViewModelLifecycle {

    public RxFragment fragment;
    public ViewDataBinding binding;
    public T listener;
    public final String tag = getClass().getSimpleName();

    /**
     * A null binding throws here. If the layout declares no such variable, setVariable returns
     * false and the view model is not attached.
     */
    public FragmentViewModel(RxFragment fragment, ViewDataBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        // 5 is the generated BR id the view model is bound to
        binding.setVariable(5, this);
    }

    /**
     * Until this is called, listener is null.
     */
    public void setListener(T listener) {
        this.listener = listener;
    }

}
