/*
 * Binds activity_forget_or_bind to a WebViewModel. The TextView at slot 2 shows
 * vMode.webModel.title, edits to it are written back to that field, and clicks on activityWebBack
 * go to the view model's onClick. Changes only set bits in mDirtyFlags (0x1 title changed, 0x2 new
 * view model, 0x4 full reset) and request a rebind. executeBindings takes the bits under the lock
 * and updates just the affected views. The single observed field, the title, occupies local slot
 * 0, which links updateRegistration, onFieldChange and bit 0x1.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;

public class ForgetOrBindBindingImpl extends ForgetOrBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 hold views found by id. Slots 0 to 2 are left for the root and the two
        // views found by binding tag, giving the 5-entry array requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forget_or_bind_toolbar, 3);
        sViewsWithIds.put(R.id.forget_or_bind_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept as a private field because the base class exposes no field for it; the title text flows
     * through it in both directions.
     */
    @NonNull
    private final android.widget.TextView titleView;
    private ForgetOrBindBindingImpl.ForgetOrBindClickListener mClickListener;

    public ForgetOrBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ForgetOrBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the one title slot registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.activityWebBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes the 0x7, 0x6 and 0x4 tests in executeBindings, so a full
                // reset redoes every step.
                mDirtyFlags = 0x4L;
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
            setVMode((com.evterio.zhaoqing.mvvm.page.login.viewmodel.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable com.evterio.zhaoqing.mvvm.page.login.viewmodel.WebViewModel VMode) {
        this.vMode = VMode;
        synchronized(this) {
            // Bit 0x2 forces the title to be reread and the click listener to be rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVModeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModeModelTitle(androidx.databinding.ObservableField<java.lang.String> VModeModelTitle, int fieldId) {
        // fieldId 0 is what ObservableField.set reports. On it, bit 0x1 is set, and returning true
        // tells the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a change arriving mid-pass sets fresh bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        com.evterio.zhaoqing.mvvm.page.login.viewmodel.WebViewModel vMode = this.vMode;
        java.lang.String vModeModelTitleGet = null;
        com.evterio.zhaoqing.mvvm.page.login.model.PhoneModel vModeModel = null;
        androidx.databinding.ObservableField<java.lang.String> vModeModelTitle = null;
        ForgetOrBindBindingImpl.ForgetOrBindClickListener vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener = null;

        // Example: a title change sets only 0x1. This block rereads the title, the 0x6 listener
        // step is skipped, and only setText runs below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vMode != null) {
                    // read vMode.webModel
                    vModeModel = vMode.webModel;
                }
                if (vModeModel != null) {
                    // read vMode.webModel.title
                    vModeModelTitle = vModeModel.title;
                }
                // Reattaches slot 0 to the current title field on every pass, so a replaced
                // webModel is observed from then on.
                updateRegistration(0, vModeModelTitle);


                if (vModeModelTitle != null) {
                    // read vMode.webModel.title.get()
                    vModeModelTitleGet = vModeModelTitle.get();
                }

                // A null vMode leaves the listener null, so activityWebBack loses its click
                // listener in the next block.
                if ((dirtyFlags & 0x6L) != 0 && vMode != null) {
                    // read vMode::onClick
                    vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new ForgetOrBindBindingImpl.ForgetOrBindClickListener()) : mClickListener).setViewModel(vMode));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.activityWebBack.setOnClickListener(vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, vModeModelTitleGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full reset installs the watcher that drives titleViewTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, titleViewTextAttrChanged);
        }
    }
    /**
     * Inverse of the title binding: copies the TextView's text into vMode.webModel.title. That set
     * fires slot 0, which marks 0x1 and rebinds the text.
     */
    private androidx.databinding.InverseBindingListener titleViewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vMode.webModel.title.get()
            //         is vMode.webModel.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(titleView);
            // vMode.webModel
            com.evterio.zhaoqing.mvvm.page.login.model.PhoneModel vModeModel = null;
            // vMode != null
            boolean vModeJavaLangObjectNull = false;
            // vMode
            com.evterio.zhaoqing.mvvm.page.login.viewmodel.WebViewModel vMode = ForgetOrBindBindingImpl.this.vMode;
            // vMode.webModel.title
            androidx.databinding.ObservableField<java.lang.String> vModeModelTitle = null;
            // vMode.webModel != null
            boolean vModeModelJavaLangObjectNull = false;
            // vMode.webModel.title != null
            boolean vModeModelTitleJavaLangObjectNull = false;



            vModeJavaLangObjectNull = (vMode) != (null);
            // Any null link in vMode.webModel.title drops the edit without error.
            if (vModeJavaLangObjectNull) {


                vModeModel = vMode.webModel;

                vModeModelJavaLangObjectNull = (vModeModel) != (null);
                if (vModeModelJavaLangObjectNull) {


                    vModeModelTitle = vModeModel.title;

                    vModeModelTitleJavaLangObjectNull = (vModeModelTitle) != (null);
                    if (vModeModelTitleJavaLangObjectNull) {


                        vModeModelTitle.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Forwards clicks to the view model's onClick, passing the clicked view; it is installed only
     * with a non-null view model.
     */
    public static class ForgetOrBindClickListener implements android.view.View.OnClickListener {
        private com.evterio.zhaoqing.mvvm.page.login.viewmodel.WebViewModel mViewModel;
        public ForgetOrBindClickListener setViewModel(com.evterio.zhaoqing.mvvm.page.login.viewmodel.WebViewModel viewModel) {
            this.mViewModel = viewModel;
            // Returns null for a null view model; executeBindings calls this only when vMode is
            // not null.
            return mViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            mViewModel.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vMode.webModel.title
        flag 1 (0x2L): vMode
        flag 2 (0x4L): null
    flag mapping end*/
}
