/*
 * Typed handle to the views of the adapter_mine_function layout, plus a bindable adapterData item
 * of the menu response's section-list type. Static factories inflate or bind that layout and cast
 * the result to this type. Overloads without a component use DataBindingUtil's default one. The
 * subclass implements setAdapterData, and getAdapterData returns whatever is stored in the public
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;

public abstract class MineFunctionAdapterBinding extends ViewDataBinding {
  @Bindable
  public MenuPageResp.DataBean.ObjectsBean.SectionListBean adapterData;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout mineFunctionItemLayout;

  @NonNull
  public final View mineFunctionItemRedPoint;

  @NonNull
  public final TextView tvName;

  /**
   * The ll argument is stored as constraintLayout; the subclass passes the root view in this
   * position.
   */
  public MineFunctionAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ConstraintLayout ll, LinearLayout mineFunctionItemLayout,
      View mineFunctionItemRedPoint, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.constraintLayout = ll;
    this.mineFunctionItemLayout = mineFunctionItemLayout;
    this.mineFunctionItemRedPoint = mineFunctionItemRedPoint;
    this.tvName = tvName;
  }

  public static MineFunctionAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFunctionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public MenuPageResp.DataBean.ObjectsBean.SectionListBean getAdapterData() {
    return adapterData;
  }

  /**
   * The subclass decides whether storing the item also marks the binding dirty or requests a
   * rebind.
   */
  public abstract void setAdapterData(@Nullable MenuPageResp.DataBean.ObjectsBean.SectionListBean adapterData);

  @Deprecated
  public static MineFunctionAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating a new one; the layout id selects which
    // binding to build for it.
    return (MineFunctionAdapterBinding)bind(component, view, R.layout.adapter_mine_function);
  }

  @Deprecated
  @NonNull
  public static MineFunctionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MineFunctionAdapterBinding)inflateInternal(inflater, R.layout.adapter_mine_function, root, attachToRoot, component);
  }

  @NonNull
  public static MineFunctionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFunctionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MineFunctionAdapterBinding)inflateInternal(inflater, R.layout.adapter_mine_function, null, false, component);
  }
}
