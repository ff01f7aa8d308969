/*
 * Typed access to the fragment_subscribe layout and the SubscribeViewModel it holds. Its three
 * included layouts are exposed as their own bindings for the attention, login and recommendation
 * sections. The static inflate and bind methods create or attach the binding through
 * ViewDataBinding. The subclass passes the child bindings into the constructor and implements
 * setVMode, and the model it stores is what getVMode returns.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SubscribeViewModel;

public abstract class SubscribingBinding extends ViewDataBinding {
    /**
     * Child binding for an included layout, which the subclass registers as contained so its
     * pending work runs during this binding's pass.
     */
    @NonNull
    public final LayoutSubscribeAttentionBinding attentionLayout;
    @NonNull
    public final LayoutSubscribeLoginBinding loginLayout;
    @NonNull
    public final LayoutSubscribeRecommendBinding recommendLayout;
    /**
     * View model set through setVMode; getVMode returns this same field.
     */
    @Bindable
    public SubscribeViewModel mViewModel;
    /**
     * _localFieldCount is three here, one observed slot per included binding.
     */
    public SubscribingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutSubscribeAttentionBinding subscribeAttentionLayout
        , LayoutSubscribeLoginBinding subscribeLoginLayout
        , LayoutSubscribeRecommendBinding subscribeRecommendLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionLayout = subscribeAttentionLayout;
        this.loginLayout = subscribeLoginLayout;
        this.recommendLayout = subscribeRecommendLayout;
    }

    public abstract void setVMode(@Nullable SubscribeViewModel viewModel);

    @Nullable
    public SubscribeViewModel getVMode() {
        return mViewModel;
    }

    @NonNull
    public static SubscribingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SubscribingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubscribingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the caller adds the returned root view, and root only provides
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SubscribingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscribe, null, false, component);
    }

    public static SubscribingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubscribingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_subscribe.
        return (SubscribingBinding)bind(component, view, R.layout.fragment_subscribe);
    }
}
