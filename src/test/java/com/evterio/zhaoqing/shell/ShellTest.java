package com.evterio.zhaoqing.shell;

import android.view.View;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.ui.home.HomeActivity;
import com.evterio.zhaoqing.ui.launcher.LauncherActivity;
import com.evterio.zhaoqing.ui.launcher.LauncherJsBridge;

import org.junit.After;
import org.junit.Before;

/**
 * The H5 shell as the host starts it: LauncherActivity, whose page calls toMainPage, then
 * HomeActivity against the API stand-in. A test plays the H5 page by calling the bridge a WebView
 * holds (WeChat: {@link com.evterio.zhaoqing.WeChatHost}).
 */
public abstract class ShellTest extends AppTest {

    protected HomeActivity home;

    /** Receivers are checked as Android 14 checks an app that targets it (RECEIVER_EXPORTED or NOT_EXPORTED). */
    @Before
    public void checkReceiverFlags() {
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
    }

    @After
    public void stopCheckingReceiverFlags() {
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    /** Starts LauncherActivity, lets its page go on to the main page and waits for the first tab. */
    protected void openHome() {
        LauncherActivity launcher = launch(LauncherActivity.class, null).get();
        bridge(launcher.findViewById(R.id.launcher_webView)).toMainPage();
        home = launch(HomeActivity.class, next()).get();
        waitFor(() -> !home.getSupportFragmentManager().getFragments().isEmpty());
        while (next() != null) ; // the location permission request
    }

    /** The bridge the page in this X5 WebView calls as "Android". */
    protected static LauncherJsBridge bridge(View x5WebView) {
        return (LauncherJsBridge) web(x5WebView).getJavascriptInterface("Android");
    }
}
