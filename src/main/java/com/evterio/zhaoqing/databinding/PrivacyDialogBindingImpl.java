/*
 * Binds the privacy dialog's views without any data: it resolves the six views by id, then treats
 * every binding pass as a no-op. dirtyFlags still follows the usual cycle, so hasPendingBindings
 * reports true until the first executeBindings clears it.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;

public class PrivacyDialogBindingImpl extends PrivacyDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Every view is looked up by id, because apart from the root none of them carries a binding tag.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.privacy_title, 1);
    viewsWithIds.put(R.id.privacy_scroll_view, 2);
    viewsWithIds.put(R.id.privacy_detail, 3);
    viewsWithIds.put(R.id.privacy_divider, 4);
    viewsWithIds.put(R.id.privacy_cancel, 5);
    viewsWithIds.put(R.id.privacy_confirm, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public PrivacyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private PrivacyDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means no observable is ever registered, so onFieldChange is never given
    // real work.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (Button) bindings[6]
        , (TextView) bindings[3]
        , (View) bindings[4]
        , (NestedScrollView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value works here, since the flag exists only to make hasPendingBindings
        // report work until the next pass.
        dirtyFlags = 0x1L;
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
      // Reports success for every variable id without storing the value, as the layout defines
      // none.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing to push into the views; clearing the flags is enough to end the pending state.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
