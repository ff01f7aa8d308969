/*
 * Concrete binding for the recommendation row: it locates the layout's views and writes the row's
 * name and selection state into the text and the toggle. setAdapterData and invalidateAll set bits
 * in mDirtyFlags under the lock and request a rebind. executeBindings later takes and clears those
 * bits together and, if either is set, reads the row once and updates both views.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;

public class SubscribeRecommendAdapterBindingImpl extends SubscribeRecommendAdapterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subscribe_recommend_ronghehao_avatar, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;

    public SubscribeRecommendAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns a 4-slot array holding root, name text, toggle and avatar, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubscribeRecommendAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the avatar and slot 2 the toggle, so the argument order must match the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ToggleButton) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings consumed, here and on the other two tagged
        // views.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.toggleButton.setTag(null);
        // Registers this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Ensures the first pass sets both the name and the toggle even before a row is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR: the full-refresh bit replaces whatever was pending and
                // still falls inside the 0x3 mask tested in executeBindings.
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
        // 1 is the id of the adapterData variable
        if (1 == variableId) {
            setAdapterData((com.evterio.zhaoqing.net.resp.RongHeHaoRecommendListResp.DataBean.ListRowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterData(@Nullable com.evterio.zhaoqing.net.resp.RongHeHaoRecommendListResp.DataBean.ListRowsBean AdapterData) {
        this.mAdapterData = AdapterData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, because the constructor passed a local field count of zero.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step lets a change made during this pass set new
            // bits and trigger a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evterio.zhaoqing.net.resp.RongHeHaoRecommendListResp.DataBean.ListRowsBean adapterData = mAdapterData;
        java.lang.String adapterDataName = null;
        boolean adapterDataIsSelect = false;

        // Example: a setAdapterData after a finished pass leaves the flags at 0x1, and 0x1 & 0x3
        // is nonzero, so both values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null row the name stays null and the selection stays false, so the toggle
                // ends up unchecked rather than keeping the previous row's state.
                if (adapterData != null) {
                    // read adapterData.name
                    adapterDataName = adapterData.getName();
                    // read adapterData.isSelect()
                    adapterDataIsSelect = adapterData.isSelect();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, adapterDataName);
            // The adapter's setChecked skips the call when the button already has that state, so
            // an unchanged value triggers no checked-change callback.
            CompoundButtonBindingAdapter.setChecked(this.toggleButton, adapterDataIsSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterData
        flag 1 (0x2L): null
    flag mapping end*/
}
