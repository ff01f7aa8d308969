/*
 * Drives the subscription page, which shows one of three included layouts: a login prompt, the
 * followed accounts with their articles, or a grid of recommended accounts to pick.
 * SubscribeViewModel is created in bindViewModel and reports back through the SubscribeListener
 * methods here, which swap layout visibility and feed the adapters. Login and logout arrive as
 * EventBus events, registered in initViewModel and dropped in onDestroyView. The article and
 * header adapters are built on the first showSubscribeHeader call and the recommendation adapter
 * on the first showRecommend call, so later callbacks that touch them rely on that order.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.databinding.SubscribingBinding;
import com.evterio.zhaoqing.manager.DialogHelper;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.main.adapter.SubscribeCardAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.SubscribeHeaderAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.SubscribeRecommendAdapter;
import com.evterio.zhaoqing.mvvm.page.main.listener.SubscribeListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.SubscribeViewModel;
import com.evterio.zhaoqing.mvvm.page.ronghehao.activity.RongHeHaoListActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.resp.RongHeHaoRecommendListResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.ItemDecorations;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅
 */
public class SubscribeFragment extends BaseViewModelFragment<SubscribeViewModel, SubscribingBinding> implements SubscribeListener {

    public static SubscribeFragment newInstance() {
        DebugLog.logError("订阅板块");
        return new SubscribeFragment();
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    private ImageView headerImage;

    private RecyclerView recyclerView;

    private SubscribeCardAdapter subscribeAdapter;

    private SubscribeHeaderAdapter headerAdapter;
    /**
     * Backs headerAdapter. It holds the subscribed accounts from the latest header response,
     * followed by one synthetic add entry, and is rebuilt on every showSubscribeHeader.
     */
    private final List<RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> headerRows = new ArrayList<>();
    /**
     * Current article order: 1 for the first tab and 0 for the second. It is kept so that a header
     * reload requests page 1 in the order the user last chose.
     */
    private int tabMode = 1;

    private SubscribeRecommendAdapter recommendAdapter;
    /**
     * Shared with recommendAdapter, so it is only cleared and refilled, never replaced. Each row's
     * select flag records whether the user has picked it.
     */
    private final List<RongHeHaoRecommendListResp.DataBean.ListRowsBean> recommendRows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void bindViewModel() {
        viewModel = new SubscribeViewModel(this, binding);
        // Lets the view model call back into the SubscribeListener methods of this fragment.
        viewModel.setListener(this);
    }

    @Override
    public void initObservers() {
        // Results are copied into recommendRows, the list the recommendation grid built in
        // showRecommend was given.
        viewModel.model.recommendList.observe(this, this::updateRecommendList);
    }

    @Override
    public void initData() {
        binding.loginLayout.setVMode(viewModel);
        binding.attentionLayout.setVMode(viewModel);
        binding.recommendLayout.setVMode(viewModel);
        // Pull-to-refresh and load-more on the article list are handed to the view model. The
        // matching finishRefresh and finishLoadMore calls are in showSubscribeList and
        // appendSubscribeList.
        binding.attentionLayout.subscribeAttentionRefreshLayout.setOnRefreshLoadMoreListener(viewModel.createRefreshListener());
    }

    /**
     * 重新加载订阅数据
     */

    public void reloadData() {
        // Same entry point as the LoginSuccessEvent handler.
        viewModel.checkRecommendNeeded();
    }

    @Override
    public void appendSubscribeList(List<RongHeHaoSubscribeResp.DataBean.ListRowsBean> rows) {
        // Ends the load-more spinner, then appends the next page to the existing cards.
        binding.attentionLayout.subscribeAttentionRefreshLayout.finishLoadMore();

        DebugLog.logError("更多关注数据>" + new Gson().toJson(rows));
        subscribeAdapter.addData(rows);
    }

    @Override
    public void showSubscribeHeader(RongHeHaoSubscribeHeaderResp resp) {
        DebugLog.logError("订阅数据>" + new Gson().toJson(resp.getData()));
        binding.loginLayout.getRoot().setVisibility(View.GONE);
        binding.attentionLayout.getRoot().setVisibility(View.VISIBLE);
        binding.recommendLayout.getRoot().setVisibility(View.GONE);
        List<RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> rows = resp.getData().getList_rows();
        // Built only once; later header responses reuse these adapters and only refresh their
        // data.
        if(subscribeAdapter == null) {
            binding.attentionLayout.subscribeAttentionRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            subscribeAdapter = new SubscribeCardAdapter();
            binding.attentionLayout.subscribeAttentionRecyclerview.setAdapter(subscribeAdapter);
            subscribeAdapter.openLoadAnimation(2);
            binding.attentionLayout.subscribeHeadRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            headerAdapter = new SubscribeHeaderAdapter();
            binding.attentionLayout.subscribeHeadRecyclerview.addItemDecoration(new ItemDecorations.HorizontalMarginDecoration(0, 12));
            binding.attentionLayout.subscribeHeadRecyclerview.setAdapter(headerAdapter);
            // Each tapped child view maps to one action on the card at that position. Like and
            // collect pick the add or the remove request from the card's current is_like or
            // is_collect flag, where 0 means not yet. They pass the position so that onLiked,
            // onCollected and their opposites can update that card.
            subscribeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if(view.getId() == R.id.ll_fenxiang) {
                    DialogHelper.showShareDialog(getContext(), subscribeAdapter.getData().get(position).getTitle(), subscribeAdapter.getData().get(position).getApp_target_url(), subscribeAdapter.getData().get(position).getThumb(), subscribeAdapter.getData().get(position).getRonghehao().getDesc());
                } else if(view.getId() == R.id.ll_pinglun) {
                    WebActivity.startComplete(getContext(), subscribeAdapter.getData().get(position).getApp_target_url(), false, true);
                } else if (view.getId() == R.id.ll_dianzan) {
                    if(subscribeAdapter.getData().get(position).getIs_like() == 0) {
                        viewModel.like(subscribeAdapter.getData().get(position).getId() + "", position);
                    } else {
                        viewModel.unlike(subscribeAdapter.getData().get(position).getId() + "", position);
                    }
                }  else if (view.getId() == R.id.ll_shoucang) {
                    if(subscribeAdapter.getData().get(position).getIs_collect() == 0) {
                        viewModel.collect(subscribeAdapter.getData().get(position).getId() + "", position);
                    } else {
                        viewModel.uncollect(subscribeAdapter.getData().get(position).getId() + "", position);
                    }
                } else if (view.getId() == R.id.ll) {
                    WebActivity.startComplete(getContext(), subscribeAdapter.getData().get(position).getApp_target_url(), false, true);

                }
            });

        }
        headerRows.clear();
        // With no subscriptions, the recommendation layout is shown on top of the attention
        // layout, which stays visible.
        if(rows.size() == 0) {
            viewModel.resetSubscribedCount();
            binding.recommendLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.recommendLayout.getRoot().setVisibility(View.GONE);
        }
        DebugLog.logError("融合号长度>" + rows.size());
        headerRows.addAll(rows);

