package com.evterio.zhaoqing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import io.reactivex.rxjava3.core.Observable;

/**
 * Base of the app's tests: the app runs in its host (Robolectric, with its own Application) against
 * the API stand-in, started on a free loopback port, with the app's one setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The account in stubs/apiserver/data.json. */
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "abc123456";

    protected ApiServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // blankj's utilities and the app's prefs keep the first Application's stores, which
        // outlive it: each test starts with a new Application and empty stores.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        SPUtils.getInstance("user_info").clear();
        PrefsUtils.clearPrefs(RuntimeEnvironment.getApplication());
        server = ApiServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.url());
        RetrofitClient.getInstance().init();
    }

    @After
    public void stopServer() {
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).pause().stop().destroy();
        server.stop();
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
    }

    /** Starts an activity as the host does (created, started, resumed, shown); it is destroyed after the test. */
    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /** The launcher activity, past its first requests and its splash count-down. */
    protected MainActivity startMain() {
        MainActivity main = launch(MainActivity.class, null).get();
        waitFor(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return main;
    }

    /** Runs the main looper until the condition holds, while the app's requests finish on their threads. */
    protected static void waitFor(BooleanSupplier condition) {
        waitFor(condition, Duration.ZERO);
    }

    /** Like waitFor, but the main looper's clock runs too (animations, players, delayed posts). */
    protected static void waitWithClock(BooleanSupplier condition) {
        waitFor(condition, Duration.ofMillis(50));
    }

    private static void waitFor(BooleanSupplier condition, Duration step) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the data file's account in through the app's loader and keeps the token where UserSession reads it. */
    protected static void logIn() {
        LoginResp login = await(new UserLoader().login(MOBILE, PASSWORD));
        SPUtils.getInstance("user_info").put("user_token", login.getData().getAccess_token());
    }

    /** Subscribes as the pages do; answers the bean, or fails with the message given to onError. */
    @SuppressWarnings("unchecked")
    protected static <T extends BaseResp> T await(Observable<T> call) {
        Object[] result = new Object[1];
        call.subscribe(new ApiObserver<T>() {
            @Override
            public void onSuccess(T resp) {
                result[0] = resp;
            }

            @Override
            public void onError(int code, String message) {
                result[0] = new AssertionError(message);
            }
        });
        waitFor(() -> result[0] != null);
        if (result[0] instanceof AssertionError) throw (AssertionError) result[0];
        return (T) result[0];
    }

    /** The next activity the app started (what the host would open), or null. */
    protected static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class of the next activity the app started. */
    protected static String opened() {
        return next().getComponent().getClassName();
    }

    /** The page the next started WebActivity loads. */
    protected static String nextUrl() {
        return next().getStringExtra("LOADURL");
    }

    /** The fragment of the given type, at any depth, that has its view. */
    protected static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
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

    /** What the app loaded into an X5 WebView (X5 runs on the system WebView here, with no X5 core). */
    protected static ShadowWebView web(View x5WebView) {
        return shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) x5WebView).getView());
    }

    /** The text of the last toast the app showed (ToastUtils puts it in a view of its own). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Saves a row into the device's MediaStore, as a camera leaves one, and writes its file (its name as content). */
    protected static File saveMedia(Uri table, String dir, String name) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        values.put(MediaStore.MediaColumns.SIZE, bytes.length);
        values.put(MediaStore.MediaColumns.DURATION, 15000);
        Uri uri = resolver.insert(table, values);
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            // the fake store gives the file a unique name; a real one names the row after its file
            values.clear();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            resolver.update(uri, values, null, null);
            return file;
        }
    }

    /** A short silent MP3 file (MPEG-1 layer III frames) that the players can play. */
    protected static File silentMp3() throws IOException {
        File clip = File.createTempFile("clip", ".mp3");
        clip.deleteOnExit();
        byte[] frame = new byte[417]; // 128 kbit/s, 44.1 kHz, mono
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC4;
        try (FileOutputStream out = new FileOutputStream(clip)) {
            for (int i = 0; i < 200; i++) out.write(frame);
        }
        return clip;
    }
}
