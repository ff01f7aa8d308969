/*
 * Binds a phone and SMS-code login screen to a VerifyCodeLoginViewModel in both directions. Five
 * observable fields on the view model's verifyCodeLoginModel report changes through onFieldChange,
 * which sets one bit each in mDirtyFlags, while setVMode and invalidateAll set the remaining two
 * bits. requestRebind later runs executeBindings, which takes and clears the bits and refreshes
 * only the views whose masks they hit. Five InverseBindingListener fields, attached on a full
 * pass, copy user edits back into the same model fields, and one shared click listener forwards
 * clicks on three views to the view model.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.login.model.CodeLoginModel;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.VerifyCodeLoginViewModel;

public class VerifyCodeLoginBindingImpl extends VerifyCodeLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get fixed slots 8 and 9 in the array
     * mapBindings fills; the constructor reads slots 0 to 7 as the root and the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_privacy_layout, 8);
        sViewsWithIds.put(R.id.login_privacy_text, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // variables
    private VerifyCodeLoginBindingImpl.VModeClickListener mVModeClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change of loginPhone once executeBindings has attached it as a text
        // watcher. It walks vMode, then verifyCodeLoginModel, then phone, and returns at the first
        // null, so an edit made while no view model or model is bound is kept only in the view.
        // Setting phone comes back through onFieldChange case 2, which sets bit 0x4 and schedules
        // a rebind.
        @Override
        public void onChange() {
            // writes the loginPhone text back to vMode.verifyCodeLoginModel.phone
            String callbackArg0 = TextViewBindingAdapter.getTextString(loginPhone);
            // vMode.verifyCodeLoginModel.phone
            ObservableField<String> verifyCodeLoginModelPhone = null;
            // vMode.verifyCodeLoginModel
            CodeLoginModel verifyCodeLoginModel = null;
            // vMode
            VerifyCodeLoginViewModel VMode = vMode;
            // vMode != null
            boolean vModeJavaLangObjectNull = (VMode) != (null);
            // vMode.verifyCodeLoginModel != null
            boolean vModeVerifyCodeLoginModelJavaLangObjectNull = false;
            // vMode.verifyCodeLoginModel.phone != null
            boolean vModeVerifyCodeLoginModelPhoneJavaLangObjectNull = false;

            if (vModeJavaLangObjectNull) {


                verifyCodeLoginModel = VMode.verifyCodeLoginModel;

                vModeVerifyCodeLoginModelJavaLangObjectNull = (verifyCodeLoginModel) != (null);
                if (vModeVerifyCodeLoginModelJavaLangObjectNull) {




                    verifyCodeLoginModelPhone = verifyCodeLoginModel.phone;

                    vModeVerifyCodeLoginModelPhoneJavaLangObjectNull = (verifyCodeLoginModelPhone) != (null);
                    if (vModeVerifyCodeLoginModelPhoneJavaLangObjectNull) {


                        verifyCodeLoginModelPhone.set(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Attached with CompoundButtonBindingAdapter.setListeners, so it runs on each checked change
     * of loginPrivacyToggle and copies isChecked into checkStatus with the same null walk. With no
     * view model bound, the toggle still moves but nothing records it.
     */
    private androidx.databinding.InverseBindingListener loginPrivacyToggleandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the loginPrivacyToggle state back to vMode.verifyCodeLoginModel.checkStatus
            boolean callbackArg0 = loginPrivacyToggle.isChecked();
            // vMode.verifyCodeLoginModel.checkStatus
            ObservableBoolean verifyCodeLoginModelCheckStatus = null;
            // vMode != null
            boolean vModeJavaLangObjectNull = false;
            // vMode
            VerifyCodeLoginViewModel VMode = vMode;
            // vMode.verifyCodeLoginModel
            CodeLoginModel verifyCodeLoginModel = null;
            // vMode.verifyCodeLoginModel != null
            boolean vModeVerifyCodeLoginModelJavaLangObjectNull = false;
            // vMode.verifyCodeLoginModel.checkStatus != null
            boolean vModeVerifyCodeLoginModelCheckStatusJavaLangObjectNull = false;


            vModeJavaLangObjectNull = (VMode) != (null);
            if (vModeJavaLangObjectNull) {


                verifyCodeLoginModel = VMode.verifyCodeLoginModel;

                vModeVerifyCodeLoginModelJavaLangObjectNull = (verifyCodeLoginModel) != (null);
                if (vModeVerifyCodeLoginModelJavaLangObjectNull) {




                    verifyCodeLoginModelCheckStatus = verifyCodeLoginModel.checkStatus;

                    vModeVerifyCodeLoginModelCheckStatusJavaLangObjectNull = (verifyCodeLoginModelCheckStatus) != (null);
                    if (vModeVerifyCodeLoginModelCheckStatusJavaLangObjectNull) {


                        verifyCodeLoginModelCheckStatus.set(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Same write-back for loginSmsCode into smsCode; the resulting notification arrives as
     * onFieldChange case 4 and bit 0x10.
     */
    private androidx.databinding.InverseBindingListener loginSmsCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the loginSmsCode text back to vMode.verifyCodeLoginModel.smsCode
            String callbackArg0 = TextViewBindingAdapter.getTextString(loginSmsCode);
            // vMode.verifyCodeLoginModel.smsCode
            ObservableField<String> verifyCodeLoginModelSmsCode = null;
            // vMode != null
            boolean vModeJavaLangObjectNull = false;
            // vMode
            VerifyCodeLoginViewModel VMode = vMode;
            // vMode.verifyCodeLoginModel
            CodeLoginModel verifyCodeLoginModel = null;
            // vMode.verifyCodeLoginModel != null
            boolean vModeVerifyCodeLoginModelJavaLangObjectNull = false;
            // vMode.verifyCodeLoginModel.smsCode != null
            boolean vModeVerifyCodeLoginModelSmsCodeJavaLangObjectNull = false;


            vModeJavaLangObjectNull = (VMode) != (null);
            if (vModeJavaLangObjectNull) {


                verifyCodeLoginModel = VMode.verifyCodeLoginModel;

                vModeVerifyCodeLoginModelJavaLangObjectNull = (verifyCodeLoginModel) != (null);
                if (vModeVerifyCodeLoginModelJavaLangObjectNull) {




                    verifyCodeLoginModelSmsCode = verifyCodeLoginModel.smsCode;

                    vModeVerifyCodeLoginModelSmsCodeJavaLangObjectNull = (verifyCodeLoginModelSmsCode) != (null);
                    if (vModeVerifyCodeLoginModelSmsCodeJavaLangObjectNull) {


                        verifyCodeLoginModelSmsCode.set(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Write-back for loginSmsCodeSend into sendSmsCodeText. This view's text is also set from that
     * same field in executeBindings, so a text the model pushes in passes through here once more
     * and lands as bit 0x1 on the next pass.
     */
    private androidx.databinding.InverseBindingListener loginSmsCodeSendandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the loginSmsCodeSend text back to vMode.verifyCodeLoginModel.sendSmsCodeText
            String callbackArg0 = TextViewBindingAdapter.getTextString(loginSmsCodeSend);
            // vMode.verifyCodeLoginModel.sendSmsCodeText
            ObservableField<String> verifyCodeLoginModelSendSmsCodeText = null;
            // vMode != null
            boolean vModeJavaLangObjectNull = false;
            // vMode
            VerifyCodeLoginViewModel VMode = vMode;
            // vMode.verifyCodeLoginModel
            CodeLoginModel verifyCodeLoginModel = null;
            // vMode.verifyCodeLoginModel != null
            boolean vModeVerifyCodeLoginModelJavaLangObjectNull = false;
            // vMode.verifyCodeLoginModel.sendSmsCodeText != null
            boolean vModeVerifyCodeLoginModelSendSmsCodeTextJavaLangObjectNull = false;


            vModeJavaLangObjectNull = (VMode) != (null);
            if (vModeJavaLangObjectNull) {


                verifyCodeLoginModel = VMode.verifyCodeLoginModel;

                vModeVerifyCodeLoginModelJavaLangObjectNull = (verifyCodeLoginModel) != (null);
                if (vModeVerifyCodeLoginModelJavaLangObjectNull) {




                    verifyCodeLoginModelSendSmsCodeText = verifyCodeLoginModel.sendSmsCodeText;

                    vModeVerifyCodeLoginModelSendSmsCodeTextJavaLangObjectNull = (verifyCodeLoginModelSendSmsCodeText) != (null);
                    if (vModeVerifyCodeLoginModelSendSmsCodeTextJavaLangObjectNull) {


                        verifyCodeLoginModelSendSmsCodeText.set(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * Write-back for loginVerifyCode into verifyCode, notified again as onFieldChange case 1 and
     * bit 0x2.
     */
    private androidx.databinding.InverseBindingListener loginVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the loginVerifyCode text back to vMode.verifyCodeLoginModel.verifyCode
            String callbackArg0 = TextViewBindingAdapter.getTextString(loginVerifyCode);
            // vMode != null
            boolean vModeJavaLangObjectNull = false;
            // vMode.verifyCodeLoginModel.verifyCode != null
            boolean vModeVerifyCodeLoginModelVerifyCodeJavaLangObjectNull = false;
            // vMode
            VerifyCodeLoginViewModel VMode = vMode;
            // vMode.verifyCodeLoginModel.verifyCode
            ObservableField<String> vModeVerifyCodeLoginModelVerifyCode = null;
            // vMode.verifyCodeLoginModel
            CodeLoginModel vModeVerifyCodeLoginModel = null;
            // vMode.verifyCodeLoginModel != null
            boolean vModeVerifyCodeLoginModelJavaLangObjectNull = false;


            vModeJavaLangObjectNull = (VMode) != (null);
            if (vModeJavaLangObjectNull) {


                vModeVerifyCodeLoginModel = VMode.verifyCodeLoginModel;

                vModeVerifyCodeLoginModelJavaLangObjectNull = (vModeVerifyCodeLoginModel) != (null);
                if (vModeVerifyCodeLoginModelJavaLangObjectNull) {




                    vModeVerifyCodeLoginModelVerifyCode = vModeVerifyCodeLoginModel.verifyCode;

                    vModeVerifyCodeLoginModelVerifyCodeJavaLangObjectNull = (vModeVerifyCodeLoginModelVerifyCode) != (null);
                    if (vModeVerifyCodeLoginModelVerifyCodeJavaLangObjectNull) {


                        vModeVerifyCodeLoginModelVerifyCode.set(callbackArg0);
                    }
                }
            }
        }
    };
    /**
     * One instance is cached in mVModeClickListener and re-pointed at the current view model on
     * each pass that carries bit 0x20 or 0x40. onClick passes the clicked view to
     * onVerifyLoginClick, so one method receives clicks from all three views that share this
     * listener.
     */
    public static class VModeClickListener implements android.view.View.OnClickListener{
        private VerifyCodeLoginViewModel value;
        public VModeClickListener setValue(VerifyCodeLoginViewModel viewModel) {
            this.value = viewModel;
            // A null view model yields a null listener, so the views end up with no click handler
            // rather than one holding null.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVerifyLoginClick(arg0);
        }
    }

    /**
     * Pending-work bits, laid out as in the flag mapping at the end of the class, and read or
     * written only under the lock on this. The starting value -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x40, which every mask in executeBindings
     * contains.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree into a 10-slot array: slot 0 is the root, slots 8 and 9
     * come from sViewsWithIds, and the rest come from the binding tags on bound views.
     */
    public VerifyCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VerifyCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is how many observables this binding can watch at once, matching the local ids 0 to 4
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (EditText) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (ToggleButton) bindings[6]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (Button) bindings[7]
            );
        // Clears the binding tags that mapBindings read, so the views keep no leftover tag.
        this.loginPhone.setTag(null);
        this.loginPrivacyToggle.setTag(null);
        this.loginSmsCode.setTag(null);
        this.loginSmsCodeSend.setTag(null);
        this.loginVerifyCode.setTag(null);
        this.loginVerifyCodeImage.setTag(null);
        this.loginVerifyCodeLoginBtn.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view finds it.
        setRootTag(root);
        // Schedules the first full pass. Without it the views would show no model values, and the
        // inverse listeners would never be attached, since only bit 0x40 installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x40 alone is enough, because every mask in
                // executeBindings includes it, so all views are refreshed and the listeners are
                // attached.
                mDirtyFlags = 0x40L;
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
        // Only variable id 5 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (5 == variableId) {
            setVMode((com.evterio.zhaoqing.mvvm.page.login.viewmodel.VerifyCodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable com.evterio.zhaoqing.mvvm.page.login.viewmodel.VerifyCodeLoginViewModel VMode) {
        this.vMode = VMode;
        synchronized(this) {
            // Bit 0x20 is in every mask except the watcher-only one. A new view model therefore
            // rereads and re-registers all five fields and re-points the click listener, but does
            // not attach the text watchers again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local id given to updateRegistration in executeBindings, so for
        // example case 2 is whichever phone field was last registered.
        switch (localFieldId) {
            case 0 :
                return onChangeVModeModelSendSmsCodeText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVModeModelVerifyCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVModeModelPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVModeModelCheckStatus((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVModeModelSmsCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModeModelSendSmsCodeText(ObservableField<String> VModeModelSendSmsCodeText, int fieldId) {

        // Only a notification with field id 0 marks the field dirty; any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModeModelVerifyCode(ObservableField<String> VModeModelVerifyCode, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModeModelPhone(ObservableField<String> VModeModelPhone, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModeModelCheckStatus(ObservableBoolean VModeModelCheckStatus, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModeModelSmsCode(ObservableField<String> VModeModelSmsCode, int fieldId) {

        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving while views are being
        // updated sets fresh bits and gets its own pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vModeModelPhoneGet = null;
        String vModeModelVerifyCodeGet = null;
        com.evterio.zhaoqing.mvvm.page.login.viewmodel.VerifyCodeLoginViewModel VMode = vMode;
        com.evterio.zhaoqing.mvvm.page.login.model.CodeLoginModel vModeModel = null;
        android.view.View.OnClickListener vModeOnVerifyLoginClickAndroidViewViewOnClickListener = null;
        ObservableField<String> vModeModelSendSmsCodeText = null;
        boolean vModeModelCheckStatusGet = false;
        ObservableField<String> vModeModelSmsCode = null;
        ObservableField<String> vModeModelVerifyCode = null;
        ObservableBoolean vModeModelCheckStatus = null;
        ObservableField<String> vModeModelPhone = null;
        String vModeModelSendSmsCodeTextGet = null;
        String vModeModelSmsCodeGet = null;

        // 0x7f covers all seven bits, so reading happens whenever any bit is pending.
        if ((dirtyFlags & 0x7fL) != 0) {



                // The click listener is rebuilt only for a new view model or a full invalidate.
                // When vMode is null it stays null, and the three views are given no listener.
                if ((dirtyFlags & 0x60L) != 0) {
                        if (VMode != null) {
                            // read vMode::onVerifyLoginClick
                            vModeOnVerifyLoginClickAndroidViewViewOnClickListener = (((mVModeClickListener == null) ? (mVModeClickListener = new VModeClickListener()) : mVModeClickListener).setValue(VMode));
                        }
                }
                // The model is read on every pass, because each of the field masks below needs it.
                if (VMode != null) {
                    // read vMode.verifyCodeLoginModel
                    vModeModel = VMode.verifyCodeLoginModel;
                }


                // 0x61 is the sendSmsCodeText bit plus the vMode and full-invalidate bits.
                // updateRegistration moves watch slot 0 onto the current field, or drops it when
                // the field or model is null; in that case the get stays null and the view is
                // given null text.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (vModeModel != null) {
                            // read vMode.verifyCodeLoginModel.sendSmsCodeText
                            vModeModelSendSmsCodeText = vModeModel.sendSmsCodeText;
                        }
                        updateRegistration(0, vModeModelSendSmsCodeText);


                        if (vModeModelSendSmsCodeText != null) {
                            // read vMode.verifyCodeLoginModel.sendSmsCodeText.get()
                            vModeModelSendSmsCodeTextGet = vModeModelSendSmsCodeText.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (vModeModel != null) {
                            // read vMode.verifyCodeLoginModel.verifyCode
                            vModeModelVerifyCode = vModeModel.verifyCode;
                        }
                        updateRegistration(1, vModeModelVerifyCode);


                        if (vModeModelVerifyCode != null) {
                            // read vMode.verifyCodeLoginModel.verifyCode.get()
                            vModeModelVerifyCodeGet = vModeModelVerifyCode.get();
                        }
                }
                // Example: an edit to phone sets only 0x4. 0x4 & 0x64 is nonzero, while its AND
                // with 0x61, 0x62, 0x68 and 0x70 is zero, so only phone is reread and only
                // loginPhone is updated.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (vModeModel != null) {
                            // read vMode.verifyCodeLoginModel.phone
                            vModeModelPhone = vModeModel.phone;
                        }
                        updateRegistration(2, vModeModelPhone);


                        if (vModeModelPhone != null) {
                            // read vMode.verifyCodeLoginModel.phone.get()
                            vModeModelPhoneGet = vModeModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (vModeModel != null) {
                            // read vMode.verifyCodeLoginModel.checkStatus
                            vModeModelCheckStatus = vModeModel.checkStatus;
                        }
                        updateRegistration(3, vModeModelCheckStatus);


                        if (vModeModelCheckStatus != null) {
                            // read vMode.verifyCodeLoginModel.checkStatus.get()
                            vModeModelCheckStatusGet = vModeModelCheckStatus.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (vModeModel != null) {
                            // read vMode.verifyCodeLoginModel.smsCode
                            vModeModelSmsCode = vModeModel.smsCode;
                        }
                        updateRegistration(4, vModeModelSmsCode);


                        if (vModeModelSmsCode != null) {
                            // read vMode.verifyCodeLoginModel.smsCode.get()
                            vModeModelSmsCodeGet = vModeModelSmsCode.get();
                        }
                }
        }
        // Applied together because all three views share the one listener chosen above.
        if ((dirtyFlags & 0x60L) != 0) {

            this.loginSmsCodeSend.setOnClickListener(vModeOnVerifyLoginClickAndroidViewViewOnClickListener);
            this.loginVerifyCodeImage.setOnClickListener(vModeOnVerifyLoginClickAndroidViewViewOnClickListener);
            this.loginVerifyCodeLoginBtn.setOnClickListener(vModeOnVerifyLoginClickAndroidViewViewOnClickListener);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text content is unchanged.
        // That ends the round trip where an edit goes to the model through the inverse listener
        // and comes back here.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.loginPhone, vModeModelPhoneGet);
        }
        // Runs only on a full invalidate, first from the constructor, so a new view model reuses
        // the watchers already attached; they always read the current vMode.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.loginPhone, null, null, null, loginPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.loginPrivacyToggle, null, loginPrivacyToggleandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginSmsCode, null, null, null, loginSmsCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginSmsCodeSend, null, null, null, loginSmsCodeSendandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginVerifyCode, null, null, null, loginVerifyCodeandroidTextAttrChanged);
        }
        // CompoundButtonBindingAdapter.setChecked changes the toggle only when the state differs,
        // so a value that came from the toggle itself does not fire its listener again.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.loginPrivacyToggle, vModeModelCheckStatusGet);
        }
        // Bit 0x10 (smsCode) or a vMode or full-invalidate bit pushes the current smsCode text
        // into loginSmsCode.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.loginSmsCode, vModeModelSmsCodeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.loginVerifyCode, vModeModelVerifyCodeGet);
        }
        // Bit 0x1 refreshes the send-code view's text from sendSmsCodeText, for example when the
        // model changes its label.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.loginSmsCodeSend, vModeModelSendSmsCodeTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vMode.verifyCodeLoginModel.sendSmsCodeText
        flag 1 (0x2L): vMode.verifyCodeLoginModel.verifyCode
        flag 2 (0x4L): vMode.verifyCodeLoginModel.phone
        flag 3 (0x8L): vMode.verifyCodeLoginModel.checkStatus
        flag 4 (0x10L): vMode.verifyCodeLoginModel.smsCode
        flag 5 (0x20L): vMode
        flag 6 (0x40L): null
    flag mapping end*/
}
