/*
 * Resolves the fragment_small_live views and hands them to SmallLiveBinding without binding any
 * data. mapBindings fills a ten-slot array in which index 0 is the root, itself the
 * SmartRefreshLayout, and indices 1 to 9 come from viewsWithIds. Dirty state lives in mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. The view model
 * setter only stores the reference.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel;
import com.lmx.library.media.VideoPlayRecyclerView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmallLiveBindingImpl extends SmallLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The values are array indices read by the private constructor. For example, bindings[1]
        // is cast to ClassicsHeader and bindings[2] to VideoPlayRecyclerView, so a changed number
        // here needs the matching cast changed there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.news_smart_refresh_layout_header, 1);
        viewsWithIds.put(R.id.rvVideo, 2);
        viewsWithIds.put(R.id.ll_discuss, 3);
        viewsWithIds.put(R.id.iv_close, 4);
        viewsWithIds.put(R.id.rv_discuss, 5);
        viewsWithIds.put(R.id.tv_no_discuss, 6);
        viewsWithIds.put(R.id.ll_bottom, 7);
        viewsWithIds.put(R.id.et_msg, 8);
        viewsWithIds.put(R.id.tv_add, 9);
    }

    public SmallLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private SmallLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (SmartRefreshLayout) bindings[0]
            , (ClassicsHeader) bindings[1]
            , (RecyclerView) bindings[5]
            , (VideoPlayRecyclerView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        // The root needs no separate field because it is the SmartRefreshLayout already passed as
        // bindings[0], so only its tag is cleared here.
        this.smartRefreshLayout.setTag(null);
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
        // Only variable id 5 is accepted, and any other id returns false.
        if (5 == variableId) {
            setVMode((LiveFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable LiveFragmentViewModel VMode) {
        // No dirty bit or rebind follows, since executeBindings has no view-model-dependent work.
        this.viewModel = VMode;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
