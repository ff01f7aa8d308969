/*
 * Plays the H5 page against LauncherJsBridge: each test takes the bridge object a WebView exposes,
 * calls its methods with the arguments a page would, and checks the effect through recorded
 * intents, toasts, the clipboard, preferences and WeChat requests. Started activities are read one
 * at a time, in order, with next(). WeChatHost.install records WeChat queries into wxQueries and
 * captures share requests for nextShare(). The last test opens DialogManager's share dialog and
 * clicks its rows directly.
 */
package com.evterio.zhaoqing.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.WeChatHost;
import com.evterio.zhaoqing.manager.DialogManager;
import com.evterio.zhaoqing.manager.PreferenceManager;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.ui.launcher.LauncherActivity;
import com.evterio.zhaoqing.ui.launcher.LauncherJsBridge;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** LauncherJsBridge called as the H5 page would, and the shell's share dialog. */
public class BridgeTest extends ShellTest {

    /**
     * Filled by WeChatHost in call order; the mini-program test reads the first four fields of
     * entry 0 and fields 1 and 2 of entry 1.
     */
    private final List<String[]> wxQueries = new ArrayList<>();

    /**
     * Launches LauncherActivity with no intent and returns the bridge of its start-page WebView.
     */
    private LauncherJsBridge launcherPage() {
        return bridge(launch(LauncherActivity.class, null).get().findViewById(R.id.launcher_webView));
    }

    @Test
    public void linksOpenTheWebPage() {
        LauncherJsBridge page = launcherPage();
        String link = server.url() + "h5/news/detail/1";
        page.easyShow("#/news/1", true);
        assertWebPage("#/news/1", true, false, false);
        page.showExtenalLink(link);
        assertWebPage(link, true, true, false);
        page.showExtenalLink("https://dazzle.portal.example/a");
        assertWebPage("https://dazzle.portal.example/a", true, true, true);
        page.showExtenalLink(link, false);
        assertWebPage(link, false, true, false);
        page.toNewsDetail("#/detail/2");
        assertWebPage("#/detail/2", true, false, false);
        page.showAdDetail(link);
        assertWebPage(link, true, false, false);
        page.toLogin();
        assertWebPage("#/login", false, false, false);
    }

    /**
     * Each default is the opposite of the expected value, so a missing extra fails the comparison
     * instead of passing by chance; for example, when showTitle is expected true, an absent
     * SHOW_TITLE reads as false.
     */
    private static void assertWebPage(String url, boolean showTitle, boolean complete, boolean header) {
        Intent i = next();
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(url, i.getStringExtra("LOADURL"));
        assertEquals(Arrays.asList(showTitle, complete, header), Arrays.asList(i.getBooleanExtra("SHOW_TITLE", !showTitle),
                i.getBooleanExtra("IS_COMPLETE", !complete), i.getBooleanExtra("IS_SHOW_HEADER", !header)));
    }

    @Test
    public void toastCopyLinkUserInfoAndSettings() {
        LauncherJsBridge page = launcherPage();
        page.toast("已收藏");
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        String link = server.url() + "h5/news/detail/1";
        page.copyLink("{\"title\":\"T\",\"url\":\"" + link + "\"}");
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        page.copyLink("not json");
        assertEquals("复制失败", ShadowToast.getTextOfLatestToast());

        page.getUserInfo("{\"nickname\":\"小明\"}");
        assertEquals("{\"nickname\":\"小明\"}", PreferenceManager.getInstance().getString(PreferenceManager.USER_INFO, null));

        page.showSystemSetting();
        assertEquals(new ComponentName("com.android.settings", "com.android.settings.Settings"), next().getComponent());
    }

    @Test
    public void finishPageExitAndLoginSuccessCloseThePage() {
        // Each call gets a freshly launched LauncherActivity, because a finished one could not
        // show whether the next call closes the page.
        for (Consumer<LauncherJsBridge> call : Arrays.<Consumer<LauncherJsBridge>>asList(
                LauncherJsBridge::finishPage, LauncherJsBridge::exit, LauncherJsBridge::loginSuccess)) {
            LauncherActivity launcher = launch(LauncherActivity.class, null).get();
            call.accept(bridge(launcher.findViewById(R.id.launcher_webView)));
            assertTrue(launcher.isFinishing());
        }
    }

