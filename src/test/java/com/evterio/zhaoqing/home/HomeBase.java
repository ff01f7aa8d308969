package com.evterio.zhaoqing.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.main.fragment.FirstFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

/** Tab 1 as the app starts it: MainActivity's first tab against the API stand-in. */
abstract class HomeBase extends AppTest {

    protected ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        if (main != null) main.pause().stop().destroy();
    }

    /** Starts the app from its launcher activity and waits for the home tab's menu pages. */
    protected FirstFragment startHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        FirstFragment first = (FirstFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.main_host_fragment);
        waitFor(() -> first.binding.firstViewPager.getAdapter() != null && first.binding.firstViewPager.getAdapter().getCount() > 0);
        while (next() != null) ; // the location permission request
        while (shadowOf(main.get()).getNextStartedActivityForResult() != null) ;
        return first;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T page(FirstFragment first, int index) {
        return (T) ((FirstFragment.TabPagerAdapter) first.binding.firstViewPager.getAdapter()).getItem(index);
    }

    /** The first list under root whose adapter is of the given class. */
    protected static RecyclerView list(View root, Class<?> adapter) {
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row shown for position, laid out first if it is off screen. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 2000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets a refresh layout's running animation settle, then pulls it (refresh or load more) and lets the pull run. */
    protected static void pull(Runnable pull) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pull.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The class of the next activity the app started. */
    protected static String opened() {
        return next().getComponent().getClassName();
    }

    /** The page a WebActivity intent loads. */
    protected static String url(Intent web) {
        return web.getStringExtra("LOADURL");
    }

    /** What the API stand-in answers to a POST with the logged-in user's token (as an H5 page would ask). */
    protected String post(String path, String... fields) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("sso_token=" + UserSession.getToken() + "&" + String.join("&", fields)).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
