package com.evterio.zhaoqing.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.ui.home.HomeActivity;
import com.evterio.zhaoqing.ui.launcher.LauncherActivity;
import com.evterio.zhaoqing.ui.launcher.LauncherJsBridge;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The H5 shell as the host starts it: LauncherActivity, whose page calls toMainPage, then
 * HomeActivity against the API stand-in. A test plays the H5 page by calling the bridge a WebView
 * holds (WeChat: {@link com.evterio.zhaoqing.WeChatHost}).
 */
public abstract class ShellTest extends AppTest {

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    protected HomeActivity home;

    /** Receivers are checked as Android 14 checks an app that targets it (RECEIVER_EXPORTED or NOT_EXPORTED). */
    @Before
    public void checkReceiverFlags() {
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Starts LauncherActivity, lets its page go on to the main page and waits for the first tab. */
    protected void openHome() {
        LauncherActivity launcher = start(LauncherActivity.class, null);
        bridge(launcher.findViewById(R.id.launcher_webView)).toMainPage();
        home = start(HomeActivity.class, app().getNextStartedActivity());
        waitFor(() -> !home.getSupportFragmentManager().getFragments().isEmpty());
        while (app().getNextStartedActivity() != null) ; // the location permission request
    }

    protected static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    protected static ShadowWebView web(View x5WebView) {
        return shadowOf((android.webkit.WebView) ((WebView) x5WebView).getView());
    }

    /** The bridge the page in this X5 WebView calls as "Android". */
    protected static LauncherJsBridge bridge(View x5WebView) {
        return (LauncherJsBridge) web(x5WebView).getJavascriptInterface("Android");
    }
}
