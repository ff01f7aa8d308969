/*
 * Declares the binding type for the activity_add_video_good layout. It holds the layout's back
 * image, RecyclerView and SmartRefreshLayout plus a bindable RongHeHaoVideoViewModel, and leaves
 * setVMode to a subclass. Every inflate overload ends in inflateInternal with that layout id; the
 * bind overloads attach to a view that is already inflated. The variants without a component
 * argument pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.ronghehao.viewmodel.RongHeHaoVideoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AddVideoGoodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ronghehaoListBack;

  @NonNull
  public final RecyclerView ronghehaoListRecyclerview;

  @NonNull
  public final SmartRefreshLayout ronghehaoListRefreshLayout;

  @Bindable
  public RongHeHaoVideoViewModel vMode;

  /**
   * Views arrive in the order the subclass pulls them from its bindings array. _localFieldCount
   * tells the base class how many observable fields may be registered.
   */
  public AddVideoGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ronghehaoListBack, RecyclerView ronghehaoListRecyclerview,
      SmartRefreshLayout ronghehaoListRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ronghehaoListBack = ronghehaoListBack;
    this.ronghehaoListRecyclerview = ronghehaoListRecyclerview;
    this.ronghehaoListRefreshLayout = ronghehaoListRefreshLayout;
  }

  public abstract void setVMode(@Nullable RongHeHaoVideoViewModel vMode);

  @Nullable
  public RongHeHaoVideoViewModel getVMode() {
    return vMode;
  }

  @NonNull
  public static AddVideoGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddVideoGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddVideoGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and does not
    // add the inflated view to it.
    return ViewDataBinding.<AddVideoGoodBinding>inflateInternal(inflater, R.layout.activity_add_video_good, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddVideoGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<AddVideoGoodBinding>inflateInternal(inflater, R.layout.activity_add_video_good, null, false, component);
  }

  public static AddVideoGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddVideoGoodBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built; the cast holds only when view is the
    // root of an activity_add_video_good layout.
    return (AddVideoGoodBinding)bind(component, view, R.layout.activity_add_video_good);
  }
}
