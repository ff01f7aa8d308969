/*
 * Typed handle to the fragment_news layout's views and a bindable MainViewModel2. The views are a
 * refresh layout with its classic header, a nested scroll view, a linear layout, a recycler view
 * and a background view. Static factories inflate or bind that layout and cast the result to this
 * type. They use DataBindingUtil's default component when none is given. The subclass implements
 * setVMode, and getVMode returns what it stored.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel2;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class NewsBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView newScrollview;

  @NonNull
  public final RecyclerView newsRecyclerview;

  @NonNull
  public final SmartRefreshLayout newsSmartRefreshLayout;

  @NonNull
  public final ClassicsHeader newsSmartRefreshLayoutHeader;

  @Bindable
  public MainViewModel2 vMode;

  @NonNull
  public final View newsViewsBg;

  @NonNull
  public final LinearLayout newsViewsLayout;

  /**
   * Each view reference is final and is set once from views the subclass has already mapped.
   */
  public NewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView newScrollview, RecyclerView newsRecyclerview,
      SmartRefreshLayout newsSmartRefreshLayout, ClassicsHeader newsSmartRefreshLayoutHeader,
      View newsViewsBg, LinearLayout newsViewsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newScrollview = newScrollview;
    this.newsRecyclerview = newsRecyclerview;
    this.newsSmartRefreshLayout = newsSmartRefreshLayout;
    this.newsSmartRefreshLayoutHeader = newsSmartRefreshLayoutHeader;
    this.newsViewsBg = newsViewsBg;
    this.newsViewsLayout = newsViewsLayout;
  }

  public static NewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public MainViewModel2 getVMode() {
    return vMode;
  }

  /**
   * The subclass decides whether storing the view model also marks the binding dirty or requests a
   * rebind.
   */
  public abstract void setVMode(@Nullable MainViewModel2 vMode);

  @Deprecated
  public static NewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating a new one; the layout id selects which
    // binding to build for it.
    return (NewsBinding)bind(component, view, R.layout.fragment_news);
  }

  @Deprecated
  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (NewsBinding)inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (NewsBinding)inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }
}
