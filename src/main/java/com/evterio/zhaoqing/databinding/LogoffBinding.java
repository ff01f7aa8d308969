/*
 * Declares the typed holder for the logoff screen: public final references to its seven views, the
 * bindable vMode field, and static factories that inflate or bind the activity_logoff layout. The
 * one-argument factories pass the default binding component to the deprecated overloads. Those
 * overloads delegate to ViewDataBinding and cast the result to LogoffBinding. setVMode is left
 * abstract so the concrete class can store the model and schedule a rebind.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.LogoffViewModel;

public abstract class LogoffBinding extends ViewDataBinding {

    /**
     * Assign through setVMode. Writing this public field directly schedules no rebind, so the
     * views keep showing the old model.
     */
    @Bindable
    public LogoffViewModel vMode;
    @NonNull
    public final ImageButton activityWebBack;
    @NonNull
    public final Button logoffConfirm;
    @NonNull
    public final LinearLayout logoffPrivacyLayout;
    @NonNull
    public final ToggleButton logoffPrivacyToggle;
    @NonNull
    public final RelativeLayout logoffToolbar;
    @NonNull
    public final WebView logoffWebview;
    @NonNull
    public final TextView passwordLoginPrivacyText;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register.
     * The view arguments must already be resolved from the inflated layout.
     */
    public LogoffBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton activityWebBack, Button logoffConfirm, LinearLayout logoffPrivacyLayout, ToggleButton logoffPrivacyToggle, RelativeLayout logoffToolbar, WebView logoffWebview, TextView passwordLoginPrivacyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityWebBack = activityWebBack;
        this.logoffConfirm = logoffConfirm;
        this.logoffPrivacyLayout = logoffPrivacyLayout;
        this.logoffPrivacyToggle = logoffPrivacyToggle;
        this.logoffToolbar = logoffToolbar;
        this.logoffWebview = logoffWebview;
        this.passwordLoginPrivacyText = passwordLoginPrivacyText;
    }

    public static LogoffBinding bind(@NonNull View view) {
        // Binds an existing view hierarchy inflated from activity_logoff rather than inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LogoffBinding bind(@NonNull View view, @Nullable Object component) {
        return (LogoffBinding)ViewDataBinding.bind(component, view, R.layout.activity_logoff);
    }

    @NonNull
    public static LogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LogoffBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LogoffViewModel getVMode() {
        return this.vMode;
    }

    /**
     * In LogoffBindingImpl this stores the model, sets the 0x2 dirty bit and requests a rebind.
     */
    public abstract void setVMode(@Nullable LogoffViewModel vModel);

    @Deprecated
    @NonNull
    public static LogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LogoffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_logoff, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LogoffBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_logoff, (ViewGroup)null, false, component);
    }
}
