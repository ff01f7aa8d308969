/*
 * Holds the two views of layout dialog_share, a cancel button and a recycler view, and offers
 * static ways to create the binding. Each inflate overload ends in inflateInternal with that
 * layout, and each bind overload binds an existing view of it. Overloads without a component use
 * DataBindingUtil's default component. No bindable variable is declared.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;

public abstract class ShareDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both view references are final and are set only here.
   */
  public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to it.
    return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves as {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static ShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves as {@link #bind(View)}.
   */
  @Deprecated
  public static ShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under layout dialog_share to this type.
    return (ShareDialogBinding)bind(component, view, R.layout.dialog_share);
  }
}
