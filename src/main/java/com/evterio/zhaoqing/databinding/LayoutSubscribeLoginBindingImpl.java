/*
 * Connects the login button's click to the current SubscribeViewModel. setVMode sets bit 0 of
 * dirtyFlags and invalidateAll sets bit 1, and both ask for a rebind. executeBindings copies and
 * clears those bits under the object's lock and reinstalls the click listener if either bit was
 * set. One reused LoginClickListener holds the view model and forwards each click to its onClick,
 * and a null view model leaves the button with no listener.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SubscribeViewModel;

public class LayoutSubscribeLoginBindingImpl extends LayoutSubscribeLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  private LoginClickListener clickListener;

  // bit 0: view model changed, bit 1: full rebind requested
  private long dirtyFlags = -1L;

  public LayoutSubscribeLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array from the view tree, with slot 0 as the root LinearLayout
    // and slot 1 as the login button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutSubscribeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subscribeLoginBtn.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with bit 1, so the first binding pass sets the button's listener
    // even before any view model exists.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, and that stays so until executeBindings zeroes the
      // flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 5 is the only one accepted, and any other id returns false without changing
    // anything.
    if (5 == variableId) {
      setVMode((SubscribeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVMode(@Nullable SubscribeViewModel VMode) {
    this.viewModel = VMode;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.evterio.zhaoqing.mvvm.page.main.viewmodel.SubscribeViewModel vMode = viewModel;
    LoginClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

    // Example: after setVMode(vm) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is
    // pointed at vm. After setVMode(null) the listener stays null and the button's listener is
    // cleared.
    if ((dirtyFlags & 0x3L) != 0) {
        if (vMode != null) {
          // The listener instance is created once and reused, and setViewModel returns it here
          // because vMode is non-null.
          viewModelOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new LoginClickListener()) : clickListener).setViewModel(vMode));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.subscribeLoginBtn.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
    }
  }

  public static class LoginClickListener implements android.view.View.OnClickListener{
    private SubscribeViewModel viewModel;
    public LoginClickListener setViewModel(@Nullable SubscribeViewModel viewModel) {
      this.viewModel = viewModel;
      return viewModel== null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.viewModel.onClick(arg0);
    }
  }
}
