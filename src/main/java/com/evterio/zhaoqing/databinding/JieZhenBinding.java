/*
 * Declares the view handles and a MainViewModel2 slot for the fragment_jiezhen layout, with static
 * factories that inflate or bind it. The handles cover a top bar with a search text, a background
 * and status image, a SmartRefreshLayout with its ClassicsHeader, and a NestedScrollView holding a
 * layout and a RecyclerView. Callers inflate or bind first, then set the view model through
 * setVMode; the subclass decides what setting it does to the views. Code that uses this binding
 * reaches the views through the public final fields rather than by looking up ids.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel2;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class JieZhenBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstTopLayout;

    @NonNull
    public final LinearLayout firstTopPaper;

    @NonNull
    public final TextView firstTopSearch;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivSignStatus;

    @NonNull
    public final NestedScrollView newScrollview;

    @NonNull
    public final RecyclerView newsRecyclerview;

    @NonNull
    public final SmartRefreshLayout newsSmartRefreshLayout;

    @NonNull
    public final ClassicsHeader newsSmartRefreshLayoutHeader;

    @NonNull
    public final LinearLayout newsViewsLayout;

    /**
     * The view model last given to setVMode; getVMode returns it, and it is null until set.
     */
    @Bindable
    public MainViewModel2 mVMode;

    /**
     * The subclass passes the handles in this parameter order, which follows the field names and
     * not the slot numbers it uses to find the views.
     */
    public JieZhenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             LinearLayout firstTopLayout, LinearLayout firstTopPaper, TextView firstTopSearch, ImageView ivBg, ImageView ivSignStatus, NestedScrollView newScrollview, RecyclerView newsRecyclerview, SmartRefreshLayout newsSmartRefreshLayout, ClassicsHeader newsSmartRefreshLayoutHeader, LinearLayout newsViewsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTopLayout = firstTopLayout;
        this.firstTopPaper = firstTopPaper;
        this.firstTopSearch = firstTopSearch;
        this.ivBg = ivBg;
        this.ivSignStatus = ivSignStatus;
        this.newScrollview = newScrollview;
        this.newsRecyclerview = newsRecyclerview;
        this.newsSmartRefreshLayout = newsSmartRefreshLayout;
        this.newsSmartRefreshLayoutHeader = newsSmartRefreshLayoutHeader;
        this.newsViewsLayout = newsViewsLayout;
    }

    /**
     * Implemented by the subclass.
     */
    public abstract void setVMode(@Nullable MainViewModel2 VMode);

    @Nullable
    public MainViewModel2 getVMode() {
        return mVMode;
    }

    @NonNull
    public static JieZhenBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JieZhenBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the caller must add the returned root view to a parent itself.
        return ViewDataBinding.<JieZhenBinding>inflateInternal(inflater, R.layout.fragment_jiezhen, root, attachToRoot, component);
    }

    @NonNull
    public static JieZhenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JieZhenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root gets no parent layout params and is not attached.
        return ViewDataBinding.<JieZhenBinding>inflateInternal(inflater, R.layout.fragment_jiezhen, null, false, component);
    }

    public static JieZhenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JieZhenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_jiezhen.
        return (JieZhenBinding) bind(component, view, R.layout.fragment_jiezhen);
    }
}
