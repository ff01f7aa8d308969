/*
 * Declares the binding type for the fragment_bind_mobile layout. It exposes the button, the three
 * EditTexts, the send-code TextView and the verify-code image, plus a bindable
 * BindMobileViewModel. Setting the model is left to a subclass. The inflate overloads all finish
 * in inflateInternal with that layout; bind wraps an existing view. Overloads without a component
 * use DataBindingUtil's default.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.BindMobileViewModel;

public abstract class BindMobileBinding extends ViewDataBinding {
  @NonNull
  public final Button bindMobileBtn;

  @NonNull
  public final EditText bindMobilePhone;

  @NonNull
  public final EditText bindMobileSmsCode;

  @NonNull
  public final TextView bindMobileSmsCodeSend;

  @NonNull
  public final EditText bindMobileVerifyCode;

  @NonNull
  public final ImageView bindMobileVerifyCodeImage;

  /**
   * Marked bindable so that changing the model can be announced through notifyPropertyChanged.
   */
  @Bindable
  public BindMobileViewModel vMode;

  /**
   * The subclass casts these views from its bindings array in exactly this parameter order.
   * _localFieldCount is the number of observable slots it will register.
   */
  public BindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bindMobileBtn, EditText bindMobilePhone, EditText bindMobileSmsCode,
      TextView bindMobileSmsCodeSend, EditText bindMobileVerifyCode,
      ImageView bindMobileVerifyCodeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindMobileBtn = bindMobileBtn;
    this.bindMobilePhone = bindMobilePhone;
    this.bindMobileSmsCode = bindMobileSmsCode;
    this.bindMobileSmsCodeSend = bindMobileSmsCodeSend;
    this.bindMobileVerifyCode = bindMobileVerifyCode;
    this.bindMobileVerifyCodeImage = bindMobileVerifyCodeImage;
  }

  public abstract void setVMode(@Nullable BindMobileViewModel vMode);

  @Nullable
  public BindMobileViewModel getVMode() {
    return vMode;
  }

  @NonNull
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, LayoutInflater uses root only to produce layout parameters.
    return ViewDataBinding.<BindMobileBinding>inflateInternal(inflater, R.layout.fragment_bind_mobile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout parameters and must be
    // attached by the caller.
    return ViewDataBinding.<BindMobileBinding>inflateInternal(inflater, R.layout.fragment_bind_mobile, null, false, component);
  }

  public static BindMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast is valid only for the root of a
    // fragment_bind_mobile layout.
    return (BindMobileBinding)bind(component, view, R.layout.fragment_bind_mobile);
  }
}
