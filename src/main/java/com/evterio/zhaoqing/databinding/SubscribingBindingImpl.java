/*
 * Concrete binding for the subscribe screen that owns three included layouts and drives them as
 * children. The static block describes the includes so that mapBindings places each child binding
 * in its slot, and the constructor then registers them as contained bindings. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to all three children.
 * The view model is only stored, and no binding pass reads it. A child that reports a change sets
 * a bit in mDirtyFlags, and each pass clears the bits and runs the children's pending bindings.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SubscribeViewModel;

public class SubscribingBindingImpl extends SubscribingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in total: the root at 0 and the included layouts at 1 to 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Includes hang off slot 0 (the root): login goes to slot 1, recommend to slot 2 and
        // attention to slot 3. The three arrays must stay in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"layout_subscribe_login", "layout_subscribe_recommend", "layout_subscribe_attention"},
            new int[] {1, 2, 3},
            new int[] {com.evterio.zhaoqing.R.layout.layout_subscribe_login, com.evterio.zhaoqing.R.layout.layout_subscribe_recommend, com.evterio.zhaoqing.R.layout.layout_subscribe_attention});
        // No plain views are looked up by id, so the array is null.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SubscribingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns the root in slot 0 and the three child bindings in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubscribingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves observed slots 0 to 2, which onFieldChange maps to login,
        // recommend and attention.
        super(bindingComponent, root, 3
            , (com.evterio.zhaoqing.databinding.LayoutSubscribeAttentionBinding) bindings[3]
            , (com.evterio.zhaoqing.databinding.LayoutSubscribeLoginBinding) bindings[1]
            , (com.evterio.zhaoqing.databinding.LayoutSubscribeRecommendBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Setting each child as contained ties its rebind to this binding, so the child runs
        // during this binding's pass rather than on its own schedule.
        setContainedBinding(this.attentionLayout);
        setContainedBinding(this.loginLayout);
        setContainedBinding(this.recommendLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set here. The children are invalidated separately
                // below, because their flags are their own.
                mDirtyFlags = 0x10L;
        }
        loginLayout.invalidateAll();
        recommendLayout.invalidateAll();
        attentionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if any child has some, because executeBindings runs the children.
        if (loginLayout.hasPendingBindings()) {
            return true;
        }
        if (recommendLayout.hasPendingBindings()) {
            return true;
        }
        if (attentionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the vMode variable
        if (5 == variableId) {
            setVMode((SubscribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable SubscribeViewModel VMode) {
        // Stores the model without marking flags or requesting a rebind; executeBindings reads
        // nothing from it.
        this.mViewModel = VMode;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child receives the same owner, so observers in the included layouts follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loginLayout.setLifecycleOwner(lifecycleOwner);
        recommendLayout.setLifecycleOwner(lifecycleOwner);
        attentionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the observed children login, recommend and attention; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscribeLoginLayout((com.evterio.zhaoqing.databinding.LayoutSubscribeLoginBinding) object, fieldId);
            case 1 :
                return onChangeSubscribeRecommendLayout((com.evterio.zhaoqing.databinding.LayoutSubscribeRecommendBinding) object, fieldId);
            case 2 :
                return onChangeSubscribeAttentionLayout((com.evterio.zhaoqing.databinding.LayoutSubscribeAttentionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscribeLoginLayout(com.evterio.zhaoqing.databinding.LayoutSubscribeLoginBinding SubscribeLoginLayout, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 records the login child; recommend uses 0x2 and attention 0x4, per the
                // flag mapping below.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscribeRecommendLayout(com.evterio.zhaoqing.databinding.LayoutSubscribeRecommendBinding SubscribeRecommendLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscribeAttentionLayout(com.evterio.zhaoqing.databinding.LayoutSubscribeAttentionBinding SubscribeAttentionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this pass has no expressions of
            // its own and only runs the children.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings only when it has some, in the order
        // login, recommend, attention.
        executeBindingsOn(loginLayout);
        executeBindingsOn(recommendLayout);
        executeBindingsOn(attentionLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginLayout
        flag 1 (0x2L): recommendLayout
        flag 2 (0x4L): attentionLayout
        flag 4 (0x10L): null
    flag mapping end*/
}
