/*
 * Declares the views and view model field of layout activity_share_poster, plus static inflate and
 * bind helpers for it. Every inflate overload ends in inflateInternal with that layout, and every
 * bind overload binds an existing view of it. DataBindingUtil's default component is used when
 * none is given. The view model is kept in viewModel, read through getVMode and written through
 * setVMode, which a subclass supplies.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.share.viewmodel.SharePosterViewModel;
import com.evterio.zhaoqing.widget.ResizablieImageview;

public abstract class SharePosterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView circleButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ResizablieImageview posterImage;

  @NonNull
  public final LinearLayout shareTextLayout;

  @NonNull
  public final ImageView wxButton;

  /**
   * Bindable, so a change can be announced by property id. getVMode returns it, and it is null
   * until assigned.
   */
  @Bindable
  public SharePosterViewModel viewModel;

  /**
   * The six view references are final and are set only here. _localFieldCount tells the base class
   * how many observables the subclass can watch.
   */
  public SharePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView circleButton, ImageView downloadButton,
      ResizablieImageview posterImage, LinearLayout shareTextLayout, ImageView wxButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.circleButton = circleButton;
    this.downloadButton = downloadButton;
    this.posterImage = posterImage;
    this.shareTextLayout = shareTextLayout;
    this.wxButton = wxButton;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model is stored and scheduled for
   * binding.
   */
  public abstract void setVMode(@Nullable SharePosterViewModel viewModel);

  @Nullable
  public SharePosterViewModel getVMode() {
    return viewModel;
  }

  @NonNull
  public static SharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static SharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to it.
    return ViewDataBinding.<SharePosterBinding>inflateInternal(inflater, R.layout.activity_share_poster, root, attachToRoot, component);
  }

  @NonNull
  public static SharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves as {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static SharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<SharePosterBinding>inflateInternal(inflater, R.layout.activity_share_poster, null, false, component);
  }

  public static SharePosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, otherwise
   * behaves as {@link #bind(View)}.
   */
  @Deprecated
  public static SharePosterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up for view with layout activity_share_poster to this type.
    return (SharePosterBinding)bind(component, view, R.layout.activity_share_poster);
  }
}
