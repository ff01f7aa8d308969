/*
 * Checks the home tab's first news page, a HomeNewsFragment whose newsViewsLayout is filled with
 * views built from the served menu page's components, with a paged feed in newsRecyclerview below
 * them. startNews waits until all the component views and their separately loaded lists exist; the
 * tests then find lists by adapter class through HomeBase.list, click rows laid out by AppTest.row
 * and read the intent the app started through next, nextUrl or opened. Some tests pass hand-made
 * JSON straight to the fragment's add and show methods to reach cases the served data lacks.
 */
package com.evterio.zhaoqing.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.WeChatHost;
import com.evterio.zhaoqing.mvvm.page.main.activity.StreetChooseActivity;
import com.evterio.zhaoqing.mvvm.page.main.adapter.*;
import com.evterio.zhaoqing.mvvm.page.main.fragment.FirstFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.HomeNewsFragment;
import com.evterio.zhaoqing.mvvm.page.ronghehao.activity.RongHeHaoListActivity;
import com.evterio.zhaoqing.mvvm.page.video.VideoDetailActivity;
import com.evterio.zhaoqing.net.resp.HomeMainResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.widget.UpRollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The news page (menu page 102 holds every component slug) as the home tab shows it first. */
public class NewsPageTest extends HomeBase {

    /**
     * Set by startNews, which the tests that read these fields call first.
     */
    private HomeNewsFragment news;
    private ViewGroup views;

    private FirstFragment startNews() {
        FirstFragment first = startHome();
        news = page(first, 1);
        views = news.binding.newsViewsLayout;
        // Twenty-two children means the page's components have been added; the two adapter checks
        // cover components whose lists appear only after requests of their own, and 20 rows means
        // the feed's first page has arrived.
        waitFor(() -> views.getChildCount() == 22 && list(views, TouTiaoListAdapter.class) != null
                && list(views, RongHeHaoAdapter.class) != null && news.binding.newsRecyclerview.getAdapter().getItemCount() == 20);
        return first;
    }

