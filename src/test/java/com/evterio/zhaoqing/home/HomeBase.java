package com.evterio.zhaoqing.home;

import static org.robolectric.Shadows.shadowOf;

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

    /** Starts the app from its launcher activity and waits for the home tab's menu pages. */
    protected FirstFragment startHome() {
        main = launch(MainActivity.class, null);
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

    /** Lets a refresh layout's running animation settle, then pulls it (refresh or load more) and lets the pull run. */
    protected static void pull(Runnable pull) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pull.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
