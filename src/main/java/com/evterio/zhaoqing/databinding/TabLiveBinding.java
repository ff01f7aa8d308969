/*
 * Typed access to the fragment_tab_video layout and the VideoListViewModel it holds. The layout's
 * views are a JzvdStd video player, an image view and the root ConstraintLayout. The static
 * inflate and bind methods create or attach the binding through ViewDataBinding. The concrete
 * subclass passes the found views into the constructor and implements setVMode, and the model it
 * stores is what getVMode returns.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.VideoListViewModel;

public abstract class TabLiveBinding extends ViewDataBinding {
    @NonNull
    public final JzvdStd videoPlayer;
    @NonNull
    public final ImageView livingGif;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Model stored by the subclass's setVMode and returned by getVMode.
     */
    @Bindable
    public VideoListViewModel mViewModel;
    /**
     * The subclass passes the views it found in the inflated layout, and this constructor only
     * stores them.
     */
    public TabLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JzvdStd jzVideo
        , ImageView liveLivingGif
        , ConstraintLayout ll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = jzVideo;
        this.livingGif = liveLivingGif;
        this.rootLayout = ll;
    }

    public abstract void setVMode(@Nullable VideoListViewModel viewModel);

    @Nullable
    public VideoListViewModel getVMode() {
        return mViewModel;
    }

    @NonNull
    public static TabLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the caller adds the
        // returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_video, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TabLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated without a parent, so the root view has no parent layout parameters yet.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_video, null, false, component);
    }

    public static TabLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_tab_video.
        return (TabLiveBinding)bind(component, view, R.layout.fragment_tab_video);
    }
}
