/*
 * Typed view references and the row being shown for the adapter_subscribe_recommend layout,
 * exposing the avatar image and the toggle button. The static inflate and bind methods create or
 * attach a binding through ViewDataBinding. The subclass passes the views it found into the
 * constructor and implements setAdapterData, and the row it stores is what getAdapterData returns.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.RongHeHaoRecommendListResp;

public abstract class SubscribeRecommendAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ToggleButton toggleButton;

  /**
   * Row the subclass reads when it fills the name text and toggle state. Set it through
   * setAdapterData so that a rebind is requested.
   */
  @Bindable
  public RongHeHaoRecommendListResp.DataBean.ListRowsBean mAdapterData;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observed fields, which is
   * zero for this layout.
   */
  public SubscribeRecommendAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView subscribeRecommendRonghehaoAvatar,
      ToggleButton subscribeRecommendRonghehaoToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = subscribeRecommendRonghehaoAvatar;
    this.toggleButton = subscribeRecommendRonghehaoToggle;
  }

  public abstract void setAdapterData(@Nullable RongHeHaoRecommendListResp.DataBean.ListRowsBean adapterData);

  @Nullable
  public RongHeHaoRecommendListResp.DataBean.ListRowsBean getAdapterData() {
    return mAdapterData;
  }

  @NonNull
  public static SubscribeRecommendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscribeRecommendAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscribeRecommendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, adding the returned root view is left to the caller, and root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_subscribe_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubscribeRecommendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view carries no parent layout parameters until it is added.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_subscribe_recommend, null, false, component);
  }

  public static SubscribeRecommendAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeRecommendAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_subscribe_recommend.
    return (SubscribeRecommendAdapterBinding)bind(component, view, R.layout.adapter_subscribe_recommend);
  }
}
