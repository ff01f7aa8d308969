/*
 * Builds tab pages from the menu list that HaokanMenuViewModel publishes. Target "zhibo" becomes a
 * LiveFragment, "duanshiping" a VideoTabFragment, and any other target a WebFragment on the base
 * host. Each rebuild creates fresh fragments and titles lists and a new adapter whose item ids
 * carry a generation counter. refreshWebPages walks the current pages and calls stopMusic on each
 * WebFragment.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.SecondBinding;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.main.listener.BannerListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.HaokanMenuViewModel;
import com.evterio.zhaoqing.mvvm.page.web.WebFragment;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SecondFragment extends BaseViewModelFragment<HaokanMenuViewModel, SecondBinding> implements BannerListener {
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Incremented once per rebuild; each adapter captures the value current at its creation.
     */
    private int pageGeneration;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    public void initArguments(Bundle argument) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViewModel() {
        viewModel = new HaokanMenuViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void initObservers() {
        viewModel.model.menuPages.observe(this, items -> {
            setupPages(items);
        });
    }

    private void setupPages(List<MenuResp.DataBean.PagesBean> items) {
        // Null or empty input keeps the existing pages.
        if (items == null || items.size() == 0) return;

        DebugLog.logError("视听板块>" + new Gson().toJson(items));

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Each menu gets its own item ids so pages from an earlier menu are not reused by tag.
        final long generation = ++pageGeneration;

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTarget().equals("zhibo")) {
                fragments.add(LiveFragment.newInstance());
            } else if (items.get(i).getTarget().equals("duanshiping")) {
                fragments.add(VideoTabFragment.newInstance(items.get(i).getId()));
            } else {
                fragments.add(WebFragment.newInstance("http://h5.newsapp.example/" + items.get(i).getTarget()));
            }
            titles.add(items.get(i).getName());
        }

        // Size minus one keeps every page alive once created.
        binding.viewPager.setOffscreenPageLimit(items.size() - 1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page is resumed, and the
        // other retained pages stay started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {

                super.destroyItem(container, position, object);
            }

            @NotNull
            @Override
            public Fragment getItem(int position) {
                // Reads the fields, so it serves whichever lists the latest setupPages assigned.
                return fragments.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The generation fills the upper 32 bits and the position the lower: generation 2,
                // position 3 gives 8589934595, distinct from generation 1, position 3, which gives
                // 4294967299.
                return (generation << 32) | position;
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
        });

        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }

    public void refreshWebPages() {
        // Returns early before the first menu list has been set up.
        if (fragments == null) return;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof WebFragment) {
                ((WebFragment) fragments.get(i)).stopMusic();
            }
        }
    }


}
