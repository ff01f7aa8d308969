/*
 * Drives the home tab through HomeBase.startHome against the test server and checks which pages
 * its view pager holds, where the top buttons lead and how the sign badge follows the server.
 * AppTest's setup gives each test a new Application with empty preferences, so login state and any
 * stored menu come only from what a test sets before calling startHome.
 */
package com.evterio.zhaoqing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.fragment.FirstFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.HomeNewsFragment;
import com.evterio.zhaoqing.mvvm.page.main.fragment.SubscribeFragment;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebFragment;

import org.junit.Test;

public class HomeTabTest extends HomeBase {

    @Test
    public void menuPagesStartOnTheSecondAndTopButtonsOpenTheirPages() {
        FirstFragment first = startHome();
        // The pager starts on index 1, not 0: index 0 holds the SubscribeFragment and index 1 the
        // first HomeNewsFragment.
        assertEquals(1, first.binding.firstViewPager.getCurrentItem());
        assertEquals("推荐", first.binding.firstTabLayout.getTabAt(1).getText());
        assertTrue(page(first, 0) instanceof SubscribeFragment);
        assertTrue(page(first, 1) instanceof HomeNewsFragment);
        assertTrue(page(first, 2) instanceof HomeNewsFragment);
        // The fourth page is a WebFragment, the kind the pager builds for a url-type menu entry,
        // as storedMenuIsUsedWithoutAsking also shows.
        assertTrue(page(first, 3) instanceof WebFragment);

        first.binding.firstTopSearch.performClick();
        // The search address does not start with server.url(), unlike the targets that come from
        // the served payload.
        assertEquals("http://web.portal.example/search", nextUrl());
        first.binding.firstTopPaper.performClick();
        // With no logIn before startHome, the paper button opens LoginActivity rather than the
        // WebActivity it opens in the next test.
        assertEquals(LoginActivity.class.getName(), opened());
    }

    @Test
    public void signBadgeFollowsTheServerAndPaperOpensThePostPage() {
        // The token is stored before the tab starts, so its first requests already go out as the
        // logged-in user.
        logIn();
        FirstFragment first = startHome();
        // The badge is waited for because it only appears once the tab's request to the server has
        // returned.
        waitFor(() -> first.binding.ivSignStatus.getVisibility() == View.VISIBLE);
        first.binding.firstTopPaper.performClick();
        assertEquals(WebActivity.class.getName(), opened());

        post("v3/user/sign"); // the sign-in page's part
        // Pausing and resuming makes the tab ask the server again; without it the badge would keep
        // the state it had at start-up.
        main.pause().resume();
        waitFor(() -> first.binding.ivSignStatus.getVisibility() == View.GONE);
    }

    @Test
    public void storedMenuIsUsedWithoutAsking() {
        // The stored menu has the served menu's shape: one home entry whose pages hold a page-type
        // entry and a url-type entry.
        SPUtils.getInstance().put("menu_data", "{\"data\":[{\"key\":\"home\",\"pages\":["
                + "{\"id\":102,\"name\":\"要闻\",\"type\":\"page\",\"target\":\"yaowen\"},"
                + "{\"id\":0,\"name\":\"活动\",\"type\":\"url\",\"target\":\"" + server.url() + "h5/activity\"}]}]}");
        FirstFragment first = startHome();
        // Two pages, not the served menu's count, show the pager was built from the stored copy.
        assertEquals(2, first.binding.firstViewPager.getAdapter().getCount());
        assertEquals("要闻", first.binding.firstTabLayout.getTabAt(0).getText());
        assertTrue(page(first, 1) instanceof WebFragment);
    }
}
