/*
 * Binds one video list row: it shows the row's title in a TextView and loads info.thumb into an
 * ImageView through ImageBindingAdapter.loadImageUrl. setAdapterData and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes the bits and, if any is set,
 * rereads both values and updates both views. No field is observed, so the row changes only when
 * setAdapterData is called again.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.mvvm.utils.ImageBindingAdapter;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;

public class VideoAdapterBindingImpl extends VideoAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final ImageView mThumb;
    @NonNull
    private final TextView mTitle;

    /**
     * Bit 0x1 is a new adapterData and bit 0x2 a full invalidate; -1 stands until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    public VideoAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the thumbnail and the title. sViewsWithIds is null because every
        // view in the layout is a bound one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mThumb = (android.widget.ImageView) bindings[1];
        this.mThumb.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[2];
        this.mTitle.setTag(null);
        setRootTag(root);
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
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setAdapterData((com.evterio.zhaoqing.net.resp.VideoDetailResp.DataBean.ListRowsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterData(@Nullable com.evterio.zhaoqing.net.resp.VideoDetailResp.DataBean.ListRowsBean AdapterData) {
        this.mAdapterData = AdapterData;
        synchronized(this) {
            // ORs onto pending bits, so a rebind that is already queued still carries an earlier
            // full invalidate.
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
        com.evterio.zhaoqing.net.resp.VideoDetailResp.DataBean.ListRowsBean adapterData = mAdapterData;
        com.evterio.zhaoqing.net.resp.VideoDetailResp.DataBean.ListRowsBean.InfoBean adapterDataInfo = null;
        String adapterDataTitle = null;
        String infoThumb = null;

        // 0x3 covers both bits, so any pending change refreshes both views. Example: a row whose
        // info is null still gets its title, and loadImageUrl receives null for the thumb; a null
        // row passes null to both adapters instead of skipping them.
        if ((dirtyFlags & 0x3L) != 0) {



                if (adapterData != null) {
                    // read adapterData.title
                    adapterDataTitle = adapterData.getTitle();
                    // read adapterData.info
                    adapterDataInfo = adapterData.getInfo();
                }


                if (adapterDataInfo != null) {
                    // read adapterData.info.thumb
                    infoThumb = adapterDataInfo.getThumb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImageUrl(this.mThumb, infoThumb);
            TextViewBindingAdapter.setText(this.mTitle, adapterDataTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapterData
        flag 1 (0x2L): null
    flag mapping end*/
}
