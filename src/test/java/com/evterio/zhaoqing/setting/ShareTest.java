/*
 * Checks what the app hands to WeChat when sharing, as captured by WeChatHost, and what the poster
 * screen saves. Poster screens are reached from settings, or from a web page's share call through
 * JsBridge. That call opens a share dialog whose items shareItem picks by label. Each share is
 * read with sentToWx, which asserts the scene and returns the message. Native graphics mode makes
 * bitmaps really encode, which the poster image, thumbnail size and saved file rely on.
 */
package com.evterio.zhaoqing.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.WeChatHost;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.share.activity.SharePosterActivity;
import com.evterio.zhaoqing.mvvm.page.video.VideoDetailActivity;
import com.evterio.zhaoqing.mvvm.page.web.JsBridge;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/** The share poster screen and the share dialog. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest extends AppStartTest {

    @Test
    public void appPosterSharesAndSaves() throws InterruptedException {
        MainActivity main = startMain();
        openSettings(main).findViewById(R.id.setting_share).performClick();
        SharePosterActivity poster = next(main, SharePosterActivity.class);
        // The poster address arrives in the view model's live data after the screen starts. The
        // test waits for it before using any button.
        waitFor(() -> poster.viewModel.shareModel.posterLiveData.getValue() != null);
        String image = poster.viewModel.shareModel.posterLiveData.getValue();
        assertEquals(server.url() + "img/poster-app.png", image);

        // With no poster id WeChat gets the link of the poster's page.
        WXMediaMessage session = wx(poster, R.id.share_poster_wx, SendMessageToWX.Req.WXSceneSession);
        // Without a poster id, the shared link is the download page on the test server.
        assertEquals(server.url() + "h5/download", ((WXWebpageObject) session.mediaObject).webpageUrl);
        assertEquals("肇庆", session.title);
        // The timeline button must send with the timeline scene; its message is not checked
        // further.
        wx(poster, R.id.share_poster_circle, SendMessageToWX.Req.WXSceneTimeline);

        poster.findViewById(R.id.share_poster_download).performClick();
        ShadowContentResolver media = shadowOf(poster.getContentResolver());
        // Waits for the save to insert a MediaStore row. The file is then expected in the app's
        // Pictures folder, named by the MD5 hex of the poster URL plus .png, matching the row's
        // display name.
        waitFor(() -> !media.getInsertStatements().isEmpty());
        File saved = new File(poster.getExternalFilesDir(Environment.DIRECTORY_PICTURES), EncryptUtils.encryptMD5ToString(image) + ".png");
        assertTrue(saved.length() > 0);
        assertEquals(saved.getName(), media.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));

        // A poster that can't be downloaded is not reported as saved. (Its failure shows nothing, so the test gives it time.)
        ShadowToast.reset();
        // Pointing the live data at a path the test server doesn't have makes the download fail.
        poster.viewModel.shareModel.posterLiveData.setValue(server.url() + "files/missing.png");
        poster.findViewById(R.id.share_poster_download).performClick();
        // Three real seconds pass, then the main looper is drained, so any toast posted by then
        // would be seen by toast().
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(toast());
    }

    @Test
    public void pagePostersOpenFromTheShareDialog() throws IOException {
        MainActivity main = startMain();
        JsBridge page = openWebPage(main);
        // This share JSON carries posterType and posterID, and the item picked next opens the
        // poster screen.
        page.share("{\"title\":\"肇庆发布\",\"url\":\"" + server.url() + "h5/fusion/1\",\"posterType\":\"ronghehao\",\"posterID\":\"1\"}");
        shareItem("分享名片");
        SharePosterActivity card = next(main, SharePosterActivity.class);
        waitFor(() -> card.viewModel.shareModel.posterLiveData.getValue() != null);
        // The poster address is built from type and id: type ronghehao with id 1 gives
        // img/poster-ronghehao-1.png.
        assertEquals(server.url() + "img/poster-ronghehao-1.png", card.viewModel.shareModel.posterLiveData.getValue());
        // With a poster id WeChat gets the poster image itself.
        assertTrue(((WXImageObject) wx(card, R.id.share_poster_wx, SendMessageToWX.Req.WXSceneSession).mediaObject).imageData.length > 0);
        wx(card, R.id.share_poster_circle, SendMessageToWX.Req.WXSceneTimeline);
        // A full-size photo as the poster still gets a thumbnail within WeChat's limit.
        card.viewModel.shareModel.posterLiveData.setValue(photo(card));
        // Integer division: length/1024 <= 30 passes for any length up to 31743 bytes, because 31
        // × 1024 = 31744 would give 31.
        assertTrue(wx(card, R.id.share_poster_wx, SendMessageToWX.Req.WXSceneSession).thumbData.length / 1024 <= 30);

        page.share("{\"title\":\"端午\",\"url\":\"" + server.url() + "h5/news/detail/2\",\"posterType\":\"article\",\"posterID\":\"2\"}");
        shareItem("生成海报");
        SharePosterActivity article = next(main, SharePosterActivity.class);
        waitFor(() -> article.viewModel.shareModel.posterLiveData.getValue() != null);
        // The same rule for an article: type article with id 2 gives img/poster-article-2.png.
        assertEquals(server.url() + "img/poster-article-2.png", article.viewModel.shareModel.posterLiveData.getValue());
    }

    @Test
    public void pageShareDialogSharesAndCopiesTheLink() {
        MainActivity main = startMain();
        JsBridge page = openWebPage(main);
        String url = server.url() + "h5/news/detail/1";
        String json = "{\"title\":\"端午龙舟赛\",\"desc\":\"西江开锣\",\"url\":\"" + url + "\"}";
        // Each share call opens a new dialog, so the page shares three times for the session,
        // timeline and copy-link items.
        page.share(json);
        WXMediaMessage session = wx("微信", SendMessageToWX.Req.WXSceneSession);
        assertEquals(url, ((WXWebpageObject) session.mediaObject).webpageUrl);
        assertEquals("端午龙舟赛", session.title);
        // The JSON's title and desc become the message's title and description.
        assertEquals("西江开锣", session.description);
        page.share(json);
        wx("朋友圈", SendMessageToWX.Req.WXSceneTimeline);
        page.share(json);
        shareItem("复制链接");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the page URL in the first item of the primary clip.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void videoShareIsRecordedOnTheServer() {
        MainActivity main = startMain();
        // Opens short video 1001 through the bridge, which starts VideoDetailActivity.
        openWebPage(main).appOpenShortVideo("1001", 1);
        RecyclerView pages = next(main, VideoDetailActivity.class).findViewById(R.id.video_detail_recyclerview);
        waitFor(() -> pages.getChildCount() > 0);
        TextView count = pages.getChildAt(0).findViewById(R.id.video_detail_share);
        // The share count is read before sharing and must go up by exactly one after the share to
        // WeChat.
        int before = Integer.parseInt(count.getText().toString());
        pages.getChildAt(0).findViewById(R.id.video_detail_share_btn).performClick();
        wx("微信", SendMessageToWX.Req.WXSceneSession);
        waitFor(() -> count.getText().toString().equals(String.valueOf(before + 1)));
    }

    /** Taps the share dialog's item with this label. */
    private static void shareItem(String label) {
        // Uses whichever dialog was shown last, so the share dialog has to be the most recent one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.share_recyclerview);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            // Only laid-out children are searched. A label that isn't among them ends in the
            // AssertionError below.
            if (((TextView) item.findViewById(R.id.share_txt)).getText().toString().equals(label)) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no share item " + label);
    }

    private static WXMediaMessage wx(String item, int scene) {
        shareItem(item);
        return sentToWx(scene);
    }

    /**
     * For the poster screen's buttons, which send straight away without a dialog.
     */
    private static WXMediaMessage wx(SharePosterActivity poster, int button, int scene) {
        poster.findViewById(button).performClick();
        return sentToWx(scene);
    }

    /** A camera-sized picture of noise, which JPEG can't shrink, saved as a file the app can fetch. */
    private static String photo(Context context) throws IOException {
        // 1080 × 1920 pixels of opaque noise: the alpha byte is forced to FF, and Random(1) makes
        // the picture the same on every run.
        int[] pixels = new int[1080 * 1920];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt();
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 1080, 1920, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returned as a file URI string, which the test then sets as the poster address.
        return file.toURI().toString();
    }

    private static WXMediaMessage sentToWx(int scene) {
        // Takes the next request WeChatHost captured. A wrong scene fails here, which catches a
        // wrong button or dialog item.
        SendMessageToWX.Req req = WeChatHost.nextShare();
        assertEquals(scene, req.scene);
        return req.message;
    }
}
