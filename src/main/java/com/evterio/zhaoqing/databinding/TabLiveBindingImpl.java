/*
 * Wires the tab's live-video views into its TabLiveBinding base and tracks pending rebinds in one
 * dirty-flag word. The public constructor finds views by id, and the private one casts them into
 * the base fields. Then invalidateAll marks the binding dirty and requests a rebind. setVariable
 * routes variable id 5 to setVMode, which only stores the view model, and executeBindings clears
 * the flag so hasPendingBindings turns false after the first pass.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evterio.zhaoqing.R;

/**
 * Holds the jzVideo player, the live_living_gif image and the ConstraintLayout root as
 * rootLayout. No view reads a bound value, so executeBindings only resets the dirty flag.
 */
public class TabLiveBindingImpl extends TabLiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the array mapBindings returns, and slot 0 is kept for the root.
        // So jzVideo lands in bindings[1] and live_living_gif in bindings[2].
        sViewsWithIds.put(R.id.jzVideo, 1);
        sViewsWithIds.put(R.id.live_living_gif, 2);
    }

    public TabLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two id entries, and it must cover every index put into
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.jzvd.JzvdStd) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag the root carried at inflation; setRootTag then records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true. This overwrites the all-ones
                // start value, which the field initializer set just before the constructor body
                // ran.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller the variable was not taken.
        if (5 == variableId) {
            setVMode((com.evterio.zhaoqing.mvvm.page.main.viewmodel.VideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable com.evterio.zhaoqing.mvvm.page.main.viewmodel.VideoListViewModel VMode) {
        // Only the field changes: no flag is set and no rebind is requested.
        this.mViewModel = VMode;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing reads the view model, so clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
