/*
 * Declares a binding for the activity_launcher layout that exposes no view handles, only a
 * LauncherViewModel slot, plus static factories to inflate or bind that layout. Callers inflate or
 * bind, then pass the view model through setVMode, which the subclass implements.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.launcher.viewmodel.LauncherViewModel;

public abstract class LauncherBinding extends ViewDataBinding {

    /**
     * The view model last given to setVMode; getVMode returns it, and it is null until set.
     */
    @Bindable
    public LauncherViewModel mVMode;

    /**
     * No view handles are taken, only the component, root and local field count.
     */
    public LauncherBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVMode(@Nullable LauncherViewModel VMode);

    @Nullable
    public LauncherViewModel getVMode() {
        return mVMode;
    }

    @NonNull
    public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LauncherBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the caller must attach the returned root view itself.
        return ViewDataBinding.<LauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, root, attachToRoot, component);
    }
    @NonNull
    public static LauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no parent layout params and no attachment.
        return ViewDataBinding.<LauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, null, false, component);
    }
    public static LauncherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LauncherBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_launcher.
        return (LauncherBinding)bind(component, view, R.layout.activity_launcher);
    }
}
