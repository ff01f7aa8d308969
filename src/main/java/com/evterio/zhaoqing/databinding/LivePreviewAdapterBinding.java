/*
 * Declares the view handles and bound data item for a live preview list row: an enter text view, a
 * thumb image view, a time text view and a LiveListResp.DataBean. Every static bind and inflate
 * overload ends in the library's bind or inflateInternal with the adapter_live_preview layout.
 * When no component is passed, the default binding component is used. The row's name view is not
 * exposed here; only the implementing subclass holds it.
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
import com.evterio.zhaoqing.net.resp.LiveListResp;

public abstract class LivePreviewAdapterBinding extends ViewDataBinding {

    /**
     * The current row item, possibly null, returned as is by getAdapterData.
     */
    @Bindable
    public LiveListResp.DataBean mAdapterData;

    @NonNull
    public final TextView livePreviewEnter;
    @NonNull
    public final ImageView livePreviewThumb;
    @NonNull
    public final TextView livePreviewTime;

    /**
     * The three views are fixed for the binding's lifetime through final fields.
     */
    public LivePreviewAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView livePreviewEnter, ImageView livePreviewThumb, TextView livePreviewTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.livePreviewEnter = livePreviewEnter;
        this.livePreviewThumb = livePreviewThumb;
        this.livePreviewTime = livePreviewTime;
    }

    /**
     * Implementations store the item and request a rebind instead of touching views directly.
     */
    public abstract void setAdapterData(@Nullable LiveListResp.DataBean AdapterData);

    @Nullable
    public LiveListResp.DataBean getAdapterData() {
        return mAdapterData;
    }

    /**
     * Attaches to an already inflated adapter_live_preview view rather than inflating a new one.
     */
    public static LivePreviewAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LivePreviewAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (LivePreviewAdapterBinding) bind(component, view, R.layout.adapter_live_preview);
    }

    @NonNull
    public static LivePreviewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LivePreviewAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LivePreviewAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LivePreviewAdapterBinding) inflateInternal(inflater, R.layout.adapter_live_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LivePreviewAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, the root element's layout parameters are not resolved against any
        // container.
        return (LivePreviewAdapterBinding) inflateInternal(inflater, R.layout.adapter_live_preview, (ViewGroup) null, false, component);
    }
}
