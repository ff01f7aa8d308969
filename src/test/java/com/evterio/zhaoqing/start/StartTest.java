/*
 * Tests the cold start on MainActivity: launch-intent resolution, the splash countdown and skip,
 * the five bottom tabs with the EventBus events each switch posts, the service popup's rows and
 * buttons, the timed double back press, and a pending push plus location updates. launch() builds
 * the activity from the package's launch intent and keeps its controller in launched, which
 * closeLaunched tears down after each test. startMain, open, tapRow, next, nextUrl, waitFor and
 * the fields main and bar come from TabsTest. During the tab test this class subscribes itself to
 * EventBus and records events as strings.
 */
package com.evterio.zhaoqing.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evterio.zhaoqing.QyApplication;
import com.evterio.zhaoqing.data.event.SmallVideoPlayEvent;
import com.evterio.zhaoqing.data.event.StopHuDongEvent;
import com.evterio.zhaoqing.data.event.StopLiveEvent;
import com.evterio.zhaoqing.databinding.MainBinding;
import com.evterio.zhaoqing.jpush.data.JPushBean;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.main.fragment.FirstFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.ForthFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.MineFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.SecondFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.ShopFragment;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.tabs.TabsTest;
import com.evterio.zhaoqing.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The program's start: the launcher through the Application, the splash, the five tabs, the service popup. */
public class StartTest extends TabsTest {

    /**
     * Set only by launch(); tests that use startMain leave it null, so closeLaunched skips them.
     */
    private ActivityController<MainActivity> launched;

