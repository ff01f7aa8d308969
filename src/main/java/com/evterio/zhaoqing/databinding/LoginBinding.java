/*
 * Holds eleven view handles from the activity_login layout together with the LoginViewModel bound
 * to it. Subclasses receive the views through the constructor and implement setVMode to store the
 * view model and schedule a rebind. Every static bind and inflate overload ends in the library's
 * bind or inflateInternal with activity_login, and uses the default binding component when none is
 * passed.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * The bound login view model, possibly null, returned as is by getVMode.
     */
    @Bindable
    public LoginViewModel vMode;

    /**
     * Hosts fragments inside the login screen; the fragments placed in it are managed by whoever
     * owns this binding.
     */
    @NonNull
    public final FragmentContainerView loginContainerView;
    @NonNull
    public final TextView loginExit;
    @NonNull
    public final TextView loginForgetPassword;
    /**
     * Typed as plain View because only its visibility or layout matters to this binding.
     */
    @NonNull
    public final View loginLoginBottomView;
    @NonNull
    public final TextView loginLoginBtn;
    @NonNull
    public final TextView loginPasswordLogin;
    @NonNull
    public final View loginRegisterBottomView;
    @NonNull
    public final TextView loginRegisterBtn;
    @NonNull
    public final TextView loginThirdText;
    @NonNull
    public final ImageView loginThirdWx;
    @NonNull
    public final TextView loginVerifyCodeLogin;

    /**
     * Arguments must follow this exact order; the subclass passes its mapped slots in the same
     * sequence, and each view is stored once in a final field.
     */
    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView loginContainerView, TextView loginExit, TextView loginForgetPassword, View loginLoginBottomView, TextView loginLoginBtn, TextView loginPasswordLogin, View loginRegisterBottomView, TextView loginRegisterBtn, TextView loginThirdText, ImageView loginThirdWx, TextView loginVerifyCodeLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginContainerView = loginContainerView;
        this.loginExit = loginExit;
        this.loginForgetPassword = loginForgetPassword;
        this.loginLoginBottomView = loginLoginBottomView;
        this.loginLoginBtn = loginLoginBtn;
        this.loginPasswordLogin = loginPasswordLogin;
        this.loginRegisterBottomView = loginRegisterBottomView;
        this.loginRegisterBtn = loginRegisterBtn;
        this.loginThirdText = loginThirdText;
        this.loginThirdWx = loginThirdWx;
        this.loginVerifyCodeLogin = loginVerifyCodeLogin;
    }

    /**
     * Implementations store the view model in vMode and request a rebind instead of updating views
     * at once.
     */
    public abstract void setVMode(@Nullable LoginViewModel VMode);

    @Nullable
    public LoginViewModel getVMode() {
        return vMode;
    }

    /**
     * Attaches to an already inflated activity_login view rather than inflating a new one.
     */
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginBinding) bind(component, view, R.layout.activity_login);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, layout params come from the parent but the view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LoginBinding) inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller is responsible for placing the returned root, for example as
        // an activity's content view.
        return (LoginBinding) inflateInternal(inflater, R.layout.activity_login, (ViewGroup) null, false, component);
    }
}
