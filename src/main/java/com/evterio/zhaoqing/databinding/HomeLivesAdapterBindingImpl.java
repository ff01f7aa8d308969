/*
 * Locates the row's root and its two images by id and runs an empty binding cycle. With no
 * variables or observables, invalidateAll only sets the single flag and executeBindings only
 * clears it; both do so under the object lock.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;

/**
 * The row has no variables; HomeLivesAdapter fills the views by id.
 */
public class HomeLivesAdapterBindingImpl extends HomeLivesAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids place livesThumb at index 1 and live_living_gif at index 2, and the root
        // LinearLayout takes index 0.
        sViewsWithIds.put(R.id.lives_thumb, 1);
        sViewsWithIds.put(R.id.live_living_gif, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HomeLivesAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 views in all: the root and the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeLivesAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] comes first because the superclass takes liveLivingGif before livesThumb,
        // which is the reverse of the order the ids were put in.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the invalidate-all bit.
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
            // Every id is rejected, so this method always returns false.
            variableSet = false;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change can arrive here and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
