/*
 * Binds a SettingViewModel to the settings screen. The model's version and cacheSize observables
 * fill two text views, edits in those views are written back, and one shared click listener
 * forwards clicks from seven views to the view model. Setters and observable callbacks only OR a
 * bit into dirtyFlags under the instance lock and request a rebind. executeBindings snapshots and
 * clears the bits and updates only the views tied to them. Observables are tracked in two local
 * field slots, which are re-registered whenever a new view model or a full invalidation makes the
 * code read them again.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.setting.model.SettingModel;
import com.evterio.zhaoqing.mvvm.page.setting.viewmodel.SettingViewModel;

/**
 * Dirty bits: 0x1 means model.version changed, 0x2 means model.cacheSize changed, 0x4 means a new
 * vMode was set, and 0x8 means a full invalidation.
 */
public class SettingBindingImpl extends SettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_toolbar, 10);
        sViewsWithIds.put(R.id.setting_function_layout, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView cacheView;
    @NonNull
    private final android.widget.TextView versionView;
    private SettingClickListener clickListener;

    public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11, match the highest index used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches model.version and slot 1 watches model.cacheSize.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cacheView = (android.widget.TextView) bindings[3];
        this.cacheView.setTag(null);
        this.versionView = (android.widget.TextView) bindings[4];
        this.versionView.setTag(null);
        this.cleanCacheLayout.setTag(null);
        this.exitLoginButton.setTag(null);
        this.logoffLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.yhxyLayout.setTag(null);
        this.yszcLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the first pass can touch them all.
        // invalidateAll replaces the all-ones starting value with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the id setVMode announces through notifyPropertyChanged. Any other id returns
        // false.
        if (5 == variableId) {
            setVMode((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable SettingViewModel VMode) {
        this.vMode = VMode;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: slot 0 is
        // version and slot 1 is cacheSize.
        switch (localFieldId) {
            case 0 :
                return onChangeVModeModelVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVModeModelCache((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModeModelVersion(androidx.databinding.ObservableField<java.lang.String> VModelVersion, int fieldId) {
        // ObservableField.set announces its change with field id 0. Other ids are ignored and
        // reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModeModelCache(androidx.databinding.ObservableField<java.lang.String> VModelCache, int fieldId) {
        // Same rule as for version, but this sets bit 0x2, so only the cache text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vModelVersion = null;
        java.lang.String vModelCacheGet = null;
        SettingModel vModeModel = null;
        SettingViewModel vMode = this.vMode;
        androidx.databinding.ObservableField<java.lang.String> vModelCache = null;
        java.lang.String vModelVersionGet = null;
        SettingClickListener vModeAndroidViewViewOnClickListener = null;

        // Mask 0xf matches any bit. vMode.model is read once here and shared by every branch
        // below; with a null vMode or model, every value stays null.
        if ((dirtyFlags & 0xfL) != 0) {

                if (vMode != null) {
                    // read vMode.model
                    vModeModel = vMode.model;
                }

            // Mask 0xd covers version, a new vMode and a full invalidation. For example, after
            // only cacheSize changes, dirtyFlags is 0x2 and 0x2 & 0xd is 0, so version is neither
            // read again nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vModeModel != null) {
                        // read vMode.model.version
                        vModelVersion = vModeModel.version;
                    }
                    // Runs even when the field is null, so slot 0 drops any observable left from
                    // an earlier view model. A non-null field gets a listener that routes later
                    // sets to onFieldChange with slot 0.
                    updateRegistration(0, vModelVersion);

                    if (vModelVersion != null) {
                        vModelVersionGet = vModelVersion.get();
                    }
            }
            // Mask 0xe covers cacheSize, a new vMode and a full invalidation. The 0x2 example
            // passes here, since 0x2 & 0xe is 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vModeModel != null) {
                        // read vMode.model.cacheSize
                        vModelCache = vModeModel.cacheSize;
                    }
                    updateRegistration(1, vModelCache);

                    if (vModelCache != null) {
                        vModelCacheGet = vModelCache.get();
                    }
            }
            // Mask 0xc covers only a new vMode or a full invalidation, so observable changes alone
            // never touch the click listeners.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vMode != null) {
                        // read vMode::onClick
                        vModeAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new SettingClickListener()) : clickListener).setViewModel(vMode));
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.backButton.setOnClickListener(vModeAndroidViewViewOnClickListener);
            this.cleanCacheLayout.setOnClickListener(vModeAndroidViewViewOnClickListener);
            this.exitLoginButton.setOnClickListener(vModeAndroidViewViewOnClickListener);
            this.logoffLayout.setOnClickListener(vModeAndroidViewViewOnClickListener);
            this.shareLayout.setOnClickListener(vModeAndroidViewViewOnClickListener);
            this.yhxyLayout.setOnClickListener(vModeAndroidViewViewOnClickListener);
            this.yszcLayout.setOnClickListener(vModeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.cacheView, vModelCacheGet);
        }
        // The watchers are fixed fields, so they are attached only on a full invalidation, which
        // the constructor triggers once.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is supplied, so edits in cacheView and versionView reach
            // cacheWatcher and versionWatcher.
            TextViewBindingAdapter.setTextWatcher(this.cacheView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.cacheWatcher);
            TextViewBindingAdapter.setTextWatcher(this.versionView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.versionWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.versionView, vModelVersionGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    // writes the text of cacheView back into vMode.model.cacheSize
    private androidx.databinding.InverseBindingListener cacheWatcher = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // A null anywhere on the path through vMode, model and cacheSize drops the edit
            // without writing anything.
            java.lang.String cacheInt = TextViewBindingAdapter.getTextString(cacheView);
            SettingViewModel vMode = SettingBindingImpl.this.vMode;
            SettingModel vModeModel = null;
            androidx.databinding.ObservableField<java.lang.String> vModelCache = null;
            boolean vMode_ = vMode != null;
            boolean vModeModelJavaLangObjectNull_ = false;
            boolean vModelCacheJavaLangObjectNull_ = false;

            if (vMode_) {
                vModeModel = vMode.model;
                vModeModelJavaLangObjectNull_ = (vModeModel) != (null);
                if (vModeModelJavaLangObjectNull_) {
                    vModelCache = vModeModel.cacheSize;
                    vModelCacheJavaLangObjectNull_ = (vModelCache) != (null);
                    if (vModelCacheJavaLangObjectNull_) {
                        // When the value differs, ObservableField notifies,
                        // onChangeVModeModelCache sets bit 0x2, and the next pass pushes the text
                        // back into cacheView.
                        vModelCache.set(((java.lang.String) cacheInt));
                    }
                }
            }
        }
    };
    // writes the text of versionView back into vMode.model.version
    private androidx.databinding.InverseBindingListener versionWatcher = new androidx.databinding.InverseBindingListener(){
        @Override
        public void onChange() {
            // Follows the same null-guarded path as cacheWatcher, writing versionView's text into
            // model.version instead.
            java.lang.String versionA = TextViewBindingAdapter.getTextString(versionView);
            SettingViewModel vMode = SettingBindingImpl.this.vMode;
            SettingModel vModeModel = null;
            androidx.databinding.ObservableField<java.lang.String> vModelVersion = null;
            boolean vMode_ = vMode != null;
            boolean vModeModelJavaLangObjectNull_ = false;
            boolean vModelVersionJavaLangObjectNull_ = false;

            if (vMode_) {
                vModeModel = vMode.model;
                vModeModelJavaLangObjectNull_ = (vModeModel) != (null);
                if (vModeModelJavaLangObjectNull_) {
                    vModelVersion = vModeModel.version;
                    vModelVersionJavaLangObjectNull_ = (vModelVersion) != (null);
                    if (vModelVersionJavaLangObjectNull_) {
                        vModelVersion.set(((java.lang.String) versionA));
                    }
                }
            }
        }
    };
    public static class SettingClickListener implements android.view.View.OnClickListener {
        private SettingViewModel viewModel;
        public SettingClickListener setViewModel(@Nullable SettingViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model lets the caller clear the views' listeners
            // instead of installing this one.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Each click passes in the clicked view, so the view model can tell the seven views
            // apart.
            viewModel.onClick(arg0); 
        }
    }
}
