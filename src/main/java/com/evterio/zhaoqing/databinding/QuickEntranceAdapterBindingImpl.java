/*
 * Shows a SectionListBean's title in the quick-entrance item view. setAdapterData stores the item,
 * sets bit 0x1 and requests a rebind. executeBindings then takes the flags and writes getTitle
 * into the name TextView. The icon is only resolved for callers to use; nothing in this binding
 * sets its image.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp.DataBean.ObjectsBean.SectionListBean;

public class QuickEntranceAdapterBindingImpl extends QuickEntranceAdapterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Only the icon needs an id slot; the name TextView is found through its binding tag, at slot
    // 1.
    viewsWithIds.put(R.id.quick_entrance_icon, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public QuickEntranceAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: root 0, name 1, icon 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private QuickEntranceAdapterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the name's binding tag once it has been resolved, just as is done for the root.
    this.quickEntranceName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full refresh, so the first pass writes the title even when no data has been
        // set yet.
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
    // 1 is the variable id for adapterData, matching notifyPropertyChanged(1); other ids return
    // false.
    if (1 == variableId) {
      setAdapterData((SectionListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapterData(@Nullable SectionListBean AdapterData) {
    this.mAdapterData = AdapterData;
    synchronized(this) {
      // Sets bit 0x1, so a row that is rebound with a new item refreshes its title on the next
      // pass.
      dirtyFlags |= 0x1L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String adapterDataTitle = null;
    SectionListBean adapterData = mAdapterData;

    // 0x3 covers both new data (0x1) and full refresh (0x2); for example, after invalidateAll the
    // flags are 0x2, and 0x2 & 0x3 is nonzero, so the title is read.
    if ((dirtyFlags & 0x3L) != 0) {
        if (adapterData != null) {
            // read adapterData.title
        	adapterDataTitle = adapterData.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves adapterDataTitle null, which is passed straight to the TextView.
        TextViewBindingAdapter.setText(this.quickEntranceName, adapterDataTitle);
    }
  }
}
