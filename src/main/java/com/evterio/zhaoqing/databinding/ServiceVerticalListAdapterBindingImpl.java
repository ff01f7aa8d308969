/*
 * Binds one SectionListBean to a row of views: a title text, a description text and an image
 * loaded from a URL. Setting the bean ORs bit 0x1 into dirtyFlags and a full invalidation sets bit
 * 0x2, each under the instance lock, and then asks for a rebind. The views change only later, when
 * executeBindings takes and clears the bits, reads the three bean properties and pushes them into
 * the views.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.mvvm.utils.ImageBindingAdapter;

public class ServiceVerticalListAdapterBindingImpl extends ServiceVerticalListAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView descriptionView;

    public ServiceVerticalListAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 is the root, 1 the image, 2 the title and 3 the description. With
        // no id map, every slot is found through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ServiceVerticalListAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, so onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.verticalListImage.setTag(null);
        // Comes after every view is captured, so the first pass can reach them all. invalidateAll
        // replaces the all-ones starting value of dirtyFlags with 0x2.
        setRootTag(root);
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
        // Id 1 is the id setAdapterData passes to notifyPropertyChanged. Any other id is left
        // unhandled and reported with false.
        if (1 == variableId) {
            setAdapterData((com.evterio.zhaoqing.net.resp.MenuPageResp.DataBean.ObjectsBean.SectionListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapterData(@Nullable com.evterio.zhaoqing.net.resp.MenuPageResp.DataBean.ObjectsBean.SectionListBean AdapterData) {
        this.adapterData = AdapterData;
        synchronized(this) {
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
            // The bits are taken and cleared under the lock. A setter that runs during this pass
            // sets fresh bits and triggers another pass, so its change is not lost.
            this.dirtyFlags = 0;
        }
        java.lang.String adapterDataTitle = null;
        java.lang.String adapterDataDescription = null;
        java.lang.String adapterDataImage = null;
        com.evterio.zhaoqing.net.resp.MenuPageResp.DataBean.ObjectsBean.SectionListBean adapterData = this.adapterData;

        // Mask 0x3 covers both bits, so a new bean (0x1) or a full invalidation (0x2) refreshes
        // all three views. With a null bean the three values stay null, and null is what the views
        // receive.
        if ((dirtyFlags & 0x3L) != 0) {



                if (adapterData != null) {
                    // read adapterData.title
                    adapterDataTitle = adapterData.getTitle();
                    // read adapterData.description
                    adapterDataDescription = adapterData.getDescription();
                    // read adapterData.image
                    adapterDataImage = adapterData.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, adapterDataTitle);
            TextViewBindingAdapter.setText(this.descriptionView, adapterDataDescription);
            ImageBindingAdapter.loadImageUrl(this.verticalListImage, adapterDataImage);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
