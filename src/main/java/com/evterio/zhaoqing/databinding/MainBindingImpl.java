/*
 * Binds the main screen's views and attaches one click listener, on mainSplashJump, to the bound
 * SplashViewModel. The constructor maps the inflated tree into a 31-slot array and hands the typed
 * views to MainBinding. It then calls invalidateAll, which sets the full-rebind bit and schedules
 * executeBindings. setVMode sets bit 0x1 and asks for a rebind. executeBindings takes and clears
 * the dirty bits under the lock; when either bit is set, it builds or reuses the ClickHandler and
 * installs it on mainSplashJump. Setters and the binding pass share mDirtyFlags, so every read or
 * write of it is synchronized.
 */
package com.evterio.zhaoqing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainBindingImpl extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_navigation_view, 2);
        sViewsWithIds.put(R.id.main_host_fragment, 3);
        sViewsWithIds.put(R.id.nav_view, 4);
        sViewsWithIds.put(R.id.home_service_btn, 5);
        sViewsWithIds.put(R.id.home_service_icon, 6);
        sViewsWithIds.put(R.id.home_service_icon2, 7);
        sViewsWithIds.put(R.id.home_service_name, 8);
        sViewsWithIds.put(R.id.home_video_btn, 9);
        sViewsWithIds.put(R.id.home_video_icon, 10);
        sViewsWithIds.put(R.id.home_video_name, 11);
        sViewsWithIds.put(R.id.home_zqy_btn, 12);
        sViewsWithIds.put(R.id.home_zqy_icon2, 13);
        sViewsWithIds.put(R.id.home_zqy_name, 14);
        sViewsWithIds.put(R.id.home_find_btn, 15);
        sViewsWithIds.put(R.id.home_find_icon, 16);
        sViewsWithIds.put(R.id.home_find_name, 17);
        sViewsWithIds.put(R.id.home_mine_btn, 18);
        sViewsWithIds.put(R.id.home_mine_icon, 19);
        sViewsWithIds.put(R.id.home_mine_name, 20);
        sViewsWithIds.put(R.id.main_launcher_image, 21);
        sViewsWithIds.put(R.id.main_splash_image, 22);
        sViewsWithIds.put(R.id.home_zqy_icon, 23);
        sViewsWithIds.put(R.id.rl_dialog, 24);
        sViewsWithIds.put(R.id.recycler_view, 25);
        sViewsWithIds.put(R.id.rl_tab3, 26);
        sViewsWithIds.put(R.id.iv_3, 27);
        sViewsWithIds.put(R.id.rl_tab4, 28);
        sViewsWithIds.put(R.id.iv_4, 29);
        sViewsWithIds.put(R.id.iv_close, 30);
    }

    @NonNull
    private final RelativeLayout mRootLayout;
    /**
     * Created on the first pass that sees a non-null view model and reused afterwards; each pass
     * rebinds it to the current view model.
     */
    private MainBindingImpl.ClickHandler mClickHandler;
    /**
     * Bit 0x1 marks a vMode change and bit 0x2 requests a full rebind; zero means nothing is
     * pending.
     */
    private long mDirtyFlags;

    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and places each tagged or id-listed view at its slot
        // in a new 31-element array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[15]
                , (ImageView) bindings[16]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[18]
                , (ImageView) bindings[19]
                , (TextView) bindings[20]
                , (LinearLayout) bindings[5]
                , (RoundedImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[12]
                , (ImageView) bindings[23]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (ImageView) bindings[27]
                , (ImageView) bindings[29]
                , (ImageView) bindings[30]
                , (FragmentContainerView) bindings[3]
                , (ImageView) bindings[21]
                , (BottomNavigationView) bindings[2]
                , (ImageView) bindings[22]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[25]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[26]
                , (RelativeLayout) bindings[28]
        );
        // Starts with every bit set; the invalidateAll call below narrows it to the full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        // Clears the tag that was used to find this view during mapping.
        this.mainSplashJump.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass, so mainSplashJump gets its listener state even if setVMode is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone still passes the 0x3 test in executeBindings, so
            // everything is rebound.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit left by invalidateAll, counts as pending
            // until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is handled; any other id returns false, telling the caller this
        // layout has no such variable.
        if (5 == variableId) {
            setVMode((com.evterio.zhaoqing.mvvm.page.main.viewmodel.SplashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVMode(@Nullable com.evterio.zhaoqing.mvvm.page.main.viewmodel.SplashViewModel VMode) {
        this.vMode = VMode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 5, the same id that setVariable routes here.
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
        synchronized (this) {
            // Snapshot and reset happen in one locked step. A setVMode that arrives during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evterio.zhaoqing.mvvm.page.main.viewmodel.SplashViewModel vMode = this.vMode;
        MainBindingImpl.ClickHandler vModeJavaLangObjectVModeOnJumpClickAndroidViewViewVModeOnJumpClickAndroidViewView = null;

        // 0x3 covers both a vMode change (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // When vMode is null, the listener variable stays null, so the call below removes
            // click handling from mainSplashJump.
            if (vMode != null) {
                // read vMode::onJumpClick(android.view.View)
                vModeJavaLangObjectVModeOnJumpClickAndroidViewViewVModeOnJumpClickAndroidViewView = (((mClickHandler == null) ? (mClickHandler = new MainBindingImpl.ClickHandler()) : mClickHandler).bindViewModel(vMode));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mainSplashJump.setOnClickListener(vModeJavaLangObjectVModeOnJumpClickAndroidViewViewVModeOnJumpClickAndroidViewView);
        }
    }

    /**
     * Forwards clicks to the view model it was last bound to. The binding keeps one instance, so
     * rebinding does not allocate a new listener.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        @Nullable
        private com.evterio.zhaoqing.mvvm.page.main.viewmodel.SplashViewModel viewModel;

        public MainBindingImpl.ClickHandler bindViewModel(@Nullable com.evterio.zhaoqing.mvvm.page.main.viewmodel.SplashViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached only through a listener installed after bindViewModel returned this, which
            // happens only with a non-null view model.
            this.viewModel.onJumpClick(arg0);
        }
    }
}
