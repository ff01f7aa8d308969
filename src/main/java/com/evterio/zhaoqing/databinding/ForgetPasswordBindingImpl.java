/*
 * Keeps vMode and the five observable fields of its forgetModel in step with the forget-password
 * views, using a bit set of dirty flags. A new vMode, a field change reported through
 * onFieldChange, or invalidateAll sets bits and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and redoes only the parts whose mask matches. Text typed into the
 * four inputs flows back through the ModelTextWatcher listeners, and the three clickable views
 * share one reused ViewModelClickListener.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.mvvm.page.login.model.ResetPwdModel;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.ForgetPasswordViewModel;

/**
 * Binds fragment_forget_password to vMode, as BindMobileBindingImpl does for its layout: the four
 * inputs are two-way bound to vMode.forgetModel, the send label follows forgetModel.captchaText,
 * and the captcha image, the send label and the confirm button call vMode.onClick.
 */
public class ForgetPasswordBindingImpl extends ForgetPasswordBinding {

    /**
     * There are no included layouts and no views located only by id, so mapBindings finds all
     * eight views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Created on the first pass that has a vMode, and reused after that; later passes only swap
     * the view model inside it.
     */
    private ViewModelClickListener clickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces the bits with
     * 0x40; the flag mapping at the end names each bit.
     */
    private long dirtyFlags = -1;

