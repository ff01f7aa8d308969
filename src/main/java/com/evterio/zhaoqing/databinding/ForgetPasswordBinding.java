/*
 * Declares the typed view handles of the forget-password layout and the vMode slot, and leaves
 * setVMode to ForgetPasswordBindingImpl. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_forget_password. Unless the
 * caller passes a binding component, the default one is used, so the caller gets a binding whose
 * subclass has already filled the view fields.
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
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.ForgetPasswordViewModel;

/**
 * Binding for fragment_forget_password: phone, captcha, SMS code and new password, two-way bound
 * to vMode.forgetModel, the send label, and three clicks for vMode.onClick.
 */
public abstract class ForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button forgetPasswordLoginBtn;

  @NonNull
  public final EditText forgetPasswordPassword;

  @NonNull
  public final EditText forgetPasswordPhone;

  @NonNull
  public final EditText forgetPasswordSmsCode;

  @NonNull
  public final TextView forgetPasswordSmsCodeSend;

  @NonNull
  public final EditText forgetPasswordVerifyCode;

  @NonNull
  public final ImageView forgetPasswordVerifyCodeImage;

  /**
   * Only setVMode in the subclass writes this, so that the write can also mark the binding dirty
   * and request a rebind; getVMode returns null until then.
   */
  @Bindable
  public ForgetPasswordViewModel vMode;

  /**
   * The view arguments arrive already located in the inflated layout, and _localFieldCount tells
   * the base class how many observables the subclass may watch.
   */
  public ForgetPasswordBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button forgetPasswordLoginBtn,
      EditText forgetPasswordPassword,
      EditText forgetPasswordPhone,
      EditText forgetPasswordSmsCode,
      TextView forgetPasswordSmsCodeSend,
      EditText forgetPasswordVerifyCode,
      ImageView forgetPasswordVerifyCodeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPasswordLoginBtn = forgetPasswordLoginBtn;
    this.forgetPasswordPassword = forgetPasswordPassword;
    this.forgetPasswordPhone = forgetPasswordPhone;
    this.forgetPasswordSmsCode = forgetPasswordSmsCode;
    this.forgetPasswordSmsCodeSend = forgetPasswordSmsCodeSend;
    this.forgetPasswordVerifyCode = forgetPasswordVerifyCode;
    this.forgetPasswordVerifyCodeImage = forgetPasswordVerifyCodeImage;
  }

  public abstract void setVMode(@Nullable ForgetPasswordViewModel vMode);

  @Nullable
  public ForgetPasswordViewModel getVMode() {
    return vMode;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component set as default through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_forget_password into root, attaches it only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<ForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root element's layout params are not resolved against any parent.
    return ViewDataBinding.<ForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_forget_password, null, false, component);
  }

  public static ForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (ForgetPasswordBinding)bind(component, view, R.layout.fragment_forget_password);
  }
}
