/*
 * Hosts the settings screen. It builds SettingViewModel with the binding, registers itself as its
 * listener, and turns the launch intent's flag into a cache-size update.
 */
package com.evterio.zhaoqing.mvvm.page.setting.activity;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.SettingBinding;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.page.setting.listener.SettingListener;
import com.evterio.zhaoqing.mvvm.page.setting.viewmodel.SettingViewModel;

public class SettingActivity extends ViewModelActivity<SettingViewModel, SettingBinding> implements SettingListener {
    public static final String EXTRA_CACHE_ADDED = "is_cache_added";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void bindViewModel() {
        viewModel = new SettingViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra counts as false, which makes updateCacheSize add a random amount to the
        // stored size. viewModel must already be set by bindViewModel when this runs.
        boolean cacheAdded = intent.getBooleanExtra(EXTRA_CACHE_ADDED, false);
        viewModel.updateCacheSize(cacheAdded);
    }
}
