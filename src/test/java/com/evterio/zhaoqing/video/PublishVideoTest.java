/*
 * Runs video publishing end to end. The Mine tab's publish menu opens AddSmallVideoActivity, and
 * its add button starts the media picker, whose folder screen starts the video screen. Results
 * travel back screen by screen through receiveResult, as an activity stack would. Goods are picked
 * from AddVideoGoodsActivity the same way, and the post is then checked on the server for its
 * title, file bytes and attached goods. Other tests cover the empty-field toasts and the picker's
 * limit. openFolder stores the folder screen and its start request so that passResult can route
 * the picker's answer.
 */
package com.evterio.zhaoqing.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.MainBinding;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.video.AddSmallVideoActivity;
import com.evterio.zhaoqing.mvvm.page.video.AddVideoGoodsActivity;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.loader.VideoLoader;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;
import com.melvovel.digital.media.android.tmediapicke.activities.VideoAlbumActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.VideoSelectActivity;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;
import com.melvovel.digital.media.android.tmediapicke.provider.MediaChangeNotifier;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

public class PublishVideoTest extends VideoAppTest {

    /** The picker's folder screen last opened, and how it started the videos screen. */
    private VideoAlbumActivity folderScreen;
    /**
     * Kept by openFolder for passResult, which delivers the video screen's result under this
     * request.
     */
    private IntentForResult toVideos;