    /** Creates the launcher activity from the launcher intent, as Android does; the splash starts counting. */
    private ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest still routes the launcher intent to MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Only create() runs here, so a test can attach observers or click before start and the
        // later lifecycle steps.
        launched = Robolectric.buildActivity(MainActivity.class, intent).create();
        main = launched.get();
        // bar is replaced too, so every view check reads this activity's binding.
        bar = (MainBinding) MainActivity.getViewBinding(main);
        return launched;
    }

    @After
    public void closeLaunched() {
        // Completes the lifecycle so the launched activity is destroyed before the next test.
        if (launched != null) launched.pause().stop().destroy();
    }

    @Test
    public void launcherShowsTheSplashThenTheFirstTab() {
        launch();
        assertSame(RuntimeEnvironment.getApplication(), QyApplication.getContext());
        List<Float> counts = new ArrayList<>();
        // observeForever records every value from the first one on, including the starting 3.
        main.viewModel.splashModel.progress.observeForever(counts::add);
        launched.start();
        // The jump label already shows 3 before postCreate and resume.
        assertEquals("跳过 3", bar.mainSplashJump.getText().toString());
        launched.postCreate(null).resume().visible();
        // Waits for a drawable; the next line checks it came from the server's splash URL.
        waitFor(() -> bar.mainSplashImage.getDrawable() != null); // the server's picture
        assertEquals(server.url() + "img/splash.png", main.viewModel.splashModel.splashUrl.getValue());
        // Four seconds of main-looper time cover the whole count, recording 3, 2, 1 and 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Arrays.asList(3f, 2f, 1f, 0f), counts);
        for (View splash : new View[]{bar.mainSplashJump, bar.mainSplashImage, bar.mainLauncherImage}) {
            assertEquals(View.GONE, splash.getVisibility());
        }
        assertTrue(find(main.getSupportFragmentManager(), FirstFragment.class).isVisible());
    }

    @Test
    public void skipHidesTheSplashAndStopsTheCount() {
        launch();
        // Applies pending data bindings so the skip button's click handler is in place before the
        // click.
        bar.executePendingBindings();
        bar.mainSplashJump.performClick();
        assertEquals(View.GONE, bar.mainSplashJump.getVisibility());
        assertEquals(View.GONE, bar.mainSplashImage.getVisibility());
        launched.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(3f, main.viewModel.splashModel.progress.getValue(), 0f);
    }

    /**
     * Filled by the three subscriber methods below while this instance is registered.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(StopLiveEvent e) {
        events.add("stopLive");
    }

    @Subscribe
    public void on(SmallVideoPlayEvent e) {
        events.add("play " + e.getMainTabId() + "," + e.getItemTabId());
    }

    @Subscribe
    public void on(StopHuDongEvent e) {
        events.add("stopHuDong");
    }

    @Test
    public void eachTabShowsItsFragmentAddedOnItsFirstVisit() {
        startMain();
        FirstFragment home = find(main.getSupportFragmentManager(), FirstFragment.class);
        waitFor(() -> home.binding.firstViewPager.getAdapter() != null); // its menu posts a StopLiveEvent too
        // Registering only after the first tab's pager is ready keeps that menu's StopLiveEvent
        // out of events.
        EventBus.getDefault().register(this);
        View[] tabs = {bar.homeVideoBtn, bar.homeZqyBtn, bar.homeFindBtn, bar.homeMineBtn, bar.homeServiceBtn};
        List<Class<? extends Fragment>> types = Arrays.asList(SecondFragment.class, ForthFragment.class,
                ShopFragment.class, MineFragment.class, FirstFragment.class);
        // Tab ids in the order of tabs; id 2 (homeZqyBtn) expects item 1 because of the preference
        // set next, every other tab item 0.
        int[] tabIds = {1, 2, 3, 4, 0};
        PrefsUtils.putString("_itemTabId", "true"); // counts only on the service tab
        for (int i = 0; i < tabs.length; i++) {
            events.clear();
            Fragment fragment = open(tabs[i], types.get(i));
            assertTrue(fragment.isVisible());
            assertEquals(Arrays.asList("stopLive", "play " + tabIds[i] + (tabIds[i] == 2 ? ",1" : ",0"), "stopHuDong"), events);
            int tabFragments = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!types.contains(f.getClass())) continue;
                tabFragments++;
                // Every tab fragment except the open one must be hidden rather than removed.
                assertEquals(f != fragment, f.isHidden());
            }
            // Example: at i = 0 the first tab and the video tab are present, giving 2; at i = 3
            // there are 5, and going back to the first tab at i = 4 adds none, so min caps the
            // count at 5.
            assertEquals(Math.min(i + 2, 5), tabFragments); // each added once, on its first visit
        }
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void popupRowsAndButtonsOpenTheirPages() {
        startMain();
        open(bar.homeZqyBtn, ForthFragment.class);
        bar.homeZqyBtn.performClick(); // the service tab again opens the popup
        assertEquals(View.VISIBLE, bar.rlDialog.getVisibility());
        // The tapped row opens the mall page in WebActivity and closes the popup.
        tapRow(bar.recyclerView, 3, 2);
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "h5/mall", web.getStringExtra("LOADURL"));
        assertEquals(View.GONE, bar.rlDialog.getVisibility());

        // null pairs with the close button, which opens nothing: next() returns null there and the
        // comparison expects null.
        String[] pages = {"traffic/report-condition", "traffic/ask-condition-index", null};
        View[] buttons = {bar.rlTab3, bar.rlTab4, bar.ivClose};
        for (int i = 0; i < buttons.length; i++) {
            bar.homeZqyBtn.performClick();
            buttons[i].performClick();
            Intent opened = next();
            // replaceFirst strips everything up to and including example/, leaving the page path.
            assertEquals(pages[i], opened == null ? null : opened.getStringExtra("LOADURL").replaceFirst(".*example/", ""));
            assertEquals(View.GONE, bar.rlDialog.getVisibility());
        }
    }

    @Test
    public void backTwiceWithinTheWindowExits() throws Exception {
        startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(main.isFinishing());
        Thread.sleep(main.backPressIntervalMs + 100); // too late: this press only warns again
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void pendingPushOpensOnceAndLocationFixesAreTaken() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        JPushBean push = new JPushBean();
        push.setType("permalink");
        push.setPermalink(server.url() + "h5/news/1");
        // A static field, so it is set before launch and must be null afterwards.
        MainActivity.pendingJPushBean = push;
        launch().start().postCreate(null).resume().visible();
        assertEquals(server.url() + "h5/news/1", nextUrl());
        assertNull(MainActivity.pendingJPushBean);

        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Exactly one request on the network provider.
        assertEquals(1, shadowOf(locations).getLocationRequests(LocationManager.NETWORK_PROVIDER).size());
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.05);
        fix.setLongitude(112.47);
        shadowOf(locations).simulateLocation(fix);
        // Idling lets the location callback run before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's Geocoder names no address, and the code saves a fix only with its address.
        assertEquals("", PrefsUtils.getString("LAT") + PrefsUtils.getString("ADDRESS"));
    }
}
