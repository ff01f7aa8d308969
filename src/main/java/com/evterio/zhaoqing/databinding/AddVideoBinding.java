/*
 * Typed binding for the activity_add_video layout that exposes seven views: two EditTexts, a
 * RoundedImageView, a goods LinearLayout, a back ImageView and two TextViews. It also holds a
 * bindable RongHeHaoVideoViewModel. The constructor stores the views, passed in a fixed order
 * under layout-id names, in descriptive fields. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.activity_add_video, the bind overloads attach to a
 * view already inflated from it, and the non-deprecated ones add DataBindingUtil's default
 * component.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.ronghehao.viewmodel.RongHeHaoVideoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AddVideoBinding extends ViewDataBinding {
  @NonNull
  public final EditText msgEditText;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final RoundedImageView addImage;

  @NonNull
  public final LinearLayout addGoodsLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView goodNameText;

  @Bindable
  public RongHeHaoVideoViewModel vMode;

  /**
   * ronghehaoListBack becomes backImage and ivAdd becomes addImage; keep this order in step with
   * the bindings slots of any subclass.
   */
  public AddVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMsg, EditText etTitle, RoundedImageView ivAdd,
      LinearLayout llAddGoods, ImageView ronghehaoListBack, TextView tvAdd, TextView tvGoodName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgEditText = etMsg;
    this.titleEditText = etTitle;
    this.addImage = ivAdd;
    this.addGoodsLayout = llAddGoods;
    this.backImage = ronghehaoListBack;
    this.addText = tvAdd;
    this.goodNameText = tvGoodName;
  }

  public abstract void setVMode(@Nullable RongHeHaoVideoViewModel vMode);

  @Nullable
  public RongHeHaoVideoViewModel getVMode() {
    return vMode;
  }

  @NonNull
  public static AddVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params for the
    // inflated tree.
    return ViewDataBinding.<AddVideoBinding>inflateInternal(inflater, R.layout.activity_add_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddVideoBinding>inflateInternal(inflater, R.layout.activity_add_video, null, false, component);
  }

  public static AddVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view of activity_add_video.
    return (AddVideoBinding)bind(component, view, R.layout.activity_add_video);
  }
}