    /** The host creates the picker's manifest provider at start; the user allows storage. */
    @Before
    public void pickerHost() {
        Robolectric.setupContentProvider(MediaChangeNotifier.class, "com.evterio.zhaoqing.mediachangenotifier");
        // Granted before each test so the picker opens its lists without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void minePublishesAPickedVideoWithGoodsAndTextButNoTitle() throws Exception {
        logIn();
        // The clip's bytes are kept so they can be compared with the uploaded file at the end.
        byte[] clip = Files.readAllBytes(saveMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/", "clip.mp4").toPath());
        MainActivity main = startMain();
        ((MainBinding) MainActivity.getViewBinding(main)).homeMineBtn.performClick();
        // The tab's view appears only after the tab is built, so tv_add is waited for before the
        // menu is opened.
        waitWithClock(() -> main.findViewById(R.id.tv_add) != null);
        main.findViewById(R.id.tv_add).performClick();
        main.findViewById(R.id.ll_fashipin).performClick();
        // The page is built from the intent the ll_fashipin click started.
        AddSmallVideoActivity page = Robolectric.buildActivity(AddSmallVideoActivity.class, next()).setup().get();

        page.findViewById(R.id.iv_add).performClick();
        IntentForResult toAlbum = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(31, toAlbum.requestCode);
        VideoSelectActivity select = openFolder(toAlbum.intent);
        RecyclerView videos = select.findViewById(R.id.recycle_video_select);
        videos.getChildAt(0).performClick();
        // One picked out of one, because the page starts the picker without a "limit" extra.
        assertEquals("已选择(1/1)", ((TextView) select.findViewById(R.id.tv_selected)).getText().toString());
        select.findViewById(R.id.tv_confirm).performClick();
        // The result goes from the video screen to the folder screen, then from the folder screen
        // to the page.
        passResult(select, page, toAlbum);
        // The upload toast confirms the picked video reached the server before publishing.
        waitFor(() -> "上传成功！".equals(toast()));

        page.findViewById(R.id.ll_add_goods).performClick();
        IntentForResult toGoods = shadowOf(page).getNextStartedActivityForResult();
        AddVideoGoodsActivity goods = Robolectric.buildActivity(AddVideoGoodsActivity.class, toGoods.intent).setup().get();
        RecyclerView list = goods.findViewById(R.id.ronghehao_list_recyclerview);
        // Page 1 of the goods list has 10 rows and loading more adds 2, giving 12. The last row,
        // at position 11, comes from page 2.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) goods.findViewById(R.id.ronghehao_list_refresh_layout)).autoLoadMore();
        waitWithClock(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // Lets the scroll lay out so the holder at position 11 exists.
        settle();
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(11);
        String name = ((TextView) last.itemView.findViewById(R.id.tv_name)).getText().toString();
        last.itemView.performClick();
        // The goods page's result reaches the editor under the request it was started with.
        shadowOf(page).receiveResult(toGoods.intent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertEquals(name, ((TextView) page.findViewById(R.id.tv_good_name)).getText().toString());

        // The title field is optional: the text is what is published as the video's title.
        ((EditText) page.findViewById(R.id.et_msg)).setText("清晨六点的西江");
        // No title is entered, so the text field's content is expected as the title of the newest
        // post.
        page.findViewById(R.id.tv_add).performClick();
        waitFor(page::isFinishing);
        assertEquals("您的视频发布成功！我们会尽快审核通过，请耐心等待", toast());
        VideoDetailResp.DataBean.ListRowsBean published = newest();
        assertEquals("清晨六点的西江", published.getTitle());
        // Downloads the published file and compares it byte for byte with the saved clip.
        try (InputStream in = new URL(published.getInfo().getVideo().getVideo()).openStream()) {
            assertArrayEquals(clip, in.readAllBytes());
        }
        // Reads the goods attached to the new post by its infoid; the first must be the row
        // picked.
        assertEquals(name, await(new HomeLoader().getVideoGoods(String.valueOf(published.getInfoid()))).getData().get(0).getShow_name());
    }

    @Test
    public void publishIsRefusedWithoutTextOrVideo() {
        // With no text, the content toast shows; with text but no video, the video toast. settle
        // lets pending work finish, and the newest post is still 1001, so nothing was published.
        logIn();
        AddSmallVideoActivity page = Robolectric.buildActivity(AddSmallVideoActivity.class).setup().get();
        page.findViewById(R.id.tv_add).performClick();
        waitFor(() -> "内容不能为空".equals(toast()));
        ((EditText) page.findViewById(R.id.et_msg)).setText("清晨六点的西江");
        page.findViewById(R.id.tv_add).performClick();
        waitFor(() -> "视频不能为空".equals(toast()));
        settle();
        assertEquals(1001, newest().getInfoid());
    }

    @Test
    public void pickerTakesOneVideoUnlessGivenALimitAndCountsTheChoice() throws Exception {
        // Three videos are saved and all three are tapped for each limit. The counter and the
        // result stop at the limit; for example, limit 2 gives 已选择(2/2) and two items.
        for (int i = 0; i < 3; i++) saveMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/", "clip" + i + ".mp4");
        String[] counts = {"已选择(1/1)", "已选择(2/2)"};
        for (int limit = 1; limit <= 2; limit++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoAlbumActivity.class);
            // For limit 1 no extra is sent, which checks the picker's default.
            if (limit > 1) intent.putExtra("limit", limit);
            VideoSelectActivity select = openFolder(intent);
            RecyclerView videos = select.findViewById(R.id.recycle_video_select);
            for (int i = 0; i < 3; i++) videos.getChildAt(i).performClick();
            assertEquals(counts[limit - 1], ((TextView) select.findViewById(R.id.tv_selected)).getText().toString());
            select.findViewById(R.id.tv_confirm).performClick();
            ArrayList<VideoItem2> picked = shadowOf(select).getResultIntent().getParcelableArrayListExtra("video");
            assertEquals(limit, picked.size());
            // The first picked item's data is the path of a file on disk.
            assertTrue(new File(picked.get(0).getData()).isFile());
        }
    }

    /** The picker as started by intent: its folder list, then the videos of the first folder. */
    private VideoSelectActivity openFolder(Intent intent) {
        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class, intent).setup().get();
        RecyclerView folders = album.findViewById(R.id.recycle_album_select);
        // Folder rows appear once the media query completes; the first folder is then tapped, and
        // it starts the video screen for a result.
        waitFor(() -> folders.getChildCount() > 0);
        folders.getChildAt(0).performClick();
        IntentForResult toSelect = shadowOf(album).getNextStartedActivityForResult();
        VideoSelectActivity select = Robolectric.buildActivity(VideoSelectActivity.class, toSelect.intent).setup().get();
        RecyclerView videos = select.findViewById(R.id.recycle_video_select);
        waitFor(() -> videos.getChildCount() > 0);
        // Stored for passResult, which must hand the answer back through this folder screen.
        folderScreen = album;
        toVideos = toSelect;
        return select;
    }

    /** Hands the picker's result back through its folder screen to the page, as the host does. */
    private void passResult(Activity select, Activity page, IntentForResult toAlbum) {
        // The video screen's result reaches the folder screen first, which then sets its own
        // result; that result goes to the page under the album request.
        shadowOf(folderScreen).receiveResult(toVideos.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(page).receiveResult(toAlbum.intent, shadowOf(folderScreen).getResultCode(), shadowOf(folderScreen).getResultIntent());
    }

    /** The newest video of the feed's section on the server. */
    private static VideoDetailResp.DataBean.ListRowsBean newest() {
        // Row 0 of page 1 of section "2021" is taken as the newest post.
        return await(new VideoLoader().getSectionVideos("2021", 1)).getData().getList_rows().get(0);
    }
}
