/*
 * Declares the binding for R.layout.fragment_second, exposing its tab layout and view pager plus a
 * bindable HaokanMenuViewModel. Every inflate overload ends in inflateInternal with that layout,
 * and the bind overloads wrap an existing view. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setVMode and decides
 * whether setting the model triggers any rebinding.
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
import androidx.viewpager.widget.ViewPager;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.HaokanMenuViewModel;
import com.evterio.zhaoqing.widget.tablayout.YwTabLayout;

public abstract class SecondBinding extends ViewDataBinding {
  @NonNull
  public final YwTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Public and assignable directly; getVMode returns whatever was last stored here.
   */
  @Bindable
  public HaokanMenuViewModel vMode;

  /**
   * The tab layout and pager are passed in already resolved from the layout by the subclass.
   */
  public SecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YwTabLayout secondTabLayout, ViewPager secondViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = secondTabLayout;
    this.viewPager = secondViewPager;
  }

  public abstract void setVMode(@Nullable HaokanMenuViewModel vMode);

  @Nullable
  public HaokanMenuViewModel getVMode() {
    return vMode;
  }

  @NonNull
  public static SecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SecondBinding>inflateInternal(inflater, R.layout.fragment_second, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SecondBinding>inflateInternal(inflater, R.layout.fragment_second, root, attachToRoot, component);
  }

  public static SecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the looked-up binding to this type, so the view should belong to a fragment_second
   * layout.
   */
  @Deprecated
  public static SecondBinding bind(@NonNull View view, @Nullable Object component) {
    return (SecondBinding)bind(component, view, R.layout.fragment_second);
  }
}
