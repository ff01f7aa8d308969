/*
 * Concrete binding for fragment_live, which has no binding expressions to evaluate. It only finds
 * the root, the refresh layout and the playback list, and it keeps the view model reference.
 * setVMode stores the model without marking anything dirty or requesting a rebind. executeBindings
 * just zeroes dirtyFlags, so hasPendingBindings reports true only until the first binding pass,
 * and no view is ever changed.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveBindingImpl extends LiveBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both child views are found by id and go into slots 1 and 2 of the bindings array, while slot
    // 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.live_refresh_layout, 1);
    sViewsWithIds.put(R.id.live_playback_recyclerview, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // bit 1: full rebind requested
  private long dirtyFlags = -1L;

  public LiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots match the root plus the two ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 1, so hasPendingBindings returns true until executeBindings runs.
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 5 is accepted, and a value that is not a LiveFragmentViewModel throws
    // ClassCastException at the cast.
    if (5 == variableId) {
      setVMode((LiveFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVMode(@Nullable LiveFragmentViewModel VMode) {
    // No view here reads the model, so storing the reference is enough and nothing is flagged.
    this.viewModel = VMode;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
