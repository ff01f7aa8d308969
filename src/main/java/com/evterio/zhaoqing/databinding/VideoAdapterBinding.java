/*
 * Declares the binding type for the adapter_video_video layout: one bindable ListRowsBean, set
 * through the abstract setAdapterData, plus static inflate and bind entry points. The overloads
 * without a component pass DataBindingUtil's default component on to the ones that take it
 * explicitly. Those call inflateInternal or bind with this layout id, and the object returned is
 * the implementing subclass.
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
import com.evterio.zhaoqing.net.resp.VideoDetailResp;

public abstract class VideoAdapterBinding extends ViewDataBinding {

    /**
     * Held here so that getAdapterData can return it; the subclass assigns it in setAdapterData.
     */
    @Bindable
    public VideoDetailResp.DataBean.ListRowsBean mAdapterData;
    public VideoAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setAdapterData(@Nullable com.evterio.zhaoqing.net.resp.VideoDetailResp.DataBean.ListRowsBean AdapterData);
    @Nullable
    public com.evterio.zhaoqing.net.resp.VideoDetailResp.DataBean.ListRowsBean getAdapterData() {
        return mAdapterData;
    }
    @NonNull
    public static VideoAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static VideoAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<VideoAdapterBinding>inflateInternal(inflater, R.layout.adapter_video_video, null, false, component);
    }

    @Deprecated
    @NonNull
    public static VideoAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoAdapterBinding>inflateInternal(inflater, R.layout.adapter_video_video, root, attachToRoot, component);
    }

    /**
     * Binds a view of this layout that has already been inflated, instead of inflating a new one.
     */
    public static VideoAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoAdapterBinding)bind(component, view, R.layout.adapter_video_video);
    }
}
