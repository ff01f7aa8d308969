/*
 * Declares the typed view holder for the fragment_first layout: nine non-null view fields, a
 * bindable HomeViewModel in vMode, and static inflate and bind entry points. Each overload without
 * a component passes DataBindingUtil's default component to its deprecated counterpart. That
 * counterpart does the actual inflation or binding against R.layout.fragment_first.
 * FirstBindingImpl supplies setVMode and the step that pushes vMode into the views.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.HomeViewModel;
import com.evterio.zhaoqing.widget.tablayout.YwTabLayout;

public abstract class FirstBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final YwTabLayout firstTabLayout;
    @NonNull
    public final View firstTabLayoutRightMask;
    @NonNull
    public final LinearLayout firstTopLayout;
    @NonNull
    public final LinearLayout firstTopPaper;
    @NonNull
    public final TextView firstTopSearch;
    @NonNull
    public final ViewPager firstViewPager;
    @NonNull
    public final ImageView ivAnimation;
    @NonNull
    public final ImageView ivSignStatus;
    /**
     * Assigned only through the subclass's setVMode, which also marks it dirty and requests a
     * rebind; read back through getVMode.
     */
    @Bindable
    public HomeViewModel vMode;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * The views arrive already cast by the subclass constructor.
     */
    public FirstBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, YwTabLayout firstTabLayout, View firstTabLayoutRightMask, LinearLayout firstTopLayout, LinearLayout firstTopPaper, TextView firstTopSearch, ViewPager firstViewPager, ImageView ivAnimation, ImageView ivSignStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.firstTabLayout = firstTabLayout;
        this.firstTabLayoutRightMask = firstTabLayoutRightMask;
        this.firstTopLayout = firstTopLayout;
        this.firstTopPaper = firstTopPaper;
        this.firstTopSearch = firstTopSearch;
        this.firstViewPager = firstViewPager;
        this.ivAnimation = ivAnimation;
        this.ivSignStatus = ivSignStatus;
    }

    public abstract void setVMode(@Nullable HomeViewModel vMode);

    @Nullable
    public HomeViewModel getVMode() {
        return vMode;
    }

    @NonNull
    public static FirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FirstBinding>inflateInternal(inflater, R.layout.fragment_first, root, attachToRoot, component);
    }

    @NonNull
    public static FirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<FirstBinding>inflateInternal(inflater, R.layout.fragment_first, null, false, component);
    }

    public static FirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FirstBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from fragment_first.
        return (FirstBinding)bind(component, view, R.layout.fragment_first);
    }
}
