/*
 * Binds the mine-function list item. The constructor maps the inflated tree into a 5-slot array,
 * passes the root and four id-bearing views to the base class and schedules a first pass.
 * setVariable routes variable id 1 to setAdapterData, which only stores the item. No dirty bit is
 * set there, and executeBindings only clears the flags, so this class updates no view from
 * adapterData.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;

public class MineFunctionAdapterBindingImpl extends MineFunctionAdapterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mine_function_item_layout, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.mine_function_item_red_point, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MineFunctionAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MineFunctionAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (View) bindings[4]
                , (TextView) bindings[3]
        );
        // The root also serves as the constraintLayout field, so its tag is cleared through that
        // field.
        this.constraintLayout.setTag(null);
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setAdapterData((com.evterio.zhaoqing.net.resp.MenuPageResp.DataBean.ObjectsBean.SectionListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapterData(@Nullable com.evterio.zhaoqing.net.resp.MenuPageResp.DataBean.ObjectsBean.SectionListBean AdapterData) {
        // Only stores the item; no dirty bit or rebind request follows, so hasPendingBindings is
        // unaffected.
        this.adapterData = AdapterData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
