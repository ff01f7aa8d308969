/*
 * Robolectric tests that drive the video detail feed and the comment page against the ApiServer,
 * which the base class starts on the enlarged data file (104 videos, 12 comments on video 1001).
 * Each test starts a page from an intent, often the one the previous click started, as returned by
 * next(). It waits on view state and then checks the server's side by calling VideoLoader or
 * RongHeHaoLoader directly through await. One test first moves the app to a second server whose
 * data has no videos, so it must re-point RetrofitClient at that server's new URL.
 */
package com.evterio.zhaoqing.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.bean.BroadcastBean;
import com.evterio.zhaoqing.databinding.MainBinding;
import com.evterio.zhaoqing.manager.VideoPlayerManager;
import com.evterio.zhaoqing.mvvm.dialog.ShareDialog;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.video.CommentActivity;
import com.evterio.zhaoqing.mvvm.page.video.VideoDetailActivity;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.loader.RongHeHaoLoader;
import com.evterio.zhaoqing.net.loader.VideoLoader;
import com.evterio.zhaoqing.service.BroadcastService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class VideoDetailTest extends VideoAppTest {

    @Test
    public void videoTabOpensTheFeedThatPlaysTheItemOnScreenWhileTheRadioWaits() throws Exception {
        // The radio is started first so that opening the feed can be seen to pause the broadcast
        // player and closing it to resume it.
        ServiceController<BroadcastService> radio = startRadio();
        MainActivity main = startMain();
        ((MainBinding) MainActivity.getViewBinding(main)).homeVideoBtn.performClick();
        // Both checks are needed: the recycler does not exist until the video tab's fragment is
        // attached, and it has no children until its first page arrives.
        waitWithClock(() -> main.findViewById(R.id.video_recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.video_recyclerview)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.video_recyclerview)).getChildAt(0).performClick();
        // The click only records an intent; the detail page is built and set up from it here, so
        // its lifecycle can be driven by hand later.
        ActivityController<VideoDetailActivity> detail = Robolectric.buildActivity(VideoDetailActivity.class, next()).setup();
        // Opening the feed must stop the radio's play-when-ready flag while the page is open.
        assertFalse(VideoPlayerManager.getInstance().getBroadcastPlayer().getPlayWhenReady());

        RecyclerView feed = detail.get().findViewById(R.id.video_detail_recyclerview);
        waitFor(() -> feed.getChildCount() > 0);
        // The first item's player is kept so that, after the scroll, the test can check it has let
        // go of its media.
        Player first = player(feed);
        assertPlays(first, "v1001");
        // Scrolling one full feed height brings the second item into child slot 0, which is the
        // slot player() reads.
        feed.smoothScrollBy(0, feed.getHeight());
        settle();
        // The second item is video 1002, so its player must point at the server's media/v1002.mp4
        // and be set to play.
        assertPlays(player(feed), "v1002");
        // The player of an item scrolled off screen is left with no media items, so only the
        // visible item holds a stream.
        assertEquals(0, first.getMediaItemCount());

        // Running the full pause, stop, destroy sequence is what hands the broadcast player back;
        // the radio must play again afterwards.
        detail.pause().stop().destroy();
        assertTrue(VideoPlayerManager.getInstance().getBroadcastPlayer().getPlayWhenReady());
        radio.destroy();
    }

    @Test
    public void feedLoadsTheNextPageNearItsEndAndStopsAfterTheLast() {
        RecyclerView feed = open("1001").findViewById(R.id.video_detail_recyclerview);
        // The feed asks for 100 videos a page, so the first load fills exactly 100 of the 104.
        waitFor(() -> feed.getAdapter().getItemCount() == 100);
        // Landing near the end (item 97 of 100) must make the feed ask for page 2, which holds the
        // remaining 4 videos.
        landOn(feed, 97);
        waitFor(() -> feed.getAdapter().getItemCount() == 104);
        // Landing near the new end must add nothing more: either no page 3 is requested or it
        // comes back empty, and the count stays at 104.
        landOn(feed, 101);
        settle();
        assertEquals(104, feed.getAdapter().getItemCount());
    }

    @Test
    public void likeFollowShareAndCommentReachTheServer() {
        // Like, follow and comment are done as a logged-in user.
        logIn();
        VideoDetailActivity page = open("1001");
        RecyclerView feed = page.findViewById(R.id.video_detail_recyclerview);
        waitFor(() -> feed.getChildCount() > 0);
        View item = feed.getChildAt(0);
        TextView likes = item.findViewById(R.id.video_detail_like);
        // Video 1001 starts with 20 likes in the data file; a like must raise both the screen and
        // the server count by one.
        assertEquals("20", likes.getText().toString());
        item.findViewById(R.id.video_detail_like_btn).performClick();
        waitFor(() -> likes.getText().toString().equals("21"));
        assertEquals(21, likeNum());
        // A freshly opened page must know from the server that the video is already liked, so its
        // like button takes the count back from 21 to 20.
        RecyclerView again = open("1001").findViewById(R.id.video_detail_recyclerview);
        waitFor(() -> again.getChildCount() > 0);
        TextView likedBefore = again.getChildAt(0).findViewById(R.id.video_detail_like);
        again.getChildAt(0).findViewById(R.id.video_detail_like_btn).performClick();
        waitFor(() -> likedBefore.getText().toString().equals("20"));
        assertEquals(20, likeNum());

        // The follow button belongs to the first page's item; it hides itself once the follow
        // succeeds, and account 1 must then head the subscription list read back from the server.
        item.findViewById(R.id.video_detail_user_follow).performClick();
        waitFor(() -> item.findViewById(R.id.video_detail_user_follow).getVisibility() == View.GONE);
        assertEquals(1, await(new RongHeHaoLoader().getSubscribeHeader()).getData().getList_rows().get(0).getRonghehao_id());

        item.findViewById(R.id.video_detail_share_btn).performClick();
        // The share dialog opens at once on click, with no server round trip, so no wait is
        // needed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());

        item.findViewById(R.id.video_detail_write_comment).performClick();
        View bar = page.findViewById(R.id.video_detail_comment_layout);
        // The write-comment button only reveals the page's comment bar; sending closes it.
        assertEquals(View.VISIBLE, bar.getVisibility());
        ((EditText) page.findViewById(R.id.video_detail_comment_edit)).setText("真好看");
        page.findViewById(R.id.video_detail_comment_send).performClick();
        waitFor(() -> bar.getVisibility() == View.GONE);
        // newestComment reads row 0 of page 1, so the new comment must come back first in the
        // server's list.
        assertEquals("真好看", newestComment());

        item.findViewById(R.id.video_detail_comment_btn).performClick();
        Intent comments = next();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        // The comment page gets the video id as an int extra, although the feed was opened with
        // the string "1001".
        assertEquals(1001, comments.getIntExtra("CONTENT_ID", 0));
    }

    @Test
    public void commentsPageThroughTheServerAndSendingOneAddsIt() {
        logIn();
        RecyclerView feed = open("1001").findViewById(R.id.video_detail_recyclerview);
        waitFor(() -> feed.getChildCount() > 0);
        feed.getChildAt(0).findViewById(R.id.video_detail_comment_btn).performClick();
        CommentActivity page = Robolectric.buildActivity(CommentActivity.class, next()).setup().get();
        RecyclerView list = page.findViewById(R.id.comment_recyclerview);
        // The comment page asks 10 a page, so of the 12 comments on video 1001 the first load
        // shows 10 and one load-more brings the other 2.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = page.findViewById(R.id.comment_refresh_layout);
        refresh.autoLoadMore();
        // waitWithClock rather than waitFor, so that time moves while the layout's load-more runs.
        waitWithClock(() -> list.getAdapter().getItemCount() == 12);
        // A second load-more past the last page must leave the list at 12.
        refresh.autoLoadMore();
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        page.findViewById(R.id.comment_write).performClick();
        page.findViewById(R.id.comment_comment_send).performClick();
        // Sending with an empty box is refused with a toast; the bar stays open.
        waitFor(() -> "评论不能为空！".equals(toast()));
        ((EditText) page.findViewById(R.id.comment_comment_edit)).setText("赞");
        page.findViewById(R.id.comment_comment_send).performClick();
        waitFor(() -> page.findViewById(R.id.comment_comment_layout).getVisibility() == View.GONE);
        assertEquals("赞", newestComment());
    }

    @Test
    public void feedOpensEmptyWhenTheServerHasNoVideos() throws Exception {
        // The server is swapped before the page opens, so the feed's very first request gets an
        // empty list.
        serveNoVideos();
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // what a throw in a response handler ends the app with on a device
        try {
            RecyclerView feed = open("1001").findViewById(R.id.video_detail_recyclerview);
            settle();
            assertEquals(0, feed.getAdapter().getItemCount());
            // Comparing with List.of() makes a failure print the caught errors rather than just a
            // count.
            assertEquals(List.of(), crashes);
        } finally {
            // The handler is reset even on failure, so later tests do not have their errors
            // collected into this list.
            RxJavaPlugins.reset();
        }
    }

    /** Restarts the stand-in on a copy of its data with no videos at all. */
    private void serveNoVideos() throws Exception {
        // The path set by the base class; it is put back once the new server has read its copy.
        String content = System.getProperty("apiserver.data");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(content)), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the videos array is emptied; comments, goods and the rest of the data stay as they
        // were.
        data.add("videos", new JsonArray());
        Path empty = Files.createTempFile("no-videos", ".json");
        Files.write(empty, data.toString().getBytes(StandardCharsets.UTF_8));
        // The running server is stopped before a second one is started in its place.
        server.stop();
        System.setProperty("apiserver.data", empty.toString());
        try {
            // Port 0 takes any free port, so the new server's URL differs from the old one.
            server = ApiServer.start(0);
        } finally {
            // Restoring the property in finally keeps the 104-video file for any server started
            // later, even if this start throws.
            System.setProperty("apiserver.data", content);
        }
        // RetrofitClient still holds the old server's URL, so it is given the new one and set up
        // again.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.url());
        RetrofitClient.getInstance().init();
    }

    /** The radio as the page's startBroadcast starts it: BroadcastService playing a (silent) stream. */
    private static ServiceController<BroadcastService> startRadio() throws Exception {
        BroadcastBean bean = new BroadcastBean();
        bean.setUrl(silentMp3().toURI().toString());
        // Under Robolectric this only records the start intent; the service itself is built and
        // driven from that intent on the next line.
        BroadcastService.startBroadcast(RuntimeEnvironment.getApplication(), bean);
        // create() then startCommand() run onCreate and onStartCommand, which is where the service
        // begins playing the bean's URL.
        ServiceController<BroadcastService> radio = Robolectric.buildService(BroadcastService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // Playback starts asynchronously, so the player's playing flag is awaited before the radio
        // is handed back.
        waitWithClock(() -> VideoPlayerManager.getInstance().getIsBroadcastPlaying());
        return radio;
    }

    private static VideoDetailActivity open(String videoId) {
        // The feed is opened with the id as a string extra under "video_id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("video_id", videoId);
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
    }

    /** Jumps next to the item and flicks one page on, as a finger would land on it. */
    private static void landOn(RecyclerView feed, int position) {
        // Scrolling to the item before the target and then flicking one page on makes the target
        // the item on screen; for example, position 97 scrolls to 96 and flicks to 97.
        feed.scrollToPosition(position - 1);
        settle();
        feed.smoothScrollBy(0, feed.getHeight());
        settle();
    }

    private static Player player(RecyclerView feed) {
        // Child 0 is the item on screen, since every item fills the feed's height.
        return ((PlayerView) feed.getChildAt(0).findViewById(R.id.video_detail_playerview)).getPlayer();
    }

    private void assertPlays(Player player, String video) {
        // Media URLs are built from the server's base URL, for example media/v1001.mp4 for video
        // 1001.
        assertEquals(server.url() + "media/" + video + ".mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
    }

    private static int likeNum() {
        // Reads the server's current like count for video 1001 from row 0 of page 1 of its video
        // list.
        return await(new VideoLoader().getVideoList("1001", 1)).getData().getList_rows().get(0).getInfo().getLike_num();
    }

    private static String newestComment() {
        return await(new VideoLoader().getComments("1001", 1)).getData().getList_rows().get(0).getContent();
    }
}
