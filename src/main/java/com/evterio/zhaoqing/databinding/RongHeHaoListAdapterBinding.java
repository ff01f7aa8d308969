/*
 * Declares the binding for one list row: an image view, a subscribe text view and a slot for the
 * row's data bean, plus factories that inflate or bind adapter_ronghehao_list. Every factory ends
 * in ViewDataBinding with that layout id, using DataBindingUtil's default component unless one is
 * passed. The subclass implements setAdapterData and writes the row's texts.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;

public abstract class RongHeHaoListAdapterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView listImage;
    @NonNull
    public final TextView subscribeText;
    /**
     * The row's data, last passed to setAdapterData; it is null until one is set.
     */
    @Bindable
    public RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean adapterData;

    /**
     * The two views arrive already located by the implementation's mapBindings call.
     */
    public RongHeHaoListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ronghehaoListImage, TextView ronghehaoListSubscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listImage = ronghehaoListImage;
        this.subscribeText = ronghehaoListSubscribe;
    }

    /**
     * The implementation marks the binding dirty and queues a rebind, so the row shows the new
     * bean.
     */
    public abstract void setAdapterData(@Nullable RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean listRowsBean);

    @Nullable
    public RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean getAdapterData() {
        return adapterData;
    }

    @NonNull
    public static RongHeHaoListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RongHeHaoListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates adapter_ronghehao_list and casts the result, which holds because that layout is
        // bound to this class.
        return (RongHeHaoListAdapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_ronghehao_list, root, attachToRoot, component);
    }

    @NonNull
    public static RongHeHaoListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RongHeHaoListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the row is not attached anywhere when it is returned.
        return (RongHeHaoListAdapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_ronghehao_list, null, false, component);
    }

    public static RongHeHaoListAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RongHeHaoListAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from adapter_ronghehao_list.
        return (RongHeHaoListAdapterBinding) ViewDataBinding.bind(component, view, R.layout.adapter_ronghehao_list);
    }
}
