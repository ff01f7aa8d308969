/*
 * Concrete binding for fragment_shop that only resolves views. mapBindings fills a five-slot
 * array, with the root LinearLayout at index 0 and the four id-mapped views at 1 to 4, and the
 * constructor passes these views to ShopBinding. No expressions are bound, so executeBindings just
 * clears the dirty flags, and setVMode stores the model without raising a flag or requesting a
 * rebind. invalidateAll, hasPendingBindings and executeBindings each read or write mDirtyFlags
 * under the instance lock.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.TrendsViewModel;
import com.evterio.zhaoqing.widget.tablayout.YwTabLayout;

public class ShopBindingImpl extends ShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each value is the array slot for that view id. Slot 0 is left for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.forth_tab_layout, 1);
        viewsWithIds.put(R.id.forth_tab_layout_right_mask, 2);
        viewsWithIds.put(R.id.forth_view_pager, 3);
        viewsWithIds.put(R.id.freg_container, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, matching indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (YwTabLayout) bindings[1]
            , (View) bindings[2]
            , (ViewPager) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports true until the first executeBindings clears
        // it.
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
        // Only variable id 5 is handled. Other ids return false so the caller can try elsewhere.
        if (5 == variableId) {
            setVMode((TrendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable TrendsViewModel VMode) {
        // Only the field changes. No flag is raised, so hasPendingBindings is unaffected.
        this.viewModel = VMode;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only zeroes the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
