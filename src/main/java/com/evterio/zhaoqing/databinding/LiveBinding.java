/*
 * Gives typed access to the fragment_live layout, which has a SmartRefreshLayout, a playback
 * RecyclerView and a LiveFragmentViewModel slot. Every inflate and bind overload passes
 * R.layout.fragment_live to ViewDataBinding. The default binding component is filled in when the
 * caller gives none, and the concrete subclass handles the view lookup. The view model is set
 * through the abstract setVMode and read back through getVMode.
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
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView playbackRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only getVMode reads this field here, and the subclass's setVMode writes it.
   */
  @Bindable
  public LiveFragmentViewModel viewModel;

  /**
   * The recycler view comes before the refresh layout, and a subclass must pass the views in that
   * order.
   */
  public LiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView livePlaybackRecyclerview, SmartRefreshLayout liveRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playbackRecyclerView = livePlaybackRecyclerview;
    this.refreshLayout = liveRefreshLayout;
  }

  public abstract void setVMode(@Nullable LiveFragmentViewModel vMode);

  @Nullable
  public LiveFragmentViewModel getVMode() {
    return viewModel;
  }

  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<LiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
  }

  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
  }

  public static LiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_live.
    return (LiveBinding)bind(component, view, R.layout.fragment_live);
  }
}
