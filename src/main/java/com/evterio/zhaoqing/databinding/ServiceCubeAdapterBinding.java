/*
 * Declares the binding for R.layout.adapter_service_cube, an item whose only bindable input is a
 * SectionListBean from MenuPageResp. It exposes no view fields, so callers work through
 * adapterData alone. The inflate overloads all resolve to inflateInternal with that layout, and
 * bind wraps a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.evterio.zhaoqing.net.resp.MenuPageResp;

public abstract class ServiceCubeAdapterBinding extends ViewDataBinding {
  /**
   * Holds the item currently shown; setting it through setAdapterData rather than directly is what
   * schedules the image and title update in the subclass.
   */
  @Bindable
  public MenuPageResp.DataBean.ObjectsBean.SectionListBean adapterData;

  /**
   * Takes only the base arguments because the item's views stay private to the subclass.
   */
  public ServiceCubeAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
                ) {
    super(_bindingComponent, _root, _localFieldCount);
    }

  public abstract void setAdapterData(@Nullable MenuPageResp.DataBean.ObjectsBean.SectionListBean adapterData);

  @Nullable
  public MenuPageResp.DataBean.ObjectsBean.SectionListBean getAdapterData() {
    return adapterData;
  }

  @NonNull
  public static ServiceCubeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceCubeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceCubeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ServiceCubeAdapterBinding>inflateInternal(inflater, R.layout.adapter_service_cube, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ServiceCubeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceCubeAdapterBinding>inflateInternal(inflater, R.layout.adapter_service_cube, root, attachToRoot, component);
  }

  public static ServiceCubeAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts to this type, so the view should be the root of an adapter_service_cube layout.
   */
  @Deprecated
  public static ServiceCubeAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceCubeAdapterBinding)bind(component, view, R.layout.adapter_service_cube);
  }
}
