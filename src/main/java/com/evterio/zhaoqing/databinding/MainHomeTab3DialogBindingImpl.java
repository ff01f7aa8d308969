/*
 * Binds the tab-3 dialog layout. The constructor maps the inflated tree into a 7-slot array,
 * passes the six id-bearing views to the base class and schedules a first pass. The layout has no
 * binding expressions, so executeBindings only clears the dirty flags and onFieldChange never
 * reports a change. hasPendingBindings is therefore true only between invalidateAll and the next
 * pass.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;

public class MainHomeTab3DialogBindingImpl extends MainHomeTab3DialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.rl_tab3, 2);
        sViewsWithIds.put(R.id.iv_3, 3);
        sViewsWithIds.put(R.id.rl_tab4, 4);
        sViewsWithIds.put(R.id.iv_4, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
    }

    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * Nonzero means a pass is pending; invalidateAll sets only bit 0x1, the full-rebind marker.
     */
    private long mDirtyFlags = -1L;

    public MainHomeTab3DialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainHomeTab3DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[4]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag now that mapping has found it.
        this.mRootLayout.setTag(null);
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
