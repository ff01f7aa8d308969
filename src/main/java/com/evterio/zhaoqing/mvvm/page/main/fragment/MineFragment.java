/*
 * Drives the logged-in user's profile tab: counters, an avatar, a menu, an activity list and a set
 * of buttons that open web pages. Most buttons first send a logged-out user to LoginActivity.
 * Otherwise they look up a URL by display name in the userPages list delivered through
 * showUserPages, and open it in WebActivity. User info is re-fetched on every resume and after a
 * LoginSuccessEvent. An ExitLoginEvent resets the header to its logged-out defaults through
 * onUserPageRefresh. LiveData observers feed the menu adapter and the activity list, and request
 * page detail for the first menu page.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.databinding.FifthBinding;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.adapter.ActivityAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.MineFunctionAdapter;
import com.evterio.zhaoqing.mvvm.page.main.listener.UserPageListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.MainViewModel;
import com.evterio.zhaoqing.mvvm.page.setting.activity.SettingActivity;
import com.evterio.zhaoqing.mvvm.page.video.AddSmallVideoActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.resp.ActivityListResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.net.resp.UserPageResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.ItemDecorations;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseViewModelFragment<MainViewModel, FifthBinding> implements UserPageListener {

    private MineFunctionAdapter menuAdapter;
    private ActivityAdapter activityAdapter;

    /**
     * Backing list for menuAdapter, refilled in place by updateMenus.
     */
    private final List<MenuPageResp.DataBean.ObjectsBean> menuItems = new ArrayList<>();
    /**
     * Backing list for activityAdapter. openActivity indexes into it, so it must match what the
     * adapter shows.
     */
    private final List<ActivityListResp.DataBean> activities = new ArrayList<>();
    /**
     * Name-to-URL table set by showUserPages. It is null until the first delivery, and
     * findUrlByName returns null while it is.
     */
    private List<UserPageResp.DataBean> userPages;

    private boolean refreshing = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_fifth;
    }

    @Override
    public void initData() {
        binding.functionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        menuAdapter = new MineFunctionAdapter();
        binding.functionRecyclerView.setAdapter(menuAdapter);

        binding.activityRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.activityRecyclerView.addItemDecoration(new ItemDecorations.VerticalMarginDecoration(0, 12));
        activityAdapter = new ActivityAdapter(getContext(), activities);
        binding.activityRecyclerView.setAdapter(activityAdapter);
        activityAdapter.setListener(this::openActivity);

        binding.publishView.setOnClickListener(this::toggleMenu);
        binding.addVideoView.setOnClickListener(this::openAddVideo);
        binding.headlinesView.setOnClickListener(this::openHeadlines);
        binding.historyView.setOnClickListener(this::openHistory);
        binding.pointsMallView.setOnClickListener(this::openPointsMall);
        binding.collectView.setOnClickListener(this::openCollect);
        binding.notificationView.setOnClickListener(this::openNotifications);
        binding.fusionEntryView.setOnClickListener(this::openFusionEntry);
        binding.followView.setOnClickListener(this::openFollow);
        binding.messageView.setOnClickListener(this::openMessages);
        binding.feedbackView.setOnClickListener(this::openFeedback);
        binding.settingsView.setOnClickListener(this::openSettings);
    }

    /**
     * A logged-out user is sent to LoginActivity and nothing else happens. Otherwise the URL
     * registered under this name is opened. Most handlers below repeat this guard.
     */
    private void openFusionEntry(View view) {
        if (!UserSession.isLoggedIn()) {
            Intent intent1 = new Intent(getContext(), LoginActivity.class);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(intent1);
            return;
        }
        WebActivity.startComplete(getContext(), findUrlByName("融合号入驻"),false,true);
    }

    private void openFollow(View view) {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            return;
        }
        WebActivity.startComplete(getContext(), findUrlByName("关注"), false,true);
    }

    /**
     * Registers for the two login events after base initialisation. The matching unregister is in
     * onDestroyView.
     */
    @Override
    public void initViewModel() {
        super.initViewModel();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initObservers() {
        viewModel.model.menuPages.observe(this, this::loadPageById);
        viewModel.model.menuObjects.observe(this, this::updateMenus);
        viewModel.model.avatarUrl.observe(this, this::loadAvatar);
        viewModel.model.activityList.observe(this, this::updateActivities);
    }

    @Override
    public void initArguments(Bundle bundle) {
    }

    @Override
    public void bindViewModel() {
        viewModel = new MainViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        viewModel.loadUserInfo();
        viewModel.loadActivityList(1);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ExitLoginEvent event) {
        onUserPageRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the counters and the publish or fusion-entry choice are fetched
        // again each time the tab returns to the foreground.
        viewModel.loadUserInfo();
    }

    @Override
    public void showUserPages(List<UserPageResp.DataBean> list) {
        // Keeps the list by reference; findUrlByName scans whatever list was delivered last.
        userPages = list;
        DebugLog.logError("功能跳转>" + new Gson().toJson(userPages));
    }

    @Override
    public void showUserInfo(UserInfoResp userInfoResp) {
        DebugLog.logError("用户信息>" + new Gson().toJson(userInfoResp.getData()));
        // Appending "" makes each count a String. If the count is numeric, a bare int passed to
        // setText would be read as a string resource id.
        binding.collectCountText.setText(userInfoResp.getData().getCollect() + "");
        binding.historyCountText.setText(userInfoResp.getData().getHistory() + "");
        binding.followCountText.setText(userInfoResp.getData().getFolLow() + "");
        binding.newsCountText.setText(userInfoResp.getData().getNews() + "");
        // The choice comes from the model's ronghehaoId, not from this response. A value above 0
        // shows publishView and hides fusionEntryView; 0 or below does the opposite.
        if(viewModel.model.ronghehaoId.get() > 0){
            binding.publishView.setVisibility(View.VISIBLE);
            binding.fusionEntryView.setVisibility(View.GONE);
        }else {
            binding.publishView.setVisibility(View.GONE);
            binding.fusionEntryView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onUserPageRefresh() {
        // Logged-out state: the placeholder avatar, a prompt name in the model, all four counts
        // set to "0", and the same button choice as the ronghehaoId ≤ 0 branch.
        GlideImageLoader.loadResource(getContext(), binding.avatarImageView, R.mipmap.mine_no_login);

        viewModel.model.name.set("请登录/注册");
        binding.collectCountText.setText("0");
        binding.historyCountText.setText("0");
        binding.followCountText.setText("0");
        binding.newsCountText.setText("0");
        binding.publishView.setVisibility(View.GONE);
        binding.fusionEntryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserPageLoading() {
    }

    private void toggleMenu(View v) {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            return;
        }
        // Flips menuLayout between VISIBLE and GONE. INVISIBLE counts as not visible, so it
        // becomes VISIBLE.
        if (binding.menuLayout.getVisibility() == View.VISIBLE) {
            binding.menuLayout.setVisibility(View.GONE);
        } else {
            binding.menuLayout.setVisibility(View.VISIBLE);
        }
    }

    private void openAddVideo(View v) {
        // There is no login check here. The menu is hidden after starting the screen, so it is
        // closed when the user returns.
        com.blankj.utilcode.util.ActivityUtils.startActivity(new Intent(getActivity(), AddSmallVideoActivity.class));
        binding.menuLayout.setVisibility(View.GONE);
    }

    private void openHeadlines(View v) {
        // Opens without the login check. The URL is null if userPages has not arrived or has no
        // entry under this name.
        WebActivity.startComplete(getContext(), findUrlByName("发头条"),false,true);
    }

    private void openHistory(View v) {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
          com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            return;
        }
        WebActivity.startComplete(getContext(), findUrlByName("历史"),false,true);
    }

    private void openPointsMall(View v) {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            return;
        }
        WebActivity.startComplete(getContext(), findUrlByName("积分商城"),false,true);
    }

    private void openCollect(View v) {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            return;
        }
        WebActivity.startComplete(getContext(), findUrlByName("收藏"),false,true);
    }

    private void openNotifications(View v) {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            return;
        }
        WebActivity.startComplete(getContext(), findUrlByName("消息"),false,true);
    }

    private void openMessages(View v) {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            return;
        }
        WebActivity.startComplete(getContext(), findUrlByName("消息"),false,true);
    }

    private void openFeedback(View v) {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            return;
        }
        WebActivity.startComplete(getContext(), findUrlByName("意见反馈"),false,true);
    }

    private void openSettings(View v) {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            return;
        }
        // Settings is started with the extra is_cache_added set to false.
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        intent.putExtra("is_cache_added", false);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    /**
     * Linear scan that stops at the first entry whose name equals the argument exactly. For
     * example, with entries A→u1, B→u2, B→u3, asking for B gives u2. Asking for C, or asking
     * before showUserPages has run, gives null.
     */
    private String findUrlByName(String name) {
        String url = null;
        if (userPages == null) {
            return url;
        }
        for (int i = 0; i < userPages.size(); i++) {
            if (userPages.get(i).getName().equals(name)) {
                url = userPages.get(i).getUrl();
                break;
            }
        }
        return url;
    }

    private void updateActivities(List<ActivityListResp.DataBean> list) {
        // An empty list shows the empty placeholder and hides the list. The two views always take
        // opposite states.
        binding.activityEmptyView.setVisibility(list.size()==0?View.VISIBLE:View.GONE);
        binding.activityRecyclerView.setVisibility(list.size()==0?View.GONE:View.VISIBLE);
        activities.clear();
        activities.addAll(list);
        activityAdapter.notifyDataSetChanged();
    }

    private void loadPageById(List<MenuResp.DataBean.PagesBean> list) {
        // Only the first page's id is loaded. An empty list loads nothing.
        if (list.isEmpty()) {
            return;
        }
        viewModel.loadPageDetail(list.get(0).getId());
    }

    private void updateMenus(List<MenuPageResp.DataBean.ObjectsBean> list) {
        menuItems.clear();
        menuItems.addAll(list);
        // The fragment's own list is passed to setNewData, then the adapter is notified.
        menuAdapter.setNewData(menuItems);
        menuAdapter.notifyDataSetChanged();
    }

    private void loadAvatar(String name) {
        // The 40 dp corner radius is converted to pixels. mine_no_login is passed as the error
        // image, the same placeholder onUserPageRefresh loads.
        GlideImageLoader.loadRoundedCornersWithError(getContext(), binding.avatarImageView, name, SizeUtils.dp2px(40.0F), R.mipmap.mine_no_login);
    }

    private void openActivity(int idx) {
        // idx indexes activities, the list the adapter was built with, and the item's own url is
        // opened.
        WebActivity.startComplete(getContext(), activities.get(idx).getUrl(),true,true);
    }
}
