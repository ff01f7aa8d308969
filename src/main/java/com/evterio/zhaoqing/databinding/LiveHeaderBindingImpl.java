/*
 * Binds a live-page header layout to a LiveFragmentViewModel so that two text views pass their
 * clicks to the view model's onClick method. The constructor pulls seven views out of the inflated
 * tree, clears their binding tags and calls invalidateAll. setVMode stores the view model and
 * marks its own dirty bit. Both paths only request a rebind. executeBindings does the work later
 * by installing one shared ViewModelClickHandler on both views. Every method here that touches the
 * dirty-bit long does so inside synchronized(this), so setters and the binding pass always see a
 * consistent value.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;

public class LiveHeaderBindingImpl extends LiveHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 are views that have ids but no expressions. Slot 0, the root, and slots 1
        // and 2 are filled by mapBindings from the layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_header_living_recyclerview, 3);
        sViewsWithIds.put(R.id.live_header_live_preview, 4);
        sViewsWithIds.put(R.id.live_header_live_preview_recyclerview, 5);
        sViewsWithIds.put(R.id.live_header_playback, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private com.evterio.zhaoqing.databinding.LiveHeaderBindingImpl.ViewModelClickHandler mVModeOnClickAndroidViewViewOnClickListener;

    public LiveHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must be one more than the highest slot used, here 6, or mapBindings has no
        // room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiveHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the superclass in its parameter order, with 0 local observable
        // fields because nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views, so those tags are free
        // again.
        this.livePreviewMoreView.setTag(null);
        this.playbackMoreView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, so the first rebind is requested only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x2 means rebind everything, and executeBindings
                // treats 0x1 and 0x2 alike through its 0x3 mask.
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
        // Only id 5 is accepted, the same id setVMode reports through notifyPropertyChanged. Any
        // other id returns false, so the caller knows the variable is not part of this layout.
        if (5 == variableId) {
            setVMode((com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel VMode) {
        this.viewModel = VMode;
        synchronized(this) {
            // Bit 0x1 is set before the rebind request, so the coming executeBindings pass sees
            // the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields, nothing is registered that could report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the pending bits and resets them to zero under the lock. A setter that runs
        // during this pass then marks new bits and triggers another pass, and its change is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel vMode = viewModel;
        com.evterio.zhaoqing.databinding.LiveHeaderBindingImpl.ViewModelClickHandler vModeOnClickAndroidViewViewOnClickListener = null;

        // With a null view model the listener stays null, so the block below removes the click
        // listeners from both views.
        if ((dirtyFlags & 0x3L) != 0) {



                // The handler is created once and reused on later passes; setViewModel swaps in
                // the current view model and returns that same handler.
                if (vMode != null) {
                    // read VMode::onClick
                    vModeOnClickAndroidViewViewOnClickListener = (((mVModeOnClickAndroidViewViewOnClickListener == null) ? (mVModeOnClickAndroidViewViewOnClickListener = new com.evterio.zhaoqing.databinding.LiveHeaderBindingImpl.ViewModelClickHandler()) : mVModeOnClickAndroidViewViewOnClickListener).setViewModel(vMode));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one handler, so the view model's onClick receives the clicked view
            // as its only way to tell them apart.
            this.livePreviewMoreView.setOnClickListener(vModeOnClickAndroidViewViewOnClickListener);
            this.playbackMoreView.setOnClickListener(vModeOnClickAndroidViewViewOnClickListener);
        }
    }

    // callback impls
    public static class ViewModelClickHandler implements android.view.View.OnClickListener {
        /**
         * The view model that onClick forwards to. It is replaced on each binding pass that has a
         * non-null view model.
         */
        private com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel value;
        public ViewModelClickHandler setViewModel(com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel value) {
            this.value = value;
            // Returns null for a null view model, so a caller using the result as a listener
            // clears the listener instead of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the stored view model. executeBindings installs this
            // handler only after storing a non-null view model in it.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VMode
        flag 1 (0x2L): null
    flag mapping end*/
}