    @Test
    public void componentsFromThePayloadDrawAndOpenTheirTargets() throws Exception {
        // WeChatHost adds each mini-program launch's query arguments to this list, so the menu's
        // mini-program item can be checked without WeChat installed.
        List<String[]> miniPrograms = new ArrayList<>();
        WeChatHost.install(miniPrograms);
        FirstFragment first = startNews();
        // the top banner's first slide recolours the header
        assertEquals(Color.parseColor("#C62828"), ((ColorDrawable) first.binding.firstTopLayout.getBackground()).getColor());
        Banner banner = views.findViewById(R.id.home_item_top_banner);
        // ViewPager2 keeps its slides in an inner RecyclerView at child 0; row lays out the slide
        // at the current item, so the click goes to the slide that set the header colour.
        row((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getCurrentItem()).performClick();
        assertEquals(server.url() + "h5/news/detail/1", nextUrl());

        assertEquals(2, list(views, MenuPageAdapter.class).getAdapter().getItemCount());
        RecyclerView menu = list(views, MenuAdapter.class);
        row(menu, 0).performClick();
        assertEquals(server.url() + "h5/gov", nextUrl());
        row(menu, 7).performClick();
        // Only the first four launch arguments are compared, in WeChatHost's order of appId,
        // userName, path and type.
        assertArrayEquals(new String[]{"YOUR_WX_APP_ID", "gh_zqwl", "pages/index", "0"}, Arrays.copyOf(miniPrograms.get(0), 4));

        row(list(views, QuickEntranceAdapter.class), 2).performClick();
        assertEquals(server.url() + "h5/activity", nextUrl());
        RecyclerView emergency = list(views, EmergencyNewsAdapter.class);
        assertEquals(3, emergency.getAdapter().getItemCount());
        row(emergency, 1).performClick();
        assertEquals(server.url() + "h5/news/detail/3", nextUrl());
        UpRollView headlines = views.findViewById(R.id.UpRollView);
        headlines.getChildAt(0).performClick();
        Intent headline = next();
        // The headline roll's page is checked by its IS_SHOW_HEADER extra rather than by its
        // address.
        assertTrue(headline.getBooleanExtra("IS_SHOW_HEADER", false));
        assertEquals(5, list(views, MenuSectionAdapter.class).getAdapter().getItemCount());
        row(list(views, VideoAdapter2.class), 1).performClick();
        assertEquals(server.url() + "h5/video/1002", nextUrl());
        assertEquals(2, list(views, HomeCubeAdapter.class).getAdapter().getItemCount());

        // Small-video rows take clicks on their inner ll view, and the video id reaches
        // VideoDetailActivity as a string extra.
        row(list(views, SmallVideoAdapter.class), 0).findViewById(R.id.ll).performClick();
        Intent video = next();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("1001", video.getStringExtra("video_id"));
        views.findViewById(R.id.ll_change).performClick();
        assertEquals(StreetChooseActivity.class.getName(), opened());
        row(list(views, SectionListAdapter.class), 0).findViewById(R.id.ll).performClick();
        assertEquals(server.url() + "h5/news/detail/4", nextUrl());
    }

    @Test
    public void componentsWithTheirOwnCallLoadAndPage() {
        // Logged in first, because the read count checked below comes from the user's info, which
        // post asks for with the stored token.
        logIn();
        startNews();
        assertEquals(5, list(views, TouTiaoAdapter.class).getAdapter().getItemCount());
        assertEquals(10, list(views, HomeMainAdapter.class).getAdapter().getItemCount());
        RecyclerView recommended = list(views, RongHeHaoHorizontalAdapter.class);
        assertEquals(3, recommended.getAdapter().getItemCount());
        row(recommended, 0).performClick();
        assertEquals(server.url() + "h5/fusion/1", nextUrl());
        // waitFor polls here since the read request goes out on its own thread after the click, so
        // the count may not be there yet.
        waitFor(() -> post("v3/user/info").contains("\"history\":1")); // the read request reached the server

        RecyclerView lives = list(views, HomeLivesAdapter.class);
        row(lives, 0).findViewById(R.id.ll).performClick();
        // The two live rows lead to different address forms: the first gets showShareBtn=1 as a
        // query, the second an outside suffix.
        assertEquals(server.url() + "h5/live/1?showShareBtn=1", nextUrl());
        row(lives, 1).findViewById(R.id.ll).performClick();
        assertEquals(server.url() + "h5/live/2/outside", nextUrl());
        assertEquals(4, list(views, LiveListAdapter.class).getAdapter().getItemCount());

        // The page's player starts on the first channel's stream; clicking the second
        // RongHeHaoAdapter row switches it to that row's stream.
        assertEquals(server.url() + "media/tv1.m3u8", news.videoView.getUrl());
        row(list(views, RongHeHaoAdapter.class), 1).findViewById(R.id.ll).performClick();
        assertEquals(server.url() + "media/tv2.m3u8", news.videoView.getUrl());
        views.findViewById(R.id.videos_more).performClick();
        assertEquals(RongHeHaoListActivity.class.getName(), opened());

        // the feed (hot news, then the list) loads its next page on scroll
        pull(news.binding.newsSmartRefreshLayout::autoLoadMore);
        waitFor(() -> news.binding.newsRecyclerview.getAdapter().getItemCount() == 22);
    }

    @Test
    public void headerColourFollowsTheShownPageAndTheScroll() {
        FirstFragment first = startNews();
        // Switching away and back shows the colour follows the page shown: white for page 2, the
        // banner slide's colour again on page 1, then white after a 400 px scroll.
        first.binding.firstViewPager.setCurrentItem(2);
        assertEquals(Color.WHITE, ((ColorDrawable) first.binding.firstTopLayout.getBackground()).getColor());
        first.binding.firstViewPager.setCurrentItem(1);
        assertEquals(Color.parseColor("#C62828"), ((ColorDrawable) first.binding.firstTopLayout.getBackground()).getColor());
        news.binding.newScrollview.scrollTo(0, 400);
        assertEquals(Color.WHITE, ((ColorDrawable) first.binding.firstTopLayout.getBackground()).getColor());
    }

    @Test
    public void bannerSlideWithoutAColourGivesWhiteOnPageSwitchAndScroll() {
        FirstFragment first = startNews();
        // The added slide has an empty background_color, a case the served banner does not have.
        news.addBannerComponent(new Gson().fromJson("{\"slug\":\"轮播\",\"section_list\":[{\"id\":3,\"type\":\"url\",\"title\":\"星湖灯会\","
                + "\"image\":\"" + server.url() + "img/banner1.png\",\"background_color\":\"\",\"app_target_url\":\"" + server.url() + "h5/news/detail/2\"}]}",
                MenuPageResp.DataBean.ObjectsBean.class));
        first.binding.firstViewPager.setCurrentItem(2);
        first.binding.firstViewPager.setCurrentItem(1);
        // The page switch and the scroll down and back up each set the header colour again; with
        // an empty slide colour each of them must end on white.
        news.binding.newScrollview.scrollTo(0, 400);
        news.binding.newScrollview.scrollTo(0, 0);
        assertEquals(Color.WHITE, ((ColorDrawable) first.binding.firstTopLayout.getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) news.binding.newsViewsBg.getBackground()).getColor());
        // EventBus logs an exception thrown by a subscriber under this tag, so any log at ERROR
        // level fails the test.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) assertTrue(log.msg, log.type < Log.ERROR);
    }

