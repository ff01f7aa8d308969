package com.evterio.zhaoqing.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.WeChatHost;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.setting.activity.SettingActivity;
import com.evterio.zhaoqing.mvvm.page.web.JsBridge;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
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

    /** The next message a share hands WeChat through the SDK (a picture may be fetched first). */
    protected static SendMessageToWX.Req nextWxShare() {
        Bundle[] req = new Bundle[1];
        waitFor(() -> (req[0] = WeChatHost.nextRequest()) != null);
        return new SendMessageToWX.Req(req[0]);
    }

    protected MainActivity startMain() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the splash
        return main;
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

    protected static JsBridge bridge(WebActivity web) {
        com.tencent.smtt.sdk.WebView webView = web.findViewById(R.id.activity_web_webview);
        return (JsBridge) shadowOf((android.webkit.WebView) webView.getView()).getJavascriptInterface("Android");
    }

    /** Starts, as the system would, the activity the last click asked for. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
