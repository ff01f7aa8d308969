/*
 * Base binding for dialog_demo. It declares no views and no variables and adds only the static
 * factories. The overloads that take no component fall back to DataBindingUtil's default
 * component, and every inflate path ends in inflateInternal with R.layout.dialog_demo. The bind
 * overloads wrap a view that is already inflated instead of creating one.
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
 * Binding for dialog_demo, a demo dialog with no bound views.
 */
public abstract class DemoDialogBinding extends ViewDataBinding {
  public DemoDialogBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    // The count of observable fields the binding watches. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DemoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the dialog view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DemoDialogBinding>inflateInternal(inflater, R.layout.dialog_demo, root, attachToRoot, component);
  }

  @NonNull
  public static DemoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached and without parent layout
    // params.
    return ViewDataBinding.<DemoDialogBinding>inflateInternal(inflater, R.layout.dialog_demo, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_demo layout.
   */
  public static DemoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DemoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (DemoDialogBinding)bind(component, view, R.layout.dialog_demo);
  }
}
