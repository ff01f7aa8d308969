/*
 * Drives the account list screen against the test server after logging in. It covers searching by
 * typing into the search box, opening an account's web page, subscribing and cancelling, and
 * returning to the main page. The helpers read rows by child position and wait on toast text to
 * know that each server round trip finished. Subscription state is kept by the server, so a list
 * reopened later in the same test sees the earlier change.
 */
package com.evterio.zhaoqing.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.ronghehao.activity.RongHeHaoListActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The ronghehao account list: search, open, subscribe. */
public class RongHeHaoTest extends AppStartTest {

    @Test
    public void subscribePageAddsAnAccountFromTheList() {
        MainActivity main = startMain();
        // The recommend-more button appears once the main page's subscribe section is shown.
        // Clicking it starts the list for a result.
        waitFor(() -> shown(main, R.id.subscribe_recommend_more));
        main.findViewById(R.id.subscribe_recommend_more).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // Built from the intent the main page started, so its result can later be handed back to
        // the main page.
        RongHeHaoListActivity list = Robolectric.buildActivity(RongHeHaoListActivity.class, asked.intent).setup().get();
        RecyclerView rows = rows(list, 10);
        search(list, "美食");
        // Setting the text alone triggers the search; no button is pressed. The single result is
        // checked by its name text.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("肇庆美食", row(list, 0, R.id.name_text));

        subscribe(list, 0, "订阅成功！");
        assertEquals("已订阅", row(list, 0, R.id.ronghehao_list_subscribe));
        rows.getChildAt(0).performClick();
        // The tapped row opens a WebActivity whose URL is the server base plus h5/fusion/4 for
        // this account.
        assertEquals(server.url() + "h5/fusion/4", next(list, WebActivity.class).getIntent().getStringExtra("LOADURL"));

        list.findViewById(R.id.ronghehao_list_back).performClick();
        // The list's result code is passed back with no data intent. After the subscription, the
        // main page then shows its subscribed-accounts header.
        shadowOf(main).receiveResult(asked.intent, shadowOf(list).getResultCode(), null);
        waitFor(() -> shown(main, R.id.subscribe_head_recyclerview)); // the page now shows the subscribed account
    }

    /** An empty search lists every account, and load-more appends the next page. */
    @Test
    public void emptySearchListsAllAccounts() {
        RongHeHaoListActivity list = openList();
        RecyclerView rows = rows(list, 10);
        search(list, "融媒");
        // A partial keyword narrows the list to four rows. Clearing the text restores the first
        // page of ten.
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        search(list, "");
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.ronghehao_list_refresh_layout)).autoLoadMore();
        // Advances the main looper's clock by two seconds so that delayed work started by
        // autoLoadMore runs before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> rows.getAdapter().getItemCount() == 10); // page 2 is empty: nothing replaced or repeated
    }

    @Test
    public void cancelAfterSubscribe() {
        RongHeHaoListActivity list = openList();
        rows(list, 10);
        subscribe(list, 0, "订阅成功！");
        // A second tap on the same row toggles the subscription back. Each step waits for its own
        // toast text.
        subscribe(list, 0, "取消订阅成功！");
        assertEquals("+订阅", row(list, 0, R.id.ronghehao_list_subscribe));
        list.finish();
        // Finishing after a change sets RESULT_CODE_CHANGED as the result code.
        assertEquals(RongHeHaoListActivity.RESULT_CODE_CHANGED, shadowOf(list).getResultCode());
        // A fresh screen reads its rows from the server, not from the first screen's state.
        RongHeHaoListActivity again = openList();
        rows(again, 10);
        assertEquals("+订阅", row(again, 0, R.id.ronghehao_list_subscribe)); // the server has it cancelled
    }

    private RongHeHaoListActivity openList() {
        // Called twice in cancelAfterSubscribe, so it logs in again before each build.
        logIn();
        return Robolectric.buildActivity(RongHeHaoListActivity.class).setup().get();
    }

    private static RecyclerView rows(RongHeHaoListActivity list, int count) {
        RecyclerView rows = list.findViewById(R.id.ronghehao_list_recyclerview);
        // Requires the exact item count but only one laid-out child, since the callers read row 0
        // by child index.
        waitFor(() -> rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0);
        return rows;
    }

    private static String row(RongHeHaoListActivity list, int position, int id) {
        // Idles the main looper first, so updates queued by the last click are bound before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.ronghehao_list_recyclerview);
        // Position is a child index. It matches the adapter position only while the list is
        // scrolled to the top.
        return ((android.widget.TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static void search(RongHeHaoListActivity list, String key) {
        ((EditText) list.findViewById(R.id.ronghehao_list_search)).setText(key);
    }

    private static void subscribe(RongHeHaoListActivity list, int position, String toast) {
        RecyclerView rows = list.findViewById(R.id.ronghehao_list_recyclerview);
        rows.getChildAt(position).findViewById(R.id.ronghehao_list_subscribe).performClick();
        // Matches only the latest toast text. Successive subscribe calls in one test wait on
        // different texts.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static boolean shown(MainActivity main, int id) {
        View view = main.findViewById(id);
        // isShown also requires every ancestor to be visible, so a view that is inflated but
        // hidden counts as not shown.
        return view != null && view.isShown();
    }
}
