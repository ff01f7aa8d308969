/*
 * Holds the one view handle of the service tab layout, serviceContainer, and a vMode slot whose
 * setter ForthBindingImpl supplies. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_forth. Each factory passes the
 * default binding component unless one is given.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SectionViewModel;

/**
 * Binding for fragment_forth, the service tab: a scrolling container that the fragment fills with
 * banner, list and grid sections.
 */
public abstract class ForthBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout serviceContainer;

  /**
   * Only setVMode writes this, and getVMode returns whatever was last set, or null before that.
   */
  @Bindable
  public SectionViewModel vMode;

  public ForthBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout serviceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container arrives already located in the inflated layout, and views added to it sit
    // inside the scrolling root.
    this.serviceContainer = serviceContainer;
  }

  public abstract void setVMode(@Nullable SectionViewModel vMode);

  @Nullable
  public SectionViewModel getVMode() {
    return vMode;
  }

  @NonNull
  public static ForthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_forth, attaches it to root only when attachToRoot is true,
    // and returns the matching binding.
    return ViewDataBinding.<ForthBinding>inflateInternal(inflater, R.layout.fragment_forth, root, attachToRoot, component);
  }

  @NonNull
  public static ForthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root element's layout params are not resolved against any parent.
    return ViewDataBinding.<ForthBinding>inflateInternal(inflater, R.layout.fragment_forth, null, false, component);
  }

  public static ForthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ForthBinding)bind(component, view, R.layout.fragment_forth);
  }
}
