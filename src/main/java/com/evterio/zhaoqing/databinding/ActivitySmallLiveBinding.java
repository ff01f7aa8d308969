/*
 * Typed binding for the activity_small_live layout that exposes thirteen of its views as public
 * final fields, plus a bindable LiveActivityViewModel. The constructor receives the views in a
 * fixed order under names that follow the layout ids and stores each under a descriptive field
 * name. Its argument order must therefore match what the subclass passes from its bindings array.
 * The static inflate overloads build the layout through ViewDataBinding.inflateInternal, the bind
 * overloads wrap a view already inflated from it, and the non-deprecated versions only supply
 * DataBindingUtil's default component.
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
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveActivityViewModel;
import com.lmx.library.media.VideoPlayRecyclerView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySmallLiveBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final EditText msgEditText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RelativeLayout discussLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final RecyclerView discussRecycler;

  @NonNull
  public final VideoPlayRecyclerView videoRecycler;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView noDiscussText;

  @Bindable
  public LiveActivityViewModel mVMode;

  /**
   * Parameter names differ from field names: for example, etMsg goes to msgEditText and
   * newsSmartRefreshLayout goes to refreshLayout. Swapping two views of the same type here would
   * still compile but would bind the wrong views.
   */
  public ActivitySmallLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottom, EditText etMsg, ImageView ivBack, ImageView ivClose,
      LinearLayout llBottom, RelativeLayout llDiscuss,
      SmartRefreshLayout newsSmartRefreshLayout, ClassicsHeader newsSmartRefreshLayoutHeader, RecyclerView rvDiscuss,
      VideoPlayRecyclerView rvVideo, RelativeLayout top, TextView tvAdd,
      TextView tvNoDiscuss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottom;
    this.msgEditText = etMsg;
    this.backImage = ivBack;
    this.closeImage = ivClose;
    this.bottomContainer = llBottom;
    this.discussLayout = llDiscuss;
    this.refreshLayout = newsSmartRefreshLayout;
    this.refreshHeader = newsSmartRefreshLayoutHeader;
    this.discussRecycler = rvDiscuss;
    this.videoRecycler = rvVideo;
    this.topLayout = top;
    this.addText = tvAdd;
    this.noDiscussText = tvNoDiscuss;
  }

  public abstract void setVMode(@Nullable LiveActivityViewModel vMode);

  @Nullable
  public LiveActivityViewModel getVMode() {
    return mVMode;
  }

  @NonNull
  public static ActivitySmallLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmallLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmallLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a null root with attachToRoot false, as the two-argument form does, returns the
    // layout detached, with no parent layout params.
    return ViewDataBinding.<ActivitySmallLiveBinding>inflateInternal(inflater, R.layout.activity_small_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySmallLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmallLiveBinding>inflateInternal(inflater, R.layout.activity_small_live, null, false, component);
  }

  public static ActivitySmallLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmallLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view of activity_small_live and casts it to this type.
    return (ActivitySmallLiveBinding)bind(component, view, R.layout.activity_small_live);
  }
}
