/*
 * Tests that play the web page's part by calling JsBridge methods directly on the bridge of a
 * WebActivity opened on the test server. After each call they check what the app did: the next
 * started activity and its extras, javascript: callbacks loaded into the page (read back through
 * the ShadowWebView), files uploaded to the server and fetched back, dialogs, floating windows and
 * services. Several bridge calls only queue their work, so the tests run the main looper (run) or
 * wait before checking. The radio test starts BroadcastService by hand from the intent the bridge
 * recorded.
 */
package com.evterio.zhaoqing.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.WeChatHost;
import com.evterio.zhaoqing.manager.VideoPlayerManager;
import com.evterio.zhaoqing.mvvm.dialog.TipsDialog;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.web.JsBridge;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.service.BroadcastService;
import com.evterio.zhaoqing.utils.MessageDispatcher;
import com.evterio.zhaoqing.utils.PrefsUtils;
import com.melvovel.digital.media.android.tmediapicke.activities.VideoAlbumActivity;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.zendevex.artplayer.MediaPlayerManager;
import org.zendevex.artplayer.VideoView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** The page's part is played by calling the bridge as its script would; each test checks what the app did. */
public class JsBridgeTest extends WebTest {

    @Test
    public void pageOpensLoginDialerAndOtherPages() {
        WebActivity page = open(server.url() + "h5/news/1");
        JsBridge js = bridge(page);
        // Each bridge call that opens a page only records an intent, which next() takes so that
        // the following check sees a fresh one.
        js.toLogin();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The number goes to the dialer with ACTION_DIAL and a tel: URI; no call is placed.
        js.call("07582222222");
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL + " tel:07582222222", dial.getAction() + " " + dial.getDataString());
        // A relative path is resolved against the portal host and gets a query appended, which is
        // why only the prefix is compared; false hides the title bar and share button.
        js.easyShow("news/2", false);
        WebActivity portal = next(page, WebActivity.class);
        assertTrue(page(portal).getLastLoadedUrl().startsWith("http://web.portal.example/news/2?"));
        assertEquals(View.GONE, portal.titleBar.getVisibility());
        assertEquals(View.GONE, portal.shareButton.getVisibility());
        // The three-argument form passes title and complete flags; the page opened this way also
        // shows the header.
        js.easyShow(server.url() + "h5/a", true, true);
        assertExtras(next(), true, true, true);
        // The one-argument external link shows its title and is complete, but has no header.
        js.showExtenalLink(server.url() + "h5/b");
        assertExtras(next(), true, true, false);
        // Passing false hides the title and changes nothing else.
        js.showExtenalLink(server.url() + "h5/c", false);
        assertExtras(next(), false, true, false);
    }

    private static void assertExtras(Intent intent, boolean title, boolean complete, boolean header) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Each default is the opposite of the expected value, so a missing extra fails the check
        // instead of passing by luck.
        assertEquals(Arrays.asList(title, complete, header), Arrays.asList(intent.getBooleanExtra("SHOW_TITLE", !title),
                intent.getBooleanExtra("IS_COMPLETE", !complete), intent.getBooleanExtra("IS_SHOW_HEADER", !header)));
    }

    @Test
    public void pickedVideoAndImagesAreUploadedAndHandedBackToThePage() throws Exception {
        // With storage granted, the pickers start without a permission request first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity a = open(server.url() + "h5/user/post");
        ShadowActivity activity = shadowOf(a);
        bridge(a).nativeVidChoose();
        // Both the plain video picker and the album picker use request code 31; images use 30.
        assertEquals(31, activity.getNextStartedActivityForResult().requestCode);
        bridge(a).openVideoChoose();
        ShadowActivity.IntentForResult pick = activity.getNextStartedActivityForResult();
        assertEquals(VideoAlbumActivity.class.getName() + " 31", pick.intent.getComponent().getClassName() + " " + pick.requestCode);
        VideoItem2 video = new VideoItem2();
        // A 1.5 MB file is picked, large enough that the upload is not trivially small.
        video.setData(file("clip.mp4", 1_500_000).getPath());
        // The album returns its picks as a parcelable list under "video"; feeding it back starts
        // the upload.
        activity.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("video", new ArrayList<>(Arrays.asList(video))));
        waitFor(() -> page(a).getLastLoadedUrl().startsWith("javascript:saveVideo("));
        // Splitting on single quotes puts the call's quoted arguments at the odd indexes:
        // saveVideo('A','B') gives ["javascript:saveVideo(", "A", ",", "B", ")"], so A is call[1]
        // and B is call[3].
        String[] call = page(a).getLastLoadedUrl().split("'");
        // The first argument must be a server URL that serves back exactly the picked file's
        // bytes.
        assertArrayEquals(Files.readAllBytes(new File(video.getData()).toPath()), fetch(call[1]));
        // The second argument must also be a URL the server can serve.
        assertNotNull(fetch(call[3]));

        bridge(a).nativePicChoose();
        assertEquals(30, activity.getNextStartedActivityForResult().requestCode);
        bridge(a).openFileChoose(2);
        pick = activity.getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName() + " 30", pick.intent.getComponent().getClassName() + " " + pick.requestCode);
        File second = file("b.png", 3000);
        // Images come back as a string list of paths under "select_result"; here two are picked.
        activity.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(file("a.png", 2000).getPath(), second.getPath()))));
        // The upload shows a progress dialog; the test waits for both the saveImage callback and
        // the dialog to close.
        waitFor(() -> page(a).getLastLoadedUrl().startsWith("javascript:saveImage(") && !ShadowDialog.getLatestDialog().isShowing());
        // The last saveImage call's first argument serves the bytes of b.png, the second file
        // picked.
        assertArrayEquals(Files.readAllBytes(second.toPath()), fetch(page(a).getLastLoadedUrl().split("'")[1]));
    }

    @Test
    public void anUploadWithTheServerDownClosesItsDialogAndSaysItFailed() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity a = open(server.url() + "h5/user/post");
        bridge(a).openFileChoose(1);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The server is stopped after the picker opens but before the result arrives, so the
        // upload that the result starts cannot connect.
        server.stop();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(file("a.png", 2000).getPath()))));
        // The failed upload must still close its progress dialog and show the failure toast.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("上传失败！", toast());
    }

    private File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // The generator is seeded with the size, so each file's content is the same on every run.
        new Random(size).nextBytes(bytes);
        return Files.write(new File(app.getCacheDir(), name).toPath(), bytes).toFile();
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response body; a request to a URL the server cannot serve throws and
        // fails the test.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void pagePlaysVideoGivesTheShareButtonItsInfoAndExits() {
        WebActivity a = open(server.url() + "h5/video/3");
        JsBridge js = bridge(a);
        // The bridge hands the URL and title to the page's own player; run(0) lets the queued work
        // run before the view is checked.
        js.getVideoUrl(server.url() + "media/v3.mp4", "西江夜景");
        run(0);
        VideoView player = a.findViewById(R.id.Video_particulars_play);
        assertEquals(server.url() + "media/v3.mp4", player.getUrl());
        // The native player must be the current one in the shared player manager, not just hold
        // the URL.
        assertTrue(MediaPlayerManager.instance().isCurrent(player));
        assertEquals("西江夜景", a.titleView.getText().toString());

        js.getShareIcon(server.url() + "img/icon.png");
        // With isHide 1 the share info is only stored; no dialog opens until the share button is
        // pressed.
        js.share("{\"isHide\":1,\"title\":\"西江夜景\",\"desc\":\"夜游\",\"url\":\"" + server.url() + "h5/video/3\"}");
        run(0);
        assertNull(ShadowDialog.getLatestDialog());
        a.shareButton.performClick();
        run(0);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.share_recyclerview);
        items.getChildAt(0).performClick();
        // Picking the first share target sends a webpage message carrying the page URL, the title
        // and description given to share, and a thumbnail.
        WXMediaMessage sent = WeChatHost.nextShare().message;
        assertEquals(server.url() + "h5/video/3", ((WXWebpageObject) sent.mediaObject).webpageUrl);
        assertEquals("西江夜景 夜游", sent.title + " " + sent.description);
        assertTrue(sent.thumbData.length > 0);

        js.exit();
        run(0);
        // exit finishes the activity rather than going back in the page's history.
        assertTrue(a.isFinishing());
    }

    @Test
    public void theCentreButtonLoadsAVideoAgainAfterItFailedToPlay() {
        WebActivity a = open(server.url() + "h5/video/3");
        bridge(a).getVideoUrl(server.url() + "media/v3.mp4", "西江夜景");
        run(0);
        // The controls panel is the second child of the VideoView; within it the centre button is
        // child 1 and the loading view child 2.
        ViewGroup panel = (ViewGroup) ((VideoView) a.findViewById(R.id.Video_particulars_play)).getChildAt(1);
        View centre = panel.getChildAt(1);
        View loading = panel.getChildAt(2);
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitWithClock(() -> loading.getVisibility() == View.GONE); // the server has no such video
        // After the failure, the centre button must start loading again, which shows the loading
        // view and ends in the same failure.
        centre.performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitWithClock(() -> loading.getVisibility() == View.GONE);
    }

    @Test
    public void miniProgramLaunchGoesToWeChat() throws Exception {
        List<String[]> launches = new ArrayList<>();
        // Launches are recorded instead of reaching a real client; only the first four fields of
        // the first launch are compared.
        WeChatHost.install(launches);
        bridge(open(server.url() + "h5/activity/1")).loadWXMiniPro("gh_zq", "/pages/index?id=1");
        // The fields are the app id, the mini program's user name, its path and a fixed "0".
        assertArrayEquals(new String[]{"YOUR_WX_APP_ID", "gh_zq", "/pages/index?id=1", "0"}, Arrays.copyOf(launches.get(0), 4));
    }

    @Test
    public void liveRadioPlaysFloatsWhenLeavingAndStops() throws Exception {
        WebActivity a = open(server.url() + "play/player?id=7");
        // The bridge only records a start intent for BroadcastService; its JSON carries the stream
        // URL, the page to return to and the text for the floating window.
        bridge(a).startBroadcast("{\"url\":\"" + server.url() + "media/radio7.wav\",\"detailPath\":\"play/player?id=7\",\"detailInfo\":\"肇庆之声\"}");
        ServiceController<BroadcastService> service = Robolectric.buildService(BroadcastService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitWithClock(() -> VideoPlayerManager.getInstance().getIsBroadcastPlaying());

        // Leaving while the radio plays, without overlay permission, shows a tips dialog and keeps
        // the page open.
        a.onBackPressed();
        TipsDialog tips = (TipsDialog) ShadowDialog.getLatestDialog();
        assertFalse(a.isFinishing());
        tips.findViewById(R.id.tips_confirm).performClick();
        // Confirming the dialog goes to the system screen that grants overlay permission.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        // With the permission granted, back closes the page and leaves a floating window that
        // keeps the radio going.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        List<View> windows = windows();
        // The newest window is last in the window manager's list; its first child shows the
        // detailInfo text.
        LinearLayout floating = (LinearLayout) windows.get(windows.size() - 1);
        assertEquals("肇庆之声", ((TextView) floating.getChildAt(0)).getText().toString());
        // The window's second child stops playback.
        floating.getChildAt(1).performClick();
        waitWithClock(() -> !VideoPlayerManager.getInstance().getIsBroadcastPlaying());

        bridge(a).stopBroadcast();
        // stopBroadcast stops BroadcastService through an intent, recorded here as the next
        // stopped service.
        assertEquals(BroadcastService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Destroying the service is what removes its floating window.
        service.destroy();
        assertFalse(windows().contains(floating));
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void pageLocksNativeSwipingAndReadsTheSavedAddress() {
        JsBridge js = bridge(open(server.url() + "h5/minsheng"));
        Object[] got = new Object[1];
        Handler pager = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got[0] = msg.obj;
            }
        };
        // The handler is registered for message 6, the one requestEvent sends with its flag as the
        // message object.
        MessageDispatcher.register(6, pager);
        js.requestEvent(true);
        run(0);
        // Unregistering before the assertion keeps the handler from outliving the test even when
        // the check fails.
        MessageDispatcher.unregister(6, pager);
        assertEquals(true, got[0]);
        PrefsUtils.putString("ADDRESS", "端州区");
        // setAddress returns the address saved under "ADDRESS" in the preferences.
        assertEquals("端州区", js.setAddress(""));
    }
}
