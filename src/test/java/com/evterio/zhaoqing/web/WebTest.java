package com.evterio.zhaoqing.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.setting.AppStartTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Web pages of the app: X5 runs on the system WebView here (no X5 core), whose shadow shows what
 * the app loaded into the page ({@link #page}).
 */
public abstract class WebTest extends AppStartTest {

    protected final Application app = RuntimeEnvironment.getApplication();

    /** Opens a full URL with WebActivity.startComplete from a page, as the tabs' lists do. */
    protected WebActivity open(String url) {
        Activity from = Robolectric.setupActivity(Activity.class);
        WebActivity.startComplete(from, url, true, true);
        return next(from, WebActivity.class);
    }

    /** Lets the app's clock run (players and delayed posts), not only the queued work. */
    protected static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
