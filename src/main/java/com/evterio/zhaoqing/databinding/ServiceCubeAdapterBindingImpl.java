/*
 * Renders one SectionListBean into a cube item. Its image URL goes to an ImageView through
 * ImageBindingAdapter.loadImageUrl, and its title goes to a TextView. setAdapterData sets bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings snapshots and clears the
 * bits, then reads both fields and applies them when either bit is set. Nothing observable is
 * registered, so edits inside an already-set bean show only after adapterData is set again or
 * invalidateAll runs.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.mvvm.utils.ImageBindingAdapter;
import com.evterio.zhaoqing.net.resp.MenuPageResp;

public class ServiceCubeAdapterBindingImpl extends ServiceCubeAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view has an id; the root, image and title are taken positionally from slots 0 to 2 of the
    // bindings array.
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final ImageView imageView;

  @NonNull
  private final TextView titleView;

  private long mDirtyFlags = -1L;

  public ServiceCubeAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ServiceCubeAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 1 is accepted; other ids return false without changing anything.
    if (1 == variableId) {
      setAdapterData((MenuPageResp.DataBean.ObjectsBean.SectionListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapterData(@Nullable MenuPageResp.DataBean.ObjectsBean.SectionListBean AdapterData) {
    this.adapterData = AdapterData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
      // Clearing under the lock means a setAdapterData call made during binding leaves a fresh bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String adapterDataTitle = null;
    String adapterDataImage = null;
    MenuPageResp.DataBean.ObjectsBean.SectionListBean adapterData = this.adapterData;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean both strings stay null, so setText receives null text and loadImageUrl
        // receives a null URL.
        if (adapterData != null) {
          // read adapterData.title
          adapterDataTitle = adapterData.getTitle();
          // read adapterData.image
          adapterDataImage = adapterData.getImage();
        }
    }
    // Mask 0x3 covers both bits; for example, after setAdapterData the flags are 0x1, and 0x1 &
    // 0x3 is nonzero, so image and title update together.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageBindingAdapter.loadImageUrl(this.imageView, adapterDataImage);
      TextViewBindingAdapter.setText(this.titleView, adapterDataTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): adapterData
      flag 1 (0x2L): null
  flag mapping end*/
}
