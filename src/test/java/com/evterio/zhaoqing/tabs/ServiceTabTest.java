package com.evterio.zhaoqing.tabs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.WeChatHost;
import com.evterio.zhaoqing.mvvm.page.main.fragment.ForthFragment;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tab 服务: the sections of the "haowan" page; a tap opens the item's page, or WeChat's mini program. */
public class ServiceTabTest extends TabsTest {

    @Test
    public void sectionsOpenTheirPagesOrTheMiniProgram() throws Exception {
        List<String[]> miniPrograms = new ArrayList<>();
        WeChatHost.install(miniPrograms);
        startMain();
        ViewGroup sections = open(bar.homeZqyBtn, ForthFragment.class).getView().findViewById(R.id.service_container);
        waitFor(() -> sections.getChildCount() == 3); // 轮播, 列表, 魔方
        Banner<?, ?> banner = sections.getChildAt(0).findViewById(R.id.service_item_banner);
        tapRow((RecyclerView) banner.getViewPager2().getChildAt(0), 1, 0);
        assertEquals(server.url() + "h5/gov", nextUrl());

        RecyclerView list = sections.getChildAt(1).findViewById(R.id.service_item_list_recyclerview);
        tapRow(list, 2, 0);
        assertEquals(server.url() + "h5/social", nextUrl());
        tapRow(list, 2, 1); // "wxapp": the release build of the mini program, through the SDK
        assertArrayEquals(new String[]{"YOUR_WX_APP_ID", "gh_bus", "pages/bus", "0"}, Arrays.copyOf(miniPrograms.get(0), 4));
        while (next() != null) ; // WeChat brought to the front

        tapRow(sections.getChildAt(2).findViewById(R.id.service_item_list_recyclerview), 4, 3);
        assertEquals(server.url() + "h5/traffic", nextUrl());

        // tapped again, the tab opens the service popup
        assertEquals(View.GONE, bar.rlDialog.getVisibility());
        bar.homeZqyBtn.performClick();
        assertEquals(View.VISIBLE, bar.rlDialog.getVisibility());
    }
}
