/*
 * Holds typed references to the views of the item_live_header layout, which are four TextViews and
 * two RecyclerViews, together with a LiveFragmentViewModel slot. The constructor stores each view
 * argument in a renamed public field, so a subclass must pass the views in parameter order. Every
 * static inflate and bind overload ends in a ViewDataBinding call with R.layout.item_live_header.
 * The default binding component is supplied when the caller gives none. The concrete subclass does
 * the view lookup and implements setVMode.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel;

public abstract class LiveHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView livePreviewView;

  @NonNull
  public final TextView livePreviewMoreView;

  @NonNull
  public final RecyclerView livePreviewRecyclerView;

  @NonNull
  public final RecyclerView livingRecyclerView;

  @NonNull
  public final TextView playbackView;

  @NonNull
  public final TextView playbackMoreView;

  /**
   * Only getVMode reads this field here, and the subclass's setVMode writes it.
   */
  @Bindable
  public LiveFragmentViewModel viewModel;

  /**
   * Views arrive in this order: preview text, preview more, preview list, living list, playback
   * text, playback more.
   */
  public LiveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView liveHeaderLivePreview, TextView liveHeaderLivePreviewMore,
      RecyclerView liveHeaderLivePreviewRecyclerview, RecyclerView liveHeaderLivingRecyclerview,
      TextView liveHeaderPlayback, TextView liveHeaderPlaybackMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.livePreviewView = liveHeaderLivePreview;
    this.livePreviewMoreView = liveHeaderLivePreviewMore;
    this.livePreviewRecyclerView = liveHeaderLivePreviewRecyclerview;
    this.livingRecyclerView = liveHeaderLivingRecyclerview;
    this.playbackView = liveHeaderPlayback;
    this.playbackMoreView = liveHeaderPlaybackMore;
  }

  public abstract void setVMode(@Nullable LiveFragmentViewModel vMode);

  @Nullable
  public LiveFragmentViewModel getVMode() {
    return viewModel;
  }

  @NonNull
  public static LiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<LiveHeaderBinding>inflateInternal(inflater, R.layout.item_live_header, null, false, component);
  }

  @NonNull
  public static LiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return ViewDataBinding.<LiveHeaderBinding>inflateInternal(inflater, R.layout.item_live_header, root, attachToRoot, component);
  }

  public static LiveHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means a view from another layout cannot yield a LiveHeaderBinding.
    return (LiveHeaderBinding)bind(component, view, R.layout.item_live_header);
  }
}
