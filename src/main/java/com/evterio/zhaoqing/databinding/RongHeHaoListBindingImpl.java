/*
 * Connects the RongHeHao list layout to a RongHeHaoSubscribeViewModel and records what needs
 * refreshing as bits in mDirtyFlags. setVMode and changes to vMode.model.searchText set bits and
 * request a rebind; executeBindings then snapshots and clears the bits and updates only the views
 * those bits cover. The search field is two-way: executeBindings pushes searchText into the
 * EditText, and searchTextWatcher writes user edits back, which returns through onFieldChange. The
 * back image gets a reusable VModeClickListener that forwards clicks to the view model.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.ronghehao.model.RongHeHaoModel;
import com.evterio.zhaoqing.mvvm.page.ronghehao.viewmodel.RongHeHaoSubscribeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RongHeHaoListBindingImpl extends RongHeHaoListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the refresh layout and recycler view have ids, mapped to slots 3 and 4 of the bindings
    // array; slots 0 to 2 hold the root, back image and search field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ronghehao_list_refresh_layout, 3);
    sViewsWithIds.put(R.id.ronghehao_list_recyclerview, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Created on the first bind with a non-null vMode and reused afterwards; later binds only swap
   * its target.
   */
  private VModeClickListener clickListener;

  // writes the edited search text back into vMode.model.searchText
  private InverseBindingListener searchTextWatcher = new InverseBindingListener() {

    @Override
    public void onChange() {
      String modelSearchText = TextViewBindingAdapter.getTextString(listSearchEditText);
      RongHeHaoSubscribeViewModel vMode = RongHeHaoListBindingImpl.this.vMode;
      if (vMode != null) {
        RongHeHaoModel vModeModel = vMode.model;
        if (vModeModel != null) {
          ObservableField<String> vModeModelSearchText = vModeModel.searchText;
          if (vModeModelSearchText != null) {
            vModeModelSearchText.set(modelSearchText);
          }
        }
      }
    }
  };
  /**
   * Bit 0x1 is searchText, 0x2 is vMode and 0x4 is a full invalidate; -1 sets every bit until the
   * constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public RongHeHaoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RongHeHaoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, slot 0, is reserved for observing vMode.model.searchText.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        , (EditText) bindings[2]
        );
    this.listBack.setTag(null);
    this.listSearchEditText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, leaving only 0x4, which lies inside both the 0x7 and 0x6 masks,
      // so every view is rebound; it is also the only bit that attaches the text watcher.
      mDirtyFlags = 0x4L;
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
    // Only variable id 5 is handled; any other id changes nothing and returns false.
    if (5 == variableId) {
      setVMode((RongHeHaoSubscribeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVMode(@Nullable RongHeHaoSubscribeViewModel VMode) {
    this.vMode = VMode;
    synchronized(this) {
      // Marks only the vMode bit: flags 0x2 pass the 0x7 and 0x6 checks, so the text and click
      // listener refresh, but fail the 0x4 check, so the watcher is not attached again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVModeModelSearchText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVModeModelSearchText(ObservableField<String> VModeModelSearchText, int fieldId) {
    // Any fieldId other than 0 is ignored; for 0 the searchText bit is set, and returning true
    // lets the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change made while binding sets fresh bits for
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RongHeHaoSubscribeViewModel vMode = this.vMode;
    VModeClickListener vModeAndroidViewViewOnClickListenerOnClickAndroidViewViewAndroidViewViewOnClickListener = null;
    ObservableField<String> vModeModelSearchText = null;
    RongHeHaoModel vModeModel = null;
    String modelSearchText = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (vMode != null) {
          // read vMode.model
          vModeModel = vMode.model;
        }

        if (vModeModel != null) {
          // read vMode.model.searchText
          vModeModelSearchText = vModeModel.searchText;
        }
        // Runs even when the chain is null, so a replaced or cleared model stops being observed on
        // slot 0.
        updateRegistration(0, vModeModelSearchText);


        if (vModeModelSearchText != null) {
          // read vMode.model.searchText.get()
          modelSearchText = vModeModelSearchText.get();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {



        if (vMode == null) {
          vModeAndroidViewViewOnClickListenerOnClickAndroidViewViewAndroidViewViewOnClickListener = null;
        } else {
          // bindVMode returns the listener itself, so the same instance is retargeted at the new
          // view model.
          vModeAndroidViewViewOnClickListenerOnClickAndroidViewViewAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new VModeClickListener()) : clickListener).bindVMode(vMode);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.listBack.setOnClickListener(vModeAndroidViewViewOnClickListenerOnClickAndroidViewViewAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.listSearchEditText, modelSearchText);
    }
    // Only a full invalidate attaches the watcher, so it is installed once rather than on every
    // text update.
    if ((dirtyFlags & 0x4L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.listSearchEditText, null, null, null, searchTextWatcher);
    }
  }
  // Listener Stub Implementations
  public static class VModeClickListener implements android.view.View.OnClickListener{
    private RongHeHaoSubscribeViewModel vMode;

    public VModeClickListener bindVMode(RongHeHaoSubscribeViewModel vMode) {
      this.vMode = vMode;
      // Returns null for a null view model, so the back view ends up with no click listener.
      return vMode == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      vMode.onBackClicked(arg0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): vMode.model.searchText
      flag 1 (0x2L): vMode
      flag 2 (0x4L): null
  flag mapping end*/
}
