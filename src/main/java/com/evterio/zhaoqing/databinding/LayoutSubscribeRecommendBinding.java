/*
 * Gives typed access to the layout_subscribe_recommend layout, which has four TextViews, a Button,
 * a RecyclerView and a SubscribeViewModel slot. The constructor takes the views under their
 * id-based parameter names and stores them in shorter public fields. Because of this, the order in
 * which a subclass passes the views decides which field holds which view. Every static inflate and
 * bind overload resolves to R.layout.layout_subscribe_recommend, and the default binding component
 * is used when none is given.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SubscribeViewModel;

public abstract class LayoutSubscribeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeAnotherView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final Button oneKeySubscribeBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * The subclass's setVMode writes this field and also schedules a rebind, while getVMode only
   * reads it.
   */
  @Bindable
  public SubscribeViewModel viewModel;

  /**
   * Arguments must follow the parameter order: change another, detail, more, one-key subscribe,
   * recycler view, then title.
   */
  public LayoutSubscribeRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView subscribeRecommendChangeAnother,
      TextView subscribeRecommendDetail, TextView subscribeRecommendMore,
      Button subscribeRecommendOneKeySubscribe, RecyclerView subscribeRecommendRecyclerview,
      TextView subscribeRecommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAnotherView = subscribeRecommendChangeAnother;
    this.detailView = subscribeRecommendDetail;
    this.moreView = subscribeRecommendMore;
    this.oneKeySubscribeBtn = subscribeRecommendOneKeySubscribe;
    this.recyclerView = subscribeRecommendRecyclerview;
    this.titleView = subscribeRecommendTitle;
  }

  public abstract void setVMode(@Nullable SubscribeViewModel vMode);

  @Nullable
  public SubscribeViewModel getVMode() {
    return viewModel;
  }

  @NonNull
  public static LayoutSubscribeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubscribeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the inflated root is returned on its own.
    return ViewDataBinding.<LayoutSubscribeRecommendBinding>inflateInternal(inflater, R.layout.layout_subscribe_recommend, null, false, component);
  }

  @NonNull
  public static LayoutSubscribeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSubscribeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return ViewDataBinding.<LayoutSubscribeRecommendBinding>inflateInternal(inflater, R.layout.layout_subscribe_recommend, root, attachToRoot, component);
  }

  public static LayoutSubscribeRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubscribeRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_subscribe_recommend.
    return (LayoutSubscribeRecommendBinding)bind(component, view, R.layout.layout_subscribe_recommend);
  }
}
