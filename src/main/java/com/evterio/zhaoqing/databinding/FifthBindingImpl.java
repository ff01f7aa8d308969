/*
 * Connects a RelativeLayout-rooted screen to a MainViewModel held in vMode. It shows
 * vMode.model.name in mineName, writes edits in mineName back to that field, and sends clicks on
 * five views to the view model's onClick. Setters and field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views those bits concern. The single observed field occupies local slot 0, so
 * onFieldChange, updateRegistration(0, ...) and bit 0x1 all refer to the same name field.
 */
package com.evterio.zhaoqing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evterio.zhaoqing.R;

public class FifthBindingImpl extends FifthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array, starting at 6 because slots 0 to 5 are
        // left for the root and the views found by binding tag. The highest slot is 33, which is
        // why mapBindings is asked for 34 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.mine_jifen, 7);
        sViewsWithIds.put(R.id.ll_mid, 8);
        sViewsWithIds.put(R.id.ll_histories, 9);
        sViewsWithIds.put(R.id.tv_history, 10);
        sViewsWithIds.put(R.id.ll_favs, 11);
        sViewsWithIds.put(R.id.tv_collect, 12);
        sViewsWithIds.put(R.id.ll_subrip, 13);
        sViewsWithIds.put(R.id.tv_folLow, 14);
        sViewsWithIds.put(R.id.ll_msg, 15);
        sViewsWithIds.put(R.id.tv_news, 16);
        sViewsWithIds.put(R.id.set, 17);
        sViewsWithIds.put(R.id.first_top_msg, 18);
        sViewsWithIds.put(R.id.tv_add, 19);
        sViewsWithIds.put(R.id.function_recyclerview, 20);
        sViewsWithIds.put(R.id.mine_activity_layout, 21);
        sViewsWithIds.put(R.id.mine_activity_title, 22);
        sViewsWithIds.put(R.id.mine_no_activity_layout, 23);
        sViewsWithIds.put(R.id.mine_activity_recyclerview, 24);
        sViewsWithIds.put(R.id.rl_setted, 25);
        sViewsWithIds.put(R.id.tv_1, 26);
        sViewsWithIds.put(R.id.tv_2, 27);
        sViewsWithIds.put(R.id.ll_set, 28);
        sViewsWithIds.put(R.id.ll_feed_back, 29);
        sViewsWithIds.put(R.id.rl_show, 30);
        sViewsWithIds.put(R.id.iv_sanjian, 31);
        sViewsWithIds.put(R.id.ll_fatoutiao, 32);
        sViewsWithIds.put(R.id.ll_fashipin, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * A single listener object is reused across rebinds; executeBindings creates it on first need
     * and points it at the current view model each time.
     */
    private FifthBindingImpl.FifthClickListener mClickListener;

    public FifthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 34-entry array with each found view at
        // its slot; the private constructor then casts the entries into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FifthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observable slot later filled by
        // updateRegistration(0, ...). Each cast must match the view type in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags that let mapBindings locate the root and the five bound views are cleared once
        // those views are held in fields.
        this.rootLayout.setTag(null);
        this.mineHistories.setTag(null);
        this.avatarImageView.setTag(null);
        this.mineName.setTag(null);
        this.mineMsg.setTag(null);
        this.mineFeedback.setTag(null);
        setRootTag(root);
        // Starts from the full-reset bit, so the first executeBindings pass sets the text, the
        // listeners and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x4 alone passes every test in
                // executeBindings (0x7, 0x6 and 0x4), so any other bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for executeBindings, which resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false so the caller knows the
        // layout has no such variable, and a value of the wrong type fails at the cast.
        if (5 == variableId) {
            setVMode((com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVMode(@Nullable com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel VMode) {
        this.vMode = VMode;
        synchronized(this) {
            // Bit 0x2 marks a new view model; executeBindings then rebuilds the click listener and
            // rereads the name.
            mDirtyFlags |= 0x2L;
        }
        // Property observers of id 5 are notified before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the name field registered in executeBindings. This binding uses no
                // other slot, so other ids report no change.
                return onChangeVModeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVModeModelName(androidx.databinding.ObservableField<java.lang.String> VModeModelName, int fieldId) {
        // ObservableField.set reports fieldId 0, the whole-object change. Only then is bit 0x1 set
        // and true returned, so the base class schedules a rebind.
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
            // The flags are read and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel vMode = this.vMode;
        java.lang.String vModeModelNameGet = null;
        com.evterio.zhaoqing.mvvm.page.main.model.MainPageModel vModeModel = null;
        androidx.databinding.ObservableField<java.lang.String> vModeModelName = null;
        FifthBindingImpl.FifthClickListener vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener = null;

        // Any of the three bits requires rereading the name, since a new view model, a new field
        // value or a full reset can each change the text.
        if ((dirtyFlags & 0x7L) != 0) {

                // The listener is recomputed only for a new view model or a full reset. With a
                // null vMode it stays null, so the setOnClickListener calls below remove click
                // handling. Example: flags of 0x1 alone skip this step and the listener block
                // below, leaving the existing listeners in place.
                if ((dirtyFlags & 0x6L) != 0 && vMode != null) {
                    // read vMode::onClick
                    vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new FifthBindingImpl.FifthClickListener()) : mClickListener).setViewModel(vMode));
                }

                if (vMode != null) {
                    // read vMode.model
                    vModeModel = vMode.model;
                }
                if (vModeModel != null) {
                    // read vMode.model.name
                    vModeModelName = vModeModel.name;
                }
                // Each pass reattaches slot 0 to the name field the current chain yields, so a
                // model swapped in later is the one observed. A broken chain registers null.
                updateRegistration(0, vModeModelName);


                if (vModeModelName != null) {
                    // read vMode.model.name.get()
                    vModeModelNameGet = vModeModelName.get();
                }
        }
        // Uses the same 0x6 test as the listener step above, so the listener computed there, or
        // null, is what all five views receive.
        if ((dirtyFlags & 0x6L) != 0) {

            mineHistories.setOnClickListener(vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener);
            avatarImageView.setOnClickListener(vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener);
            mineName.setOnClickListener(vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener);
            mineMsg.setOnClickListener(vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener);
            mineFeedback.setOnClickListener(vModeAndVModelJavaLangObjectNullMVModeOnClickAndroidViewViewOnClickListener);
        }
        // A null name, from any missing link in vMode.model.name, is passed to the adapter
        // unchanged.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mineName, vModeModelNameGet);
        }
        // Only invalidateAll sets 0x4, so the watcher is installed on the first pass and again
        // after each later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mineName, null, null, null, mineNameTextAttrChanged);
        }
    }
    /**
     * Two-way path: when mineName's text changes, this reads the text and stores it in
     * vMode.model.name. That set fires slot 0, which sets bit 0x1 and rebinds the text.
     */
    private androidx.databinding.InverseBindingListener mineNameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vMode.model.name.get()
            //         is vMode.model.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mineName);
            // vMode
            com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel vMode = FifthBindingImpl.this.vMode;
            // vMode.model != null
            boolean vModeModelJavaLangObjectNull = false;
            // vMode.model.name != null
            boolean vModeModelNameJavaLangObjectNull = false;

            // vMode != null
            vModeModelJavaLangObjectNull = (vMode) != (null);
            // Each link of vMode.model.name is checked in turn; if any link is null, the edit is
            // dropped without error.
            if (vModeModelJavaLangObjectNull) {



                vModeModelJavaLangObjectNull = ((vMode.model)) != (null);
                if (vModeModelJavaLangObjectNull) {


                    vModeModelNameJavaLangObjectNull = ((vMode.model.name)) != (null);
                    if (vModeModelNameJavaLangObjectNull) {


                        vMode.model.name.set(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * A shared click adapter that forwards every click on the bound views to the view model's
     * onClick, passing the clicked view.
     */
    public static class FifthClickListener implements android.view.View.OnClickListener {
        private com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel mViewModel;
        public FifthClickListener setViewModel(com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel viewModel) {
            this.mViewModel = viewModel;
            // Returning null for a null view model means no listener gets installed;
            // executeBindings calls this only after checking that vMode is not null, so there it
            // returns this.
            return mViewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This runs only once executeBindings has set a non-null view model, because with a
            // null one the listener is never placed on the views.
            mViewModel.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vMode.model.name
        flag 1 (0x2L): vMode
        flag 2 (0x4L): null
    flag mapping end*/
}
