/*
 * Declares typed view references and a MinshengMenuViewModel variable for R.layout.fragment_third,
 * and leaves storing the model to a subclass's setVMode. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and each bind overload ends in
 * ViewDataBinding's bind with it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers read views from the public final fields after
 * inflation and hand the view model in through setVMode.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.MinshengMenuViewModel;
import com.evterio.zhaoqing.widget.H5Viewpage;
import com.evterio.zhaoqing.widget.tablayout.YwTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ThirdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstTopMsg;

  @NonNull
  public final ImageView firstTopSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RoundedImageView mineAvatar;

  @NonNull
  public final YwTabLayout secondTabLayout;

  @NonNull
  public final H5Viewpage secondViewPager;

  @NonNull
  public final TextView tvBaoliao;

  @NonNull
  public final TextView tvTiwen;

  @NonNull
  public final View viewTop;

  /**
   * Null until setVMode runs; getVMode returns it as is.
   */
  @Bindable
  public MinshengMenuViewModel mVMode;

  /**
   * Arguments follow field-name order, not layout order. The two ImageView and two TextView
   * parameters share types, so swapping either pair still compiles yet wires the wrong view.
   */
  public ThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstTopMsg, ImageView firstTopSearch, LinearLayout llTop,
      RoundedImageView mineAvatar, YwTabLayout secondTabLayout, H5Viewpage secondViewPager,
      TextView tvBaoliao, TextView tvTiwen, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTopMsg = firstTopMsg;
    this.firstTopSearch = firstTopSearch;
    this.llTop = llTop;
    this.mineAvatar = mineAvatar;
    this.secondTabLayout = secondTabLayout;
    this.secondViewPager = secondViewPager;
    this.tvBaoliao = tvBaoliao;
    this.tvTiwen = tvTiwen;
    this.viewTop = viewTop;
  }

  /**
   * The subclass decides what storing the model triggers, such as a dirty mark or a rebind.
   */
  public abstract void setVMode(@Nullable MinshengMenuViewModel VMode);

  @Nullable
  public MinshengMenuViewModel getVMode() {
    return mVMode;
  }

  @NonNull
  public static ThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout parameters have no parent to
    // resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ThirdBinding)ViewDataBinding.<ThirdBinding>inflateInternal(inflater, R.layout.fragment_third, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same result as the four-argument inflate with a null root and attachToRoot false.
    return (ThirdBinding)ViewDataBinding.<ThirdBinding>inflateInternal(inflater, R.layout.fragment_third, null, false, component);
  }

  public static ThirdBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_third layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThirdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThirdBinding)bind(component, view, R.layout.fragment_third);
  }
}
