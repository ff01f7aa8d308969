/*
 * Locates the ten id-bearing views of fragment_jiezhen and hands them to JieZhenBinding. The view
 * model slot is stored but never read while binding, so executeBindings only clears mDirtyFlags.
 * The flags still follow the shared pattern: the constructor calls invalidateAll,
 * hasPendingBindings reports any set bit, and a binding pass resets them to zero.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel2;

public class JieZhenBindingImpl extends JieZhenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root
        // RelativeLayout.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.first_top_layout, 2);
        sViewsWithIds.put(R.id.first_top_search, 3);
        sViewsWithIds.put(R.id.first_top_paper, 4);
        sViewsWithIds.put(R.id.iv_sign_status, 5);
        sViewsWithIds.put(R.id.news_smart_refresh_layout, 6);
        sViewsWithIds.put(R.id.news_smart_refresh_layout_header, 7);
        sViewsWithIds.put(R.id.new_scrollview, 8);
        sViewsWithIds.put(R.id.news_views_layout, 9);
        sViewsWithIds.put(R.id.news_recyclerview, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public JieZhenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private JieZhenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; for example slot 2 is first_top_layout,
        // passed first as a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read on the root; setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, so one pass is still pending after
                // construction.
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
        // Only variable id 5 is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (5 == variableId) {
            setVMode((MainViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable MainViewModel2 VMode) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, which matches
        // executeBindings never reading mVMode.
        this.mVMode = VMode;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is written here; clearing the flags is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
