/*
 * Concrete binding for adapter_activity that loads the data item's poster into its image view as a
 * rounded image. Setting the data ORs a dirty bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and, when either of
 * the two low bits is set, pushes the poster into the ImageView. The root ConstraintLayout and the
 * ImageView are the only views kept, taken from slots 0 and 1 of the array that mapBindings fills.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAdapterBindingImpl extends ActivityAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the root and the single ImageView; no view ids are mapped, because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the marker tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings loads the image even if no data
        // is ever set; the poster passed is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            // Variable id 1 is the only id handled; any other id returns false. A value that is
            // not a DataBean throws ClassCastException here.
            setAdapterData((com.evterio.zhaoqing.net.resp.ActivityListResp.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterData(@Nullable com.evterio.zhaoqing.net.resp.ActivityListResp.DataBean AdapterData) {
        this.mAdapterData = AdapterData;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evterio.zhaoqing.net.resp.ActivityListResp.DataBean adapterData = mAdapterData;
        java.lang.String adapterDataPoster = null;

        // Mask 0x3 covers both bits, so flags of 0x1 after setAdapterData or 0x2 after
        // invalidateAll each pass this test, while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {

                if (adapterData != null) {
                    // read adapterData.poster
                    adapterDataPoster = adapterData.getPoster();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Always passes the fixed argument 6. A null poster, from missing data or a null
            // getPoster, still reaches the loader.
            com.evterio.zhaoqing.mvvm.utils.ImageBindingAdapter.loadRoundedImage(this.mboundView1, adapterDataPoster, 6);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterData
        flag 1 (0x2L): null
    flag mapping end*/
}
