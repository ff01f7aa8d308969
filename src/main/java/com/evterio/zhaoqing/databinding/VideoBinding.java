/*
 * Declares the binding type for the fragment_video layout. It exposes the layout's RecyclerView
 * and SmartRefreshLayout as final fields and holds a bindable VideoListViewModel that the subclass
 * sets through setVMode. The static inflate and bind overloads fill in DataBindingUtil's default
 * component and then inflate or bind against this layout id.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.VideoListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VideoBinding extends ViewDataBinding {


  @NonNull
  public final RecyclerView videoRecyclerview;

  @NonNull
  public final SmartRefreshLayout videoRefreshLayout;

  @Bindable
  public VideoListViewModel mVMode;

  /**
   * Receives the two views from the subclass, which looks them up by id, and stores them for
   * callers to use directly.
   */
  public VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,RecyclerView videoRecyclerview,SmartRefreshLayout videoRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);

    this.videoRecyclerview = videoRecyclerview;
    this.videoRefreshLayout = videoRefreshLayout;
  }
  public abstract void setVMode(@Nullable com.evterio.zhaoqing.mvvm.page.main.viewmodel.VideoListViewModel VMode);
  @Nullable
  public com.evterio.zhaoqing.mvvm.page.main.viewmodel.VideoListViewModel getVMode() {
    return mVMode;
  }
  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<VideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  /**
   * Binds a view of this layout that has already been inflated, instead of inflating a new one.
   */
  public static VideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
