/*
 * Ties the password-login layout (R.layout.fragment_password_login) to a holder that exposes its
 * phone and code inputs, privacy row, privacy toggle and login button as final fields, plus one
 * bindable PasswordLoginViewModel. Every inflate and bind factory funnels into ViewDataBinding
 * with that same layout id and uses the default binding component when none is given. setVMode is
 * abstract, so the instance these factories return supplies the logic that pushes view-model
 * values into the views.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.PasswordLoginViewModel;

public abstract class PasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button passwordLoginBtn;

  @NonNull
  public final EditText passwordLoginPhone;

  @NonNull
  public final LinearLayout passwordLoginPrivacyLayout;

  @NonNull
  public final TextView passwordLoginPrivacyText;

  @NonNull
  public final ToggleButton passwordLoginPrivacyToggle;

  @NonNull
  public final EditText passwordLoginVerifyCode;

  /**
   * Read through getVMode; assign it only through setVMode so the change is flagged and a rebind
   * is scheduled, since writing the field directly updates nothing on screen.
   */
  @Bindable
  public PasswordLoginViewModel vMode;

  /**
   * The views arrive already located in the inflated tree, and _localFieldCount tells the base
   * class how many observable slots to reserve for change listeners.
   */
  public PasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button passwordLoginBtn, EditText passwordLoginPhone, LinearLayout passwordLoginPrivacyLayout,
      TextView passwordLoginPrivacyText, ToggleButton passwordLoginPrivacyToggle,
      EditText passwordLoginVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordLoginBtn = passwordLoginBtn;
    this.passwordLoginPhone = passwordLoginPhone;
    this.passwordLoginPrivacyLayout = passwordLoginPrivacyLayout;
    this.passwordLoginPrivacyText = passwordLoginPrivacyText;
    this.passwordLoginPrivacyToggle = passwordLoginPrivacyToggle;
    this.passwordLoginVerifyCode = passwordLoginVerifyCode;
  }

  @NonNull
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience overload that resolves the default binding component and then uses the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with root null, no parent is
    // available to size the root view.
    return ViewDataBinding.<PasswordLoginBinding>inflateInternal(inflater, R.layout.fragment_password_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned view is detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<PasswordLoginBinding>inflateInternal(inflater, R.layout.fragment_password_login, null, false, component);
  }

  public static PasswordLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands over the layout id so the base class can pair the existing view with this layout's
    // binding.
    return (PasswordLoginBinding)bind(component, view, R.layout.fragment_password_login);
  }

  @Nullable
  public PasswordLoginViewModel getVMode() {
    return vMode;
  }

  public abstract void setVMode(@Nullable PasswordLoginViewModel vMode);
}
