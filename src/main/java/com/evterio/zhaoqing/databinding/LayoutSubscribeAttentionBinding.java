/*
 * Declares the view handles and a SubscribeViewModel slot for the layout_subscribe_attention
 * layout, with static factories that inflate or bind it. The handles are a head RecyclerView, two
 * text views, and a SmartRefreshLayout alongside a second RecyclerView for the attention list.
 * Callers get an instance from inflate or bind, use the public view fields directly, and pass the
 * view model through setVMode, which the subclass implements.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SubscribeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutSubscribeAttentionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView subscribeAttentionRecyclerview;

    @NonNull
    public final SmartRefreshLayout subscribeAttentionRefreshLayout;

    @NonNull
    public final RecyclerView subscribeHeadRecyclerview;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvNew;

    /**
     * The view model last given to setVMode; getVMode returns it, and it is null until set.
     */
    @Bindable
    public SubscribeViewModel mVMode;

    /**
     * The subclass supplies these handles in this order; the order follows the field names, not
     * the slot numbers used to find the views.
     */
    public LayoutSubscribeAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              RecyclerView subscribeAttentionRecyclerview, SmartRefreshLayout subscribeAttentionRefreshLayout, RecyclerView subscribeHeadRecyclerview, TextView tvHot, TextView tvNew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscribeAttentionRecyclerview = subscribeAttentionRecyclerview;
        this.subscribeAttentionRefreshLayout = subscribeAttentionRefreshLayout;
        this.subscribeHeadRecyclerview = subscribeHeadRecyclerview;
        this.tvHot = tvHot;
        this.tvNew = tvNew;
    }

    /**
     * Implemented by the subclass.
     */
    public abstract void setVMode(@Nullable SubscribeViewModel VMode);

    @Nullable
    public SubscribeViewModel getVMode() {
        return mVMode;
    }

    @NonNull
    public static LayoutSubscribeAttentionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSubscribeAttentionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the caller must add the returned root view to a parent itself.
        return ViewDataBinding.<LayoutSubscribeAttentionBinding>inflateInternal(inflater, R.layout.layout_subscribe_attention, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSubscribeAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSubscribeAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root gets no parent layout params and is not attached.
        return ViewDataBinding.<LayoutSubscribeAttentionBinding>inflateInternal(inflater, R.layout.layout_subscribe_attention, null, false, component);
    }

    public static LayoutSubscribeAttentionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSubscribeAttentionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_subscribe_attention.
        return (LayoutSubscribeAttentionBinding) bind(component, view, R.layout.layout_subscribe_attention);
    }
}
