/*
 * Binds the logoff screen to a LogoffViewModel in both directions. The model's
 * logoffModel.loggingOut ObservableBoolean drives the privacy toggle's checked state and the
 * confirm button's background, and toggling the switch writes the new state back through
 * checkedListener. Changes arrive through setVMode, or through onFieldChange once executeBindings
 * has registered the ObservableBoolean as local field 0; each sets a bit in dirtyFlags under the
 * object lock. executeBindings copies and clears those bits, recomputes only what the set bits
 * require, and attaches one LogoffClickListener to the back and confirm buttons.
 */
package com.evterio.zhaoqing.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.login.model.LogoutModel;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.LogoffViewModel;

public class LogoffBindingImpl extends LogoffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Views without expressions are found by id. Each value is the view's slot in the
        // eight-entry bindings array.
        viewsWithIds.put(R.id.logoff_toolbar, 4);
        viewsWithIds.put(R.id.logoff_privacy_layout, 5);
        viewsWithIds.put(R.id.password_login_privacy_text, 6);
        viewsWithIds.put(R.id.logoff_webview, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private LogoffBindingImpl.LogoffClickListener clickListener;
    /**
     * Inverse binding: runs when the toggle's checked state changes and pushes it into the model.
     * vMode, logoffModel or loggingOut may each be null. If any of them is, the change is dropped
     * and the model keeps its old value.
     */
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the toggle state back to vMode.logoffModel.loggingOut
            boolean newIsCheck = logoffPrivacyToggle.isChecked();
            // vMode != null
            boolean vModeJavaLangObjectNull = false;
            // vMode.logoffModel != null
            boolean vModeModelJavaLangObjectNull = false;
            // vMode.logoffModel.loggingOut != null
            boolean vModeModelLoggingOutJavaLangObjectNull = false;
            // vMode
            LogoffViewModel vMode = LogoffBindingImpl.this.vMode;
            // vMode.logoffModel.loggingOut
            ObservableBoolean vModeModelLoggingOut = null;
            // vMode.logoffModel
            LogoutModel vModeModel = null;



            vModeJavaLangObjectNull = (vMode) != (null);
            if (vModeJavaLangObjectNull) {


                vModeModel = vMode.logoffModel;

                vModeModelJavaLangObjectNull = (vModeModel) != (null);
                if (vModeModelJavaLangObjectNull) {


                    vModeModelLoggingOut = vModeModel.loggingOut;

                    vModeModelLoggingOutJavaLangObjectNull = (vModeModelLoggingOut) != (null);
                    if (vModeModelLoggingOutJavaLangObjectNull) {




                        // Setting the ObservableBoolean notifies its observers when the value
                        // differs. This binding is one of them through local field 0, so a rebind
                        // follows and reapplies the value to the toggle and the button background.
                        vModeModelLoggingOut.set(newIsCheck);
                    }
                }
            }
        }
    };

    // dirty flag: 0x1 = loggingOut changed, 0x2 = vMode changed, 0x4 = full rebind
    private long dirtyFlags = -1L;

    public LogoffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private LogoffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, which holds loggingOut once
        // executeBindings registers it.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[1]
            , (Button) bindings[2]
            , (LinearLayout) bindings[5]
            , (ToggleButton) bindings[3]
            , (RelativeLayout) bindings[4]
            , (WebView) bindings[7]
            , (TextView) bindings[6]
            );
        // Clears the lookup tags of the three views the binding pass writes to.
        this.activityWebBack.setTag(null);
        this.logoffConfirm.setTag(null);
        this.logoffPrivacyToggle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set. It satisfies every mask in executeBindings (0x7, 0x6
                // and 0x4), so the first pass also installs the inverse listener on the toggle.
                dirtyFlags = 0x4L;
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
        // 5 is the id of the vMode variable
        if (5 == variableId) {
            setVMode((LogoffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable LogoffViewModel VMode) {
        this.vMode = VMode;
        synchronized(this) {
            // 0x2 alone re-reads loggingOut and rebuilds the click listener but skips the 0x4-only
            // step, so the toggle keeps the inverse listener from the first pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loggingOut ObservableBoolean registered in executeBindings.
                // Returning true tells the base class a rebind is needed.
                return onChangeVModeModelIsCheck((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModeModelIsCheck(ObservableBoolean VModeModelIsCheck, int fieldId) {
        // 0 means any property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the pass sets a new bit and
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable logoffConfirmAndroidAttrBackground = null;
        ObservableBoolean vModeModelLoggingOut = null;
        LogoffViewModel vMode = this.vMode;
        LogoffBindingImpl.LogoffClickListener vModeOnClickListener = null;
        boolean vModeModelLoggingOutGet = false;
        LogoutModel vModeModel = null;

        // Any of the three bits causes loggingOut to be re-read. For example, a loggingOut change
        // sets only 0x1: it passes this check but fails 0x6, so the click listeners are left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vMode != null) {
                // read vMode.logoffModel
                vModeModel = vMode.logoffModel;
            }


            if (vModeModel != null) {
                // read vMode.logoffModel.loggingOut
                vModeModelLoggingOut = vModeModel.loggingOut;
            }
            // This is called even with null. That unregisters an ObservableBoolean observed from
            // an earlier model and observes the new one, if any, as local field 0.
            updateRegistration(0, vModeModelLoggingOut);


            // A missing model chain reads as false, so the toggle shows unchecked and the button
            // gets logoff_cant_confirm_bg.
            if (vModeModelLoggingOut != null) {
                // read vMode.logoffModel.loggingOut.get()
                vModeModelLoggingOutGet = vModeModelLoggingOut.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vModeModelLoggingOutGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Trace: loggingOut true picks ronghehao_list_subscribe_bg, and false, including a
                // null chain, picks logoff_cant_confirm_bg. AppCompatResources resolves the
                // drawable with the button's context.
                logoffConfirmAndroidAttrBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(logoffConfirm.getContext(), vModeModelLoggingOutGet ? R.drawable.ronghehao_list_subscribe_bg : R.drawable.logoff_cant_confirm_bg);
            // Listener work needs 0x2 or 0x4, meaning a new model or a full rebind. A null vMode
            // leaves the listener null, so the buttons lose their click handling.
            if ((dirtyFlags & 0x6L) != 0 && vMode != null) {
                // read vMode::onClick
                vModeOnClickListener = (((clickListener == null) ? (clickListener = new LogoffBindingImpl.LogoffClickListener()) : clickListener).bind(vMode));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.activityWebBack.setOnClickListener(vModeOnClickListener);
            this.logoffConfirm.setOnClickListener(vModeOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views are refreshed from the same boolean, which keeps the button background in
            // step with the toggle.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.logoffConfirm, logoffConfirmAndroidAttrBackground);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.logoffPrivacyToggle, vModeModelLoggingOutGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The inverse listener is attached only on a full rebind. It reads
            // LogoffBindingImpl.this.vMode on every change, so it needs no rebinding when the
            // model changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.logoffPrivacyToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }
    // Listener Stub Implementations
    public static class LogoffClickListener implements android.view.View.OnClickListener{
        private LogoffViewModel viewModel;
        /**
         * One instance is reused and pointed at each new model. A null model yields null, so the
         * buttons end up with no listener.
         */
        public LogoffBindingImpl.LogoffClickListener bind(LogoffViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
