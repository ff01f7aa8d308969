/*
 * Shows a row of tabs over a swipeable pager whose pages come from the menu list that the view
 * model publishes. A page named "微视频" gets a SmallLiveFragment, and every other page gets a
 * WebFragment for its target address. Choosing a tab switches the header between a light and a
 * dark theme, decides which header buttons show, stores a flag in preferences and posts a
 * SmallVideoPlayEvent. Login, logout and stop events arrive through EventBus and refresh the
 * header or reload the menus. A nested handler, registered with MessageDispatcher under key 6,
 * locks or unlocks swiping on the pager.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.data.event.SmallVideoPlayEvent;
import com.evterio.zhaoqing.data.event.StopHuDongEvent;
import com.evterio.zhaoqing.databinding.ThirdBinding;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.listener.UserInfoListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.MinshengMenuViewModel;
import com.evterio.zhaoqing.mvvm.page.web.KeyboardLayoutHelper;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebFragment;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.MessageDispatcher;
import com.evterio.zhaoqing.utils.PrefsUtils;
import com.evterio.zhaoqing.widget.H5Viewpage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ThirdFragment extends BaseViewModelFragment<MinshengMenuViewModel, ThirdBinding> implements UserInfoListener {

    private List<Fragment> fragments;
    /**
     * Starts as an empty list so the field is never null. loadMenus replaces it with the same list
     * object that the page listener captures, so both index the same tabs.
     */
    private List<MenuResp.DataBean.PagesBean> menuPages = new ArrayList();
    private List<String> titles;
    private LocalBroadcastManager localBroadcastManager;
    private String ronghehaoId;
    //更新第一次加载导航栏position
    private int defaultTabIndex = 0;

    /**
     * Created in initData and unregistered in onDestroy, so register and unregister use the same
     * instance.
     */
    private ViewPagerLockHandler lockHandler;

    //当前栏目名
    private String currentTabName;

    /**
     * Goes up by one on each loadMenus. Its value goes into the high 32 bits of the adapter item
     * ids, so fragments from an earlier menu load are not reused for the new adapter.
     */
    private int menuGeneration;

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Runs on every tab change and on login or logout. It first stops music on every WebFragment
     * and asks each for a fresh SSO token. At most one header button then shows: the reporter
     * button, the lawyer button, or the avatar, which appears only for a logged-in user on any
     * other tab.
     */
    private void updateTabVisibility(String name) {

        resetWebFragments();

        if (name.equals("找记者")) {
            binding.tvBaoliao.setVisibility(View.VISIBLE);
            binding.tvTiwen.setVisibility(View.GONE);
            binding.mineAvatar.setVisibility(View.GONE);

        } else if (name.equals("问律师")) {

            binding.tvBaoliao.setVisibility(View.GONE);
            binding.tvTiwen.setVisibility(View.VISIBLE);
            binding.mineAvatar.setVisibility(View.GONE);

        } else {
            binding.tvBaoliao.setVisibility(View.GONE);
            binding.tvTiwen.setVisibility(View.GONE);

            if (!UserSession.isLoggedIn()) {
                binding.mineAvatar.setVisibility(View.GONE);
            } else {
                binding.mineAvatar.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Value 0 gives the light header and 1 the dark header used for 微视频. Any other value changes
     * nothing. Only the light branch recolours tvBaoliao.
     */
    private void updateTheme(int themeType) {
        if (themeType == 0) {
            binding.secondTabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.llTop.setBackgroundColor(Color.parseColor("#ffffffff"));
            binding.viewTop.setBackgroundColor(Color.parseColor("#ffffffff"));
            binding.secondTabLayout.setTabTextColors(android.graphics.Color.BLACK, android.graphics.Color.BLACK);
            binding.secondTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mainly_theme_color));

            binding.tvBaoliao.setTextColor(Color.parseColor("#111111"));
            binding.firstTopSearch.setImageResource(R.mipmap.search_y);
            binding.firstTopMsg.setImageResource(R.mipmap.msg_y);

        } else if (themeType == 1) {
            binding.secondTabLayout.setBackgroundColor(Color.parseColor("#111111"));
            binding.llTop.setBackgroundColor(Color.parseColor("#111111"));
            binding.viewTop.setBackgroundColor(Color.parseColor("#111111"));
            binding.secondTabLayout.setTabTextColors(android.graphics.Color.WHITE, android.graphics.Color.WHITE);
            binding.secondTabLayout.setSelectedTabIndicatorColor(android.graphics.Color.WHITE);
            binding.firstTopSearch.setImageResource(R.mipmap.search_n);
            binding.firstTopMsg.setImageResource(R.mipmap.msg_n);
        }
    }

    /**
     * Must run after binding exists, because the handler keeps the pager from
     * binding.secondViewPager.
     */
    private void registerLockHandler() {
        lockHandler = new ViewPagerLockHandler(binding.secondViewPager);
        MessageDispatcher.register(6, lockHandler);
    }

    /**
     * A null or empty list returns at once, so the pages from the previous load stay in place.
     */
    private void loadMenus(List<MenuResp.DataBean.PagesBean> list) {


        if (list == null || list.size() == 0) {

            return;
        }


        menuPages = list;


        fragments = new ArrayList();
        titles = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals("微视频")) {
                SmallLiveFragment fragment = SmallLiveFragment.newInstance();
                fragments.add(fragment);
            } else {
                // A target that contains "http" anywhere is used as it is. Any other target is
                // added to the end of the portal base address.
                if (list.get(i).getTarget().contains("http")) {
                    WebFragment fragment = WebFragment.newInstance(list.get(i).getTarget());
                    fragments.add(fragment);
                } else {
                    WebFragment fragment = WebFragment.newInstance("http://h5-portal.example/" + list.get(i).getTarget());
                    fragments.add(fragment);
                }
            }
            // If several tabs share this name, the last one wins. When no tab matches, the index
            // keeps its earlier value.
            if (list.get(i).getName().equals("路况互动")) {
                defaultTabIndex = i;
            }

            titles.add(list.get(i).getName());
        }


        // On a new adapter, selecting index 0 is not a page change, so the listener added below
        // does not run for it. This block sets the 微视频 state directly for that case.
        if (list.get(0).getName().equals("微视频") && defaultTabIndex == 0) {
            EventBus.getDefault().post(new SmallVideoPlayEvent(2, 1));

            updateTheme(1);
        }
        // The header starts from the first tab. When defaultTabIndex is above 0, setCurrentItem
        // below fires the listener, which then overwrites this state.
        currentTabName = list.get(0).getName();
        updateTabVisibility(list.get(0).getName());


        // Keeps every page alive, so web pages keep their loaded state across swipes. ViewPager
        // raises a limit below 1 to 1, so a single tab is still handled.
        binding.secondViewPager.setOffscreenPageLimit(list.size() - 1);
        final long generation = ++menuGeneration;
        // Behaviour 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed,
        // and the other pages stay started.
        binding.secondViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), 1) {
            @Override
            public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            @NotNull
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public long getItemId(int position) {
                // The id names the fragment tag. For example, generation 2 and position 3 give
                // (2<<32)+3 = 8589934595, which cannot match a tag from generation 1.
                return (generation << 32) + position;
            }
        });
        // Builds the tabs from getPageTitle, which reads the titles list.
        binding.secondTabLayout.setupWithViewPager(binding.secondViewPager);

        // Removes the listener from the previous load, so only one listener reacts to page
        // changes.
        if (pageChangeListener != null) {
            binding.secondViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reads the list captured from this load. Each reload installs a new listener with
                // its own list.
                currentTabName = list.get(i).getName();
                updateTabVisibility(list.get(i).getName());

                if (menuPages.get(i).getName().equals("微视频")) {

                    // Stores "true" while 微视频 is selected and "false" otherwise. The play event
                    // carries 1 on entering that tab and 0 on leaving it.
                    PrefsUtils.putString("_itemTabId", "true");
                    EventBus.getDefault().post(new SmallVideoPlayEvent(2, 1));

                    updateTheme(1);
                } else {

                    PrefsUtils.putString("_itemTabId", "false");
                    EventBus.getDefault().post(new SmallVideoPlayEvent(2, 0));

                    updateTheme(0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        binding.secondViewPager.addOnPageChangeListener(pageChangeListener);

        DebugLog.logError("下标>" + defaultTabIndex);
        binding.secondViewPager.setCurrentItem(defaultTabIndex);
    }


    /**
     * Sends a logged-out user to the login screen and stops there. The lawyer, fusion and message
     * handlers use the same check.
     */
    private void onReporterClick(View view) {

        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            ActivityUtils.startActivity(intent);
            return;
        }

        WebActivity.startComplete(getActivity(),
                "http://h5-portal.example/reporter/tiwen", false, true);
    }


    private void onLawyerClick(View view) {

        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            ActivityUtils.startActivity(intent);
            return;
        }

        WebActivity.startComplete(getActivity(),
                "http://h5-portal.example/lawyer/tiwen", false, true);
    }


    /**
     * Requires login, and after that a fusion id from showUserInfoCard.
     */
    private void onFusionClick(View view) {

        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            ActivityUtils.startActivity(intent);
            return;
        }


        // Before the user info arrives, or with "0", there is no fusion page to open, so the tap
        // does nothing.
        if (ronghehaoId == null || ronghehaoId.equals("0")) {
            return;
        }

        WebActivity.startComplete(getActivity(),
                "http://h5-portal.example/fusion/" + ronghehaoId, true, true);
    }

    /**
     * The only header action that does not require login.
     */
    private void onSearchClick(View v) {

        WebActivity.startComplete(getActivity(),
                "http://h5-portal.example/search", false, true);
    }

    private void onMessageClick(View v) {

        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            ActivityUtils.startActivity(intent);
            return;
        }

        WebActivity.startComplete(getContext(),
                "http://h5-portal.example/user/messages", false, true);

    }


    /************************************************************************
     ********************************最基本的代码********************************
     ************************************************************************/
    @Override
    public void initArguments(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_third;
    }

    @Override
    public void initData() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // The result comes back through showUserInfoCard, because bindViewModel sets this fragment
        // as the view model's listener.
        viewModel.loadUserInfo();
        // Needs binding, because the handler keeps a reference to the pager.
        registerLockHandler();



        EventBus.getDefault().register(this);
        KeyboardLayoutHelper.attach(getActivity(), 107);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();


    }

    /**
     * Each list the observer receives rebuilds the pager through loadMenus.
     */
    @Override
    public void initObservers() {
        //观察 栏目变化
        viewModel.model.menuPagesList.observe(this, list -> loadMenus(list));

        //找记者
        binding.tvBaoliao.setOnClickListener(this::onReporterClick);

        //问律师
        binding.tvTiwen.setOnClickListener(this::onLawyerClick);

        //融合ID
        binding.mineAvatar.setOnClickListener(this::onFusionClick);

        //搜索
        binding.firstTopSearch.setOnClickListener(this::onSearchClick);

        //消息
        binding.firstTopMsg.setOnClickListener(this::onMessageClick);
    }

    /**
     * Undoes initData's registrations, so neither EventBus nor MessageDispatcher keeps delivering
     * to this fragment after it is gone, and web audio is stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        MessageDispatcher.unregister(6, lockHandler);
        resetWebFragments();
    }


    /**
     * Shows the avatar for the current tab, then reloads the user info (and with it the fusion id)
     * and the menus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        if (currentTabName != null) {
            updateTabVisibility(currentTabName);
        }
        viewModel.loadUserInfo();
        viewModel.loadMinshengMenu();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StopHuDongEvent event) {

        resetWebFragments();
    }

    /**
     * Hides the avatar on the current tab and reloads the menus. The user info is not reloaded,
     * and ronghehaoId keeps its value, but the login check in onFusionClick runs before the id is
     * used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ExitLoginEvent event) {
        if (currentTabName != null) {
            updateTabVisibility(currentTabName);
        }
        viewModel.loadMinshengMenu();
    }


    /**
     * Does nothing until the first non-empty menu load has created fragments. After that it
     * touches only WebFragment pages and skips SmallLiveFragment.
     */
    public void resetWebFragments() {

        if (fragments == null) return;

        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof WebFragment) {

                WebFragment webFragment = (WebFragment) fragments.get(i);

                webFragment.stopMusic();
                webFragment.requestSsoToken();

            }
        }
    }

    @Override
    public void bindViewModel() {
        // Needs binding, and must run before initData, which calls viewModel.loadUserInfo.
        viewModel = new MinshengMenuViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void showUserInfoCard(UserInfoResp bean) {
        //更新用户UI
        GlideImageLoader.loadUrl(getContext(), binding.mineAvatar, bean.getData().getAvatar());
        // The concatenation turns the id into text. For example, 25 becomes "25", and 0 becomes
        // "0", which onFusionClick treats as having no fusion page.
        ronghehaoId = ("" + bean.getData().getRonghehao_id()) + "";
    }


    /**
     * 处理 拖动拦截
     */
    public static class ViewPagerLockHandler extends Handler {

        /**
         * Holds the pager from the layout binding, so this handler must be unregistered before
         * that view goes away.
         */
        private final H5Viewpage viewPager;

        public ViewPagerLockHandler(H5Viewpage viewPager) {
            super();
            this.viewPager = viewPager;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // Only messages whose what is 6 are handled. The obj must be a Boolean, and a null obj
            // is ignored.
            if (msg.what == 6) {

                if (msg.obj != null) {
                    boolean result = (boolean) msg.obj;

                    viewPager.setLocked(result);

                    DebugLog.logError("滑动锁>" + result);
                }
            }
        }

    }
}
