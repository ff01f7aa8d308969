/*
 * Exercises the home screen's subscription page: the logged-out login prompt, the recommendation
 * grid with its paging and one-key subscribing, and the header strip and card list of subscribed
 * accounts. Each test either logs in first or drives login through events. It then waits on
 * adapter counts and view visibility, because the page fills them asynchronously from server
 * replies. Server state is changed directly with post() to mimic actions taken on other screens,
 * and the page is then refreshed or sent a result so that it shows the change.
 */
package com.evterio.zhaoqing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.databinding.LayoutSubscribeAttentionBinding;
import com.evterio.zhaoqing.databinding.LayoutSubscribeRecommendBinding;
import com.evterio.zhaoqing.databinding.SubscribingBinding;
import com.evterio.zhaoqing.mvvm.dialog.ShareDialog;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.adapter.SubscribeCardAdapter;
import com.evterio.zhaoqing.mvvm.page.main.fragment.SubscribeFragment;
import com.evterio.zhaoqing.mvvm.page.ronghehao.activity.RongHeHaoListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab's "dingyue" page. */
public class SubscribeTest extends HomeBase {

    /**
     * Takes the home screen's first page and waits for its binding, which is not yet set when the
     * page is returned.
     */
    private SubscribingBinding startSubscribe() {
        SubscribeFragment subscribe = page(startHome(), 0);
        waitFor(() -> subscribe.binding != null);
        return subscribe.binding;
    }

    /**
     * Gives -1 when no adapter is attached, so a wait for an exact count cannot pass before the
     * list has been filled, even a wait for 0.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void loggedOutShowsTheLoginButton() {
        SubscribingBinding page = startSubscribe();
        assertEquals(View.VISIBLE, page.loginLayout.getRoot().getVisibility());
        assertEquals(View.GONE, page.attentionLayout.getRoot().getVisibility());
        page.loginLayout.subscribeLoginBtn.performClick();
        assertEquals(LoginActivity.class.getName(), opened());

        logIn();
        EventBus.getDefault().post(new LoginSuccessEvent()); // as the login page does
        waitFor(() -> page.recommendLayout.getRoot().getVisibility() == View.VISIBLE);
        // The login layout is checked right after this post, with no wait.
        EventBus.getDefault().post(new ExitLoginEvent());
        assertEquals(View.VISIBLE, page.loginLayout.getRoot().getVisibility());
    }

    @Test
    public void recommendGridPagesAndSubscribesTheChosenAccounts() {
        logIn();
        SubscribingBinding page = startSubscribe();
        LayoutSubscribeRecommendBinding recommend = page.recommendLayout;
        // Paging: the first batch has 9 accounts and the second has 1, and a third tap comes back
        // to the 9-account batch.
        waitFor(() -> count(recommend.recyclerView) == 9);
        recommend.changeAnotherView.performClick();
        waitFor(() -> count(recommend.recyclerView) == 1);
        recommend.changeAnotherView.performClick();
        waitFor(() -> count(recommend.recyclerView) == 9);

        // Tapping a row toggles its choice; the two rows chosen here are the ones the cancels
        // below undo as ids 1 and 3.
        row(recommend.recyclerView, 0).performClick();
        row(recommend.recyclerView, 2).performClick();
        assertTrue(((ToggleButton) row(recommend.recyclerView, 2).findViewById(R.id.toggle_button)).isChecked());
        recommend.oneKeySubscribeBtn.performClick();
        waitFor(() -> "订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> count(page.attentionLayout.subscribeHeadRecyclerview) == 3); // two accounts and "add"
        // Once subscribed, the grid hides and the attention layout takes its place.
        assertEquals(View.GONE, recommend.getRoot().getVisibility());
        assertEquals(View.VISIBLE, page.attentionLayout.getRoot().getVisibility());

        // all cancelled elsewhere: pull-to-refresh brings the grid back, and a new batch subscribes again
        post("v3/ronghehao/cancel", "ronghehao_id=1");
        post("v3/ronghehao/cancel", "ronghehao_id=3");
        pull(page.attentionLayout.subscribeAttentionRefreshLayout::autoRefresh);
        waitFor(() -> recommend.getRoot().getVisibility() == View.VISIBLE && count(recommend.recyclerView) == 1); // "change" went on to page 2
        row(recommend.recyclerView, 0).performClick();
        recommend.oneKeySubscribeBtn.performClick();
        // One account plus the "add" entry.
        waitFor(() -> count(page.attentionLayout.subscribeHeadRecyclerview) == 2);
    }

    @Test
    public void headerStripAndCardsFollowTheServer() {
        logIn();
        // The subscriptions are made on the server before the page opens, so the first load
        // already shows four accounts.
        for (int id = 1; id <= 4; id++) post("v3/ronghehao/subscribe", "ronghehao_id=" + id);
        LayoutSubscribeAttentionBinding attention = startSubscribe().attentionLayout;
        RecyclerView list = attention.subscribeAttentionRecyclerview, header = attention.subscribeHeadRecyclerview;
        waitFor(() -> count(list) == 10 && count(header) == 5); // four accounts and "add"
        SubscribeCardAdapter cards = (SubscribeCardAdapter) list.getAdapter();
        assertEquals("肇庆新区三所学校秋季开学", cards.getData().get(1).getTitle()); // hot: most liked first
        // tvNew switches the cards to newest first, which changes the card at index 1.
        attention.tvNew.performClick();
        waitFor(() -> cards.getData().get(1).getTitle().equals("暴雨黄色预警：注意防范"));
        // Loading more adds two cards to the ten of the first page.
        pull(attention.subscribeAttentionRefreshLayout::autoLoadMore);
        waitFor(() -> count(list) == 12);

        row(list, 0).findViewById(R.id.ll_dianzan).performClick();
        waitFor(() -> cards.getData().get(0).getIs_like() == 1);
        row(list, 0).findViewById(R.id.ll_shoucang).performClick();
        waitFor(() -> cards.getData().get(0).getIs_collect() == 1);
        // Asks the server for the list itself, proving the like and the collect were stored and
        // not only shown.
        assertTrue(post("v3/ronghehao/subscribeList", "readorder=0").contains("\"is_like\":1,\"is_collect\":1"));
        row(list, 0).findViewById(R.id.ll_fenxiang).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        // Tapping the first header account opens its page by URL, and the server's history count
        // shows the read was recorded.
        row(header, 0).findViewById(R.id.ll).performClick();
        assertEquals(server.url() + "h5/fusion/1", nextUrl());
        waitFor(() -> post("v3/user/info").contains("\"history\":2")); // the like, then this read
        // Index 4 is the last of the five header entries, the "add" item, which opens the account
        // list for a result with request code 11.
        row(header, 4).findViewById(R.id.ll).performClick();
        ShadowActivity.IntentForResult add = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(RongHeHaoListActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(11, add.requestCode);
        post("v3/ronghehao/subscribe", "ronghehao_id=5"); // what the list page does
        // Handing back the changed result code makes the page reload the header and pick up
        // account 5, giving five accounts plus "add".
        shadowOf(main.get()).receiveResult(add.intent, RongHeHaoListActivity.RESULT_CODE_CHANGED, null);
        waitFor(() -> count(header) == 6);
    }
}
