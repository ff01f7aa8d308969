/*
 * Holds typed references to the fragment_small_live views, plus a bindable LiveFragmentViewModel.
 * The views are a SmartRefreshLayout with its ClassicsHeader, a video list, and a discussion panel
 * with its list, empty-state text and close button. A bottom bar holds a message field and an add
 * button. The constructor stores each parameter in a field with a different name, so parameter
 * order, not naming, decides which view lands where. The bind and inflate overloads cast the
 * result of ViewDataBinding's bind or inflateInternal for R.layout.fragment_small_live, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel;
import com.lmx.library.media.VideoPlayRecyclerView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SmallLiveBinding extends ViewDataBinding {
  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout discussLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final RecyclerView discussList;

  @NonNull
  public final VideoPlayRecyclerView videoList;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView noDiscussText;

  @Bindable
  public LiveFragmentViewModel viewModel;

  public SmallLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMsg, ImageView ivClose, LinearLayout llBottom, RelativeLayout llDiscuss,
      SmartRefreshLayout newsSmartRefreshLayout, ClassicsHeader newsSmartRefreshLayoutHeader,
      RecyclerView rvDiscuss, VideoPlayRecyclerView rvVideo, TextView tvAdd, TextView tvNoDiscuss) {
    // Ten views follow the local field count, in the order SmallLiveBindingImpl passes them.
    // Swapping two arguments of the same type, such as the two TextViews, would still compile but
    // would bind the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageEdit = etMsg;
    this.closeButton = ivClose;
    this.bottomBar = llBottom;
    this.discussLayout = llDiscuss;
    this.smartRefreshLayout = newsSmartRefreshLayout;
    this.refreshHeader = newsSmartRefreshLayoutHeader;
    this.discussList = rvDiscuss;
    this.videoList = rvVideo;
    this.addButton = tvAdd;
    this.noDiscussText = tvNoDiscuss;
  }

  /**
   * SmallLiveBindingImpl implements this by writing viewModel, which getVMode then returns.
   */
  public abstract void setVMode(@Nullable LiveFragmentViewModel VMode);

  @Nullable
  public LiveFragmentViewModel getVMode() {
    return viewModel;
  }

  public static SmallLiveBinding bind(@NonNull View view) {
    // Binds an existing view. The two-argument form casts, so the view must come from
    // fragment_small_live.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmallLiveBinding)bind(component, view, R.layout.fragment_small_live);
  }

  @NonNull
  public static SmallLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the parent and attach choice through, so the refresh layout root receives layout
    // parameters from the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmallLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmallLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (SmallLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_small_live, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmallLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // into its hierarchy.
    return (SmallLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_small_live, null, false, component);
  }
}
