/*
 * Concrete binding for activity_web that only locates views. Thirteen ids map to slots 1 to 13,
 * the root fills slot 0 of the fourteen-slot array from mapBindings, and the private constructor
 * passes the slots to the base class in its parameter order. With no variables and no expressions,
 * its dirty state is a single bit. invalidateAll sets that bit, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterio.zhaoqing.R;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_web_titleBar, 1);
        sViewsWithIds.put(R.id.activity_web_back, 2);
        sViewsWithIds.put(R.id.activity_web_title, 3);
        sViewsWithIds.put(R.id.volumeToggleBtn, 4);
        sViewsWithIds.put(R.id.activity_web_share, 5);
        sViewsWithIds.put(R.id.ll_videoView, 6);
        sViewsWithIds.put(R.id.videoView, 7);
        sViewsWithIds.put(R.id.ll_Video_particulars_play, 8);
        sViewsWithIds.put(R.id.Video_particulars_play, 9);
        sViewsWithIds.put(R.id.activity_web_webview, 10);
        sViewsWithIds.put(R.id.activity_web_progressbar, 11);
        sViewsWithIds.put(R.id.live_living_gif, 12);
        sViewsWithIds.put(R.id.web_video_layout, 13);
    }

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills fourteen slots, with the root
        // at 0 and each id in sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow sViewsWithIds: for example, slot 7 is R.id.videoView, a JzvdStd
        // stored as videoPlayer, and slot 9 is R.id.Video_particulars_play, the VideoView.
        super(bindingComponent, root, 0
            , (org.zendevex.artplayer.VideoView) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.tencent.smtt.sdk.WebView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.jzvd.JzvdStd) bindings[7]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Only slot 0 has its tag cleared; the other slots were found through their ids in
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole invalidate-all bit, because no variable needs a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the pass only resets the flags, which makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
