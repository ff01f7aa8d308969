/*
 * Tests the 视听 tab's live and short-video sub-tabs through their lists. Tapping preview, playback
 * and "more" entries checks the h5 URL opened, and a short video starts VideoDetailActivity with
 * its id. The second test loads more on both lists and checks that an empty next page leaves the
 * rows as they were. The third fixes the default time zone to check the preview time format and
 * restores it in finally.
 */
package com.evterio.zhaoqing.tabs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.main.fragment.LiveFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.VideoTabFragment;
import com.evterio.zhaoqing.mvvm.page.video.VideoDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.TimeZone;

/** Tab 视听: its sub-tabs from the "haokan" menu, the live page and the short-video grid. */
public class VideoTabTest extends TabsTest {

    @Test
    public void livePageAndShortVideoGridOpenTheirItems() {
        startMain();
        View live = open(bar.homeVideoBtn, LiveFragment.class).getView();
        TabLayout tabs = main.findViewById(R.id.second_tab_layout);
        // Three sub-tabs are expected; only the first two titles are checked.
        assertEquals(3, tabs.getTabCount());
        assertEquals("直播", tabs.getTabAt(0).getText());
        assertEquals("短视频", tabs.getTabAt(1).getText());

        // preview list (type 1) and playback grid (type 2, under the header)
        tapRow(live.findViewById(R.id.live_header_live_preview_recyclerview), 2, 0);
        // Live pages carry showShareBtn=1; the preview list's first row is live 1 and the playback
        // grid's second row is live 3.
        assertEquals(server.url() + "h5/live/1?showShareBtn=1", nextUrl());
        tapRow(live.findViewById(R.id.live_playback_recyclerview), 3, 1);
        assertEquals(server.url() + "h5/live/3?showShareBtn=1", nextUrl());
        live.findViewById(R.id.live_header_live_preview_more).performClick();
        assertEquals(server.url() + "h5/live/list?type=1", nextUrl());
        live.findViewById(R.id.live_header_playback_more).performClick();
        assertEquals(server.url() + "h5/live/list?type=2", nextUrl());

        ((ViewPager) main.findViewById(R.id.second_view_pager)).setCurrentItem(1);
        View shorts = open(bar.homeVideoBtn, VideoTabFragment.class).getView();
        tapRow(shorts.findViewById(R.id.video_recyclerview), 6, 1);
        Intent detail = next();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 of the six videos carries id 1002 in the "video_id" extra.
        assertEquals("1002", detail.getStringExtra("video_id"));
    }

    @Test
    public void gridsKeepTheirPageWhenTheNextIsEmpty() {
        startMain();
        View live = open(bar.homeVideoBtn, LiveFragment.class).getView();
        RecyclerView playback = live.findViewById(R.id.live_playback_recyclerview);
        waitFor(() -> playback.getAdapter().getItemCount() == 3);
        pull(live.findViewById(R.id.live_refresh_layout)); // page 2 is empty: page 1 stays
        assertEquals(3, playback.getAdapter().getItemCount());

        ((ViewPager) main.findViewById(R.id.second_view_pager)).setCurrentItem(1);
        View shorts = open(bar.homeVideoBtn, VideoTabFragment.class).getView();
        RecyclerView videos = shorts.findViewById(R.id.video_recyclerview);
        waitFor(() -> videos.getAdapter().getItemCount() == 6);
        pull(shorts.findViewById(R.id.video_refresh_layout));
        assertEquals(6, videos.getAdapter().getItemCount());
    }

    @Test
    public void previewListShowsTheStartTimeOnTheTwentyFourHourClock() {
        TimeZone plain = TimeZone.getDefault();
        // The expected text holds only in this zone; finally restores the previous default even
        // when an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            startMain();
            View live = open(bar.homeVideoBtn, LiveFragment.class).getView();
            RecyclerView previews = live.findViewById(R.id.live_header_live_preview_recyclerview);
            waitFor(() -> previews.getAdapter().getItemCount() == 2);
            TextView time = row(previews, 1).findViewById(R.id.live_preview_time);
            // The hour must be on the 24-hour clock: 14:13, not 02:13.
            assertEquals("2024-06-10 14:13", time.getText().toString());
        } finally {
            TimeZone.setDefault(plain);
        }
    }

    /** Pulls the list up (load more) and waits until the layout has finished. */
    private static void pull(SmartRefreshLayout layout) {
        // autoLoadMore only starts the load; the layout leaves None while loading and returns to
        // it when done.
        layout.autoLoadMore();
        // Starts true if the layout already left None during autoLoadMore.
        boolean[] moved = {layout.getState() != RefreshState.None};
        // moved ORs in each non-None state seen, so the wait ends only after the layout has been
        // busy and then idle again; without it, a check made before loading began would pass at
        // once.
        waitWithClock(() -> (moved[0] |= layout.getState() != RefreshState.None) && layout.getState() == RefreshState.None);
    }
}