    @Test
    public void sharesReachWeChatQqAndWeibo() throws Exception {
        WeChatHost.install(wxQueries);
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(qq, filter());
        openHome();
        LauncherJsBridge page = bridge(home.findViewById(R.id.fragment_sub_webview));
        // Left without a closing brace so each call can append a thumbUrl field or just close the
        // object.
        String share = "{\"title\":\"T\",\"url\":\"" + server.url() + "h5/news/detail/1\",\"shareObjectDesc\":\"D\"";

        page.shareToWXSession(share + ",\"thumbUrl\":\"" + server.url() + "img/thumb.png\"}");
        // Scene 0 is the session share and scene 1 the timeline share, the values of
        // WXSceneSession and WXSceneTimeline in the WeChat SDK.
        assertWxShare(0);
        page.shareToWXTimeLine(share + "}");
        assertWxShare(1);

        // QQ and Weibo get plain text made of the title, the description and the url joined by
        // newlines.
        String text = "T\nD\n" + server.url() + "h5/news/detail/1";
        page.shareToQQSession(share + "}");
        // Idling runs whatever the share posted to the main thread before next() reads the started
        // intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toQq = next();
        assertEquals("com.tencent.mobileqq", toQq.getPackage());
        assertEquals(text, toQq.getStringExtra(Intent.EXTRA_TEXT));

        page.shareToSinaWb(share + "}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = next();
        assertEquals(text, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * An implicit ACTION_SEND of text/plain resolves only to an activity whose filter has the
     * default category, which startActivity adds to implicit intents.
     */
    private static IntentFilter filter() throws Exception {
        IntentFilter f = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        f.addCategory(Intent.CATEGORY_DEFAULT);
        return f;
    }

    /**
     * Shared by both WeChat share calls; only the scene differs, and thumbData must be non-empty
     * in both.
     */
    private void assertWxShare(int scene) {
        SendMessageToWX.Req sent = WeChatHost.nextShare();
        assertEquals(scene, sent.scene);
        assertEquals("T", sent.message.title);
        assertEquals("D", sent.message.description);
        assertEquals(server.url() + "h5/news/detail/1", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        assertTrue(sent.message.thumbData.length > 0);
    }

    @Test
    public void miniProgramAndPlacedOrderOpenWeChat() throws Exception {
        WeChatHost.install(wxQueries);
        openHome();
        LauncherJsBridge page = bridge(home.findViewById(R.id.fragment_sub_webview));
        page.loadWXMiniPro("gh_activity", "/pages/index?id=1");
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first four fields are compared, so further fields the host records do not
        // affect this check.
        assertArrayEquals(new String[]{"YOUR_WX_APP_ID", "gh_activity", "/pages/index?id=1", "0"}, Arrays.copyOf(wxQueries.get(0), 4));

        // signed by the stand-in, then WeChat's pay mini-program with the order
        page.placeOrder("{\"payAmount\":\"12.50\",\"goodsName\":\"水费\"}");
        waitFor(() -> wxQueries.size() == 2);
        assertEquals("YOUR_MINI_PROGRAM_ID", wxQueries.get(1)[1]);
        // The pattern fixes the shape of the pay path: a trade number of ZQ plus 16 word
        // characters, a fixed customer code, a 32-character token and the amount exactly as given.
        Matcher path = Pattern.compile("/pages/pay/pay\\?from=app&outTradeNo=(ZQ\\w{16})&customerCode=ZQ-MERCHANT-01&orderToken=\\w{32}&amount=12.50")
                .matcher(wxQueries.get(1)[2]);
        assertTrue(wxQueries.get(1)[2], path.matches());
        // The captured trade number must also be the one saved under ORDER_NO.
        assertEquals(path.group(1), PreferenceManager.getInstance().getString(PreferenceManager.ORDER_NO, null));
    }

    @Test
    public void shareDialogSharesOrCopies() throws Exception {
        WeChatHost.install(wxQueries);
        openHome();
        String link = server.url() + "h5/news/detail/1";
        DialogManager.getInstance().showShareDialog(home, "T", link);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(R.id.share_recyclerview);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) names.append(((TextView) row(items, i).findViewById(R.id.share_txt)).getText()).append(' ');
        assertEquals("微信 朋友圈 微博 复制链接 ", names.toString());

        row(items, 0).performClick();
        assertFalse(dialog.isShowing());
        SendMessageToWX.Req sent = WeChatHost.nextShare();
        assertEquals(0, sent.scene);
        assertEquals(link, ((WXWebpageObject) sent.message.mediaObject).webpageUrl);

        // Opened again because the first click dismissed the dialog.
        DialogManager.getInstance().showShareDialog(home, "T", link);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.share_recyclerview), 3).performClick();
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
