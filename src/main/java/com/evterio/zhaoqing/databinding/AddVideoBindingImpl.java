/*
 * Binds a video-adding layout, whose root is a LinearLayout, to a RongHeHaoVideoViewModel. The
 * only model-driven behaviour is the click on the image in binding slot 1, which goes to the
 * model's onBackClicked. setVMode and invalidateAll set bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, then installs or removes the
 * shared click listener. All views are found once, in the constructor, through mapBindings.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.ronghehao.viewmodel.RongHeHaoVideoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddVideoBindingImpl extends AddVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // back image) have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_msg, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.ll_add_goods, 4);
        sViewsWithIds.put(R.id.tv_good_name, 5);
        sViewsWithIds.put(R.id.et_title, 6);
        sViewsWithIds.put(R.id.tv_add, 7);
    }
    @NonNull
    private final LinearLayout rootLayout;
    private ViewModelClickListener clickListener;
    /**
     * Bit 0x1 means the view model changed and 0x2 means a full rebind. Starting at -1 marks
     * everything pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    @Override
    public void setVMode(@Nullable RongHeHaoVideoViewModel VMode) {
        this.vMode = VMode;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses, so a change made during a
            // pass is kept for the next pass rather than lost.
            dirtyFlags |= 0x1L;
        }
        // 5 is the same variable id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public AddVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the back image in slot 1 and the six id-mapped views in slots 2
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AddVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[6]
            , (RoundedImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass so the back image's click handler is set even
        // before setVMode is called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means bits set by another thread
            // during this pass trigger a later pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RongHeHaoVideoViewModel vMode = this.vMode;
        ViewModelClickListener vModeBackClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the listener stays null, so the setOnClickListener below removes
            // any click handler from the image.
            if (vMode != null) {
                // read vModeBackClickedAndroidViewViewOnClickListener
                vModeBackClickedAndroidViewViewOnClickListener = (clickListener == null) ? (clickListener = new ViewModelClickListener()) : clickListener;
                vModeBackClickedAndroidViewViewOnClickListener = vModeBackClickedAndroidViewViewOnClickListener.setViewModel(vMode);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.backImage.setOnClickListener(vModeBackClickedAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, which drops bit 0x1, but 0x2 alone already satisfies
            // the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is left alone and reported as not handled.
        if (5 == variableId) {
            setVMode((RongHeHaoVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and there is no field
        // change to react to.
        return false;
    }

    public static class ViewModelClickListener implements android.view.View.OnClickListener {
        private RongHeHaoVideoViewModel value;
        public ViewModelClickListener setViewModel(RongHeHaoVideoViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The binding installs this listener only after setViewModel with a non-null model, so
            // value is set whenever a click arrives.
            this.value.onBackClicked(arg0);
        }
    }
}
