/*
 * Declares the typed view handles and the bound section-entry slot for the adapter_home_videos
 * item layout, plus static factories that inflate or bind that layout. Callers get an instance
 * from inflate or bind, then pass a section entry through setAdapterData. The concrete subclass
 * decides how that entry reaches the thumbnail and title views.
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
import com.evterio.zhaoqing.net.resp.MenuPageResp;

public abstract class HomeVideosAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView videosThumb;

  @NonNull
  public final TextView videosTitle;

  /**
   * Holds the last entry given to setAdapterData; getAdapterData returns it and the subclass reads
   * it when binding. It stays null until a setter call.
   */
  @Bindable
  public MenuPageResp.DataBean.ObjectsBean.SectionListBean mAdapterData;

  /**
   * The view handles come from the subclass, which has already located them in the inflated tree;
   * being final, they stay fixed for the life of this binding.
   */
  public HomeVideosAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videosThumb, TextView videosTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videosThumb = videosThumb;
    this.videosTitle = videosTitle;
  }

  public abstract void setAdapterData(@Nullable MenuPageResp.DataBean.ObjectsBean.SectionListBean adapterData);

  @Nullable
  public MenuPageResp.DataBean.ObjectsBean.SectionListBean getAdapterData() {
    return mAdapterData;
  }

  @NonNull
  public static HomeVideosAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeVideosAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<HomeVideosAdapterBinding>inflateInternal(inflater, R.layout.adapter_home_videos, root, attachToRoot, component);
  }

  @NonNull
  public static HomeVideosAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeVideosAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is neither attached nor given parent
    // layout params.
    return ViewDataBinding.<HomeVideosAdapterBinding>inflateInternal(inflater, R.layout.adapter_home_videos, null, false, component);
  }

  public static HomeVideosAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeVideosAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_home_videos.
    return (HomeVideosAdapterBinding)bind(component, view, R.layout.adapter_home_videos);
  }
}
