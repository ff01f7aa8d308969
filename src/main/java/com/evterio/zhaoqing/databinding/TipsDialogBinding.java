/*
 * Exposes the four id'd views of R.layout.dialog_tips: a tip text, confirm and cancel buttons, and
 * a bottom LinearLayout. It declares no bindable variable, so it serves only as typed view access.
 * The inflate and bind overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and fall through to the deprecated ones. Those call ViewDataBinding's inflateInternal or bind
 * with dialog_tips.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;

public abstract class TipsDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tipsBottomLayout;

  @NonNull
  public final Button tipsCancel;

  @NonNull
  public final Button tipsConfirm;

  @NonNull
  public final TextView tipsTip;

  /**
   * tipsCancel and tipsConfirm are both Button, so passing them in swapped order compiles but
   * crosses the two buttons.
   */
  public TipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tipsBottomLayout, Button tipsCancel, Button tipsConfirm, TextView tipsTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsBottomLayout = tipsBottomLayout;
    this.tipsCancel = tipsCancel;
    this.tipsConfirm = tipsConfirm;
    this.tipsTip = tipsTip;
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a parent or window
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TipsDialogBinding)ViewDataBinding.<TipsDialogBinding>inflateInternal(inflater, R.layout.dialog_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (TipsDialogBinding)ViewDataBinding.<TipsDialogBinding>inflateInternal(inflater, R.layout.dialog_tips, null, false, component);
  }

  public static TipsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TipsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_tips layout.
    return (TipsDialogBinding)bind(component, view, R.layout.dialog_tips);
  }
}
