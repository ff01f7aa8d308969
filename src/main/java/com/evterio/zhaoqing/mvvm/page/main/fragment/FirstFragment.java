/*
 * Hosts the home tab strip: a ViewPager of child pages built from the menu list that HomeViewModel
 * publishes, plus a top bar whose colors follow EventBus messages. setupPages rebuilds the shared
 * fragments and titles lists, which TabPagerAdapter reads directly. It also wires a page listener
 * that posts StopLiveEvent and HomePageChangeEvent on every page switch. The fragment subscribes
 * to its own HomePageChangeEvent and to ChangeNewsBgEvent to recolor the bar, the tabs and the
 * right-edge mask. EventBus registration happens in initViewModel and is undone in onDestroyView,
 * and onResume asks the view model for the sign status.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ChangeNewsBgEvent;
import com.evterio.zhaoqing.data.event.HomePageChangeEvent;
import com.evterio.zhaoqing.data.event.StopLiveEvent;
import com.evterio.zhaoqing.databinding.FirstBinding;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.main.listener.SignStatusListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.HomeViewModel;
import com.evterio.zhaoqing.mvvm.page.web.WebFragment;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.SignStatusResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstFragment extends BaseViewModelFragment<HomeViewModel, FirstBinding> implements SignStatusListener {
    /**
     * Shared by reference with TabPagerAdapter, so setupPages mutates this list in place rather
     * than replacing it; titles runs parallel to it, one entry per page index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    /**
     * Index selected after every rebuild; it is also the one index for which
     * onMessage(HomePageChangeEvent) returns without resetting the colors.
     */
    private int initialPage = 1;
    public Handler handler = new Handler();
    private int pageIndex = 0;
    /**
     * Kept so a rebuild can detach the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    public void initArguments(Bundle argument) {

    }

    @Override
    public void initData() {
        // Pads the top bar by the status bar height and grows its height by the same amount, so
        // its content keeps its laid-out size below the status bar.
        binding.firstTopLayout.setPadding(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), 0, 0);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.firstTopLayout.getLayoutParams();
        layoutParams.height += com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        binding.firstTopLayout.setLayoutParams(layoutParams);
        // setupPages uses this adapter, so it must exist before the first menu list is observed.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);

    }

    /**
     * Returns the given color with its alpha forced to zero, used as the transparent start of the
     * mask gradient; only 7- or 9-character strings are handled and any other length yields 0.
     */
    private int parseHexColor(String color) {
        if (color.length() == 7) {
            //格式1 "#001cc4" => 替换为 "#00001cc4"
            StringBuilder sb = new StringBuilder(color);
            sb.insert(1, "00");

            return Color.parseColor(sb.toString());
        }

        if (color.length() == 9) {
            //格式2 "#f000ffff" => 替换为 "#0000ffff"
            StringBuilder sb = new StringBuilder(color);
            // Characters 1 and 2 are the alpha pair in the 9-character form, so replacing them
            // keeps the RGB part and drops only the alpha.
            sb.replace(1, 3, "00");
            return Color.parseColor(sb.toString());
        }

        return 0;
    }

    @Override
    public void bindViewModel() {
        viewModel = new HomeViewModel(this, binding);
        // Registers this fragment to receive showSignStatus callbacks from the view model.
        viewModel.setListener(this);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Paired with the unregister in onDestroyView; without it neither onMessage handler
        // receives events.
        EventBus.getDefault().register(this);
    }

    /**
     * Rebuilds every page from the menu list: target "dingyue" gives a SubscribeFragment, type
     * "url" a WebFragment on the target, and anything else a HomeNewsFragment carrying id, index,
     * name and target. A null or empty list leaves the current pages untouched.
     */
    private void setupPages(List<MenuResp.DataBean.PagesBean> items) {
        DebugLog.logError("首页item数据>" + new Gson().toJson(items));
        if (items == null || items.size() == 0) return;
        // Cleared in place because the adapter holds this same list.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < items.size(); i++) {
            if (!TextUtils.isEmpty(items.get(i).getTarget()) && items.get(i).getTarget().equals("dingyue")) {
                fragments.add(SubscribeFragment.newInstance());
            } else {
                if (items.get(i).getType().equals("url")) {
                    fragments.add(WebFragment.newInstance(items.get(i).getTarget()));
                } else {
                    fragments.add(HomeNewsFragment.newInstance(items.get(i).getId(), i, items.get(i).getName(), items.get(i).getTarget()));

                }
            }
            titles.add(items.get(i).getName());
        }
        // A limit of size minus one keeps all pages alive once created, so switching tabs does not
        // recreate them.
        binding.firstViewPager.setOffscreenPageLimit(items.size() - 1);
        binding.firstViewPager.setAdapter(pagerAdapter);
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and re-add
        // every page from the rebuilt list.
        pagerAdapter.notifyDataSetChanged();
        binding.firstViewPager.setCurrentItem(initialPage);
        binding.firstTabLayout.setupWithViewPager(binding.firstViewPager);
        // Starts from the non-live state before any page selection is reported.
        EventBus.getDefault().post(new StopLiveEvent(0));
        if (pageChangeListener != null) {
            // Without removal, each rebuild would stack another listener and post duplicate events
            // per page switch.
            binding.firstViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                DebugLog.logError("tab切换标题>>" + titles.get(i));
                // Live state is chosen by title, not by index: only the page titled "直播" gets
                // StopLiveEvent(1), and every other page gets 0.
                if (titles.get(i).equals("直播")) {
                    EventBus.getDefault().post(new StopLiveEvent(1));

                } else {
                    EventBus.getDefault().post(new StopLiveEvent(0));

                }
                // Delivered back to this fragment's own onMessage(HomePageChangeEvent) as well as
                // to any other subscriber.
                EventBus.getDefault().post(new HomePageChangeEvent(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        binding.firstViewPager.addOnPageChangeListener(pageChangeListener);

    }


    @Override
    public void initObservers() {
        viewModel.model.menuPages.observe(this, items -> {
            setupPages(items);
        });

    }


    public void refreshFirstPage() {
        // Reads index 0 directly, so it expects setupPages to have built at least one page; only a
        // SubscribeFragment in that slot is reloaded.
        if (fragments.get(0) instanceof SubscribeFragment) {
            ((SubscribeFragment) fragments.get(0)).reloadData();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Applies a page's background color only when the event's page equals the current pager item,
     * so colors sent for other pages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ChangeNewsBgEvent event) {
        if (binding.firstViewPager.getCurrentItem() != event.getPage()) {
            return;
        }
        String color = event.getColor();
        // The literal "#ff000000" leaves the bar and tab backgrounds and the mask unchanged,
        // though the tab text still switches to white below.
        if (!color.equals("#ff000000")) {
            binding.firstTopLayout.setBackgroundColor(Color.parseColor(color));
            binding.firstTabLayout.setBackgroundColor(Color.parseColor(color));
        }
        // Both the 9- and 7-character white forms get black text with the theme-colored indicator;
        // any other color gets white text and a white indicator.
        if (event.getColor().equals("#ffffffff") || event.getColor().equals("#ffffff")) {
            binding.firstTabLayout.setTabTextColors(Color.BLACK, Color.BLACK);
            binding.firstTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mainly_theme_color));
        } else {
            binding.firstTabLayout.setTabTextColors(Color.WHITE, Color.WHITE);
            binding.firstTabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        }

        if (!color.equals("#ff000000")) {
            // The mask fades from the same color at zero alpha on the left to the full color on
            // the right; for "#3366cc" the left end becomes "#003366cc".
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{parseHexColor(event.getColor()), Color.parseColor(color)});
            binding.firstTabLayoutRightMask.setBackground(drawable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(HomePageChangeEvent event) {
        // Index 1 returns early, keeping whatever colors ChangeNewsBgEvent last applied; every
        // other page resets the bar to white with black text.
        if (event.getPage() == 1) {
            return;
        }
        binding.firstTopLayout.setBackgroundColor(Color.WHITE);
        binding.firstTabLayout.setBackgroundColor(Color.WHITE);
        binding.firstTabLayout.setTabTextColors(Color.BLACK, Color.BLACK);
        binding.firstTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.mainly_theme_color));
        // Fades from transparent white on the left to opaque white on the right.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#00ffffff"), Color.parseColor("#ffffffff")});
        binding.firstTabLayoutRightMask.setBackground(drawable);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts the non-live state whenever this fragment is paused.
        EventBus.getDefault().post(new StopLiveEvent(0));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested again on every resume, so the sign indicator reflects the current state.
        viewModel.loadSignStatus();
    }

    @Override
    public void showSignStatus(SignStatusResp resp) {
        // A check value of 1 hides the sign indicator; any other value shows it.
        if (resp.getData().getCheck() == 1) {
            binding.ivSignStatus.setVisibility(View.GONE);
        } else {
            binding.ivSignStatus.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Inner class so getPageTitle can read the outer titles list; the fragments list it holds is
     * the outer one, passed in from initData.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags pages by item id, so keying on the fragment instance's
            // hashCode keeps a new instance at the same position from matching an old cached
            // fragment.
            return fragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as gone on notifyDataSetChanged, forcing all positions to be
            // re-instantiated.
            return POSITION_NONE;
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
