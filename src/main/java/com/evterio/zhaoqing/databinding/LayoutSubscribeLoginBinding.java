/*
 * Gives typed access to the layout_subscribe_login layout, which holds a single button and a
 * SubscribeViewModel slot. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_subscribe_login. When the caller
 * passes no binding component, the default one is used. The data binding library then creates the
 * concrete subclass that finds the views. Callers set the view model through the abstract
 * setVMode, which the subclass implements so that it also schedules a rebind.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SubscribeViewModel;

public abstract class LayoutSubscribeLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button subscribeLoginBtn;

  /**
   * getVMode reads this field and the subclass's setVMode writes it, so assigning it directly
   * skips the rebind that setVMode requests.
   */
  @Bindable
  public SubscribeViewModel viewModel;

  public LayoutSubscribeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button subscribeLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscribeLoginBtn = subscribeLoginBtn;
  }

  public abstract void setVMode(@Nullable SubscribeViewModel vMode);

  @Nullable
  public SubscribeViewModel getVMode() {
    return viewModel;
  }

  @NonNull
  public static LayoutSubscribeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubscribeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root comes back detached.
    return ViewDataBinding.<LayoutSubscribeLoginBinding>inflateInternal(inflater, R.layout.layout_subscribe_login, null, false, component);
  }

  @NonNull
  public static LayoutSubscribeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubscribeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubscribeLoginBinding>inflateInternal(inflater, R.layout.layout_subscribe_login, root, attachToRoot, component);
  }

  /**
   * Returns the binding for a view already inflated from layout_subscribe_login, and the cast in
   * the two-argument form assumes that layout.
   */
  public static LayoutSubscribeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubscribeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSubscribeLoginBinding)bind(component, view, R.layout.layout_subscribe_login);
  }
}
