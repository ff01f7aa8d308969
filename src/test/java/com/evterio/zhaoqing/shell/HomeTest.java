/*
 * Tests the H5 shell's start page and HomeActivity: the launcher WebView's URL and consent flag,
 * the bottom menu built from the server config, each H5 tab's target, bridge-driven tab switching
 * and pager locking, the double back press and full-screen video. openHome from ShellTest leaves a
 * ready HomeActivity in home. URLs are compared whole, and each one ends with SUFFIX. Tab ids 10,
 * 100, 1000 and 10000 are the menu item ids the config supplies.
 */
package com.evterio.zhaoqing.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.ui.dialog.UpdateDialog;
import com.evterio.zhaoqing.ui.home.HomeActivity;
import com.evterio.zhaoqing.ui.home.fragment.HomeFragment;
import com.evterio.zhaoqing.ui.home.fragment.MineFragment;
import com.evterio.zhaoqing.ui.home.fragment.VideoFragment;
import com.evterio.zhaoqing.ui.launcher.LauncherActivity;
import com.evterio.zhaoqing.ui.launcher.LauncherJsBridge;
import com.evterio.zhaoqing.widget.H5Viewpage;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** LauncherActivity's start page, HomeActivity's menu from the config JSON, its tabs and H5 pages. */
public class HomeTest extends ShellTest {

    /**
     * hasAgree=0 is the state before consent; version 1.0.0 is also why the server's 1.0.1 counts
     * as newer in the menu test.
     */
    private static final String SUFFIX = "hasAgree=0&version=1.0.0&platform=android";

    @Test
    public void startPageRecordsConsentAndOpensMainPage() {
        LauncherActivity launcher = launch(LauncherActivity.class, null).get();
        View page = launcher.findViewById(R.id.launcher_webView);
        assertEquals(server.url() + "toc-inst-app/zqapp/pro/index.html#/start?" + SUFFIX, web(page).getLastLoadedUrl());

        // Recording consent changes what the next launch loads: a new LauncherActivity's URL must
        // carry hasAgree=1.
        bridge(page).changeHasAgreeFlag("hasAgree");
        View next = launch(LauncherActivity.class, null).get().findViewById(R.id.launcher_webView);
        assertTrue(web(next).getLastLoadedUrl().contains("#/start?hasAgree=1&"));

        // toMainPage goes through the first launcher's bridge, so it is that launcher that must be
        // finishing.
        bridge(page).toMainPage();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void menuFromConfigSwitchesTabsAndOffersUpdate() {
        openHome();
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < nav.getMenu().size(); i++) titles.append(nav.getMenu().getItem(i).getTitle()).append(' ');
        assertEquals("首页 视频 便民 我的 ", titles.toString());
        // 10 is the first menu item's id, selected when HomeActivity opens.
        assertEquals(10, nav.getSelectedItemId());
        assertTrue(find(home.getSupportFragmentManager(), HomeFragment.class).isVisible());

        // Idling lets the fragment switch commit before visibility is checked.
        nav.setSelectedItemId(10000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(home.getSupportFragmentManager(), MineFragment.class).isVisible());
        assertFalse(find(home.getSupportFragmentManager(), HomeFragment.class).isVisible());

        // the stand-in's 1.0.1 is newer than the app's 1.0.0
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        TextView version = ShadowDialog.getLatestDialog().findViewById(R.id.update_new_version);
        assertEquals("最新版本：1.0.1", version.getText().toString());
    }

    @Test
    public void h5TabsLoadTheirTargetsWithTheSuffix() {
        openHome();
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        for (int id : new int[]{100, 1000, 10000}) {
            nav.setSelectedItemId(id);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the sub-tab beside the current one (the current page's last load is its startMusic() call)
        assertEquals(server.url() + "h5/shell/home/local?city=zhaoqing&" + SUFFIX, subPageUrl(HomeFragment.class));
        assertEquals(server.url() + "h5/shell/video/short?" + SUFFIX, subPageUrl(VideoFragment.class));
        assertEquals(server.url() + "h5/shell/service?" + SUFFIX, web(home.findViewById(R.id.hw_webview)).getLastLoadedUrl());
        assertEquals(server.url() + "h5/shell/mine?" + SUFFIX, web(home.findViewById(R.id.fragment_mine_webview)).getLastLoadedUrl());
    }

    @Test
    public void pageSwitchesTabsAndLocksThePager() {
        openHome();
        LauncherJsBridge page = bridge(home.findViewById(R.id.fragment_sub_webview));
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        page.switchNavGradually(100, 102);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, nav.getSelectedItemId());
        assertEquals(1, ((H5Viewpage) home.findViewById(R.id.fragment_hk_viewpage)).getCurrentItem());

        page.switchNavGradually(10, 12);
        shadowOf(Looper.getMainLooper()).idle();
        H5Viewpage pager = home.findViewById(R.id.fragment_hy_viewpage);
        assertEquals(10, nav.getSelectedItemId());
        assertEquals(1, pager.getCurrentItem());

        page.requestEvent(true);
        shadowOf(Looper.getMainLooper()).idle();
        // onTouchEvent returning false means the locked pager did not take the down event.
        assertFalse(pager.onTouchEvent(down()));
        page.requestEvent(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pager.onTouchEvent(down()));
    }

    @Test
    public void backTwiceExits() {
        openHome();
        home.onBackPressed();
        assertEquals("再按一次返回键将退出肇庆市手机台！", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void fullScreenVideoShowsAndHidesTheCustomView() {
        openHome();
        // Calls the WebChromeClient directly, as a page entering full screen would.
        WebChromeClient chrome = web(home.findViewById(R.id.fragment_sub_webview)).getWebChromeClient();
        View video = new View(home);
        // A one-element array lets the lambda record that the callback ran.
        boolean[] hidden = {false};
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        View layer = home.findViewById(R.id.home_video_layout);
        // Entering full screen must put the view in the video layer, show that layer, hide the
        // navigation and switch to landscape.
        assertSame(layer, video.getParent());
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.nav_view).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());

        chrome.onHideCustomView();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving full screen must detach the view, run the callback, hide the layer, show the
        // navigation again and return to portrait.
        assertEquals(null, video.getParent());
        assertTrue(hidden[0]);
        assertEquals(View.GONE, layer.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_view).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
    }

    /**
     * Takes index 1 of the tab's child fragments, so it needs the tab to hold at least two with
     * the second one's view created.
     */
    private String subPageUrl(Class<? extends Fragment> tab) {
        return web(find(home.getSupportFragmentManager(), tab).getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.fragment_sub_webview)).getLastLoadedUrl();
    }

    /**
     * A single ACTION_DOWN at (10, 10) stamped with the current uptime, enough to ask the pager
     * whether it accepts touches.
     */
    private static MotionEvent down() {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
    }
}
