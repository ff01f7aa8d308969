package com.evterio.zhaoqing.tabs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.databinding.MainBinding;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * MainActivity as the launcher starts it, against the API stand-in; a test reaches its tab with a
 * click on the bottom bar, as the user does.
 */
public abstract class TabsTest extends AppTest {

    protected MainActivity main;
    protected MainBinding bar;
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Starts MainActivity and lets the splash run out. */
    protected void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        bar = (MainBinding) MainActivity.getViewBinding(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        while (next() != null) ; // the location permission request
    }

    /** Clicks a bottom tab and waits until the fragment of the given type (at any depth) has its view. */
    protected <T extends Fragment> T open(View tab, Class<T> type) {
        tab.performClick();
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(main.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    protected static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** Waits until the list shows the count of rows, then taps the given one. */
    protected static void tapRow(RecyclerView list, int count, int row) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.scrollToPosition(row);
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Like waitFor, but lets the main looper's clock run too (animations, the player). */
    protected static void waitWithClock(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The page the next started WebActivity loads. */
    protected static String nextUrl() {
        return next().getStringExtra("LOADURL");
    }
}
