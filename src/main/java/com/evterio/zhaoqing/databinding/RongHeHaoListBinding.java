/*
 * Declares the binding for the R.layout.activity_ronghehao_list screen. It holds the back image,
 * recycler view, refresh layout and search field as final view references, plus the bindable vMode
 * view model. Every inflate overload ends in inflateInternal with that layout. The bind overloads
 * wrap a view already inflated from it, and the forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setVMode is abstract, so the concrete subclass decides
 * how a new view model marks bindings dirty and triggers a rebind.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.ronghehao.viewmodel.RongHeHaoSubscribeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RongHeHaoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView listBack;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SmartRefreshLayout listRefreshLayout;

  @NonNull
  public final EditText listSearchEditText;

  /**
   * Read by getVMode and by the subclass's listeners; assigning it directly skips the dirty
   * marking and rebind request that setVMode is overridden to perform.
   */
  @Bindable
  public RongHeHaoSubscribeViewModel vMode;

  /**
   * The four views arrive already located by the subclass, and _localFieldCount is the number of
   * observable slots that subclass will register.
   */
  public RongHeHaoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ronghehaoListBack, RecyclerView ronghehaoListRecyclerview,
      SmartRefreshLayout ronghehaoListRefreshLayout, EditText ronghehaoListSearchEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listBack = ronghehaoListBack;
    this.listRecyclerView = ronghehaoListRecyclerview;
    this.listRefreshLayout = ronghehaoListRefreshLayout;
    this.listSearchEditText = ronghehaoListSearchEdittext;
  }

  public abstract void setVMode(@Nullable RongHeHaoSubscribeViewModel vMode);

  @Nullable
  public RongHeHaoSubscribeViewModel getVMode() {
    return vMode;
  }

  @NonNull
  public static RongHeHaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RongHeHaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RongHeHaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RongHeHaoListBinding>inflateInternal(inflater, R.layout.activity_ronghehao_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RongHeHaoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RongHeHaoListBinding>inflateInternal(inflater, R.layout.activity_ronghehao_list, root, attachToRoot, component);
  }

  /**
   * The looked-up binding is cast to this type, so the view should be the root of an
   * activity_ronghehao_list layout.
   */
  public static RongHeHaoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RongHeHaoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RongHeHaoListBinding)bind(component, view, R.layout.activity_ronghehao_list);
  }
}
