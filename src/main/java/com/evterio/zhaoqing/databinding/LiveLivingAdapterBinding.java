/*
 * Declares the view handles and the bound data item for a list row that shows one live entry: two
 * image views, two text views and a LiveListResp.DataBean. Every static bind and inflate overload
 * funnels into the library's bind or inflateInternal with the adapter_live_living layout.
 * Overloads without a component use the default binding component. Subclasses fill the final view
 * fields through the constructor and implement setAdapterData to store the item and schedule a
 * rebind.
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

public abstract class LiveLivingAdapterBinding extends ViewDataBinding {

    /**
     * The current row item, which may be null. getAdapterData returns it as is.
     */
    @Bindable
    public LiveListResp.DataBean mAdapterData;

    @NonNull
    public final ImageView liveLivingIcon;
    @NonNull
    public final TextView liveLivingName;
    @NonNull
    public final ImageView liveLivingThumb;
    @NonNull
    public final TextView liveLivingTime;

    /**
     * Each view argument is stored in a final field, so a binding keeps the same views for its
     * whole life.
     */
    public LiveLivingAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView liveLivingIcon, TextView liveLivingName, ImageView liveLivingThumb, TextView liveLivingTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveLivingIcon = liveLivingIcon;
        this.liveLivingName = liveLivingName;
        this.liveLivingThumb = liveLivingThumb;
        this.liveLivingTime = liveLivingTime;
    }

    /**
     * Implementations store the item in mAdapterData and request a rebind; they do not update the
     * views at once.
     */
    public abstract void setAdapterData(@Nullable LiveListResp.DataBean AdapterData);

    @Nullable
    public LiveListResp.DataBean getAdapterData() {
        return mAdapterData;
    }

    /**
     * Attaches to a view already inflated from adapter_live_living instead of inflating a new one.
     */
    public static LiveLivingAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveLivingAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (LiveLivingAdapterBinding) bind(component, view, R.layout.adapter_live_living);
    }

    @NonNull
    public static LiveLivingAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LiveLivingAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LiveLivingAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LiveLivingAdapterBinding) inflateInternal(inflater, R.layout.adapter_live_living, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LiveLivingAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout parameters are not resolved against any
        // container.
        return (LiveLivingAdapterBinding) inflateInternal(inflater, R.layout.adapter_live_living, (ViewGroup) null, false, component);
    }
}
