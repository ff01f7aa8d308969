/*
 * Binds the news fragment layout. The constructor maps the inflated tree into a 7-slot array,
 * passes six id-bearing views to the base class, clears the root's tag and schedules a first pass.
 * setVariable routes variable id 5 to setVMode, which only stores the view model. No dirty bit is
 * set there, and executeBindings only clears the flags, so no view is updated from vMode here.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsBindingImpl extends NewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.news_views_bg, 1);
        sViewsWithIds.put(R.id.news_smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.news_smart_refresh_layout_header, 3);
        sViewsWithIds.put(R.id.new_scrollview, 4);
        sViewsWithIds.put(R.id.news_views_layout, 5);
        sViewsWithIds.put(R.id.news_recyclerview, 6);
    }

    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the first pass;
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public NewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[4]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[2]
                , (ClassicsHeader) bindings[3]
                , (View) bindings[1]
                , (LinearLayout) bindings[5]
        );
        // The root is kept only in this class, since the base class has no field for it.
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag now that mapping has found it.
        this.mRootLayout.setTag(null);
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; any other id returns false, telling the caller this
        // layout has no such variable.
        if (5 == variableId) {
            setVMode((com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVMode(@Nullable com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel2 VMode) {
        // Only stores the view model; no dirty bit or rebind request follows, so
        // hasPendingBindings is unaffected.
        this.vMode = VMode;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, the pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
