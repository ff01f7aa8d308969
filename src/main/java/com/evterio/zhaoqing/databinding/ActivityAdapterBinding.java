/*
 * Typed binding for the adapter_activity layout that holds one ActivityListResp.DataBean as its
 * bindable adapter data. The static inflate overloads build that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view already inflated from
 * it. The non-deprecated forms only fill in DataBindingUtil's default component and forward.
 * Storing the data is left to the abstract setter, which ActivityAdapterBindingImpl implements by
 * setting a dirty bit and requesting a rebind.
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
import com.evterio.zhaoqing.net.resp.ActivityListResp;

public abstract class ActivityAdapterBinding extends ViewDataBinding {
  @Bindable
  public ActivityListResp.DataBean mAdapterData;

  public ActivityAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapterData(@Nullable ActivityListResp.DataBean adapterData);

  @Nullable
  public ActivityListResp.DataBean getAdapterData() {
    return mAdapterData;
  }

  @NonNull
  public static ActivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityAdapterBinding>inflateInternal(inflater, R.layout.adapter_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdapterBinding>inflateInternal(inflater, R.layout.adapter_activity, null, false, component);
  }

  public static ActivityAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdapterBinding)bind(component, view, R.layout.adapter_activity);
  }
}