    @Test
    public void largePictureRowsWithoutPicturesShowNoThumbnail() {
        startNews();
        // startNews does not wait for HomeMainAdapter's list, which loads through its own request,
        // so it is waited for here.
        waitFor(() -> list(views, HomeMainAdapter.class) != null);
        // Both rows have an empty images array: one large-picture row and one with imagetype none
        // but a video; neither may show a thumbnail.
        String rows = "[{\"title\":\"星湖灯会\",\"imagetype\":\"large\",\"images\":[],\"info\":{}},"
                + "{\"title\":\"航拍西江两岸\",\"imagetype\":\"none\",\"images\":[],\"info\":{\"video\":{\"video\":\"" + server.url() + "media/v1001.mp4\"}}}]";
        RecyclerView feed = list(views, HomeMainAdapter.class);
        // The hand-made rows are expected at positions 0 and 1, which the checks below read.
        news.showHomeList(new Gson().fromJson(rows, new TypeToken<List<HomeMainResp.DataBean.ListRowsBean>>() {}.getType()), feed);
        assertNull(((ImageView) row(feed, 0).findViewById(R.id.large_pic_thumb)).getDrawable());
        assertNull(((ImageView) row(feed, 1).findViewById(R.id.large_pic_thumb)).getDrawable());

        // The same rows go through the fixed-news component, whose JSON calls the picture array
        // image_list, so the key is renamed; its view is looked up in the layout's last child.
        news.addFixedNewsComponent(new Gson().fromJson("{\"section_list\":" + rows.replace("images", "image_list") + "}", MenuPageResp.DataBean.ObjectsBean.class));
        RecyclerView section = list(views.getChildAt(views.getChildCount() - 1), MenuSectionAdapter.class);
        assertNull(((ImageView) row(section, 0).findViewById(R.id.large_pic_thumb)).getDrawable());
        assertNull(((ImageView) row(section, 1).findViewById(R.id.large_pic_thumb)).getDrawable());
    }

    @Test
    public void loadMoreFollowsTheLastListComponentOfThePage() {
        // Page 2 is the other HomeNewsFragment; its binding is null until the pager creates its
        // view, hence the null check in the wait.
        HomeNewsFragment local = page(startHome(), 2); // page 103 ends with 稿件
        waitFor(() -> local.binding != null && list(local.binding.newsViewsLayout, HomeMainAdapter.class) != null
                && local.binding.newsRecyclerview.getAdapter().getItemCount() == 10);
        // Here load more pages the page's last list component instead of a feed of its own, so its
        // first 10 rows grow to 12.
        pull(local.binding.newsSmartRefreshLayout::autoLoadMore);
        waitFor(() -> local.binding.newsRecyclerview.getAdapter().getItemCount() == 12); // 稿件's second page joins the feed
    }
}
