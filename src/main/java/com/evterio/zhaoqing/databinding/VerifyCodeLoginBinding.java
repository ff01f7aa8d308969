/*
 * Gives typed access to the views of R.layout.fragment_verify_code_login and holds a
 * VerifyCodeLoginViewModel; storing it is left to a subclass's setVMode. A caller either inflates
 * through a static inflate overload or attaches to an already inflated root with bind. It then
 * reads views from the public final fields and passes the view model in. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and fall through to the component-taking
 * ones, which call ViewDataBinding with the same layout id.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.VerifyCodeLoginViewModel;

/**
 * Typed view holder for R.layout.fragment_verify_code_login. It covers the phone, SMS code and
 * image verify code fields, the privacy toggle row and the login button. vMode is the one
 * bindable variable.
 */
public abstract class VerifyCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText loginPhone;

  @NonNull
  public final LinearLayout loginPrivacyLayout;

  @NonNull
  public final TextView loginPrivacyText;

  @NonNull
  public final ToggleButton loginPrivacyToggle;

  @NonNull
  public final EditText loginSmsCode;

  @NonNull
  public final TextView loginSmsCodeSend;

  @NonNull
  public final EditText loginVerifyCode;

  @NonNull
  public final ImageView loginVerifyCodeImage;

  @NonNull
  public final Button loginVerifyCodeLoginBtn;

  /**
   * Stays null until set; subclasses write it and getVMode reads it directly.
   */
  @Bindable
  public VerifyCodeLoginViewModel vMode;

  /**
   * Parameters follow field-name order. loginPhone, loginSmsCode and loginVerifyCode are all
   * EditText, so a swap among them compiles yet routes input to the wrong field.
   */
  public VerifyCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText loginPhone, LinearLayout loginPrivacyLayout, TextView loginPrivacyText,
      ToggleButton loginPrivacyToggle, EditText loginSmsCode, TextView loginSmsCodeSend,
      EditText loginVerifyCode, ImageView loginVerifyCodeImage, Button loginVerifyCodeLoginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginPhone = loginPhone;
    this.loginPrivacyLayout = loginPrivacyLayout;
    this.loginPrivacyText = loginPrivacyText;
    this.loginPrivacyToggle = loginPrivacyToggle;
    this.loginSmsCode = loginSmsCode;
    this.loginSmsCodeSend = loginSmsCodeSend;
    this.loginVerifyCode = loginVerifyCode;
    this.loginVerifyCodeImage = loginVerifyCodeImage;
    this.loginVerifyCodeLoginBtn = loginVerifyCodeLoginBtn;
  }

  /**
   * The subclass decides whether setting the model marks the binding dirty.
   */
  public abstract void setVMode(@Nullable VerifyCodeLoginViewModel VMode);

  @Nullable
  public VerifyCodeLoginViewModel getVMode() {
    return vMode;
  }

  @NonNull
  public static VerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root is added to root, which must then be non-null. With false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (VerifyCodeLoginBinding)ViewDataBinding.<VerifyCodeLoginBinding>inflateInternal(inflater, R.layout.fragment_verify_code_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the root's layout attributes get no parent to resolve against.
    return (VerifyCodeLoginBinding)ViewDataBinding.<VerifyCodeLoginBinding>inflateInternal(inflater, R.layout.fragment_verify_code_login, null, false, component);
  }

  public static VerifyCodeLoginBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_verify_code_login layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerifyCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is a VerifyCodeLoginBinding.
    return (VerifyCodeLoginBinding)bind(component, view, R.layout.fragment_verify_code_login);
  }
}