    @Override
    public void setVMode(@Nullable ForgetPasswordViewModel VMode) {
        this.vMode = VMode;
        // Synchronized because executeBindings reads and clears this same field under the same
        // lock.
        synchronized (this) {
            // 0x20 is flag 5, and every mask in executeBindings except 0x40 includes it, so a new
            // view model refreshes all texts and clicks but does not attach the text watchers
            // again.
            dirtyFlags |= 0x20L;
        }
        // 5 is the id that setVariable routes to this setter, so observers of the vMode property
        // learn that it changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public ForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of views, the root plus seven, which fill bindings[0] to bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Inverse of a text binding: copies the view's text into the given field of vMode.forgetModel,
     * going nowhere while vMode or the model is null.
     */
    private abstract class ModelTextWatcher implements InverseBindingListener {
        /**
         * The input whose text this listener copies; it stays fixed for the listener's whole life.
         */
        private final android.widget.TextView view;

        ModelTextWatcher(android.widget.TextView view) {
            this.view = view;
        }

        /**
         * Picks the model field that this input feeds; a null return makes onChange skip the
         * write.
         */
        abstract ObservableField<java.lang.String> field(ResetPwdModel model);

        @Override
        public void onChange() {
            // Reads the view's text as a String at the moment the change is reported.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(view);
            ForgetPasswordViewModel vMode = ForgetPasswordBindingImpl.this.vMode;
            if (vMode != null && vMode.forgetModel != null) {
                ObservableField<java.lang.String> field = field(vMode.forgetModel);
                if (field != null) {
                    field.set(callbackArg_0);
                }
            }
        }
    }

    private final InverseBindingListener phoneTextWatcher;
    private final InverseBindingListener verifyCodeTextWatcher;
    private final InverseBindingListener smsCodeTextWatcher;
    private final InverseBindingListener passwordTextWatcher;

    private ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields match observable slots 0 to 4, and the bindings indices are the ones
        // mapBindings assigned, with index 0 being the root.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.forgetPasswordLoginBtn.setTag(null);
        this.forgetPasswordPassword.setTag(null);
        this.forgetPasswordPhone.setTag(null);
        this.forgetPasswordSmsCode.setTag(null);
        this.forgetPasswordSmsCodeSend.setTag(null);
        this.forgetPasswordVerifyCode.setTag(null);
        this.forgetPasswordVerifyCodeImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each watcher is created once here and attached in executeBindings only on a full
        // invalidation, which is flag 6.
        phoneTextWatcher = new ModelTextWatcher(forgetPasswordPhone) {
            @Override
            ObservableField<java.lang.String> field(ResetPwdModel model) {
                return model.phone;
            }
        };
        verifyCodeTextWatcher = new ModelTextWatcher(forgetPasswordVerifyCode) {
            @Override
            ObservableField<java.lang.String> field(ResetPwdModel model) {
                return model.captcha;
            }
        };
        smsCodeTextWatcher = new ModelTextWatcher(forgetPasswordSmsCode) {
            @Override
            ObservableField<java.lang.String> field(ResetPwdModel model) {
                return model.smsCode;
            }
        };
        passwordTextWatcher = new ModelTextWatcher(forgetPasswordPassword) {
            @Override
            ObservableField<java.lang.String> field(ResetPwdModel model) {
                return model.password;
            }
        };
        // Ties this binding to the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Queues the first full pass; the views show no model values until that pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pass uses this local copy, so it works with one view model from start to finish.
        ForgetPasswordViewModel vMode = this.vMode;
        ResetPwdModel vModeForgetModel = null;
        ViewModelClickListener vModeOnClickListener = null;
        // vMode.forgetModel.captchaText, .captcha, .phone, .smsCode, .password
        ObservableField<java.lang.String> vModeModelCaptchaText = null;
        ObservableField<java.lang.String> vModeModelCaptcha = null;
        ObservableField<java.lang.String> vModeModelPhone = null;
        ObservableField<java.lang.String> vModeModelSmsCode = null;
        ObservableField<java.lang.String> vModeModelPassword = null;
        java.lang.String vModeModelCaptchaTextGet = null;
        java.lang.String vModeModelCaptchaGet = null;
        java.lang.String vModeModelPhoneGet = null;
        java.lang.String vModeModelSmsCodeGet = null;
        java.lang.String vModeModelPasswordGet = null;

        // 0x7f covers flags 0 to 6, so any pending change first reads forgetModel; a null vMode or
        // a null model leaves every value null, and the views then get null text.
        if ((dirtyFlags & 0x7fL) != 0) {

                if (vMode != null) {
                    // read vMode.forgetModel
                    vModeForgetModel = vMode.forgetModel;
                }

                // Example: after invalidateAll the flags are 0x40, and 0x40 & 0x61 is 0x40, so
                // this branch and every branch below it run; after a captchaText change only 0x1
                // is set, so only this branch runs.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (vModeForgetModel != null) {
                            vModeModelCaptchaText = vModeForgetModel.captchaText;
                        }
                        // Moves slot 0's listener to the current captchaText field, or drops it
                        // when the field is null, so later changes come back through onFieldChange
                        // with id 0; the other slots follow the same pattern with their own ids.
                        updateRegistration(0, vModeModelCaptchaText);
                        if (vModeModelCaptchaText != null) {
                            vModeModelCaptchaTextGet = vModeModelCaptchaText.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (vModeForgetModel != null) {
                            vModeModelCaptcha = vModeForgetModel.captcha;
                        }
                        updateRegistration(1, vModeModelCaptcha);
                        if (vModeModelCaptcha != null) {
                            vModeModelCaptchaGet = vModeModelCaptcha.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (vModeForgetModel != null) {
                            vModeModelPhone = vModeForgetModel.phone;
                        }
                        updateRegistration(2, vModeModelPhone);
                        if (vModeModelPhone != null) {
                            vModeModelPhoneGet = vModeModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (vModeForgetModel != null) {
                            vModeModelSmsCode = vModeForgetModel.smsCode;
                        }
                        updateRegistration(3, vModeModelSmsCode);
                        if (vModeModelSmsCode != null) {
                            vModeModelSmsCodeGet = vModeModelSmsCode.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (vModeForgetModel != null) {
                            vModeModelPassword = vModeForgetModel.password;
                        }
                        updateRegistration(4, vModeModelPassword);
                        if (vModeModelPassword != null) {
                            vModeModelPasswordGet = vModeModelPassword.get();
                        }
                }
            // When vMode is null the listener stays null, and the three views lose their click
            // handler.
            if ((dirtyFlags & 0x60L) != 0) {
                if (vMode != null) {
                    // read vMode::onClick
                    vModeOnClickListener = ((clickListener == null) ? (clickListener = new ViewModelClickListener()) : clickListener).setViewModel(vMode);
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // TextViewBindingAdapter.setText does not write text that the view already holds,
            // which stops a two-way loop with the watchers.
            TextViewBindingAdapter.setText(this.forgetPasswordSmsCodeSend, vModeModelCaptchaTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.forgetPasswordVerifyCode, vModeModelCaptchaGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.forgetPasswordPhone, vModeModelPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.forgetPasswordSmsCode, vModeModelSmsCodeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.forgetPasswordPassword, vModeModelPasswordGet);
        }
        // The watchers read vMode only when a change happens, so swapping the view model does not
        // require attaching them again.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.forgetPasswordPhone, null, null, null, phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.forgetPasswordVerifyCode, null, null, null, verifyCodeTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.forgetPasswordSmsCode, null, null, null, smsCodeTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.forgetPasswordPassword, null, null, null, passwordTextWatcher);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // One listener instance serves all three views and passes the clicked view on to
            // vMode.onClick.
            this.forgetPasswordLoginBtn.setOnClickListener(vModeOnClickListener);
            this.forgetPasswordSmsCodeSend.setOnClickListener(vModeOnClickListener);
            this.forgetPasswordVerifyCodeImage.setOnClickListener(vModeOnClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any flag is set, which includes the time after construction until
            // the first pass has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because flag 6 on its own matches every mask in
                // executeBindings.
                dirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 are captchaText, captcha, phone, smsCode and password; slot n sets flag
        // 1 << n when the whole field changed.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == com.evterio.zhaoqing.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class the binding is dirty, and the base class then
            // requests a rebind.
            return true;
        }
        // A change to any other slot, or to a single property of a field, is ignored and causes no
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 5 returns false, which tells the caller that this layout has no such
        // variable.
        if (5 == variableId) {
            setVMode((ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        private ForgetPasswordViewModel value;
        /**
         * Returns itself only for a non-null view model, so a null view model leaves the views
         * with no listener.
         */
        public ViewModelClickListener setViewModel(ForgetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever view model setViewModel stored last.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vMode.forgetModel.captchaText
        flag 1 (0x2L): vMode.forgetModel.captcha
        flag 2 (0x4L): vMode.forgetModel.phone
        flag 3 (0x8L): vMode.forgetModel.smsCode
        flag 4 (0x10L): vMode.forgetModel.password
        flag 5 (0x20L): vMode
        flag 6 (0x40L): null
    flag mapping end*/
}
