/*
 * Gives typed access to the two images of the home live row. The binding declares no variables, so
 * code fills a row through liveLivingGif and livesThumb. The factories inflate or bind
 * R.layout.adapter_home_lives through ViewDataBinding, using the default binding component unless
 * one is passed.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;

/**
 * Binding for adapter_home_lives, a home live row: thumbnail and live indicator.
 */
public abstract class HomeLivesAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView liveLivingGif;

  @NonNull
  public final ImageView livesThumb;

  /**
   * Both images arrive already located in the inflated row.
   */
  public HomeLivesAdapterBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView liveLivingGif,
      ImageView livesThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveLivingGif = liveLivingGif;
    this.livesThumb = livesThumb;
  }

  @NonNull
  public static HomeLivesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLivesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row into root and attaches it only when attachToRoot is true; even when it is
    // not attached, root still supplies the row's layout params.
    return ViewDataBinding.<HomeLivesAdapterBinding>inflateInternal(inflater, R.layout.adapter_home_lives, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLivesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLivesAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row's root layout params are not resolved against any parent.
    return ViewDataBinding.<HomeLivesAdapterBinding>inflateInternal(inflater, R.layout.adapter_home_lives, null, false, component);
  }

  public static HomeLivesAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLivesAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a row view that is already inflated instead of inflating a new one.
    return (HomeLivesAdapterBinding)bind(component, view, R.layout.adapter_home_lives);
  }
}
