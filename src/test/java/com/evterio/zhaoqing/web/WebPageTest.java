/*
 * Tests of WebActivity opened from the service tab's popup, of the WebFragment inside the video
 * tab, and of the page's Chrome-client and long-press handling, plus the privacy and agreement
 * pages. The pages run against the test server, and login is simulated by logIn followed by
 * posting LoginSuccessEvent, which makes an open page reload with the new token. Where the
 * embedded engine's own input path is absent under Robolectric, the tests call the listeners and
 * client callbacks it would call. Results are read from ShadowWebView's last loaded URL, started
 * intents, dialogs and files written to storage.
 */
package com.evterio.zhaoqing.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.page.launcher.activity.PrivacyWebActivity;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.main.fragment.SecondFragment;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebFragment;
import com.evterio.zhaoqing.utils.StoragePathUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** WebActivity from the service popup, the tabs' WebFragment, long-press and file chooser, the privacy pages. */
public class WebPageTest extends WebTest {

    @Test
    public void popupPageReloadsWithTheNewTokenAndBackGoesBackThenCloses() throws Exception {
        // Logged out, the page is given "-1" as its ssoToken.
        UserSession.logout();
        MainActivity main = launch(MainActivity.class, null).get();
        run(4000); // the splash
        main.findViewById(R.id.home_zqy_btn).performClick();
        main.findViewById(R.id.home_zqy_btn).performClick(); // the service tab again: its popup
        // The third entry of the popup opens the traffic report page in a WebActivity.
        main.findViewById(R.id.rl_tab3).performClick();
        WebActivity a = next(main, WebActivity.class);
        ShadowWebView page = page(a);
        assertTrue(page.getLastLoadedUrl().startsWith("http://h5-v3.portal.example/traffic/report-condition?"));
        assertTrue(page.getLastLoadedUrl().endsWith("&ssoToken=-1"));
        assertEquals(View.GONE, a.titleBar.getVisibility());
        assertEquals(View.VISIBLE, a.shareButton.getVisibility());

        // After login the open page must reload the same URL with the real token and no trace of
        // "-1".
        logIn();
        EventBus.getDefault().post(new LoginSuccessEvent());
        assertTrue(page.getLastLoadedUrl().endsWith("&ssoToken=" + UserSession.getToken()));
        assertFalse(page.getLastLoadedUrl().contains("-1"));

        // The page has the focus: Chromium hands the back key to its view's key listener (Robolectric has no Chromium).
        View inner = ((WebView) a.findViewById(R.id.activity_web_webview)).getView();
        // View keeps its listeners in a hidden ListenerInfo object, so reflection is the only way
        // to read the key listener set on the inner view.
        Method info = View.class.getDeclaredMethod("getListenerInfo");
        info.setAccessible(true);
        Field key = info.getReturnType().getDeclaredField("mOnKeyListener");
        key.setAccessible(true);
        View.OnKeyListener pageKeys = (View.OnKeyListener) key.get(info.invoke(inner));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        page.setCanGoBack(true);
        // While the page has history, back is consumed by the listener and turned into exactly one
        // goBack.
        assertTrue(pageKeys.onKey(inner, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, page.getGoBackInvocations());
        page.setCanGoBack(false);
        // Without history the listener returns false, leaving the key to the activity.
        assertFalse(pageKeys.onKey(inner, KeyEvent.KEYCODE_BACK, back));
        a.dispatchKeyEvent(back); // so the key goes on to the activity
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageReloadsAfterLoginWithItsOwnParameters() {
        // The URL already carries its own query, so the reload must keep it whole and append the
        // app's parameters after it.
        String url = server.url() + "h5/download?appversion=3.2.0&channel=web";
        WebActivity a = open(url);
        logIn();
        EventBus.getDefault().post(new LoginSuccessEvent());
        String reloaded = page(a).getLastLoadedUrl();
        // The app's parameters start at "&cutoutHeight="; everything before it must be the
        // original URL unchanged.
        assertEquals(url, reloaded.substring(0, reloaded.indexOf("&cutoutHeight=")));
        assertTrue(reloaded.endsWith("&ssoToken=" + UserSession.getToken()));
    }

    @Test
    public void tabPageLoadsWithTheTokenGetsItAndStopsMusicOnLeaving() {
        MainActivity main = startMain();
        main.findViewById(R.id.home_video_btn).performClick();
        WebFragment[] tv = new WebFragment[1];
        // The WebFragment sits inside SecondFragment's child fragment manager, and neither exists
        // until the tab has loaded; the array lets the lambda hand the fragment out.
        waitFor(() -> {
            SecondFragment video = find(main.getSupportFragmentManager(), SecondFragment.class);
            return video != null && (tv[0] = find(video.getChildFragmentManager(), WebFragment.class)) != null;
        });
        ShadowWebView page = shadowOf((android.webkit.WebView) tv[0].getView().findViewById(R.id.fragment_web_webview));
        assertTrue(page.getLastLoadedUrl().startsWith("http://h5.newsapp.example/tv?"));
        assertTrue(page.getLastLoadedUrl().endsWith("&ssoToken=" + UserSession.getToken()));
        // requestSsoToken answers the page by loading a javascript:getSsoToken call with the
        // current token.
        tv[0].requestSsoToken();
        assertEquals("javascript:getSsoToken('" + UserSession.getToken() + "')", page.getLastLoadedUrl());
        Boolean[] allowed = new Boolean[1];
        page.getWebChromeClient().onGeolocationPermissionsShowPrompt(server.url(), (origin, allow, retain) -> allowed[0] = allow);
        // The callback is not answered until the user picks a button in the dialog.
        assertNull(allowed[0]); // the user is asked first
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(0);
        assertEquals(false, allowed[0]);
        main.findViewById(R.id.home_mine_btn).performClick();
        // Switching to another tab tells the page to stop its music.
        assertEquals("javascript:stopMusic()", page.getLastLoadedUrl());
    }

    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() {
        WebActivity a = open(server.url() + "h5/news/5");
        Boolean[] answer = new Boolean[2];
        // The same callback is used for both prompts, so the array holds the latest answer and
        // whether it was to be retained.
        GeolocationPermissions.Callback page = (origin, allow, retain) -> { answer[0] = allow; answer[1] = retain; };
        page(a).getWebChromeClient().onGeolocationPermissionsShowPrompt(server.url(), page);
        assertNull(answer[0]);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(0);
        assertArrayEquals(new Boolean[]{false, false}, answer);
        page(a).getWebChromeClient().onGeolocationPermissionsShowPrompt(server.url(), page);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(0);
        // Allowing grants the location without retaining it, so the page will be asked again next
        // time.
        assertArrayEquals(new Boolean[]{true, false}, answer);
    }

    @Test
    public void longPressOnAnImageSavesIt() {
        WebActivity a = open(server.url() + "h5/news/5");
        // The hit test result tells the page an image lies under the finger, which is what makes
        // the long press offer to save it.
        page(a).setHitTestResult(ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.IMAGE_TYPE, server.url() + "img/photo-5.png"));
        View inner = ((WebView) a.findViewById(R.id.activity_web_webview)).getView();
        assertTrue(shadowOf(inner).getOnLongClickListener().onLongClick(inner)); // Chromium's long press, absent here
        // Item 0 of the long-press menu saves the image; the toast shows once the download has
        // been written.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saved images get a "RongMei_" prefix in the pictures folder, and exactly one must be
        // there.
        File[] saved = new File(StoragePathUtils.getPicturesPath(a)).listFiles((dir, name) -> name.startsWith("RongMei_"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void fileChooserTakesAPictureOrAFile() throws Exception {
        WebActivity a = open(server.url() + "h5/feedback");
        WebView web = a.findViewById(R.id.activity_web_webview);
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> input = value -> chosen[0] = value;
        // The first request only asks for the camera permission; no chooser opens until it is
        // granted.
        web.getWebChromeClient().onShowFileChooser(web, input, null);
        assertEquals(WebActivity.CAMERA_PERMISSION_REQUEST, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(WebActivity.CAMERA_PERMISSION_REQUEST, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        // A camera activity that answers ACTION_IMAGE_CAPTURE is registered so that the chooser
        // can offer taking a picture.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        web.getWebChromeClient().onShowFileChooser(web, input, null);
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(WebActivity.FILE_CHOOSER_REQUEST, chooser.requestCode);
        // The chooser wraps the file-picking intent, and its first extra intent is the camera one,
        // whose output URI is where the photo will be.
        Intent choices = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri photo = ((Intent) choices.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes its picture where the app's FileProvider URI points (file_paths.xml: "pictures")
        Files.write(new File(StoragePathUtils.getPicturesPath(a), photo.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});
        // With no result data but a photo written to the output URI, the page is given that photo.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{photo}, chosen[0]);

        web.getWebChromeClient().onShowFileChooser(web, input, null);
        chooser = shadowOf(a).getNextStartedActivityForResult();
        Uri file = Uri.parse("content://media/external/images/media/7");
        // When the picker returns a URI as data, that URI is handed to the page instead.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen[0]);
    }

    @Test
    public void privacyOrAgreementPageClosesOnBack() {
        String[] pages = {"http://h5.portal.example/user/privacy", "http://h5.portal.example/user/agreement"};
        // Type 1 opens the privacy page and type 2 the agreement page, matched by pages[type - 1].
        for (int type = 1; type <= 2; type++) {
            Activity from = Robolectric.setupActivity(Activity.class);
            PrivacyWebActivity.startPrivacyPage(from, type);
            PrivacyWebActivity privacy = next(from, PrivacyWebActivity.class);
            assertEquals(pages[type - 1], shadowOf(privacy.webView).getLastLoadedUrl());
            privacy.backButton.performClick();
            assertTrue(privacy.isFinishing());
        }
    }
}
