/*
 * Drives the in-app update flow under Robolectric. A page bridge asks the server for the latest
 * version and an UpdateDialog appears; confirming it starts DownLoadService, and the finished
 * download launches a package-installer view intent. startMain, openWebPage, logIn, bridge,
 * waitFor and the running server come from AppStartTest. Progress collects the
 * DownloadProgressEvent values posted on the default EventBus while the service runs. The @Before
 * step empties FileProvider's static root cache so each test resolves files against its own
 * directories.
 */
package com.evterio.zhaoqing.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.DownloadProgressEvent;
import com.evterio.zhaoqing.mvvm.dialog.UpdateDialog;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.web.JsBridge;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.download.DownLoadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The web page's version check and the update dialog's download. */
public class UpdateTest extends AppStartTest {

    /**
     * Reflection on a private static field means a library that renames sCache makes
     * getDeclaredField throw NoSuchFieldException, which fails every test here before it starts.
     */
    @Before
    public void newProcessReadsTheFileRootsAnew() throws Exception {
        // FileProvider keeps the file roots it read first (the first test's own dirs) for the whole JVM.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Happy path: the dialog shows the server's 1.0.1, confirm starts the download service, the
     * last progress value is 100 and an APK install intent follows.
     */
    @Test
    public void pageCheckOffersTheNewVersionAndInstallsIt() {
        MainActivity main = startMain();
        openWebPage(main).checkNewVersion();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("最新版本：1.0.1", ((TextView) dialog.findViewById(R.id.update_new_version)).getText().toString());

        ShadowApplication app = shadowOf(main.getApplication());
        // Drops earlier activity starts so that the one peekNextStartedActivity waits for is the
        // install intent.
        app.clearNextStartedActivities();
        dialog.findViewById(R.id.update_confirm).performClick();
        // Robolectric only records startService, so the test builds and runs the service itself
        // from this recorded intent.
        Intent download = app.getNextStartedService();
        assertNotNull(main.getPackageManager().resolveService(download, 0)); // declared, so the system starts it
        // Registered before the service starts so no progress event is missed, and unregistered
        // once the install intent has appeared.
        Progress progress = new Progress();
        EventBus.getDefault().register(progress);
        // startCommand(0, 1) passes flags 0 and start id 1, running onStartCommand with the
        // recorded download intent.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        waitFor(() -> app.peekNextStartedActivity() != null);
        EventBus.getDefault().unregister(progress);
        // Only the last reported value is checked, so the test does not depend on how many updates
        // come before it.
        assertEquals(100, (int) progress.seen.get(progress.seen.size() - 1));
        Intent install = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK must sit in the directory carried by EXTRA_LOCAL_PATH, under the name
        // zhaoqing.apk, with a length above 0, which shows bytes were written.
        assertTrue(new File(download.getStringExtra(DownLoadService.EXTRA_LOCAL_PATH), "zhaoqing.apk").length() > 0);
    }

    /**
     * The server is stopped so the first download fails, the test waits for the service to leave
     * the foreground, then reopens the server on the same port and sends a second start to the
     * same service instance.
     */
    @Test
    public void aDownloadCutOffByTheNetworkEndsAndALaterOneStillInstalls() throws Exception {
        MainActivity main = startMain();
        openWebPage(main).checkNewVersion();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowApplication app = shadowOf(main.getApplication());
        app.clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.update_confirm).performClick();
        Intent download = app.getNextStartedService();
        // The port is kept so ApiServer.start can serve the same URL the download intent already
        // holds.
        int port = new URL(server.url()).getPort();
        server.stop();
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).isForegroundStopped());

        server = ApiServer.start(port);
        // Start id 2 on the same controller reaches the service instance that handled the failed
        // attempt.
        service.startCommand(0, 2);
        waitFor(() -> app.peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", app.getNextStartedActivity().getType());
    }

    /** What the download service reports while it works. */
    public static class Progress {
        /**
         * Keeps every progress value in arrival order; the test reads only the last one.
         */
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void onProgress(DownloadProgressEvent event) {
            seen.add(event.getProgress());
        }
    }

    /** Versions compare part by part; an equal or older server version shows nothing. */
    @Test
    public void onlyANewerServerVersionIsOffered() throws Exception {
        // Restored by RxJavaPlugins.reset in the finally block so later tests get the normal IO
        // scheduler back.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline()); // each check is sent at once
        try {
            logIn();
            // Reaches the OkHttp dispatcher behind RetrofitClient's private retrofit field, so the
            // loop can wait until no call is running before it looks for a dialog.
            Field retrofit = RetrofitClient.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(RetrofitClient.getInstance())).callFactory()).dispatcher();
            JsBridge page = bridge(Robolectric.buildActivity(WebActivity.class,
                    new Intent().putExtra("LOADURL", server.url() + "h5/about")).setup().get());
            // Installed versions are equal to the server's (1.0.1), newer (1.0.2), then older
            // (0.9.10, whose first part 0 is below 1).
            for (String installed : new String[]{"1.0.1", "1.0.2", "0.9.10"}) {
                // Changes the app's installed versionName before each check.
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                        .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = installed;
                page.checkNewVersion();
                waitFor(() -> calls.runningCallsCount() == 0);
                // The first two rounds must show no dialog; the last round's dialog is asserted
                // after the loop.
                if (!installed.equals("0.9.10")) assertNull(installed, ShadowDialog.getLatestDialog());
            }
            assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog); // 1.0.1 is newer than 0.9.10
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
