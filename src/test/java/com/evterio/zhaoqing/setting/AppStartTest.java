package com.evterio.zhaoqing.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.WeChatHost;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.setting.activity.SettingActivity;
import com.evterio.zhaoqing.mvvm.page.web.JsBridge;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

/**
 * The app from its launcher, logged in, with WeChat (a host that can't be had) as the SDK sees it:
 * what the SDK hands WeChat is the end of a share.
 */
public abstract class AppStartTest extends AppTest {

    @Before
    public void startHosts() throws Exception {
        WeChatHost.install(new ArrayList<>());
    }

    @Override
    protected MainActivity startMain() {
        logIn();
        return super.startMain();
    }

    protected SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.home_mine_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_set).performClick();
        return next(main, SettingActivity.class);
    }

    /** A web page of the app (the settings' agreement row) and the bridge its script calls. */
    protected JsBridge openWebPage(MainActivity main) {
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.setting_yhxy).performClick();
        return bridge(next(settings, WebActivity.class));
    }

    /** What the app loaded into a WebActivity's page. */
    protected static ShadowWebView page(WebActivity web) {
        return web(web.findViewById(R.id.activity_web_webview));
    }

    protected static JsBridge bridge(WebActivity web) {
        return (JsBridge) page(web).getJavascriptInterface("Android");
    }

    /** Starts, as the system would, the activity the last click asked for. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent).get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
