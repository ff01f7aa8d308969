/*
 * Installs one click listener on three views of the recommend layout: the "more" text, the "change
 * another" text and the one-key subscribe button. setVMode stores the view model, sets bit 0 and
 * requests a rebind, and invalidateAll sets bit 1. executeBindings takes and zeroes the flags
 * under the object's lock. If either bit was set, it points the shared RecommendClickListener at
 * the current view model and installs it on all three views. A single SubscribeViewModel.onClick
 * therefore receives every click and tells the views apart only by its View argument.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SubscribeViewModel;

public class LayoutSubscribeRecommendBindingImpl extends LayoutSubscribeRecommendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These three views are looked up by id, and each map value is the view's slot in the bindings
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subscribe_recommend_title, 4);
    sViewsWithIds.put(R.id.subscribe_recommend_detail, 5);
    sViewsWithIds.put(R.id.subscribe_recommend_recyclerview, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private RecommendClickListener clickListener;

  // bit 0: view model changed, bit 1: full rebind requested
  private long dirtyFlags = -1L;

  public LayoutSubscribeRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has seven slots: 0 is the root, 1 to 3 are the clickable views, and 4 to 6 come
    // from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutSubscribeRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to fields by position, for example slot 3 goes to changeAnotherView, slot 1 to
    // moreView and slot 2 to oneKeySubscribeBtn.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (Button) bindings[2]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.changeAnotherView.setTag(null);
    this.moreView.setTag(null);
    this.oneKeySubscribeBtn.setTag(null);
    setRootTag(root);
    // Leaves bit 1 set, so the first pass sets all three listeners even when no view model exists
    // yet.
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
    // Only variable id 5 is handled, and any other id returns false.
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
    RecommendClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

    // Example: with the flags at 0x2 from invalidateAll and no view model, the listener stays
    // null. After setVMode(vm), 0x1 & 0x3 is nonzero and the cached listener is pointed at vm.
    if ((dirtyFlags & 0x3L) != 0) {
        if (vMode != null) {
          viewModelOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new RecommendClickListener()) : clickListener).setViewModel(vMode));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.changeAnotherView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.moreView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.oneKeySubscribeBtn.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
    }
  }

  public static class RecommendClickListener implements android.view.View.OnClickListener{
    private SubscribeViewModel viewModel;
    public RecommendClickListener setViewModel(@Nullable SubscribeViewModel viewModel) {
      this.viewModel = viewModel;
      // Returns null for a null view model, so the views end up with no listener at all.
      return viewModel== null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.viewModel.onClick(arg0);
    }
  }
}
