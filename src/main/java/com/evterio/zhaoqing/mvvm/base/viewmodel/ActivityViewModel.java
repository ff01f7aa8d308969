/*
 * Base view model for an activity: the constructor stores the activity and binding and registers
 * itself as a binding variable, so layout expressions can reach it; a listener of the bounded type
 * can be attached later.
 */
package com.evterio.zhaoqing.mvvm.base.viewmodel;

import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

public abstract class ActivityViewModel<T extends ViewModelListener> implements ViewModelLifecycle {

    public RxAppCompatActivity activity;
    public ViewDataBinding binding;
    public T listener;
    public final String tag = getClass().getSimpleName();

    /**
     * binding must be non-null, and because setVariable runs here, subclass fields are not yet
     * initialised when the binding receives this object.
     */
    public ActivityViewModel(RxAppCompatActivity activity, ViewDataBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // 5 is the generated BR id the view model is bound to
        binding.setVariable(5, this);
    }

    public void setListener(T listener) {
        this.listener = listener;
    }

}
