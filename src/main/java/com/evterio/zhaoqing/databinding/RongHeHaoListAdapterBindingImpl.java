/*
 * Fills a list row's name and description text views from the bound ListRowsBean. Setting the bean
 * sets bit 0x1 and schedules a rebind, while invalidateAll sets 0x2. executeBindings takes and
 * clears the flags, and if either bit is set it reads getName and getDesc and writes both texts.
 * Nothing inside the bean is observed, so later edits to it appear only after the bean is set
 * again or the binding is invalidated.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;

public class RongHeHaoListAdapterBindingImpl extends RongHeHaoListAdapterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Row name view, taken from slot 1.
     */
    @NonNull
    private final TextView nameText;
    /**
     * Row description view, taken from slot 2.
     */
    @NonNull
    private final TextView descText;

    private long dirtyFlags = -1L;

    static {
        // The image and subscribe views are found by id and take slots 3 and 4. With root 0 and
        // the two text views in slots 1 and 2, mapBindings needs 5 entries.
        sViewsWithIds.put(R.id.ronghehao_list_image, 3);
        sViewsWithIds.put(R.id.ronghehao_list_subscribe, 4);
    }

    public RongHeHaoListAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RongHeHaoListAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered.
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        this.nameText = (TextView) bindings[1];
        nameText.setTag(null);

        this.descText = (TextView) bindings[2];
        descText.setTag(null);

        setRootTag(root);
        // Sets 0x2 so the first pass writes the texts even before any bean is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is recognised; any other id returns false.
        if (1 /* adapterData */ == variableId) {
            setAdapterData((RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapterData(@Nullable RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean AdapterData) {
        this.adapterData = AdapterData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered observables, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean adapterData = this.adapterData;
        java.lang.String descAdapterDataDesc = null;
        java.lang.String nameAdapterDataName = null;

        // 0x3 matches a new bean (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves both strings null, which clears the two texts below.
                if (adapterData != null) {
                    nameAdapterDataName = adapterData.getName();
                    descAdapterDataDesc = adapterData.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, nameAdapterDataName);
            TextViewBindingAdapter.setText(this.descText, descAdapterDataDesc);
        }
    }
}
