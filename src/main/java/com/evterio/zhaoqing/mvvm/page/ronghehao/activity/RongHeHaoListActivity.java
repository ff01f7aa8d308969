/*
 * Shows a searchable, pull-to-refresh list of subscribable entries and lets the user toggle each
 * entry's subscription. bindViewModel creates the view model with this activity as its listener.
 * The search watcher and refresh listener that the view model supplies start loads. Their rows
 * come back through onRefreshSuccess, which replaces listRows, or onLoadMoreSuccess, which appends
 * to it. A row tap opens a web page; a subscribe tap calls the view model, flips the row's flag
 * and redraws only its button, and finish then reports RESULT_CODE_CHANGED.
 */
package com.evterio.zhaoqing.mvvm.page.ronghehao.activity;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.RongHeHaoListBinding;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.page.ronghehao.adapter.RongHeHaoListAdapter;
import com.evterio.zhaoqing.mvvm.page.ronghehao.listener.RongHeHaoListListener;
import com.evterio.zhaoqing.mvvm.page.ronghehao.viewmodel.RongHeHaoSubscribeViewModel;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;

import java.util.ArrayList;
import java.util.List;

public class RongHeHaoListActivity extends ViewModelActivity<RongHeHaoSubscribeViewModel, RongHeHaoListBinding> implements RongHeHaoListListener {
    /**
     * Rows handed to the adapter in initView; every change made here is followed by a notify call
     * so the list redraws.
     */
    private final List<RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> listRows = new ArrayList<>();
    /**
     * Result code set in finish when at least one subscription was toggled here.
     */
    public static final int RESULT_CODE_CHANGED = 11;

    private RongHeHaoListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ronghehao_list;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void bindViewModel() {
        // initView dereferences viewModel for the search watcher and refresh listener, so this
        // must have run before it.
        viewModel = new RongHeHaoSubscribeViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void handleIntent(Intent intent) {
    }


    @Override
    public void initView() {

        // Orientation 1 is vertical, and the layout is not reversed.
        binding.listRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter = new RongHeHaoListAdapter(this, listRows);
        binding.listRecyclerView.setAdapter(adapter);
        adapter.setItemListener(new RongHeHaoListAdapter.ItemListener() {
            @Override
            public void onItemClick(int position) {
                WebActivity.startWithHeader(RongHeHaoListActivity.this, listRows.get(position).getApp_target_url(), false, true, true);
            }

            @Override
            public void onSubscribeClick(int position) {
                // The flag is flipped locally right after the request is issued, without waiting
                // for its result. For example, a row with is_subscribe 1 sends unsubscribe,
                // becomes 0, and its button then shows "+订阅".
                if (listRows.get(position).getIs_subscribe() == 1) {
                    viewModel.unsubscribe(listRows.get(position).getRonghehao_id());
                    listRows.get(position).setIs_subscribe(0);
                } else {
                    viewModel.subscribe(listRows.get(position).getRonghehao_id());
                    listRows.get(position).setIs_subscribe(1);
                }
                // This payload matches the check in the adapter's bindPayload, which redraws only
                // the subscribe button.
                adapter.notifyItemChanged(position, RongHeHaoListAdapter.PAYLOAD_SUBSCRIBE);
                // Marks that a toggle happened. finish reads this to choose the result code.
                viewModel.loading = true;
            }
        });
        binding.listSearchEditText.addTextChangedListener(viewModel.getSearchWatcher());
        binding.listRefreshLayout.setOnRefreshLoadMoreListener(viewModel.getRefreshListener());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onRefreshSuccess(List<RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> list) {
        binding.listRefreshLayout.finishRefresh();
        // A refresh replaces all rows, while load more below appends to them.
        listRows.clear();
        listRows.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreSuccess(List<RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> list) {
        binding.listRefreshLayout.finishLoadMore();
        listRows.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        if (viewModel.loading){
            setResult(RESULT_CODE_CHANGED);
        }
        super.finish();
    }
}
