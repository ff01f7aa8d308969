/*
 * Connects the share-poster layout to a SharePosterViewModel so that four image buttons send their
 * clicks to the view model's onShareButtonClick. The constructor resolves the views into an
 * indexed array, passes them to SharePosterBinding, clears their tags and marks everything dirty.
 * setVMode raises one dirty bit and asks for a rebind. executeBindings later reads and clears the
 * bits under the instance lock, then installs one shared click listener on all four buttons.
 * mDirtyFlags ties these calls together: bit 0x1 marks a view model change and bit 0x2 a full
 * refresh.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.share.viewmodel.SharePosterViewModel;
import com.evterio.zhaoqing.widget.ResizablieImageview;

public class SharePosterBindingImpl extends SharePosterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views that have ids but no expressions get fixed slots 5 and 6 in the bindings array.
        // Slot 0 is the root, and slots 1 to 4 are the buttons whose tags the constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.share_poster_share_text_layout, 5);
        viewsWithIds.put(R.id.share_poster_poster, 6);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    private SharePosterClickListener clickListener;

    public SharePosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering indices 0 through 6 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private SharePosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ResizablieImageview) bindings[6]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[1]
            );
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the views are captured.
        this.backButton.setTag(null);
        this.circleButton.setTag(null);
        this.downloadButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wxButton.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, which passes the 0x3 test in executeBindings, so the first
        // pass runs even before any view model is supplied. With no view model, that pass sets
        // null click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit, which does no harm because
                // 0x2 alone also passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending work, including the all-ones initial value that
            // exists before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id that setVMode passes to
        // notifyPropertyChanged. Any other id returns false, so the caller learns that the
        // variable does not belong to this layout.
        if (5 == variableId) {
            setVMode((SharePosterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable SharePosterViewModel VMode) {
        // The field is written before the bit is raised, so the scheduled rebind reads the new
        // model. A null model still raises the bit, and the next pass then clears the buttons'
        // listeners.
        this.viewModel = VMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers a local field count of 0, so no observed field exists to
        // report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside one lock, so changes that arrive while bindings
        // run set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharePosterBindingImpl.SharePosterClickListener vModeOnShareButtonClickAndroidViewViewOnClickListener = null;
        com.evterio.zhaoqing.mvvm.page.share.viewmodel.SharePosterViewModel vMode = viewModel;

        // The 0x3 mask tests both bits. After setVMode only 0x1 is set, and after invalidateAll
        // only 0x2 is set; either one enters this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // One listener is created lazily and reused on later passes. setViewModel hands it
                // back only for a non-null model, so a null model leaves the local variable null.
                if (vMode != null) {
                    // read VMode::onShareButtonClick
                    vModeOnShareButtonClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new SharePosterBindingImpl.SharePosterClickListener()) : clickListener).setViewModel(vMode));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four buttons share one listener, so onShareButtonClick tells them apart by the
            // View it receives.
            this.backButton.setOnClickListener(vModeOnShareButtonClickAndroidViewViewOnClickListener);
            this.circleButton.setOnClickListener(vModeOnShareButtonClickAndroidViewViewOnClickListener);
            this.downloadButton.setOnClickListener(vModeOnShareButtonClickAndroidViewViewOnClickListener);
            this.wxButton.setOnClickListener(vModeOnShareButtonClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SharePosterClickListener implements android.view.View.OnClickListener{
        private SharePosterViewModel viewModel;
        /**
         * Returns this listener for a non-null value and null otherwise, so executeBindings can
         * pass the result straight to setOnClickListener.
         */
        public SharePosterClickListener setViewModel(SharePosterViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model stored by the latest setViewModel call.
            this.viewModel.onShareButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VMode
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
