/*
 * Opens SmallLiveActivity the way a web page does. openFeed finds the WebFragment inside the 视听
 * tab, takes its JavaScript interface named Android and calls intentSmallLiveActivity with the
 * feed's first item, then launches the intent it started. The logged-in test taps like, collect
 * and follow twice, checking the labels and, through onServer, the server's counts and flags after
 * each round, then adds a comment and opens the share dialog. The logged-out test expects each of
 * those buttons to start LoginActivity and leave the labels as they were.
 */
package com.evterio.zhaoqing.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.dialog.ShareDialog;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.activity.SmallLiveActivity;
import com.evterio.zhaoqing.mvvm.page.main.fragment.SecondFragment;
import com.evterio.zhaoqing.mvvm.page.web.JsBridge;
import com.evterio.zhaoqing.mvvm.page.web.WebFragment;
import com.evterio.zhaoqing.net.loader.LiveLoader;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The small-live feed, opened by a web page's intentSmallLiveActivity with one item of the feed. */
public class SmallLiveTest extends TabsTest {

    /**
     * Set by openFeed; page is the first child of rvVideo, the item handed over by the bridge.
     */
    private SmallLiveActivity feed;
    private View page;

    @Test
    public void feedPlaysTheItemAndLikesCollectsFollowsCommentsShares() throws Exception {
        logIn();
        openFeed();
        RecyclerView pages = feed.findViewById(R.id.rvVideo);
        // Seven rows: the one passed in plus six from page 1 of the server's list.
        assertEquals(7, pages.getAdapter().getItemCount()); // the page's item, then the server's first page
        // The cover hides only once the local file starts playing.
        waitWithClock(() -> page.findViewById(R.id.ivCover).getVisibility() == View.GONE); // playing
        RecyclerView goods = page.findViewById(R.id.rv_good);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, goods.getVisibility());

        // Like and collect counts rise from 20 to 21 and from 4 to 5, and the follow label
        // changes; each tap waits for its label.
        tap(R.id.video_detail_like_btn, R.id.video_detail_like, "21");
        tap(R.id.video_detail_save_btn, R.id.video_detail_save, "5");
        tap(R.id.tvFocus, R.id.tvFocus, "取消关注");
        SmallLiveListResp.listRowsBean item = onServer();
        assertEquals(21, item.getLike_num());
        // ANDing the three 0/1 flags gives 1 only when all are set; the OR after the second round
        // gives 0 only when all are cleared.
        assertEquals(1, item.getIs_like() & item.getIs_collect() & item.getIs_focus());
        tap(R.id.video_detail_like_btn, R.id.video_detail_like, "20"); // tapped again, each is taken back
        tap(R.id.video_detail_save_btn, R.id.video_detail_save, "4");
        tap(R.id.tvFocus, R.id.tvFocus, "立即关注");
        item = onServer();
        assertEquals(20, item.getLike_num());
        assertEquals(0, item.getIs_like() | item.getIs_collect() | item.getIs_focus());

        // The comment panel first loads two comments; after posting, ll_discuss closes and
        // reopening it shows three.
        page.findViewById(R.id.video_detail_comment_btn).performClick();
        RecyclerView comments = feed.findViewById(R.id.rv_discuss);
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        ((EditText) feed.findViewById(R.id.et_msg)).setText("好看");
        feed.findViewById(R.id.tv_add).performClick();
        waitFor(() -> feed.findViewById(R.id.ll_discuss).getVisibility() == View.GONE);
        page.findViewById(R.id.video_detail_comment_btn).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 3);

        page.findViewById(R.id.video_detail_share_btn).performClick();
        // The share button shows a ShareDialog rather than starting an activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void loggedOutLikeCollectFollowAndCommentOpenLogin() throws Exception {
        // There is no logIn, so each guarded button must start LoginActivity; the checks after the
        // loop show the like count, follow label and comment panel unchanged.
        openFeed();
        for (int button : new int[]{R.id.video_detail_like_btn, R.id.video_detail_save_btn, R.id.tvFocus, R.id.video_detail_comment_btn}) {
            page.findViewById(button).performClick();
            assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        }
        assertEquals("20", ((TextView) page.findViewById(R.id.video_detail_like)).getText().toString());
        assertEquals("立即关注", ((TextView) page.findViewById(R.id.tvFocus)).getText().toString());
        assertEquals(View.GONE, feed.findViewById(R.id.ll_discuss).getVisibility());
    }

    /**
     * Plays the web page of the 视听 tab's web sub-tab: it hands the bridge the feed's first item as
     * the server gives it, with a file the player can play (the stand-in's media URLs answer 404).
     */
    private void openFeed() throws Exception {
        startMain();
        SecondFragment video = open(bar.homeVideoBtn, SecondFragment.class);
        waitFor(() -> find(video.getChildFragmentManager(), WebFragment.class) != null);
        WebView web = find(video.getChildFragmentManager(), WebFragment.class).getView().findViewById(R.id.fragment_web_webview);
        // The interface registered under the name Android is the object a page's script calls.
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("Android");

        SmallLiveListResp.listRowsBean item = onServer();
        item.getVideo().setVideo(Uri.fromFile(silentMp3()).toString());
        // The JSON is the same item the server returned, with only the video URL swapped for the
        // local file.
        bridge.intentSmallLiveActivity(new Gson().toJson(item));

        // next() is the intent the bridge started; the activity is built from it.
        feed = launch(SmallLiveActivity.class, next()).get();
        RecyclerView pages = feed.findViewById(R.id.rvVideo);
        // Waits until the first page view is attached before keeping it in page.
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        page = pages.getChildAt(0);
    }

    /** Taps a button of the shown item and waits for the label to read the text. */
    private void tap(int button, int label, String text) {
        page.findViewById(button).performClick();
        // The label's text is the sign that the server answered and the view updated.
        waitFor(() -> ((TextView) page.findViewById(label)).getText().toString().equals(text));
    }

    /** The feed's first item (video 1001) as the server now gives it to the logged-in user. */
    private static SmallLiveListResp.listRowsBean onServer() {
        // A one-element array carries the result out of the subscription; page 1 is requested each
        // time so the values reflect the latest taps.
        SmallLiveListResp[] got = new SmallLiveListResp[1];
        new LiveLoader().getSmallLiveList(1).subscribe(r -> got[0] = r);
        waitFor(() -> got[0] != null);
        return got[0].getData().getList_rows().get(0);
    }
}
