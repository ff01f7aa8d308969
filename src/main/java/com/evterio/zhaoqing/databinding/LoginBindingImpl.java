/*
 * Connects the login layout's views to a LoginViewModel so that eight of them forward clicks to
 * the view model's onClick. The constructor locates the views through mapBindings, hands them to
 * the superclass and then marks everything dirty. setVMode sets a bit and requests a rebind.
 * executeBindings later reads and clears the dirty bits under the lock and attaches one shared
 * LoginClickListener. dirtyFlags is the only state shared between the setter and the binding pass,
 * so every access to it is synchronized.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.LoginViewModel;

public class LoginBindingImpl extends LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions are found by resource id. Each value is that view's
        // slot in the bindings array, so slot 9 becomes the login bottom view passed to the
        // superclass.
        viewsWithIds.put(R.id.login_login_bottom_view, 9);
        viewsWithIds.put(R.id.login_register_bottom_view, 10);
        viewsWithIds.put(R.id.login_container_view, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private LoginBindingImpl.LoginClickListener clickListener;

    // dirty flag: 0x1 = vMode changed, 0x2 = full rebind
    private long dirtyFlags = -1L;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has twelve slots: 0 is the root ConstraintLayout, 9 to 11 come from
        // viewsWithIds, and the rest are passed by position. The index order must match the casts
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing here is watched for changes, which
        // is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (View) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            );
        // Clears the tags these views carried while mapBindings located them, so their tags are
        // unset after binding.
        this.loginExit.setTag(null);
        this.loginForgetPassword.setTag(null);
        this.loginLoginBtn.setTag(null);
        this.loginPasswordLogin.setTag(null);
        this.loginRegisterBtn.setTag(null);
        this.loginThirdText.setTag(null);
        this.loginThirdWx.setTag(null);
        this.loginVerifyCodeLogin.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first binding pass attaches listeners even if setVMode
        // is never called. In that case vMode is null and every listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. After the -1 start value it leaves exactly one
                // bit, 0x2, which the 0x3 mask in executeBindings accepts.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a vMode change not yet executed, means a binding pass is
            // still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so callers can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 5 is the id of the vMode variable
        if (5 == variableId) {
            setVMode((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable LoginViewModel VMode) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.vMode = VMode;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setVMode arriving during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel vMode = this.vMode;
        LoginBindingImpl.LoginClickListener vModeOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the listener stays null, so the block below removes click
            // handling from all eight views.
            if (vMode != null) {
                // read vMode::onClick
                vModeOnClickListener = (((clickListener == null) ? (clickListener = new LoginBindingImpl.LoginClickListener()) : clickListener).bind(vMode));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener object goes to all eight views, and each click passes the clicked
            // view to vMode.onClick.
            this.loginExit.setOnClickListener(vModeOnClickListener);
            this.loginForgetPassword.setOnClickListener(vModeOnClickListener);
            this.loginLoginBtn.setOnClickListener(vModeOnClickListener);
            this.loginPasswordLogin.setOnClickListener(vModeOnClickListener);
            this.loginRegisterBtn.setOnClickListener(vModeOnClickListener);
            this.loginThirdText.setOnClickListener(vModeOnClickListener);
            this.loginThirdWx.setOnClickListener(vModeOnClickListener);
            this.loginVerifyCodeLogin.setOnClickListener(vModeOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private LoginViewModel viewModel;
        /**
         * One instance is reused across rebinds by swapping the view model. Returning null for a
         * null model lets the caller clear listeners with the result.
         */
        public LoginBindingImpl.LoginClickListener bind(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
