/*
 * Drives the 我的 tab of MainActivity. Each test opens the tab with a bottom-bar click, clicks its
 * views and checks the next started intent or page URL. The logged-in test first adds one collect
 * and one follow to the server through VideoLoader, so both counters read 1. It also waits on the
 * fragment's private userPages field before tapping buttons that need it. The logged-out test
 * changes UserSession and then posts the same EventBus event the login or settings page posts, so
 * the fragment redraws.
 */
package com.evterio.zhaoqing.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.fragment.MineFragment;
import com.evterio.zhaoqing.mvvm.page.setting.activity.SettingActivity;
import com.evterio.zhaoqing.mvvm.page.video.AddSmallVideoActivity;
import com.evterio.zhaoqing.net.loader.VideoLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.lang.reflect.Field;

/** Tab 我的: the user from the server, the "user" page's function groups, posters and page buttons. */
public class MineTabTest extends TabsTest {

    /**
     * Root view of the open MineFragment; each test sets it before text() or any findViewById on
     * it runs.
     */
    private View mine;

    @Test
    public void loggedInShowsTheUserAndOpensEachPage() throws Exception {
        logIn();
        // A one-element array lets the lambdas count finished requests; both must answer before
        // the tab opens, so the server holds them when the fragment asks for its counters.
        int[] done = {0};
        new VideoLoader().addCollect("1001").subscribe(r -> done[0]++);
        new VideoLoader().subscribeRonghehao("2").subscribe(r -> done[0]++);
        waitFor(() -> done[0] == 2);
        startMain();
        MineFragment fragment = open(bar.homeMineBtn, MineFragment.class);
        mine = fragment.getView();
        // The masked phone number appears once the user request has answered, which marks the
        // logged-in view as drawn.
        waitFor(() -> text(R.id.mine_name).equals("138****0000"));
        // The field is private, so it is read by reflection; waiting for it to be non-null keeps
        // the button clicks below from running before their URLs exist.
        Field userPages = MineFragment.class.getDeclaredField("userPages"); // the buttons' URLs, from their own request
        userPages.setAccessible(true);
        waitFor(() -> {
            try {
                return userPages.get(fragment) != null;
            } catch (IllegalAccessException e) {
                // waitFor's lambda cannot throw the checked exception, so it becomes a test
                // failure.
                throw new AssertionError(e);
            }
        });
        // Both read 1 because of the collect and follow added before the tab opened.
        assertEquals("1", text(R.id.tv_collect));
        assertEquals("1", text(R.id.tv_folLow));

        // ronghehao_id 1: the publish menu instead of "融合号入驻"
        assertEquals(View.GONE, mine.findViewById(R.id.rl_setted).getVisibility());
        // This user gets the tv_add menu; choosing the video item starts AddSmallVideoActivity and
        // hides the menu again.
        mine.findViewById(R.id.tv_add).performClick();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_show).getVisibility());
        mine.findViewById(R.id.ll_fashipin).performClick();
        assertEquals(AddSmallVideoActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_show).getVisibility());

        // Each pair is a view id name and the h5 path it must open under the server's base URL;
        // both message entries lead to the same page.
        String[][] buttons = {{"ll_fatoutiao", "user/publish"}, {"ll_histories", "user/history"}, {"ll_favs", "user/collect"},
                {"ll_subrip", "user/follow"}, {"ll_msg", "user/message"}, {"first_top_msg", "user/message"},
                {"mine_jifen", "mall"}, {"ll_feed_back", "user/feedback"}};
        for (String[] b : buttons) {
            // The id is resolved by name at run time so the table can hold plain strings.
            mine.findViewById(mine.getResources().getIdentifier(b[0], "id", main.getPackageName())).performClick();
            // The id name is the assertion message, so a failure names the button.
            assertEquals(b[0], server.url() + "h5/" + b[1], nextUrl());
        }
        mine.findViewById(R.id.ll_set).performClick();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        mine.findViewById(R.id.mine_avatar).performClick();
        // The avatar opens a profile URL on a host other than server.url().
        assertEquals("http://web.portal.example/user/profile", nextUrl());

        // function groups of the "user" page: a "/setup" item opens settings, others their page
        RecyclerView groups = mine.findViewById(R.id.function_recyclerview);
        // Waits for the two groups. The first group holds its own function_recyclerview, which is
        // read from the view holder only after the rows exist.
        tapRow(groups, 2, 0);
        RecyclerView common = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.function_recyclerview);
        // Row 0 of the first group is an ordinary page item; row 1 is the "/setup" item, which
        // starts SettingActivity instead of a URL.
        tapRow(common, 2, 0);
        assertEquals(server.url() + "h5/user/orders", nextUrl());
        tapRow(common, 2, 1);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());

        // The activity list shows three posters; the first opens activity 1.
        tapRow(mine.findViewById(R.id.mine_activity_recyclerview), 3, 0);
        assertEquals(server.url() + "h5/activity/1", nextUrl());
    }

    @Test
    public void loggedOutEveryEntryOpensLoginUntilLoggedIn() {
        // There is no logIn here, so the session is empty and the function item and each entry in
        // the loop start LoginActivity.
        startMain();
        mine = open(bar.homeMineBtn, MineFragment.class).getView();
        RecyclerView groups = mine.findViewById(R.id.function_recyclerview);
        tapRow(groups, 2, 0);
        tapRow(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.function_recyclerview), 2, 0);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // rl_setted, the entry hidden for the logged-in user, is shown while logged out.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_setted).getVisibility());
        for (int id : new int[]{R.id.mine_avatar, R.id.mine_name, R.id.rl_setted, R.id.ll_favs, R.id.ll_set}) {
            mine.findViewById(id).performClick();
            Intent opened = next();
            assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        }

        // logIn only changes the session; the posted event makes the fragment reload, and the wait
        // then sees the masked number.
        logIn();
        EventBus.getDefault().post(new LoginSuccessEvent()); // as the login page does
        waitFor(() -> text(R.id.mine_name).equals("138****0000"));
        assertEquals(View.GONE, mine.findViewById(R.id.rl_setted).getVisibility());

        // Logging out alone does not redraw the tab; the event does, bringing back the login label
        // and rl_setted.
        UserSession.logout();
        EventBus.getDefault().post(new ExitLoginEvent()); // as the settings page does
        waitFor(() -> text(R.id.mine_name).equals("请登录/注册"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_setted).getVisibility());
        // After logout the entries are guarded again.
        mine.findViewById(R.id.ll_favs).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void headlinesOpenNothingWhileTheServerIsDown() {
        // With the server stopped the button's URL never loads, so the click starts nothing and
        // next() gives null.
        server.stop();
        startMain();
        mine = open(bar.homeMineBtn, MineFragment.class).getView();
        mine.findViewById(R.id.ll_fatoutiao).performClick();
        assertNull(next());
    }

    /**
     * Reads a TextView of the tab; an id that is not a TextView fails with a ClassCastException.
     */
    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }
}
