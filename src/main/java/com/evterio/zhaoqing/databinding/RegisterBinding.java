/*
 * Declares the typed view handles and the view-model slot for the registration form layout, plus
 * static factories that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding with the fragment_register layout id. When no component is passed, the default
 * binding component from DataBindingUtil is used. The subclass supplies setVMode and the actual
 * view updates.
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
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.RegisterViewModel;

public abstract class RegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final LinearLayout privacyLayout;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final ToggleButton privacyToggle;
    @NonNull
    public final EditText smsCodeInput;
    @NonNull
    public final TextView smsCodeSendButton;
    @NonNull
    public final EditText verifyCodeInput;
    @NonNull
    public final ImageView verifyCodeImage;
    /**
     * Holds the view model last passed to setVMode. It stays null until one is set, and the
     * subclass reads it again on every rebind.
     */
    @Bindable
    public RegisterViewModel vMode;

    /**
     * Stores the views in the order the caller passes them. _localFieldCount tells ViewDataBinding
     * how many observable slots to track; RegisterBindingImpl passes 6.
     */
    public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button registerLoginBtn, EditText registerPassword, EditText registerPhone, LinearLayout registerPrivacyLayout, TextView registerPrivacyText, ToggleButton registerPrivacyToggle, EditText registerSmsCode, TextView registerSmsCodeSend, EditText registerVerifyCode, ImageView registerVerifyCodeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = registerLoginBtn;
        this.passwordInput = registerPassword;
        this.phoneInput = registerPhone;
        this.privacyLayout = registerPrivacyLayout;
        this.privacyText = registerPrivacyText;
        this.privacyToggle = registerPrivacyToggle;
        this.smsCodeInput = registerSmsCode;
        this.smsCodeSendButton = registerSmsCodeSend;
        this.verifyCodeInput = registerVerifyCode;
        this.verifyCodeImage = registerVerifyCodeImage;
    }

    /**
     * The implementation also marks the binding dirty and schedules a rebind, so the views pick up
     * the new model's values.
     */
    public abstract void setVMode(@Nullable RegisterViewModel registerViewModel);

    @Nullable
    public RegisterViewModel getVMode() {
        return vMode;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_register and the result is cast. The cast holds only
        // because that layout is bound to this class.
        return (RegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached to any parent.
        return (RegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register, null, false, component);
    }

    public static RegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating one. The view must come from
        // fragment_register.
        return (RegisterBinding) ViewDataBinding.bind(component, view, R.layout.fragment_register);
    }
}
