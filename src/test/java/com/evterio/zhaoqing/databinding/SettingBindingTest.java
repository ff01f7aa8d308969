package com.evterio.zhaoqing.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.setting.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings screen sets its layout through DataBindingUtil, gets the generated SettingBinding
 * and binds its view model as vMode: the stored cache size shows, and the clean-cache click goes
 * to the view model, whose new value reaches the view on the next rebind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SettingBindingTest {

    @Test
    public void settingLayoutBindsItsViewModel() {
        SPUtils.getInstance().put("setting_cache", 1536L);
        Intent intent = new Intent().putExtra(SettingActivity.EXTRA_CACHE_ADDED, true);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SettingBinding binding = activity.binding;
        assertSame(activity.viewModel, binding.getVMode());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        TextView cacheView = activity.findViewById(R.id.cache_view);
        assertEquals("1.5KB", cacheView.getText().toString());

        activity.findViewById(R.id.setting_clean_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0B", cacheView.getText().toString());
    }
}
