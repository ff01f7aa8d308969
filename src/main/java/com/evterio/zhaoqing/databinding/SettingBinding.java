/*
 * Declares the view fields and the view model variable of the settings screen binding, plus static
 * ways to create one for layout activity_setting. Every inflate overload ends in inflateInternal
 * with that layout, and both bind overloads cast the binding made for an existing view. Overloads
 * without a component pass DataBindingUtil's default component. Subclasses must supply setVMode.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.setting.viewmodel.SettingViewModel;

public abstract class SettingBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout cleanCacheLayout;

  @NonNull
  public final Button exitLoginButton;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final ConstraintLayout logoffLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ConstraintLayout yhxyLayout;

  @NonNull
  public final ConstraintLayout yszcLayout;

  /**
   * Marked bindable so a change can be announced by property id. getVMode reads it, and
   * SettingBindingImpl.setVMode writes it.
   */
  @Bindable
  public SettingViewModel vMode;

  /**
   * The nine view references are final and are set only here, so they stay fixed for the life of
   * the binding. _localFieldCount is the number of observables the subclass can watch.
   */
  public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout cleanCacheLayout, Button exitLoginButton,
      LinearLayout functionLayout, ConstraintLayout logoffLayout, ConstraintLayout shareLayout,
      RelativeLayout toolbar, ConstraintLayout yhxyLayout, ConstraintLayout yszcLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cleanCacheLayout = cleanCacheLayout;
    this.exitLoginButton = exitLoginButton;
    this.functionLayout = functionLayout;
    this.logoffLayout = logoffLayout;
    this.shareLayout = shareLayout;
    this.toolbar = toolbar;
    this.yhxyLayout = yhxyLayout;
    this.yszcLayout = yszcLayout;
  }

  public abstract void setVMode(@Nullable SettingViewModel vMode);

  @Nullable
  public SettingViewModel getVMode() {
    // Returns null until a view model has been assigned.
    return vMode;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves as {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view comes back unattached.
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves as {@link #bind(View)}.
   */
  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which layout the view came from, and the result is
    // cast to SettingBinding.
    return (SettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
