/*
 * Declares the typed view holder for activity_forget_or_bind: an ImageButton, a
 * FragmentContainerView, a RelativeLayout and a bindable WebViewModel in vMode. The static inflate
 * and bind overloads without a component forward DataBindingUtil's default component to their
 * deprecated counterparts. Those counterparts inflate or bind against
 * R.layout.activity_forget_or_bind, and ForgetOrBindBindingImpl provides setVMode.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.WebViewModel;

public abstract class ForgetOrBindBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton activityWebBack;
    @NonNull
    public final FragmentContainerView forgetOrBindContainer;
    @NonNull
    public final RelativeLayout forgetOrBindToolbar;
    @Bindable
    public WebViewModel vMode;

    /**
     * The three views arrive already cast by the subclass constructor; _localFieldCount sizes the
     * base class's table of observed fields.
     */
    public ForgetOrBindBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton activityWebBack, FragmentContainerView forgetOrBindContainer, RelativeLayout forgetOrBindToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityWebBack = activityWebBack;
        this.forgetOrBindContainer = forgetOrBindContainer;
        this.forgetOrBindToolbar = forgetOrBindToolbar;
    }

    public abstract void setVMode(@Nullable WebViewModel vMode);

    @Nullable
    public WebViewModel getVMode() {
        return vMode;
    }

    @NonNull
    public static ForgetOrBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForgetOrBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns whatever ViewDataBinding builds for this layout id, typed as this class.
        return ViewDataBinding.<ForgetOrBindBinding>inflateInternal(inflater, R.layout.activity_forget_or_bind, root, attachToRoot, component);
    }

    @NonNull
    public static ForgetOrBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForgetOrBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ForgetOrBindBinding>inflateInternal(inflater, R.layout.activity_forget_or_bind, null, false, component);
    }

    public static ForgetOrBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForgetOrBindBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of activity_forget_or_bind.
        return (ForgetOrBindBinding)bind(component, view, R.layout.activity_forget_or_bind);
    }
}
