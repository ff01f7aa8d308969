/*
 * Concrete binding for fragment_third. It finds the nine id'd views plus the LinearLayout root,
 * hands them to ThirdBinding and keeps one dirty-flag word. Construction ends with invalidateAll,
 * so the binding starts dirty and asks for a rebind. executeBindings only clears the flag, because
 * no view takes a value from the view model. setVariable accepts variable id 5 as the
 * MinshengMenuViewModel and stores it through setVMode without requesting a rebind.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evterio.zhaoqing.R;

public class ThirdBindingImpl extends ThirdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices start at 1 because slot 0 of the bindings array holds the root LinearLayout.
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.tv_baoliao, 3);
        sViewsWithIds.put(R.id.tv_tiwen, 4);
        sViewsWithIds.put(R.id.mine_avatar, 5);
        sViewsWithIds.put(R.id.first_top_search, 6);
        sViewsWithIds.put(R.id.first_top_msg, 7);
        sViewsWithIds.put(R.id.second_tab_layout, 8);
        sViewsWithIds.put(R.id.second_view_pager, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ThirdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ThirdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot registered above, so first_top_msg at 7 becomes firstTopMsg and
        // view_top at 1 becomes viewTop. Reordering either side without the other swaps views or
        // fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (com.evterio.zhaoqing.widget.tablayout.YwTabLayout) bindings[8]
            , (com.evterio.zhaoqing.widget.H5Viewpage) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // The root is kept only here; ThirdBinding has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero is all that hasPendingBindings checks.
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
        if (5 == variableId) {
            // A non-null value of another type throws ClassCastException at this cast.
            setVMode((com.evterio.zhaoqing.mvvm.page.main.viewmodel.MinshengMenuViewModel) variable);
        }
        else {
            // Other ids report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable com.evterio.zhaoqing.mvvm.page.main.viewmodel.MinshengMenuViewModel VMode) {
        // A plain store: no dirty bit, no change notification and no rebind.
        this.mVMode = VMode;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever reaches this switch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pass; there are no view updates to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
