/*
 * Base binding for fragment_fifth. Every view the layout gives an id is exposed as a final public
 * field, and the class declares the vMode variable, typed MainViewModel. A generated subclass maps
 * the inflated tree, hands the views to the long constructor and implements setVMode. The
 * factories work as in the other bindings: the forms that take no component use DataBindingUtil's
 * default component, and every path ends in inflateInternal or bind with R.layout.fragment_fifth.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel;

/**
 * Binding for fragment_fifth, the "mine" tab: avatar, name, counters, publish menu, function and
 * activity lists, bound to a MainViewModel.
 */
public abstract class FifthBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null. It was located by id when the layout was
   * inflated, so it is present only while the layout keeps that id.
   */
  @NonNull
  public final ImageView notificationView;

  @NonNull
  public final RecyclerView functionRecyclerView;

  @NonNull
  public final ImageView ivSanjian;

  @NonNull
  public final LinearLayout addVideoView;

  @NonNull
  public final LinearLayout headlinesView;

  @NonNull
  public final LinearLayout collectView;

  @NonNull
  public final LinearLayout feedbackView;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final LinearLayout llMid;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public final LinearLayout settingsView;

  @NonNull
  public final LinearLayout followView;

  @NonNull
  public final ConstraintLayout mineActivityLayout;

  @NonNull
  public final TextView mineHistories;

  @NonNull
  public final RecyclerView activityRecyclerView;

  @NonNull
  public final TextView mineActivityTitle;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView pointsMallView;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final LinearLayout activityEmptyView;

  @NonNull
  public final TextView mineMsg;

  @NonNull
  public final ImageView mineFeedback;

  @NonNull
  public final RelativeLayout fusionEntryView;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout set;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ImageView publishView;

  @NonNull
  public final TextView collectCountText;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView historyCountText;

  @NonNull
  public final TextView newsCountText;

  @Bindable
  public MainViewModel vMode;

  /**
   * Parameters are positional, and the subclass passes views from its mapped array in exactly this
   * order. Swapping two of the same type, such as two TextViews, still compiles but binds the
   * wrong view to the field.
   */
  public FifthBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView notificationView,
      RecyclerView functionRecyclerView,
      ImageView ivSanjian,
      LinearLayout addVideoView,
      LinearLayout headlinesView,
      LinearLayout collectView,
      LinearLayout feedbackView,
      LinearLayout historyView,
      LinearLayout llMid,
      LinearLayout messageView,
      LinearLayout settingsView,
      LinearLayout followView,
      ConstraintLayout mineActivityLayout,
      TextView mineHistories,
      RecyclerView activityRecyclerView,
      TextView mineActivityTitle,
      ImageView avatarImageView,
      TextView pointsMallView,
      TextView mineName,
      LinearLayout activityEmptyView,
      TextView mineMsg,
      ImageView mineFeedback,
      RelativeLayout fusionEntryView,
      RelativeLayout menuLayout,
      RelativeLayout rlTop,
      LinearLayout set,
      TextView tv1,
      TextView tv2,
      ImageView publishView,
      TextView collectCountText,
      TextView followCountText,
      TextView historyCountText,
      TextView newsCountText) {
    // The count of observable fields passed on to ViewDataBinding, which uses it to size its field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationView = notificationView;
    this.functionRecyclerView = functionRecyclerView;
    this.ivSanjian = ivSanjian;
    this.addVideoView = addVideoView;
    this.headlinesView = headlinesView;
    this.collectView = collectView;
    this.feedbackView = feedbackView;
    this.historyView = historyView;
    this.llMid = llMid;
    this.messageView = messageView;
    this.settingsView = settingsView;
    this.followView = followView;
    this.mineActivityLayout = mineActivityLayout;
    this.mineHistories = mineHistories;
    this.activityRecyclerView = activityRecyclerView;
    this.mineActivityTitle = mineActivityTitle;
    this.avatarImageView = avatarImageView;
    this.pointsMallView = pointsMallView;
    this.mineName = mineName;
    this.activityEmptyView = activityEmptyView;
    this.mineMsg = mineMsg;
    this.mineFeedback = mineFeedback;
    this.fusionEntryView = fusionEntryView;
    this.menuLayout = menuLayout;
    this.rlTop = rlTop;
    this.set = set;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.publishView = publishView;
    this.collectCountText = collectCountText;
    this.followCountText = followCountText;
    this.historyCountText = historyCountText;
    this.newsCountText = newsCountText;
  }

  /**
   * Implemented by the generated subclass, which stores the model in vMode.
   */
  public abstract void setVMode(@Nullable MainViewModel vMode);

  @Nullable
  public MainViewModel getVMode() {
    // Returns the field as stored, which is null until setVMode has run.
    return vMode;
  }

  @NonNull
  public static FifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the fragment view is not added
    // to it, which is what a fragment's onCreateView expects.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_fifth and returns its binding, built with the given component.
    return ViewDataBinding.<FifthBinding>inflateInternal(inflater, R.layout.fragment_fifth, root, attachToRoot, component);
  }

  @NonNull
  public static FifthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FifthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the view detached and without parent layout
    // params.
    return ViewDataBinding.<FifthBinding>inflateInternal(inflater, R.layout.fragment_fifth, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must be the root of a fragment_fifth layout.
   */
  public static FifthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FifthBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view with the given component and casts it to this
    // type.
    return (FifthBinding)bind(component, view, R.layout.fragment_fifth);
  }
}
