/*
 * Holds typed references to the views of the dialog_main_home_tab3 layout and offers static
 * factories that inflate or bind that layout. Each factory passes the layout resource to the
 * ViewDataBinding helpers and casts the result to this type. Overloads without a component use
 * DataBindingUtil's default component. There is no bindable variable, so the class exposes only
 * final view fields, set once in the constructor.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;

public abstract class MainHomeTab3DialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTab3;

  @NonNull
  public final RelativeLayout rlTab4;

  /**
   * Called by the subclass with views already taken from the mapped tree; _localFieldCount is the
   * number of observed fields the subclass tracks.
   */
  public MainHomeTab3DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv3, ImageView iv4, ImageView ivClose, RecyclerView recyclerView,
      RelativeLayout rlTab3, RelativeLayout rlTab4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.rlTab3 = rlTab3;
    this.rlTab4 = rlTab4;
  }

  public static MainHomeTab3DialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainHomeTab3DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeTab3DialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating a new one; the layout id selects which
    // binding to build for it.
    return (MainHomeTab3DialogBinding)bind(component, view, R.layout.dialog_main_home_tab3);
  }

  @Deprecated
  @NonNull
  public static MainHomeTab3DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainHomeTab3DialogBinding)inflateInternal(inflater, R.layout.dialog_main_home_tab3, root, attachToRoot, component);
  }

  @NonNull
  public static MainHomeTab3DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainHomeTab3DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainHomeTab3DialogBinding)inflateInternal(inflater, R.layout.dialog_main_home_tab3, null, false, component);
  }
}