        // Trailing placeholder for the add button. The click handler below tells it apart from
        // real accounts by its non-zero image resource.
        RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean bean = new RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean();
        bean.setImageResource(R.mipmap.rongheghao_add);
        bean.setIs_subscribe(0);
        bean.setName("");
        headerRows.add(bean);
        headerAdapter.setNewData(headerRows);
        // Set again on every header response so that the lambda sees the latest rows. For a real
        // account, position indexes both headerRows and rows, because the placeholder is appended
        // after all of them. Tapping the placeholder opens the account list for a result with
        // request code 11.
        headerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.ll) {
                if(headerRows.get(position).getImageResource() != 0) {
                    Intent intent = new Intent(getContext(), RongHeHaoListActivity.class);
                    ActivityUtils.startActivityForResult(this.getActivity(), intent, 11);
                } else {
                    DebugLog.logError(headerRows.get(position).getApp_target_url());
                    WebActivity.startWithHeader(getContext(), headerRows.get(position).getApp_target_url(), false, true, true);
                    viewModel.readRongHeHao("" + rows.get(position).getRonghehao_id());
                }
            }
        });
        // tab切换
        TextView firstTab = binding.attentionLayout.tvHot;
        TextView secondTab = binding.attentionLayout.tvNew;
        // Both handlers style their first argument as selected and their second as unselected, so
        // the second tab's handler receives the tabs in reverse order.
        firstTab.setOnClickListener(view -> onSelectFirstTab(firstTab, secondTab, view));
        secondTab.setOnClickListener(view -> onSelectSecondTab(secondTab, firstTab, view));

        // Loads page 1 of the articles in the order of the tab last chosen.
        viewModel.loadSubscribeList(1, tabMode);
    }

    /**
     * Selects order 1 by storing it in both tabMode and the view model's readOrder, then reloads
     * from page 1.
     */
    private void onSelectFirstTab(TextView firstTab, TextView secondTab, View view) {
        firstTab.setBackgroundResource(R.drawable.solid_ffffff_50);
        secondTab.setBackgroundResource(0);
        firstTab.setTextColor(Color.parseColor("#333333"));
        secondTab.setTextColor(Color.parseColor("#999999"));
        tabMode = 1;
        viewModel.readOrder = 1;
        viewModel.loadSubscribeList(1, 1);
    }

    /**
     * Same as onSelectFirstTab but with order 0; here firstTab is the tab that was actually
     * clicked.
     */
    private void onSelectSecondTab(TextView firstTab, TextView secondTab, View view) {
        firstTab.setBackgroundResource(R.drawable.solid_ffffff_50);
        secondTab.setBackgroundResource(0);
        firstTab.setTextColor(Color.parseColor("#333333"));
        secondTab.setTextColor(Color.parseColor("#999999"));
        tabMode = 0;
        viewModel.readOrder = 0;
        viewModel.loadSubscribeList(1, 0);
    }

    @Override
    public void showLoginPrompt() {  // 未登陆
        binding.loginLayout.getRoot().setVisibility(View.VISIBLE);
        binding.attentionLayout.getRoot().setVisibility(View.GONE);
        binding.recommendLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onUncollected(int index) {  // 取消收藏
        // index is the adapter position that was passed to collect or uncollect, so only that card
        // is redrawn.
        subscribeAdapter.getData().get(index).setIs_collect(0);
        subscribeAdapter.notifyItemChanged(index);

    }

    @Override
    public void onCollected(int index) {  // 收藏
        subscribeAdapter.getData().get(index).setIs_collect(1);
        subscribeAdapter.notifyItemChanged(index);
        ToastUtils.showShort("收藏成功！");
    }

    @Override
    public void onUnliked(int index) {  // 取消点赞
        subscribeAdapter.getData().get(index).setIs_like(0);
        subscribeAdapter.notifyItemChanged(index);
    }

    @Override
    public void onLiked(int index) {  // 点赞
        subscribeAdapter.getData().get(index).setIs_like(1);  // 已经点赞
        subscribeAdapter.notifyItemChanged(index);
        ToastUtils.showShort("点赞成功！");
    }

    @Override
    public void showRecommend() {
        binding.loginLayout.getRoot().setVisibility(View.GONE);
        binding.attentionLayout.getRoot().setVisibility(View.GONE);
        binding.recommendLayout.getRoot().setVisibility(View.VISIBLE);
        // Built once. recommendRows is handed over by reference, so updateRecommendList can refill
        // it without a new adapter.
        if(recommendAdapter == null) {
            binding.recommendLayout.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            binding.recommendLayout.recyclerView.addItemDecoration(new ItemDecorations.GridSpacingDecoration(30, 0, 0, 3));
            recommendAdapter = new SubscribeRecommendAdapter(getContext(), recommendRows);
            binding.recommendLayout.recyclerView.setAdapter(recommendAdapter);
            recommendAdapter.setOnItemClickListener(position -> toggleSelect(position));
        }
        // The adapter is created before the request starts, so the result has an adapter to
        // notify.
        viewModel.loadRecommendList();
    }

    private void toggleSelect(int position) {
        recommendRows.get(position).setSelect(!recommendRows.get(position).isSelect());
        // The "selected" payload reaches onBindViewHolder, letting the adapter rebind only the
        // selection state of that item.
        recommendAdapter.notifyItemChanged(position, "selected");
    }

    private void updateRecommendList(List<RongHeHaoRecommendListResp.DataBean.ListRowsBean> rows) {
        recommendRows.clear();
        recommendRows.addAll(rows);
        recommendAdapter.notifyDataSetChanged();

    }

    @Override
    public List<Integer> getSubscribeIds() {
        List<Integer> ids = new ArrayList<>();
        // Collects the ids of checked recommendations in grid order; the list is empty when none
        // is checked.
        for (int i = 0; i < recommendRows.size(); i++) {
            if(recommendRows.get(i).isSelect()) {
                ids.add(recommendRows.get(i).getId());
            }
        }
        return ids;
    }

    @Override
    public void showSubscribeList(List<RongHeHaoSubscribeResp.DataBean.ListRowsBean> rows) {
        binding.attentionLayout.subscribeAttentionRefreshLayout.finishRefresh();
        DebugLog.logError("关注数据>" + new Gson().toJson(rows));
        // Replaces all cards, unlike appendSubscribeList, which adds to them. finishRefresh above
        // ends the pull-to-refresh spinner.
        subscribeAdapter.replaceData(rows);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        viewModel.checkRecommendNeeded();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ExitLoginEvent event) {
        // On logout only the login prompt stays visible.
        showLoginPrompt();

    }

    @Override

    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
