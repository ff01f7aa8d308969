/*
 * Holds one quick-entrance item view from R.layout.adapter_quick_entrance, made up of an icon and
 * a name, together with the SectionListBean shown in it. It is meant for list adapters: each row
 * is inflated through these factories, then given its data with setAdapterData, which the instance
 * returned by the factories implements. The static inflate and bind overloads share that one
 * layout id and use the default binding component when none is given.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp.DataBean.ObjectsBean.SectionListBean;

public abstract class QuickEntranceAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView quickEntranceIcon;

  @NonNull
  public final TextView quickEntranceName;

  /**
   * Read through getAdapterData; set it only via setAdapterData so the name text is refreshed,
   * since writing the field directly does not rebind.
   */
  @Bindable
  public SectionListBean mAdapterData;

  /**
   * Receives the already located icon and name views; the local observable count sizes the
   * listener slots.
   */
  public QuickEntranceAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView quickEntranceIcon, TextView quickEntranceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickEntranceIcon = quickEntranceIcon;
    this.quickEntranceName = quickEntranceName;
  }

  @NonNull
  public static QuickEntranceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument form, which is typical when inflating
    // inside a row holder.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickEntranceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickEntranceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the list as root with attachToRoot false gives the row its layout params without
    // adding it to the list.
    return ViewDataBinding.<QuickEntranceAdapterBinding>inflateInternal(inflater, R.layout.adapter_quick_entrance, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QuickEntranceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from the item root are not applied against a
    // container.
    return ViewDataBinding.<QuickEntranceAdapterBinding>inflateInternal(inflater, R.layout.adapter_quick_entrance, null, false, component);
  }

  public static QuickEntranceAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickEntranceAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Links an existing row view to this binding, using the layout id to match it.
    return (QuickEntranceAdapterBinding)bind(component, view, R.layout.adapter_quick_entrance);
  }

  @Nullable
  public SectionListBean getAdapterData() {
    return mAdapterData;
  }

  /**
   * Applies a new item to the row; a null item blanks the name text.
   */
  public abstract void setAdapterData(@Nullable SectionListBean adapterData);
}
