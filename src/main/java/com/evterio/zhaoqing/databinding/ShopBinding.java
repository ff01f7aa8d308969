/*
 * Declares typed references to the fragment_shop views (a YwTabLayout, a mask view at its right
 * edge, a ViewPager and a LinearLayout container), plus a bindable TrendsViewModel slot. The
 * static bind and inflate overloads all lead to ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_shop and cast the result. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setVMode, and getVMode returns the
 * stored field.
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
import androidx.viewpager.widget.ViewPager;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.TrendsViewModel;
import com.evterio.zhaoqing.widget.tablayout.YwTabLayout;

public abstract class ShopBinding extends ViewDataBinding {
  @NonNull
  public final YwTabLayout forthTabLayout;

  @NonNull
  public final View forthTabLayoutRightMask;

  @NonNull
  public final ViewPager forthViewPager;

  @NonNull
  public final LinearLayout fregContainer;

  @Bindable
  public TrendsViewModel viewModel;

  public ShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YwTabLayout forthTabLayout, View forthTabLayoutRightMask, ViewPager forthViewPager,
      LinearLayout fregContainer) {
    // The views arrive already resolved by the subclass, and the local field count goes to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.forthTabLayout = forthTabLayout;
    this.forthTabLayoutRightMask = forthTabLayoutRightMask;
    this.forthViewPager = forthViewPager;
    this.fregContainer = fregContainer;
  }

  public abstract void setVMode(@Nullable TrendsViewModel VMode);

  @Nullable
  public TrendsViewModel getVMode() {
    return viewModel;
  }

  public static ShopBinding bind(@NonNull View view) {
    // Binds an already inflated view. The cast in the two-argument form expects that view to come
    // from fragment_shop.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopBinding)bind(component, view, R.layout.fragment_shop);
  }

  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller's root and attachToRoot are passed through, so the tab and pager views can take
    // their layout parameters from the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ShopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return (ShopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }
}
