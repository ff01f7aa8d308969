/*
 * Holds the views of the privacy dialog layout (R.layout.dialog_privacy): a title, a scrollable
 * detail text, a divider and cancel and confirm buttons. It declares no bindable variables, so
 * callers read and set these views directly. Every inflate and bind overload ends at
 * ViewDataBinding with that one layout id and falls back to the default binding component.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;

public abstract class PrivacyDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button privacyCancel;

  @NonNull
  public final Button privacyConfirm;

  @NonNull
  public final TextView privacyDetail;

  @NonNull
  public final View privacyDivider;

  @NonNull
  public final NestedScrollView privacyScrollView;

  @NonNull
  public final TextView privacyTitle;

  /**
   * Receives views that are already resolved; callers pass the local observable count, which is
   * zero for this layout.
   */
  public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button privacyCancel, Button privacyConfirm, TextView privacyDetail, View privacyDivider,
      NestedScrollView privacyScrollView, TextView privacyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyCancel = privacyCancel;
    this.privacyConfirm = privacyConfirm;
    this.privacyDetail = privacyDetail;
    this.privacyDivider = privacyDivider;
    this.privacyScrollView = privacyScrollView;
    this.privacyTitle = privacyTitle;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the dialog tree is added to root or only measured against it.
    return ViewDataBinding.<PrivacyDialogBinding>inflateInternal(inflater, R.layout.dialog_privacy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<PrivacyDialogBinding>inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
  }

  public static PrivacyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class confirm the view belongs to this dialog layout.
    return (PrivacyDialogBinding)bind(component, view, R.layout.dialog_privacy);
  }
}
