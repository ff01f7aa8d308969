/*
 * Concrete binding for the attention header row: it finds the layout's views, then keeps the name
 * text in step with mAdapterData. Each change sets bits in mDirtyFlags under the object's lock and
 * calls requestRebind, so the library runs executeBindings later on the UI thread. That method
 * takes and clears the bits in one locked step and writes the text only when a relevant bit was
 * set. Bit 0x1 marks a new row and bit 0x2 a full refresh.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;

public class SubscribeAttentionHeaderAdapterBindingImpl extends SubscribeAttentionHeaderAdapterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_quan, 2);
        sViewsWithIds.put(R.id.attention_header_image, 3);
        sViewsWithIds.put(R.id.is_follow, 4);
    }
    @NonNull
    private final android.widget.TextView nameText;

    public SubscribeAttentionHeaderAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 5-slot array, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SubscribeAttentionHeaderAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the binding tag that mapBindings used to find this view; the name text gets the
        // same treatment below.
        this.headerLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        // Marks the binding dirty, so the first pass fills the name text even before any row is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. The 0x2 bit alone is enough,
                // because executeBindings tests the combined 0x3 mask.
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
            setAdapterData((com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterData(@Nullable com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean AdapterData) {
        this.mAdapterData = AdapterData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 1 changed before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean adapterData = mAdapterData;
        java.lang.String adapterDataName = null;

        // Example: right after construction the flags are 0x2, so 0x2 & 0x3 = 0x2 and the name is
        // read. A setAdapterData after a finished pass leaves 0x1, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {

                if (adapterData != null) {
                    // read adapterData.name
                    adapterDataName = adapterData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null row the name passed on is null, so a previous row's name does not stay
            // on screen.
            TextViewBindingAdapter.setText(this.nameText, adapterDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterData
        flag 1 (0x2L): null
    flag mapping end*/
}
