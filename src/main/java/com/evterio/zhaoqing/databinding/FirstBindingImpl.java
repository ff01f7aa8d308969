/*
 * Binds the fragment_first views to a HomeViewModel, and its one job is to point the click
 * listeners of firstTopPaper and firstTopSearch at the view model's onClick. No observable field
 * is watched, so only setVMode (bit 0x1) and invalidateAll (bit 0x2) mark work. executeBindings
 * runs after requestRebind and reinstalls the listener whenever either bit is set.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;

public class FirstBindingImpl extends FirstBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 9 hold views found by id. Slots 0 to 2 are left for the root and the two
        // views found by binding tag, which gives the 10-entry array requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_animation, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.first_top_layout, 5);
        sViewsWithIds.put(R.id.iv_sign_status, 6);
        sViewsWithIds.put(R.id.first_tab_layout, 7);
        sViewsWithIds.put(R.id.first_tab_layout_right_mask, 8);
        sViewsWithIds.put(R.id.first_view_pager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private FirstBindingImpl.FirstClickListener mClickListener;

    public FirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this layout registers no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.evterio.zhaoqing.widget.tablayout.YwTabLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.firstTopPaper.setTag(null);
        this.firstTopSearch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass installs the click listeners.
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
        if (5 == variableId) {
            setVMode((com.evterio.zhaoqing.mvvm.page.main.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable com.evterio.zhaoqing.mvvm.page.main.viewmodel.HomeViewModel VMode) {
        this.vMode = VMode;
        synchronized(this) {
            // Bit 0x1 marks a new view model; it is enough for executeBindings to redo the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evterio.zhaoqing.mvvm.page.main.viewmodel.HomeViewModel vMode = this.vMode;
        FirstBindingImpl.FirstClickListener vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener = null;

        // Both bits call for the same work, so the tests here and below are identical.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vMode the listener stays null. Example: setVMode(null) sets 0x1,
                // this step is skipped, and both views lose their click handling below.
                if (vMode != null) {
                    // read vMode::onClick
                    vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new FirstBindingImpl.FirstClickListener()) : mClickListener).setViewModel(vMode));
                }
        }
        // Both views share one listener, and each click passes the clicked view on to onClick.
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstTopPaper.setOnClickListener(vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener);
            this.firstTopSearch.setOnClickListener(vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class FirstClickListener implements android.view.View.OnClickListener {
        private com.evterio.zhaoqing.mvvm.page.main.viewmodel.HomeViewModel mViewModel;
        public FirstClickListener setViewModel(com.evterio.zhaoqing.mvvm.page.main.viewmodel.HomeViewModel viewModel) {
            this.mViewModel = viewModel;
            // Returns null for a null view model; executeBindings calls this only after checking
            // vMode, so there it returns this.
            return mViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This runs only with the non-null view model set by executeBindings, since a null one
            // keeps this listener off the views.
            mViewModel.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vMode
        flag 1 (0x2L): null
    flag mapping end*/
}
