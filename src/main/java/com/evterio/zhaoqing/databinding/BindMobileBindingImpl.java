/*
 * Two-way binds a mobile-binding form to a BindMobileViewModel. Four text views mirror the phone,
 * password, captchaText and nickname ObservableFields of vMode.bindModel, and edits in those views
 * are written back through one InverseBindingListener per view. Six dirty bits drive
 * executeBindings: 0x1 to 0x8 for the four fields (set by onFieldChange through registrations in
 * slots 0 to 3), 0x10 for a new view model and 0x20 for a full rebind. The button, the send-code
 * text and the verify-code image share one click listener that forwards to the model's onClick.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.mvvm.page.login.model.BindLoginModel;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.BindMobileViewModel;

public class BindMobileBindingImpl extends BindMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id; mapBindings fills all seven slots from the layout's bound
        // views.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private ViewModelClickListener clickListener;
    /**
     * Bits: 0x1 captchaText, 0x2 nickname, 0x4 phone, 0x8 password, 0x10 vMode, 0x20 full rebind.
     * The initial -1 keeps everything pending until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    @Override
    public void setVMode(@Nullable BindMobileViewModel VMode) {
        this.vMode = VMode;
        synchronized (this) {
            // 0x10 is included in every mask in executeBindings except 0x20. A new model therefore
            // re-reads all four fields and re-wires the click listener, but does not re-attach the
            // text watchers.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public BindMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, phone, verify-code input, verify-code image, SMS-code input,
        // send-code text and button, in slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    /**
     * Copies the phone view's current text into vMode.bindModel.phone. If the model, bindModel or
     * the field is null at that moment, the edit is dropped without error.
     */
    private androidx.databinding.InverseBindingListener phoneTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(bindMobilePhone);
            // vMode.bindModel
            BindLoginModel vModeBindModel = null;
            // vMode.bindModel.phone
            ObservableField<java.lang.String> vModeModelPhone = null;
            // vMode.bindModel != null
            boolean vModeModelJavaLangObjectNull = false;
            // vMode != null
            boolean vModeJavaLangObjectNull = false;
            // vMode
            BindMobileViewModel vMode = BindMobileBindingImpl.this.vMode;
            // vMode.bindModel.phone != null
            boolean vModeModelPhoneJavaLangObjectNull = false;



            vModeJavaLangObjectNull = (vMode != null);
            if (vModeJavaLangObjectNull) {


                vModeBindModel = vMode.bindModel;

                vModeModelJavaLangObjectNull = (vModeBindModel) != (null);
                if (vModeModelJavaLangObjectNull) {




                    vModeModelPhone = vModeBindModel.phone;

                    vModeModelPhoneJavaLangObjectNull = (vModeModelPhone) != (null);
                    if (vModeModelPhoneJavaLangObjectNull) {




                        // Setting the field fires its slot 2 registration, so onFieldChange sets
                        // 0x4 and the next pass writes the value back to bindMobilePhone.
                        vModeModelPhone.set(((java.lang.String)(callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Reads the send-code TextView, not an EditText, and stores its text in captchaText, with the
     * same null-chain guard as the phone watcher.
     */
    private androidx.databinding.InverseBindingListener sendSmsCodeTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(bindMobileSmsCodeSend);
            // vMode.bindModel
            BindLoginModel vModeBindModel = null;
            // vMode.bindModel.captchaText != null
            boolean vModeModelCaptchaTextJavaLangObjectNull = false;
            // vMode != null
            boolean vModeModelJavaLangObjectNull = false;
            // vMode.bindModel.captchaText
            ObservableField<java.lang.String> vModeModelSendSmsCodeText = null;
            // vMode
            BindMobileViewModel vMode = BindMobileBindingImpl.this.vMode;
            // vMode.bindModel != null
            boolean vModeModelJavaLangObjectNull_1 = false;



            vModeModelJavaLangObjectNull = (vMode) != (null);
            if (vModeModelJavaLangObjectNull) {


                vModeBindModel = vMode.bindModel;
                vModeModelJavaLangObjectNull_1 = (vModeBindModel) != (null);
                if (vModeModelJavaLangObjectNull_1) {



                    vModeModelSendSmsCodeText = vModeBindModel.captchaText;

                    vModeModelCaptchaTextJavaLangObjectNull = (vModeModelSendSmsCodeText) != (null);
                    if (vModeModelCaptchaTextJavaLangObjectNull) {




                        // This set reaches slot 0, marking bit 0x1 and refreshing only the
                        // send-code text.
                        vModeModelSendSmsCodeText.set(((java.lang.String)(callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Keeps bindMobileSmsCode in step with bindModel.password; edits are dropped while any link in
     * the chain is null.
     */
    private androidx.databinding.InverseBindingListener smsCodeTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(bindMobileSmsCode);
            // vMode.bindModel
            BindLoginModel vModeBindModel = null;
            // vMode.bindModel.password != null
            boolean vModeModelPasswordJavaLangObjectNull = false;
            // vMode != null
            boolean vModeModelJavaLangObjectNull = false;
            // vMode.bindModel != null
            boolean vModeBindModelJavaLangObjectNull = false;
            // vMode
            BindMobileViewModel vMode = BindMobileBindingImpl.this.vMode;
            // vMode.bindModel.password
            ObservableField<java.lang.String> vModeModelSmsCode = null;



            vModeModelJavaLangObjectNull = (vMode) != (null);
            if (vModeModelJavaLangObjectNull) {


                vModeBindModel = vMode.bindModel;
                vModeBindModelJavaLangObjectNull = (vModeBindModel) != (null);
                if (vModeBindModelJavaLangObjectNull) {
                    vModeModelSmsCode = vModeBindModel.password;
                    vModeModelPasswordJavaLangObjectNull = (vModeModelSmsCode) != (null);
                    if (vModeModelPasswordJavaLangObjectNull) {




                        // Slot 3 registration turns this set into bit 0x8 on the next
                        // onFieldChange.
                        vModeModelSmsCode.set(((java.lang.String)(callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Feeds bindMobileVerifyCode's text into bindModel.nickname, skipping silently on any null
     * link.
     */
    private androidx.databinding.InverseBindingListener verifyCodeTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(bindMobileVerifyCode);
            // vMode
            BindMobileViewModel vMode = BindMobileBindingImpl.this.vMode;
            // vMode.bindModel
            BindLoginModel vModeBindModel = null;
            // vMode != null
            boolean vModeModelJavaLangObjectNull = false;
            // vMode.bindModel != null
            boolean vModeBindModelJavaLangObjectNull = false;
            // vMode.bindModel.nickname != null
            boolean vModeModelNicknameJavaLangObjectNull = false;
            // vMode.bindModel.nickname
            ObservableField<java.lang.String> vModeModelVerifyCode = null;



            vModeModelJavaLangObjectNull = (vMode) != (null);
            if (vModeModelJavaLangObjectNull) {


                vModeBindModel = vMode.bindModel;
                vModeBindModelJavaLangObjectNull = (vModeBindModel) != (null);
                if (vModeBindModelJavaLangObjectNull) {
                    vModeModelVerifyCode = vModeBindModel.nickname;
                    vModeModelNicknameJavaLangObjectNull = (vModeModelVerifyCode) != (null);
                    if (vModeModelNicknameJavaLangObjectNull) {




                        // Setting nickname triggers slot 1, so bit 0x2 is marked and the
                        // verify-code view is refreshed.
                        vModeModelVerifyCode.set(((java.lang.String)(callbackArg_0)));
                    }
                }
            }
        }
    };
    private BindMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots registered in executeBindings (0 to 3). The view
        // arguments follow the superclass constructor's order, not slot order.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.bindMobileBtn.setTag(null);
        this.bindMobilePhone.setTag(null);
        this.bindMobileSmsCode.setTag(null);
        this.bindMobileSmsCodeSend.setTag(null);
        this.bindMobileVerifyCode.setTag(null);
        this.bindMobileVerifyCodeImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first pass both fills the texts and attaches the four text watchers.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock keeps bits that arrive during the pass for a later
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vModeModelPhone = null;
        java.lang.String vModeModelPassword = null;
        java.lang.String vModeModelNickname = null;
        BindLoginModel vModeBindModel = null;
        BindMobileViewModel vMode = this.vMode;
        java.lang.String vModeModelSendSmsCodeText = null;
        ViewModelClickListener vModeBackClickedAndroidViewViewOnClickListener = null;
        // vMode.bindModel.nickname
        ObservableField<java.lang.String> vModeModelVerifyCode = null;
        // vMode.bindModel.phone
        ObservableField<java.lang.String> vModeModelPhone1 = null;
        // vMode.bindModel.captchaText
        ObservableField<java.lang.String> vModeModelSendSmsCodeText1 = null;
        // vMode.bindModel.password
        ObservableField<java.lang.String> vModeModelSmsCode = null;

        // 0x3f covers every bit, so any pending change enters this block. bindModel is read once
        // here and shared by the four field branches.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (vMode != null) {
                    // read vMode.bindModel
                    vModeBindModel = vMode.bindModel;
                }

                // 0x31 matches a captchaText change, a new model or a full rebind.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (vModeBindModel != null) {
                            // read vMode.bindModel.captchaText
                            vModeModelSendSmsCodeText1 = vModeBindModel.captchaText;
                        }
                        // Points slot 0 at the current captchaText field, replacing any earlier
                        // one. A null field just removes the registration, so an old model's field
                        // stops marking this binding dirty.
                        updateRegistration(0, vModeModelSendSmsCodeText1);


                        if (vModeModelSendSmsCodeText1 != null) {
                            // read vMode.bindModel.captchaText.get()
                            vModeModelSendSmsCodeText = vModeModelSendSmsCodeText1.get();
                        }
                }
                // 0x32 covers a nickname change, a new model or a full rebind; slot 1 then follows
                // the current nickname field.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (vModeBindModel != null) {
                            // read vMode.bindModel.nickname
                            vModeModelVerifyCode = vModeBindModel.nickname;
                        }
                        updateRegistration(1, vModeModelVerifyCode);


                        if (vModeModelVerifyCode != null) {
                            // read vMode.bindModel.nickname.get()
                            vModeModelNickname = vModeModelVerifyCode.get();
                        }
                }
                // 0x34 covers a phone change, a new model or a full rebind. Slot 2 is re-pointed
                // at the current phone field.
                if ((dirtyFlags & 0x34L) != 0) {
                        if (vModeBindModel != null) {
                            // read vMode.bindModel.phone
                            vModeModelPhone1 = vModeBindModel.phone;
                        }
                        updateRegistration(2, vModeModelPhone1);


                        if (vModeModelPhone1 != null) {
                            // read vMode.bindModel.phone.get()
                            vModeModelPhone = vModeModelPhone1.get();
                        }
                }
                // 0x38 covers a password change, a new model or a full rebind, with slot 3
                // tracking the current password field.
                if ((dirtyFlags & 0x38L) != 0) {
                        if (vModeBindModel != null) {
                            // read vMode.bindModel.password
                            vModeModelSmsCode = vModeBindModel.password;
                        }
                        updateRegistration(3, vModeModelSmsCode);


                        if (vModeModelSmsCode != null) {
                            // read vMode.bindModel.password.get()
                            vModeModelPassword = vModeModelSmsCode.get();
                        }
                }
            // Only a new model or a full rebind re-wires clicks; field changes leave the listener
            // as it is.
            if ((dirtyFlags & 0x30L) != 0) {



                if (vMode != null) {
                    // read vModeBackClickedAndroidViewViewOnClickListener
                    vModeBackClickedAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new ViewModelClickListener()) : clickListener;
                    vModeBackClickedAndroidViewViewOnClickListener = vModeBackClickedAndroidViewViewOnClickListener.setViewModel(vMode);
                }
            }
        }
        // Example: after only a phone change the flags are 0x4, so this branch runs while the
        // 0x38, 0x31, 0x32, 0x30 and 0x20 branches skip. The other three views keep their text.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.bindMobilePhone, vModeModelPhone);
        }
        // The watchers read this.vMode each time they fire, so they are attached only on a full
        // rebind and need no update when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.bindMobilePhone, null, null, null, phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.bindMobileSmsCode, null, null, null, smsCodeTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.bindMobileSmsCodeSend, null, null, null, sendSmsCodeTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.bindMobileVerifyCode, null, null, null, verifyCodeTextWatcher);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Gets null text when the model, bindModel or password field is null.
            TextViewBindingAdapter.setText(this.bindMobileSmsCode, vModeModelPassword);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same listener goes on all three views. It passes the clicked view to the model's
            // onClick, and a null model clears all three handlers.
            this.bindMobileBtn.setOnClickListener(vModeBackClickedAndroidViewViewOnClickListener);
            this.bindMobileSmsCodeSend.setOnClickListener(vModeBackClickedAndroidViewViewOnClickListener);
            this.bindMobileVerifyCodeImage.setOnClickListener(vModeBackClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A TextView, so captchaText flows both ways here as well: out through setText and in
            // through sendSmsCodeTextWatcher.
            TextViewBindingAdapter.setText(this.bindMobileSmsCodeSend, vModeModelSendSmsCodeText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Writes nickname into the verify-code input, the counterpart of
            // verifyCodeTextWatcher.
            TextViewBindingAdapter.setText(this.bindMobileVerifyCode, vModeModelNickname);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction onward until a pass has cleared every bit.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 drops any other pending bits, but 0x20 matches every mask in
                // executeBindings, so nothing is skipped.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 captchaText, 1 nickname, 2
        // phone, 3 password. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVModeModelSendSmsCodeText((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVModeModelVerifyCode((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVModeModelPhone((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVModeModelSmsCode((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModeModelSendSmsCodeText(ObservableField<java.lang.String> VModeModelSendSmsCodeText, int fieldId) {
        // ObservableField.set reports its change as BR._all, so a set takes this branch. Returning
        // true tells the base class to request a rebind; other field ids are ignored.
        if (fieldId == com.evterio.zhaoqing.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModeModelVerifyCode(ObservableField<java.lang.String> VModeModelVerifyCode, int fieldId) {
        // Marks nickname (0x2) for the 0x32 branch in executeBindings.
        if (fieldId == com.evterio.zhaoqing.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModeModelPhone(ObservableField<java.lang.String> VModeModelPhone, int fieldId) {
        // Marks phone (0x4), so the next pass rewrites only the phone view.
        if (fieldId == com.evterio.zhaoqing.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVModeModelSmsCode(ObservableField<java.lang.String> VModeModelSmsCode, int fieldId) {
        // Marks password (0x8), selecting the 0x38 branch.
        if (fieldId == com.evterio.zhaoqing.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same one setVMode announces; any other id is rejected with false.
        if (5 == variableId) {
            setVMode((com.evterio.zhaoqing.mvvm.page.login.viewmodel.BindMobileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A single listener shared by the button, the send-code text and the verify-code image, cached
     * in clickListener and re-pointed on each model change.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private BindMobileViewModel value;
        public ViewModelClickListener setViewModel(BindMobileViewModel value) {
            this.value = value;
            // Returns null for a null model so the three setOnClickListener calls remove their
            // handlers.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Always forwards to the model's onClick with the clicked view. It is installed only
            // after a non-null model was set, so value is never null here.
            this.value.onClick(arg0);
        }
    }
}
