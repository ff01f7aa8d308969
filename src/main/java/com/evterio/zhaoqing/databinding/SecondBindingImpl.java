/*
 * Concrete binding for fragment_second that only locates its views and holds the view model. No
 * view reads the model. setVMode stores the field without setting dirty bits or notifying,
 * onFieldChange never reports a change, and executeBindings just clears mDirtyFlags. The flags
 * serve only to make hasPendingBindings report true until the first executeBindings pass after
 * construction or invalidateAll.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.HaokanMenuViewModel;
import com.evterio.zhaoqing.widget.tablayout.YwTabLayout;

public class SecondBindingImpl extends SecondBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The tab layout and pager are found by id into slots 1 and 2; slot 0 holds the root
    // ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.second_tab_layout, 1);
    sViewsWithIds.put(R.id.second_view_pager, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SecondBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SecondBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local field slots, so nothing observable is registered.
    super(bindingComponent, root, 0
        , (YwTabLayout) bindings[1]
        , (ViewPager) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, so hasPendingBindings stays true until executeBindings zeroes the flags.
      mDirtyFlags = 0x2L;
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
      setVMode((HaokanMenuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVMode(@Nullable HaokanMenuViewModel VMode) {
    // Only stores the value; no rebind is requested, so a later getVMode sees the new model but no
    // view changes.
    this.vMode = VMode;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): vMode
      flag 1 (0x2L): null
  flag mapping end*/
}
