/*
 * Base fragment that inflates its layout as a data binding and runs the FragmentActions hooks once
 * the view exists; binding is set from onCreateView until onDestroyView.
 */
package com.evterio.zhaoqing.mvvm.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends RxBaseFragment implements FragmentActions {

    public final String tag = getClass().getSimpleName();
    public T binding;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hooks run in this order, so initData runs before initArguments has seen the arguments,
        // and initListener always comes last.
        initViewModel();
        initData();
        initArguments(getArguments());
        initObservers();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        // From here on binding is null, so callbacks that outlive the view must not touch it.
        binding = null;
    }

}
