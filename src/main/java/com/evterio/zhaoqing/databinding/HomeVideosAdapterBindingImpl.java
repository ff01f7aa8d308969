/*
 * Ties one section entry to the adapter_home_videos item view: setAdapterData stores the entry,
 * raises dirty bit 0x1 and schedules a rebind, and executeBindings later copies the entry's title
 * into videosTitle. mDirtyFlags, guarded by synchronizing on this, is the state shared by the
 * setter, invalidateAll, hasPendingBindings and executeBindings. The constructor finds the views
 * through mapBindings and ends with invalidateAll, so the first binding pass writes the title even
 * before any entry is set.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;

public class HomeVideosAdapterBindingImpl extends HomeVideosAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the thumbnail is found by id, into slot 2; slot 0 is the root and slot 1 the title
        // view.
        sViewsWithIds.put(R.id.videos_thumb, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeVideosAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title and thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeVideosAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings read on the root and title views; setRootTag then records
        // this binding on root so bind can find it.
        this.mboundView0.setTag(null);
        this.videosTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to refresh the title, because executeBindings tests the
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false so the caller knows it does
        // not belong here. A value of another type throws ClassCastException at the cast.
        if (1 == variableId) {
            setAdapterData((MenuPageResp.DataBean.ObjectsBean.SectionListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterData(@Nullable MenuPageResp.DataBean.ObjectsBean.SectionListBean AdapterData) {
        this.mAdapterData = AdapterData;
        synchronized(this) {
            // OR keeps bit 0x2 if a full invalidation is still waiting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Listeners hear about id 1 first; requestRebind then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setter call made during this pass sets a
        // fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adapterDataTitle = null;
        com.evterio.zhaoqing.net.resp.MenuPageResp.DataBean.ObjectsBean.SectionListBean adapterData = mAdapterData;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the title is read;
        // with flags 0 neither block runs and the view is untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entry leaves the title null, and that null is still passed to setText.
                if (adapterData != null) {
                    // read adapterData.title
                    adapterDataTitle = adapterData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.videosTitle, adapterDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterData
        flag 1 (0x2L): null
        flag mapping end*/
}
