/*
 * Fills a live preview list row from a LiveListResp.DataBean. The item's thumb string goes with
 * the value 8 to ImageBindingAdapter.loadRoundedImage, and its name goes into a private text view
 * that the base class does not expose. setAdapterData and invalidateAll only mark dirty bits and
 * request a rebind. executeBindings clears the bits under the lock and applies both values when
 * either bit is set. The enter and time views are mapped but get no data here.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;

public class LivePreviewAdapterBindingImpl extends LivePreviewAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The time and enter views, which have no expressions, are found by id. The thumb and name
        // views in slots 1 and 2 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_preview_time, 3);
        sViewsWithIds.put(R.id.live_preview_enter, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Kept only in this class because it is the one view the base class does not declare, yet
     * executeBindings writes to it.
     */
    @NonNull
    private final android.widget.TextView nameView;

    public LivePreviewAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, thumb 1, name 2, time 3, enter 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LivePreviewAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: enter 4, thumb 1, time 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the views carrying expressions.
        this.livePreviewThumb.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        // Comes last, so the first binding pass is requested only after nameView is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits, and the 0x3 mask in executeBindings treats it
                // like an item change.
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
        // Accepts only id 1, the id setAdapterData reports; other ids return false.
        if (1 == variableId) {
            setAdapterData((com.evterio.zhaoqing.net.resp.LiveListResp.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterData(@Nullable com.evterio.zhaoqing.net.resp.LiveListResp.DataBean AdapterData) {
        this.mAdapterData = AdapterData;
        synchronized(this) {
            // Bit 0x1 is set before the rebind request, so the next pass applies the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so a setter running during this pass marks
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evterio.zhaoqing.net.resp.LiveListResp.DataBean adapterData = mAdapterData;
        java.lang.String adapterDataName = null;
        java.lang.String adapterDataThumb = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the name view is emptied and
                // loadRoundedImage receives a null thumb.
                if (adapterData != null) {
                    // read AdapterData.name
                    adapterDataName = adapterData.getName();
                    // read AdapterData.thumb
                    adapterDataThumb = adapterData.getThumb();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.evterio.zhaoqing.mvvm.utils.ImageBindingAdapter.loadRoundedImage(this.livePreviewThumb, adapterDataThumb, 8);
            // For example, an item with name "A" and thumb "t" calls
            // loadRoundedImage(livePreviewThumb, "t", 8) and then sets nameView's text to "A".
            TextViewBindingAdapter.setText(this.nameView, adapterDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AdapterData
        flag 1 (0x2L): null
    flag mapping end*/
}
