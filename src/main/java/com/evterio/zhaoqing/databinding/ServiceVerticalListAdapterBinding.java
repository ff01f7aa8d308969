/*
 * Declares the binding for R.layout.adapter_service_vertical_list, a list item driven by a
 * SectionListBean from MenuPageResp that exposes a single image view. The inflate overloads all
 * end in inflateInternal with that layout, and the bind overloads wrap an existing view of it. The
 * variants without a component use DataBindingUtil.getDefaultComponent(). setAdapterData is
 * abstract, so how a new bean reaches the image is left to the subclass.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;

public abstract class ServiceVerticalListAdapterBinding extends ViewDataBinding {
  /**
   * Read through getAdapterData; assigning it directly skips setAdapterData, the method a subclass
   * overrides to react to a new bean.
   */
  @Bindable
  public MenuPageResp.DataBean.ObjectsBean.SectionListBean adapterData;

  @NonNull
  public final ImageView verticalListImage;

  /**
   * The image view is resolved by the subclass and handed in here, so it is set from construction
   * on and never reassigned.
   */
  public ServiceVerticalListAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView verticalListImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verticalListImage = verticalListImage;
  }

  public abstract void setAdapterData(@Nullable MenuPageResp.DataBean.ObjectsBean.SectionListBean adapterData);

  @Nullable
  public MenuPageResp.DataBean.ObjectsBean.SectionListBean getAdapterData() {
    return adapterData;
  }

  @NonNull
  public static ServiceVerticalListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServiceVerticalListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServiceVerticalListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceVerticalListAdapterBinding>inflateInternal(inflater, R.layout.adapter_service_vertical_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ServiceVerticalListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceVerticalListAdapterBinding>inflateInternal(inflater, R.layout.adapter_service_vertical_list, root, attachToRoot, component);
  }

  public static ServiceVerticalListAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts to this type, so the view should come from an adapter_service_vertical_list layout.
   */
  @Deprecated
  public static ServiceVerticalListAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceVerticalListAdapterBinding)bind(component, view, R.layout.adapter_service_vertical_list);
  }
}
