/*
 * Keeps the registration form views and the view model's RegisterModel observables in step in both
 * directions. Setting the view model, or a change in one of six observable fields, sets a bit in
 * dirtyFlags and schedules a rebind. executeBindings then takes and clears the flags under the
 * lock, re-reads only the affected fields, re-registers their observers and writes the values into
 * the views. Going the other way, six InverseBindingListener instances copy text or checked state
 * from the views back into the model fields. One shared click listener forwards clicks from the
 * login button, the send-code view and the verify image to the view model.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.login.model.RegisterModel;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.RegisterViewModel;

public class RegisterBindingImpl extends RegisterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two privacy views, which are found by id rather than by binding tag, to slots 9 and
     * 10 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first rebind that has a model, then reused; later rebinds only swap its
     * target view model.
     */
    private RegisterBindingImpl.ViewModelClickListener clickListener;

    /**
     * Copies the password field's text into registerModel.password on each change. The null checks
     * along vMode, registerModel and the field mean that typing before a model is bound is
     * dropped, not stored.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tmp = TextViewBindingAdapter.getTextString(passwordInput);
            RegisterViewModel vMode = RegisterBindingImpl.this.vMode;
            if ((vMode != null ? true : false)) {
                RegisterModel model = vMode.registerModel;
                if ((model != null ? true : false)) {
                    ObservableField<String> obs = model.password;
                    if ((obs == null ? false : true)) {
                        obs.set(tmp);
                    }
                }
            }
        }
    };
    /**
     * Same copy-back path as passwordWatcher, from the phone field into registerModel.phone.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tmp = TextViewBindingAdapter.getTextString(phoneInput);
            RegisterViewModel vMode = RegisterBindingImpl.this.vMode;
            if ((vMode != null ? true : false)) {
                RegisterModel model = vMode.registerModel;
                if ((model != null ? true : false)) {
                    ObservableField<String> obs = model.phone;
                    if ((obs == null ? false : true)) {
                        obs.set(tmp);
                    }
                }
            }
        }
    };
    /**
     * Reads the toggle's checked state rather than text and writes it into privacyChecked.
     */
    private InverseBindingListener privacyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean tmp = privacyToggle.isChecked();
            RegisterViewModel vMode = RegisterBindingImpl.this.vMode;
            if ((vMode != null ? true : false)) {
                RegisterModel model = vMode.registerModel;
                if ((model != null ? true : false)) {
                    ObservableBoolean obs = model.privacyChecked;
                    if ((obs == null ? false : true)) {
                        obs.set(tmp);
                    }
                }
            }
        }
    };
    /**
     * Copies the SMS code field's text into registerModel.smsCode, using the same null chain.
     */
    private InverseBindingListener smsCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tmp = TextViewBindingAdapter.getTextString(smsCodeInput);
            RegisterViewModel vMode = RegisterBindingImpl.this.vMode;
            if ((vMode != null ? true : false)) {
                RegisterModel model = vMode.registerModel;
                if ((model != null ? true : false)) {
                    ObservableField<String> obs = model.smsCode;
                    if ((obs == null ? false : true)) {
                        obs.set(tmp);
                    }
                }
            }
        }
    };
    /**
     * Watches the send-code TextView's own displayed text and writes it into sendSmsCodeText, so
     * text shown there also ends up in the model.
     */
    private InverseBindingListener sendSmsCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tmp = TextViewBindingAdapter.getTextString(smsCodeSendButton);
            RegisterViewModel vMode = RegisterBindingImpl.this.vMode;
            if ((vMode != null ? true : false)) {
                RegisterModel model = vMode.registerModel;
                if ((model != null ? true : false)) {
                    ObservableField<String> obs = model.sendSmsCodeText;
                    if ((obs == null ? false : true)) {
                        obs.set(tmp);
                    }
                }
            }
        }
    };
    /**
     * Copies the verification code field's text into registerModel.verifyCode.
     */
    private InverseBindingListener verifyCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tmp = TextViewBindingAdapter.getTextString(verifyCodeInput);
            RegisterViewModel vMode = RegisterBindingImpl.this.vMode;
            if ((vMode != null ? true : false)) {
                RegisterModel model = vMode.registerModel;
                if ((model != null ? true : false)) {
                    ObservableField<String> obs = model.verifyCode;
                    if ((obs == null ? false : true)) {
                        obs.set(tmp);
                    }
                }
            }
        }
    };

    /**
     * Bits: 0x1 sendSmsCodeText, 0x2 verifyCode, 0x4 phone, 0x8 privacyChecked, 0x10 password,
     * 0x20 smsCode, 0x40 new view model, 0x80 full invalidate. The field starts at -1 (all bits
     * set), but the constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1L;

    static {
        // These slots come after root slot 0 and the eight tagged views in slots 1 to 8, which is
        // why mapBindings is asked for 11 entries.
        sViewsWithIds.put(R.id.register_privacy_layout, 9);
        sViewsWithIds.put(R.id.register_privacy_text, 10);
    }

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 11-element array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 matches the observable slots 0 to 5 used by updateRegistration
        // and onFieldChange. Array indexes used: 8 login button, 6 password, 1 phone, 9 privacy
        // layout, 10 privacy text, 7 toggle, 4 SMS code, 5 send-code view, 2 verify input, 3
        // verify image.
        super(bindingComponent, root, 6, (Button) bindings[8],
                (EditText) bindings[6], (EditText) bindings[1], (LinearLayout) bindings[9],
                (TextView) bindings[10], (ToggleButton) bindings[7], (EditText) bindings[4],
                (TextView) bindings[5], (EditText) bindings[2], (ImageView) bindings[3]
        );
        // Removes the layout tags these views carried for mapBindings. The privacy layout and
        // privacy text are skipped because they are located by id.
        this.loginButton.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.privacyToggle.setTag(null);
        this.smsCodeInput.setTag(null);
        this.smsCodeSendButton.setTag(null);
        this.verifyCodeInput.setTag(null);
        this.verifyCodeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Sets 0x80 and schedules the first pass, which attaches the watchers and fills every
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including 0x80 from invalidateAll, means executeBindings still has
        // work to do.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them in. 0x80 alone is enough, because every
            // mask in executeBindings includes it.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is recognised. Any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (5 /* vMode */ == variableId) {
            setVMode((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVMode(@Nullable RegisterViewModel VMode) {
        this.vMode = VMode;
        synchronized (this) {
            // 0x40 is part of every field mask, so a new model re-reads all six fields and
            // re-registers their observers. The 0x80-only watcher step is not repeated.
            dirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that property 5 changed, then queues the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case maps a slot back to
        // its dirty bit. For example, slot 3 sets 0x8 for privacyChecked.
        switch (localFieldId) {
            case 0:
                return onChangeVModeModelSendSmsCodeText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVModeModelVerifyCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeVModeModelPhone((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeVModeModelCheckStatus((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVModeModelPassword((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeVModeModelSmsCode((ObservableField<String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }

    private boolean onChangeVModeModelSendSmsCodeText(ObservableField<String> VModeModelSendSmsCodeText, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVModeModelVerifyCode(ObservableField<String> VModeModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVModeModelPhone(ObservableField<String> VModeModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVModeModelCheckStatus(ObservableBoolean VModeModelCheckStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVModeModelPassword(ObservableField<String> VModeModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVModeModelSmsCode(ObservableField<String> VModeModelSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them under the lock. A change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String sendSmsCodeTextVModeModelSendSmsCodeText = null;
        java.lang.String smsCodeVModeModelSmsCode = null;
        boolean checkStatusVModeModelCheckStatus = false;
        RegisterBindingImpl.ViewModelClickListener vModeViewModelRegisterClick = null;
        com.evterio.zhaoqing.databinding.RegisterBindingImpl.ViewModelClickListener vModeViewModelRegisterClickAndroidViewViewOnClickListener = null;
        RegisterModel vModeModel = null;
        java.lang.String verifyCodeVModeModelVerifyCode = null;
        java.lang.String passwordVModeModelPassword = null;
        java.lang.String phoneVModeModelPhone = null;

        // Read once into a local so every step of this pass works against the same model.
        RegisterViewModel vMode = this.vMode;

        // 0xff covers every bit, so any pending flag enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


            // Only a new model or a full invalidate rewires clicks. With a null vMode the listener
            // stays null, and the three views have their click listeners cleared below.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (vMode != null) {
                    vModeViewModelRegisterClickAndroidViewViewOnClickListener = clickListener;
                    if (vModeViewModelRegisterClickAndroidViewViewOnClickListener == null) {
                        vModeViewModelRegisterClickAndroidViewViewOnClickListener = new ViewModelClickListener();
                        clickListener = vModeViewModelRegisterClickAndroidViewViewOnClickListener;
                    }
                    // bindViewModel points the shared listener at the current model and returns
                    // it.
                    vModeViewModelRegisterClick = vModeViewModelRegisterClickAndroidViewViewOnClickListener.bindViewModel(vMode);
                }
            }
            if (vMode != null) {
                // When there is no model, vModeModel stays null. Each field branch then registers
                // null in its slot, dropping any earlier observer, and leaves its value at null or
                // false.
                vModeModel = vMode.registerModel;
            }


            // Example: a phone edit reaches onFieldChange on slot 2 and sets 0x4. Since 0x4 & 0xc1
            // is 0, this branch is skipped and only the 0xc4 branch runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                ObservableField<String> vModelSendSmsCodeText = null;
                if (vModeModel != null) {
                    vModelSendSmsCodeText = vModeModel.sendSmsCodeText;
                }
                // Re-registering slot 0 moves observation to the current model's field, so changes
                // to a replaced model's field no longer reach this binding.
                updateRegistration(0, vModelSendSmsCodeText);

                if (vModelSendSmsCodeText != null) {
                    sendSmsCodeTextVModeModelSendSmsCodeText = vModelSendSmsCodeText.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                ObservableField<String> vModelVerifyCode = null;
                if (vModeModel != null) {
                    vModelVerifyCode = vModeModel.verifyCode;
                }
                updateRegistration(1, vModelVerifyCode);

                if (vModelVerifyCode != null) {
                    verifyCodeVModeModelVerifyCode = vModelVerifyCode.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                ObservableField<String> vModelPhone = null;
                if (vModeModel != null) {
                    vModelPhone = vModeModel.phone;
                }
                updateRegistration(2, vModelPhone);

                if (vModelPhone != null) {
                    phoneVModeModelPhone = vModelPhone.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                ObservableBoolean vModelCheckStatus = null;
                if (vModeModel != null) {
                    vModelCheckStatus = vModeModel.privacyChecked;
                }
                updateRegistration(3, vModelCheckStatus);

                if (vModelCheckStatus != null) {
                    checkStatusVModeModelCheckStatus = vModelCheckStatus.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                ObservableField<String> vModelPassword = null;
                if (vModeModel != null) {
                    vModelPassword = vModeModel.password;
                }
                updateRegistration(4, vModelPassword);

                if (vModelPassword != null) {
                    passwordVModeModelPassword = vModelPassword.get();
                }
            }
            // 0xe0 combines the SMS code bit 0x20 with the new-model and invalidate bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                ObservableField<String> vModelSmsCode = null;

                if (vModeModel != null) {
                    vModelSmsCode = vModeModel.smsCode;
                }
                updateRegistration(5, vModelSmsCode);

                if (vModelSmsCode != null) {
                    smsCodeVModeModelSmsCode = vModelSmsCode.get();
                }
            }
        }
        // The apply phase reuses the read-phase masks, so a view is written only when its value
        // was just recomputed.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.loginButton.setOnClickListener(vModeViewModelRegisterClick);
            this.smsCodeSendButton.setOnClickListener(vModeViewModelRegisterClick);
            this.verifyCodeImage.setOnClickListener(vModeViewModelRegisterClick);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // setText skips the write when the text is unchanged, so echoing back a value the
            // watcher just copied from this field does not cycle through the watcher again.
            TextViewBindingAdapter.setText(this.passwordInput, passwordVModeModelPassword);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // 0x80 is only set by invalidateAll, so the two-way listeners are attached once

            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher);
            // The toggle gets a checked-change listener instead of a text watcher. The null second
            // argument adds no other listener.
            CompoundButtonBindingAdapter.setListeners(this.privacyToggle, null, privacyWatcher);
            TextViewBindingAdapter.setTextWatcher(this.smsCodeInput, null, null, null, smsCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.smsCodeSendButton, null, null, null, sendSmsCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, null, null, null, verifyCodeWatcher);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, phoneVModeModelPhone);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // setChecked also does nothing when the toggle already shows that state.
            CompoundButtonBindingAdapter.setChecked(this.privacyToggle, checkStatusVModeModelCheckStatus);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.smsCodeInput, smsCodeVModeModelSmsCode);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Writes the send-code label, so a change in sendSmsCodeText shows here.
            TextViewBindingAdapter.setText(this.smsCodeSendButton, sendSmsCodeTextVModeModelSendSmsCodeText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.verifyCodeInput, verifyCodeVModeModelVerifyCode);
        }
    }

    /**
     * One instance serves three views. Every click is forwarded to the bound view model's
     * onRegisterClick along with the clicked view.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        private RegisterViewModel viewModel;

        public RegisterBindingImpl.ViewModelClickListener bindViewModel(RegisterViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets executeBindings clear the views' click
            // listeners.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onRegisterClick(arg0);
        }
    }
}
