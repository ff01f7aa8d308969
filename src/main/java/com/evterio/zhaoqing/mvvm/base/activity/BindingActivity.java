/*
 * Builds an activity around a data-binding layout and fixes the setup order for subclasses.
 * onCreate registers the activity with ActivityStack, inflates the layout into binding, and wires
 * an optional toolbar whose navigation button finishes the activity. It then runs the
 * ActivityContract hooks in a set order. onDestroy removes the activity from the stack and
 * releases the binding, so binding is only usable between those two calls.
 */
package com.evterio.zhaoqing.mvvm.base.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.manager.ActivityStack;
import com.gyf.immersionbar.ImmersionBar;

/**
 * ViewDataBinding Activity
 */
public abstract class BindingActivity<T extends ViewDataBinding> extends BaseActivity implements ActivityContract {

    public final String tag = this.getClass().getSimpleName();

    public T binding;

    /**
     * Toolbar navigation handler, which closes the activity as a back action.
     */
    private void onNavigationClick(View v) {
        finish();
    }
    //设置头部颜色
    @Override
    public void setImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }
    //适配沉浸式状态栏
    public void setStatusBarColor(int color) {
        //判断当前sdk版本大于等于23，即安卓6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only on API 23 and above: the flag lets the window paint the status-bar background,
            // so setStatusBarColor takes effect; below that, nothing changes.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar();
        ActivityStack.getInstance().push(this);
        // getLayoutId must name a data-binding layout; binding is set before any hook runs so
        // every hook can use it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (getToolbar() != null) {
            setSupportActionBar(getToolbar());
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getToolbar().setNavigationOnClickListener(this::onNavigationClick);
            }
        }
        // Hooks run as initData, initView, handleIntent with the launching intent, initListener,
        // and lastly notifyViewModel, so the view model is told only after the view is set up.
        initData();
        initView();
        handleIntent(getIntent());
        initListener();
        notifyViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        binding.unbind();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
