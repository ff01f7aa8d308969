/*
 * Builds a services page from sections that SectionViewModel delivers through the MenuItemListener
 * callbacks. Each add*Section call inflates a view for one section and appends it to
 * serviceContainer, so sections appear in call order. Cube sections use a four-column grid, list
 * sections a vertical list, and banner sections an auto-rotating banner. Taps in grid or list
 * sections launch a mini program when the item type is "wxapp", and otherwise open a WebActivity.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.ForthBinding;
import com.evterio.zhaoqing.manager.WxShareHelper;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.main.adapter.BannerHomeAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.ServiceCubeAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.ServiceVerticalAdapter;
import com.evterio.zhaoqing.mvvm.page.main.listener.MenuItemListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SectionViewModel;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.youth.banner.Banner;

public class ForthFragment extends BaseViewModelFragment<SectionViewModel, ForthBinding> implements MenuItemListener {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_forth;
    }

    @Override
    public void bindViewModel() {
        viewModel = new SectionViewModel(this, binding);
        // Registers this fragment for the section callbacks below.
        viewModel.setListener(this);
    }

    @Override
    public void initObservers() {

    }


    @Override
    public void initArguments(Bundle argument) {

    }

    @Override
    public void initData() {
    }

    private void openListSectionItem(MenuPageResp.DataBean.ObjectsBean item, int position) {
        MenuPageResp.DataBean.ObjectsBean.SectionListBean bean = item.getSection_list().get(position);
        if (bean.getType().equals("wxapp")) {
            WxShareHelper.getInstance().launchMiniProgram(bean.getWx_applet_appid(), bean.getWx_applet_path());
        } else {
            WebActivity.startComplete(getContext(), bean.getApp_target_url().startsWith("http") ? bean.getApp_target_url() : "http://h5.newsapp.example/" + bean.getApp_target_url(),
                    !bean.getApp_target_url().contains("http://h5.newsapp.example/"), true);
        }
    }

    /**
     * Same routing as openListSectionItem, used by grid sections.
     */
    private void openGridSectionItem(MenuPageResp.DataBean.ObjectsBean item, int position) {
        MenuPageResp.DataBean.ObjectsBean.SectionListBean bean = item.getSection_list().get(position);
        if (bean.getType().equals("wxapp")) {
            WxShareHelper.getInstance().launchMiniProgram(bean.getWx_applet_appid(), bean.getWx_applet_path());
        } else {
            WebActivity.startComplete(getContext(), bean.getApp_target_url().startsWith("http") ? bean.getApp_target_url() : "http://h5.newsapp.example/" + bean.getApp_target_url(),
                    !bean.getApp_target_url().contains("http://h5.newsapp.example/"), true);
        }
    }

    @Override
    public void addCubeSection(MenuPageResp.DataBean.ObjectsBean item) {
        // Inflated without a parent, so the root's XML layout params are not applied and addView
        // below supplies the container's defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.service_item_list, null);
        TextView title = view.findViewById(R.id.service_item_list_title);
        RecyclerView list = view.findViewById(R.id.service_item_list_recyclerview);
        title.setText(item.getName());
        // Four items per row.
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ServiceCubeAdapter serviceListAdapter = new ServiceCubeAdapter(getContext(), item.getSection_list());
        list.setAdapter(serviceListAdapter);
        // The click position indexes into this section's own section list.
        serviceListAdapter.setListener(position -> openGridSectionItem(item, position));
        binding.serviceContainer.addView(view);

    }

    @Override
    public void addBannerSection(MenuPageResp.DataBean.ObjectsBean item) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.service_item_banner, null);
        Banner banner = view.findViewById(R.id.service_item_banner);
        banner.setIntercept(false);

        // Math.random() lies in [0, 1), so after truncation the interval falls between 4000 and
        // 5999, giving each banner its own rotation period.
        int time = (int) (Math.random() * 2000 + 4000);
        banner.setLoopTime(time);
        BannerHomeAdapter bannerAdapter = new BannerHomeAdapter(getContext(), item.getSection_list());
        // Ties the banner to this fragment's lifecycle before setting its adapter.
        banner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter);
        binding.serviceContainer.addView(view);

    }

    @Override
    public void addListSection(MenuPageResp.DataBean.ObjectsBean item) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.service_item_list, null);
        TextView title = view.findViewById(R.id.service_item_list_title);
        RecyclerView list = view.findViewById(R.id.service_item_list_recyclerview);
        title.setText(item.getName());
        // Vertical and not reversed, so items keep their section-list order from top to bottom.
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ServiceVerticalAdapter serviceListAdapter = new ServiceVerticalAdapter(getContext(), item.getSection_list());
        list.setAdapter(serviceListAdapter);
        // As in the grid, the click position indexes this section's list.
        serviceListAdapter.setClickListener(position -> openListSectionItem(item, position));
        binding.serviceContainer.addView(view);

    }
}
