/*
 * Keeps the password-login views and a PasswordLoginViewModel in sync in both directions using a
 * single dirtyFlags bit mask. Setters and observable-field callbacks OR bits into dirtyFlags and
 * request a rebind; executeBindings later takes and clears the mask, re-reads only the loginModel
 * fields whose bits are set, and writes them into the views. Going the other way, three
 * InverseBindingListener objects copy user edits from the phone box, the code box and the toggle
 * back into loginModel's observables. Bits: 0x1 loginPhone, 0x2 passwordText, 0x4 loggingIn, 0x8
 * vMode, 0x10 full refresh.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.evterio.zhaoqing.mvvm.page.login.model.PasswordLoginModel;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.PasswordLoginViewModel;

public class PasswordLoginBindingImpl extends PasswordLoginBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots in the bindings array; only the privacy layout and text need an entry,
   * while slots 1 to 4 are filled from the layout's own tags.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.password_login_privacy_layout, 5);
    viewsWithIds.put(R.id.password_login_privacy_text, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Created on first use in executeBindings and reused after that; setValue re-points it at the
   * current view model.
   */
  private LoginClickListener clickListener;
  /**
   * Fires when the phone EditText's text changes and copies it into vMode.loginModel.loginPhone.
   * If vMode, loginModel or loginPhone is null, the edit is dropped.
   */
  private InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String phoneVal = TextViewBindingAdapter.getTextString(passwordLoginPhone);
      // vMode != null
      boolean viewModelJavaLangObjectNull = false;
      // vMode
      PasswordLoginViewModel vMode = PasswordLoginBindingImpl.this.vMode;

      viewModelJavaLangObjectNull = (vMode) != (null);
      if (viewModelJavaLangObjectNull) {

        // vMode.loginModel
        PasswordLoginModel vModeLoginModel = vMode.loginModel;
        // vMode.loginModel != null
        boolean vModeLoginModelJavaLangObjectNull = false;

        vModeLoginModelJavaLangObjectNull = (vModeLoginModel) != (null);
        if (vModeLoginModelJavaLangObjectNull) {

          // vMode.loginModel.loginPhone.set(String)
          ObservableField<String> vModeLoginModelLoginPhone = vModeLoginModel.loginPhone;
          if (vModeLoginModelLoginPhone != null) {
            vModeLoginModelLoginPhone.set(phoneVal);
          }
        }
      }
    }
  };
  /**
   * Copies the toggle's checked state into loginModel.loggingIn, the same observable that
   * executeBindings uses to set the toggle, so the toggle and that field mirror each other.
   */
  private InverseBindingListener privacyToggleAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean privacyToggleIsChecked = passwordLoginPrivacyToggle.isChecked();
      // vMode != null
      boolean viewModelJavaLangObjectNull = false;
      // vMode
      PasswordLoginViewModel vMode = PasswordLoginBindingImpl.this.vMode;

      viewModelJavaLangObjectNull = (vMode) != (null);
      if (viewModelJavaLangObjectNull) {

        // vMode.loginModel
        PasswordLoginModel vModeLoginModel = vMode.loginModel;
        // vMode.loginModel != null
        boolean vModeLoginModelJavaLangObjectNull = false;

        vModeLoginModelJavaLangObjectNull = (vModeLoginModel) != (null);
        if (vModeLoginModelJavaLangObjectNull) {

          // vMode.loginModel.loggingIn.set(boolean)
          ObservableBoolean vModeLoginModelLoggingIn = vModeLoginModel.loggingIn;
          if (vModeLoginModelLoggingIn != null) {
            vModeLoginModelLoggingIn.set(privacyToggleIsChecked);
          }
        }
      }
    }
  };
  /**
   * Copies the code EditText's text into loginModel.passwordText, which executeBindings also reads
   * back into that box.
   */
  private InverseBindingListener verifyCodeAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String verifyCodeVal = TextViewBindingAdapter.getTextString(passwordLoginVerifyCode);
      // vMode != null
      boolean viewModelJavaLangObjectNull = false;
      // vMode
      PasswordLoginViewModel vMode = PasswordLoginBindingImpl.this.vMode;

      viewModelJavaLangObjectNull = (vMode) != (null);
      if (viewModelJavaLangObjectNull) {

        // vMode.loginModel
        PasswordLoginModel vModeLoginModel = vMode.loginModel;
        // vMode.loginModel != null
        boolean vModeLoginModelJavaLangObjectNull = false;

        vModeLoginModelJavaLangObjectNull = (vModeLoginModel) != (null);
        if (vModeLoginModelJavaLangObjectNull) {

          // vMode.loginModel.passwordText.set(String)
          ObservableField<String> vModeLoginModelPasswordText = vModeLoginModel.passwordText;
          if (vModeLoginModelPasswordText != null) {
            vModeLoginModelPasswordText.set(verifyCodeVal);
          }
        }
      }
    }
  };
  /**
   * Starts as all bits set, but the constructor's invalidateAll replaces it with 0x10 before any
   * binding pass runs.
   */
  private long dirtyFlags = -1L;

  public PasswordLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: index 0 is the root, 1 to 4 are the tagged views, and 5 and 6 come from
    // viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private PasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 reserves observable slots 0 to 2, for loginPhone, passwordText and loggingIn; the
    // bindings indexes must match the tags in the layout.
    super(bindingComponent, root, 3
        , (Button) bindings[4]
        , (EditText) bindings[1]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (ToggleButton) bindings[3]
        , (EditText) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the binding tags lets the root tag set next serve as the only marker on the tree.
    this.rootLayout.setTag(null);
    this.passwordLoginBtn.setTag(null);
    this.passwordLoginPhone.setTag(null);
    this.passwordLoginPrivacyToggle.setTag(null);
    this.passwordLoginVerifyCode.setTag(null);
    setRootTag(root);
    // Sets only the 0x10 bit, which the first executeBindings pass needs in order to install the
    // text watchers and the toggle listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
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
    // 5 is the variable id used for vMode, as notifyPropertyChanged(5) also shows; any other id is
    // reported back as not set.
    if (5 == variableId) {
      setVMode((PasswordLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVMode(@Nullable PasswordLoginViewModel VMode) {
    this.vMode = VMode;
    synchronized(this) {
      // Bit 0x8 alone still refreshes every bound view, because the 0x19, 0x1a, 0x1c and 0x18
      // masks all include it.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot given to updateRegistration in executeBindings: 0 phone, 1 password,
   * 2 loggingIn.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVModeModelPhone((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeVModeModelPassword((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeVModeModelCheckStatus((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVModeModelPhone(ObservableField<String> VModeModelPhone, int fieldId) {
    // fieldId 0 means the observable as a whole changed; for other ids the change is ignored and
    // false is returned.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVModeModelPassword(ObservableField<String> VModeModelPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVModeModelCheckStatus(ObservableBoolean VModeModelCheckStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes and clears the flags under the lock, so changes that arrive during this pass set fresh
    // bits for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String vModeModelPhoneGet = null;
    String vModeModelPasswordGet = null;
    boolean vModeModelCheckStatusGet = false;
    PasswordLoginViewModel vMode = this.vMode;
    PasswordLoginModel vModeModel = null;
    ObservableField<String> vModeModelPhone = null;
    LoginClickListener vModeOnLoginClickAndroidViewViewOnClickListener = null;
    ObservableField<String> vModeModelPassword = null;
    ObservableBoolean vModeModelCheckStatus = null;

    // 0x1f is the union of every bit; when nothing is dirty, none of the model fields is read.
    if ((dirtyFlags & 0x1fL) != 0) {
        if (vMode != null) {
            // read vMode.loginModel
        	vModeModel = vMode.loginModel;
        }


        // 0x19 is phone, vMode or full refresh. For example, a phone-only change (0x1) enters this
        // branch but skips 0x1a, 0x1c and 0x18, so only the phone box is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {

                if (vModeModel != null) {
                    // read vMode.loginModel.loginPhone
                    vModeModelPhone = vModeModel.loginPhone;
                }
                // Re-registers slot 0 against the current loginPhone; a null value unhooks the old
                // one, so a replaced model stops driving this binding.
                updateRegistration(0, vModeModelPhone);


                if (vModeModelPhone != null) {
                    // read vMode.loginModel.loginPhone.get()
                    vModeModelPhoneGet = vModeModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vModeModel != null) {
                    // read vMode.loginModel.passwordText
                    vModeModelPassword = vModeModel.passwordText;
                }
                updateRegistration(1, vModeModelPassword);


                if (vModeModelPassword != null) {
                    // read vMode.loginModel.passwordText.get()
                    vModeModelPasswordGet = vModeModelPassword.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (vModeModel != null) {
                    // read vMode.loginModel.loggingIn
                    vModeModelCheckStatus = vModeModel.loggingIn;
                }
                updateRegistration(2, vModeModelCheckStatus);


                if (vModeModelCheckStatus != null) {
                    // read vMode.loginModel.loggingIn.get()
                    vModeModelCheckStatusGet = vModeModelCheckStatus.get();
                }
        }
        // 0x18 means vMode changed or a full refresh; observable field changes never rebuild the
        // click listener.
        if ((dirtyFlags & 0x18L) != 0) {


                if (vMode != null) {
                    // read (vMode)::onLoginClick
                    vModeOnLoginClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new LoginClickListener()) : clickListener).setValue(vMode));
                }
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        this.passwordLoginBtn.setOnClickListener((View.OnClickListener)(vModeOnLoginClickAndroidViewViewOnClickListener));
    }
    if ((dirtyFlags & 0x19L) != 0) {

        TextViewBindingAdapter.setText(this.passwordLoginPhone, vModeModelPhoneGet);
    }
    // Only a full refresh (0x10) attaches the watchers; a plain setVMode (0x8) skips this, so the
    // listeners are not stacked again.
    if ((dirtyFlags & 0x10L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.passwordLoginPhone, null, null, null, phoneAttrChanged);
        CompoundButtonBindingAdapter.setListeners(this.passwordLoginPrivacyToggle, null, privacyToggleAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.passwordLoginVerifyCode, null, null, null, verifyCodeAttrChanged);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // When loggingIn or loginModel is null, the value stays at its default false and the
        // toggle is unchecked.
        CompoundButtonBindingAdapter.setChecked(this.passwordLoginPrivacyToggle, vModeModelCheckStatusGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        TextViewBindingAdapter.setText(this.passwordLoginVerifyCode, vModeModelPasswordGet);
    }
  }

  public static class LoginClickListener implements View.OnClickListener{
      private PasswordLoginViewModel value;
      /**
       * Returning this lets the caller chain the call and store the listener in one expression.
       */
      public LoginClickListener setValue(PasswordLoginViewModel value) {
          this.value = value;
          return (value == null) ? null : this;
      }

      @Override
      public void onClick(View arg0) {
    	// Forwards the click and the clicked view to the view model's onLoginClick.
    	value.onLoginClick(arg0); 
      }
  }
}
