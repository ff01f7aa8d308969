/*
 * Covers fragments that no home tab reaches by adding each one to a bare AppCompatActivity and
 * checking what it loads from the server. The street home page, the third page with its tabs, the
 * small-video feed and the live player are each driven as a user would drive them. The tests wait
 * on layout contents because data arrives asynchronously. One test swaps the server to show that
 * the third page recovers from a load made while the server was down, once a login event arrives.
 */
package com.evterio.zhaoqing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.data.event.StreetChangeEvent;
import com.evterio.zhaoqing.mvvm.page.main.fragment.LiveVideoFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.SmallLiveFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.StreetHomeFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.ThirdFragment;
import com.evterio.zhaoqing.mvvm.page.web.WebFragment;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.LiveRongHeHaoListResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import apiserver.ApiServer;
import cn.jzvd.JzvdStd;

/** The pages no tab reaches, each added to a host activity. */
public class UnreachedPagesTest extends HomeBase {

    /**
     * commitNow attaches the fragment and creates its view before returning, so the test can read
     * the binding at once; the instance passed in is the one returned.
     */
    private static <T extends Fragment> T host(T page) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void streetHomeShowsItsStreetAndFollowsTheChoice() {
        StreetHomeFragment street = host(new StreetHomeFragment());
        waitFor(() -> street.binding.newsViewsLayout.getChildCount() == 3 // page 103: weather, articles, hot news
                && "31°".equals(((TextView) street.binding.newsViewsLayout.findViewById(R.id.tv_high)).getText().toString()));
        assertEquals(View.VISIBLE, street.binding.ivSignStatus.getVisibility());
        waitFor(() -> street.binding.newsRecyclerview.getAdapter().getItemCount() == 10);
        pull(street.binding.newsSmartRefreshLayout::autoLoadMore);
        // Loading more adds two items to the first ten.
        waitFor(() -> street.binding.newsRecyclerview.getAdapter().getItemCount() == 12);
        // Choosing another street reloads the page; for 603 the layout holds two views instead of
        // three.
        EventBus.getDefault().post(new StreetChangeEvent("四会市", 603));
        waitFor(() -> street.binding.newsViewsLayout.getChildCount() == 2);
    }

    @Test
    public void thirdPageBuildsTheMinshengTabs() {
        ThirdFragment third = host(new ThirdFragment());
        // The tabs exist only once the pager has an adapter, which is set after the server
        // replies.
        waitFor(() -> third.binding.secondViewPager.getAdapter() != null);
        assertEquals("微视频", third.binding.secondTabLayout.getTabAt(1).getText());
        // Tab 0 is a web page and tab 1 the small-video feed, in the order of the child fragments.
        assertTrue(third.getChildFragmentManager().getFragments().get(0) instanceof WebFragment);
        assertTrue(third.getChildFragmentManager().getFragments().get(1) instanceof SmallLiveFragment);
        third.binding.secondViewPager.setCurrentItem(1);
        // Selecting the video tab turns the top bar into a dark solid colour.
        assertEquals(Color.parseColor("#111111"), ((ColorDrawable) third.binding.llTop.getBackground()).getColor());
        third.binding.firstTopSearch.performClick();
        assertEquals("http://h5-portal.example/search", nextUrl());
    }

    @Test
    public void thirdPageOpenedOfflineBuildsItsTabsOnLogin() throws Exception {
        // The replacement server is started before the current one is stopped. Then the field, the
        // base URL property and RetrofitClient are all repointed, so later requests reach it.
        ApiServer back = ApiServer.start(0);
        server.stop();
        ThirdFragment third = host(new ThirdFragment()); // opened while the server is down
        server = back;
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.url());
        RetrofitClient.getInstance().init();
        logIn();
        EventBus.getDefault().post(new LoginSuccessEvent()); // as the login page does
        // The load made while the server was down produced no tabs, so they appear only after the
        // login event.
        waitFor(() -> third.binding.secondViewPager.getAdapter() != null);
        assertEquals("微视频", third.binding.secondTabLayout.getTabAt(1).getText());
    }

    @Test
    public void smallLiveFeedLikesAndShowsComments() {
        logIn();
        SmallLiveFragment feed = host(SmallLiveFragment.newInstance());
        waitFor(() -> feed.binding.videoList.getAdapter() != null && feed.binding.videoList.getAdapter().getItemCount() == 6);
        row(feed.binding.videoList, 0).findViewById(R.id.video_detail_like_btn).performClick();
        // Reads the feed back from the server to confirm the like was stored for video 1001.
        waitFor(() -> post("v3/page/small_video_list").contains("\"info_id\":\"1001\",\"ronghehao_id\":1,\"is_like\":1"));
        row(feed.binding.videoList, 0).findViewById(R.id.video_detail_comment_btn).performClick();
        // The comment button opens the discussion panel, which lists two comments.
        waitFor(() -> feed.binding.discussLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, feed.binding.discussList.getAdapter().getItemCount());
    }

    @Test
    public void liveVideoPlaysItsChannel() {
        // The channel is built by hand with only url and icon set; the player must take the url as
        // its current source.
        LiveRongHeHaoListResp.DataBean channel = new LiveRongHeHaoListResp.DataBean();
        channel.setUrl(server.url() + "media/tv1.m3u8");
        channel.setIcon(server.url() + "img/tv1.png");
        LiveVideoFragment live = host(LiveVideoFragment.newInstance(channel));
        JzvdStd player = live.getView().findViewById(R.id.jzVideo);
        assertEquals(server.url() + "media/tv1.m3u8", player.jzDataSource.getCurrentUrl());
    }
}
