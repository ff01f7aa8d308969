/*
 * Fills a live-entry list row from a LiveListResp.DataBean. The item's name goes into a text view,
 * and its thumb string is passed with the value 8 to ImageBindingAdapter.loadRoundedImage for the
 * thumb image view. setAdapterData and invalidateAll only set dirty bits and request a rebind.
 * executeBindings then clears the bits under the lock and applies name and thumb whenever either
 * bit is set. The icon and time views are mapped but receive no data here.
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

public class LiveLivingAdapterBindingImpl extends LiveLivingAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the icon and time views, which have no expressions, are found by id. The thumb and
        // name views in slots 1 and 2 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_living_icon, 3);
        sViewsWithIds.put(R.id.live_living_time, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LiveLivingAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, thumb 1, name 2, icon 3, time 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveLivingAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the two views that carry expressions.
        this.liveLivingName.setTag(null);
        this.liveLivingThumb.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind once every view field is set.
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
        // Id 1 is the one setAdapterData reports; any other variable is rejected with false.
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
            // Bit 0x1 records that the item changed. It is set before the rebind request, so the
            // coming pass reads it.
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
            // Taking and clearing the bits in one locked step lets a change made during this pass
            // schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evterio.zhaoqing.net.resp.LiveListResp.DataBean adapterData = mAdapterData;
        java.lang.String adapterDataName = null;
        java.lang.String adapterDataThumb = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item both strings stay null, so the name view is emptied and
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

            TextViewBindingAdapter.setText(this.liveLivingName, adapterDataName);
            // For example, an item with name "A" and thumb "t" sets the text to "A" and calls
            // loadRoundedImage(liveLivingThumb, "t", 8).
            com.evterio.zhaoqing.mvvm.utils.ImageBindingAdapter.loadRoundedImage(this.liveLivingThumb, adapterDataThumb, 8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AdapterData
        flag 1 (0x2L): null
    flag mapping end*/
}
