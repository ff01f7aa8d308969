/*
 * Declares typed references to the activity_street_choose views, plus a bindable DistrictViewModel
 * slot. The views are a title bar with a back ImageButton and title text, a ListView, a letter
 * dialog TextView, a ClearEditText filter field and a SideBar. The static bind and inflate
 * overloads cast the result of ViewDataBinding's bind or inflateInternal for
 * R.layout.activity_street_choose, using DataBindingUtil.getDefaultComponent() when no component
 * is passed. setVMode is left to the subclass, and getVMode returns the stored field.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.DistrictViewModel;
import com.evterio.zhaoqing.widget.sortListView.ClearEditText;
import com.evterio.zhaoqing.widget.sortListView.SideBar;

public abstract class StreetChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ListView countryList;

  @NonNull
  public final TextView letterDialog;

  @NonNull
  public final ClearEditText filterInput;

  @NonNull
  public final SideBar sideBar;

  @Bindable
  public DistrictViewModel viewModel;

  public StreetChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton activityWebBack, TextView activityWebTitle, RelativeLayout activityWebTitleBar,
      ListView countryLvcountry, TextView dialog, ClearEditText filterEdit, SideBar sidrbar) {
    // The fields are filled in parameter order, and two of the parameters are TextViews (the title
    // and the letter dialog). Swapping those two at the call site would compile but would mix up
    // the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = activityWebBack;
    this.titleText = activityWebTitle;
    this.titleBar = activityWebTitleBar;
    this.countryList = countryLvcountry;
    this.letterDialog = dialog;
    this.filterInput = filterEdit;
    this.sideBar = sidrbar;
  }

  /**
   * StreetChooseBindingImpl implements this by storing the model and scheduling a rebind that
   * wires the back button.
   */
  public abstract void setVMode(@Nullable DistrictViewModel VMode);

  @Nullable
  public DistrictViewModel getVMode() {
    return viewModel;
  }

  public static StreetChooseBinding bind(@NonNull View view) {
    // Binds an existing view. The two-argument form casts, so the view must come from
    // activity_street_choose.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreetChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (StreetChooseBinding)bind(component, view, R.layout.activity_street_choose);
  }

  @NonNull
  public static StreetChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreetChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreetChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed as given, so the root's layout parameters come from
    // the parent when one is supplied.
    return (StreetChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_street_choose, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StreetChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root itself.
    return (StreetChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_street_choose, null, false, component);
  }
}
