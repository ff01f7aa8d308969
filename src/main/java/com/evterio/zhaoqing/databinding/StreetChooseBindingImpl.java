/*
 * Binds the activity_street_choose layout to a DistrictViewModel so that clicks on the back button
 * reach the view model's onBackClick. The constructor resolves eight views by index, passes seven
 * of them to StreetChooseBinding, clears the tags and marks everything dirty. setVMode raises bit
 * 0x1 and requests a rebind. executeBindings takes and clears the flags under the instance lock,
 * then attaches one reused listener, or null when no model is set. The other views are only
 * exposed as references, with no data bound to them.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.DistrictViewModel;
import com.evterio.zhaoqing.widget.sortListView.ClearEditText;
import com.evterio.zhaoqing.widget.sortListView.SideBar;

public class StreetChooseBindingImpl extends StreetChooseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The back button has no entry here. It sits in slot 1 because it is the one view whose
        // tag the constructor clears, and the root takes slot 0.
        viewsWithIds.put(R.id.activity_web_titleBar, 2);
        viewsWithIds.put(R.id.activity_web_title, 3);
        viewsWithIds.put(R.id.filter_edit, 4);
        viewsWithIds.put(R.id.country_lvcountry, 5);
        viewsWithIds.put(R.id.dialog, 6);
        viewsWithIds.put(R.id.sidrbar, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private StreetChooseClickListener clickListener;

    public StreetChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root, the back button and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private StreetChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (ListView) bindings[5]
            , (TextView) bindings[6]
            , (ClearEditText) bindings[4]
            , (SideBar) bindings[7]
            );
        this.backButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs and installs a listener, or null when no model has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops any pending 0x1 bit, and 0x2 alone still passes the 0x3 test
                // in executeBindings.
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
        // Only variable id 5 is accepted, matching the id passed to notifyPropertyChanged in
        // setVMode.
        if (5 == variableId) {
            setVMode((DistrictViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable DistrictViewModel VMode) {
        // The model is stored before the bit is set, so the rebind reads the new value. A null
        // model still triggers a pass that clears the back button's listener.
        this.viewModel = VMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset inside one lock, so a setVMode arriving mid-pass leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StreetChooseBindingImpl.StreetChooseClickListener vModeOnBackClickAndroidViewViewOnClickListener = null;
        com.evterio.zhaoqing.mvvm.page.main.viewmodel.DistrictViewModel vMode = viewModel;

        // 0x3 covers both the model bit 0x1 and the refresh bit 0x2. For example, flags of 0x1
        // after setVMode pass this test.
        if ((dirtyFlags & 0x3L) != 0) {

                // The single listener is created on first use and reused afterwards. setViewModel
                // returns null for a null model, leaving the local variable null.
                if (vMode != null) {
                    // read VMode::onBackClick
                    vModeOnBackClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new StreetChooseBindingImpl.StreetChooseClickListener()) : clickListener).setViewModel(vMode));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null here removes any earlier click handling from the back button.
            this.backButton.setOnClickListener(vModeOnBackClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class StreetChooseClickListener implements android.view.View.OnClickListener{
        private DistrictViewModel viewModel;
        /**
         * Returning null for a null value lets the caller hand the result straight to
         * setOnClickListener.
         */
        public StreetChooseClickListener setViewModel(DistrictViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view to the model from the latest setViewModel call.
            this.viewModel.onBackClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VMode
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
