/*
 * Base binding for adapter_demo. It has no view fields and no variables and only adds the static
 * factories. The overloads that take no component fall back to DataBindingUtil's default
 * component, and every inflate path ends in inflateInternal with R.layout.adapter_demo. The bind
 * overloads attach to a view that is already inflated instead of creating one.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;

/**
 * Binding for adapter_demo, a demo row with no bound views.
 */
public abstract class DemoAdapterBinding extends ViewDataBinding {
  public DemoAdapterBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    // The count of observable fields the binding watches. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DemoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DemoAdapterBinding>inflateInternal(inflater, R.layout.adapter_demo, root, attachToRoot, component);
  }

  @NonNull
  public static DemoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemoAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached and without parent layout
    // params.
    return ViewDataBinding.<DemoAdapterBinding>inflateInternal(inflater, R.layout.adapter_demo, null, false, component);
  }

  /**
   * The view must be the root of an inflated adapter_demo layout.
   */
  public static DemoAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DemoAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DemoAdapterBinding)bind(component, view, R.layout.adapter_demo);
  }
}
