/*
 * Declares the typed holder for the main screen layout. It keeps public final references to five
 * LinearLayout entries named home*Btn with their icon and name views, plus the fragment host,
 * bottom navigation, splash and launcher images, a dialog layout, a RecyclerView and a bindable
 * SplashViewModel. The constructor only stores each view passed in. The static bind and inflate
 * factories go through the default binding component to ViewDataBinding, whose result for
 * activity_main is cast to this type. setVMode is left to the concrete subclass.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SplashViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MainBinding extends ViewDataBinding {

    /**
     * Only setVMode, implemented by the concrete binding, can react to a new model. Writing this
     * field directly triggers nothing here.
     */
    @Bindable
    public SplashViewModel vMode;
    @NonNull
    public final LinearLayout homeFindBtn;
    @NonNull
    public final ImageView homeFindIcon;
    @NonNull
    public final TextView homeFindName;
    @NonNull
    public final LinearLayout homeMineBtn;
    @NonNull
    public final ImageView homeMineIcon;
    @NonNull
    public final TextView homeMineName;
    @NonNull
    public final LinearLayout homeServiceBtn;
    /**
     * Unlike the other icons this is a RoundedImageView; homeServiceIcon2 is a plain ImageView.
     */
    @NonNull
    public final RoundedImageView homeServiceIcon;
    @NonNull
    public final ImageView homeServiceIcon2;
    @NonNull
    public final TextView homeServiceName;
    @NonNull
    public final LinearLayout homeVideoBtn;
    @NonNull
    public final ImageView homeVideoIcon;
    @NonNull
    public final TextView homeVideoName;
    @NonNull
    public final LinearLayout homeZqyBtn;
    @NonNull
    public final ImageView homeZqyIcon;
    @NonNull
    public final ImageView homeZqyIcon2;
    @NonNull
    public final TextView homeZqyName;
    /**
     * ivThree and ivFour are filled from the constructor parameters iv3 and iv4. The field and
     * parameter names differ, so search for both when tracing these views.
     */
    @NonNull
    public final ImageView ivThree;
    @NonNull
    public final ImageView ivFour;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final FragmentContainerView mainHostFragment;
    @NonNull
    public final ImageView mainLauncherImage;
    @NonNull
    public final BottomNavigationView mainNavigationView;
    @NonNull
    public final ImageView mainSplashImage;
    @NonNull
    public final TextView mainSplashJump;
    @NonNull
    public final LinearLayout navView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlDialog;
    @NonNull
    public final RelativeLayout rlTab3;
    @NonNull
    public final RelativeLayout rlTab4;

    /**
     * Arguments are positional and many share a type, so the compiler cannot catch two swapped
     * ImageView arguments. Their order must match the view lookup that builds them, since each one
     * is stored without checks.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout homeFindBtn, ImageView homeFindIcon, TextView homeFindName, LinearLayout homeMineBtn, ImageView homeMineIcon, TextView homeMineName, LinearLayout homeServiceBtn, RoundedImageView homeServiceIcon, ImageView homeServiceIcon2, TextView homeServiceName, LinearLayout homeVideoBtn, ImageView homeVideoIcon, TextView homeVideoName, LinearLayout homeZqyBtn, ImageView homeZqyIcon, ImageView homeZqyIcon2, TextView homeZqyName, ImageView iv3, ImageView iv4, ImageView ivClose, FragmentContainerView mainHostFragment, ImageView mainLauncherImage, BottomNavigationView mainNavigationView, ImageView mainSplashImage, TextView mainSplashJump, LinearLayout navView, RecyclerView recyclerView, RelativeLayout rlDialog, RelativeLayout rlTab3, RelativeLayout rlTab4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeFindBtn = homeFindBtn;
        this.homeFindIcon = homeFindIcon;
        this.homeFindName = homeFindName;
        this.homeMineBtn = homeMineBtn;
        this.homeMineIcon = homeMineIcon;
        this.homeMineName = homeMineName;
        this.homeServiceBtn = homeServiceBtn;
        this.homeServiceIcon = homeServiceIcon;
        this.homeServiceIcon2 = homeServiceIcon2;
        this.homeServiceName = homeServiceName;
        this.homeVideoBtn = homeVideoBtn;
        this.homeVideoIcon = homeVideoIcon;
        this.homeVideoName = homeVideoName;
        this.homeZqyBtn = homeZqyBtn;
        this.homeZqyIcon = homeZqyIcon;
        this.homeZqyIcon2 = homeZqyIcon2;
        this.homeZqyName = homeZqyName;
        this.ivThree = iv3;
        this.ivFour = iv4;
        this.ivClose = ivClose;
        this.mainHostFragment = mainHostFragment;
        this.mainLauncherImage = mainLauncherImage;
        this.mainNavigationView = mainNavigationView;
        this.mainSplashImage = mainSplashImage;
        this.mainSplashJump = mainSplashJump;
        this.navView = navView;
        this.recyclerView = recyclerView;
        this.rlDialog = rlDialog;
        this.rlTab3 = rlTab3;
        this.rlTab4 = rlTab4;
    }

    public static MainBinding bind(@NonNull View view) {
        // Binds an existing activity_main hierarchy using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the activity_main layout id and casts the result
        // to MainBinding.
        return (MainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout parameters and the caller attaches
        // the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null root and attachToRoot false, as the two-argument overload below
        // does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SplashViewModel getVMode() {
        return this.vMode;
    }

    /**
     * Left abstract so the concrete binding decides how a new SplashViewModel schedules a rebind.
     */
    public abstract void setVMode(@Nullable SplashViewModel vModel);

    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root view receives no container layout parameters.
        return (MainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, (ViewGroup)null, false, component);
    }
}
