/*
 * Walks the settings screen opened from the Mine tab of a logged-in main page. It checks the
 * version and cache labels, each row that starts another screen, and logging out. Cleaning the
 * cache resets the size label. Logging out ends the session, finishes settings and resets the Mine
 * tab's name text.
 */
package com.evterio.zhaoqing.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.page.login.activity.LogoffActivity;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.setting.activity.SettingActivity;
import com.evterio.zhaoqing.mvvm.page.share.activity.SharePosterActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;

import org.junit.Test;

public class SettingTest extends AppStartTest {

    @Test
    public void settingsFromTheMineTab() {
        MainActivity main = startMain();
        SettingActivity settings = openSettings(main);
        assertEquals("v1.0.0", text(settings, R.id.version_view));
        // The cache has to be non-empty first, so that the change to 0B after cleaning is
        // something the test can see.
        assertNotEquals("0B", text(settings, R.id.cache_view));
        settings.findViewById(R.id.setting_clean_cache).performClick();
        // Idles the main looper so work queued by the click runs before the label is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0B", text(settings, R.id.cache_view));

        settings.findViewById(R.id.setting_share).performClick();
        // next consumes one started intent per call, so each row's start is checked before the
        // next row is clicked.
        next(settings, SharePosterActivity.class);
        settings.findViewById(R.id.setting_logoff).performClick();
        next(settings, LogoffActivity.class);
        settings.findViewById(R.id.setting_yhxy).performClick();
        assertTrue(next(settings, WebActivity.class).getIntent().getStringExtra("LOADURL").endsWith("/user/agreement"));
        settings.findViewById(R.id.setting_yszc).performClick();
        assertTrue(next(settings, WebActivity.class).getIntent().getStringExtra("LOADURL").endsWith("/user/privacy"));

        settings.findViewById(R.id.setting_exit_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSession.isLoggedIn());
        assertTrue(settings.isFinishing());
        assertEquals("请登录/注册", text(main, R.id.mine_name)); // the Mine tab heard ExitLoginEvent
    }
}
