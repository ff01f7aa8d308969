/*
 * Lists goods that can be attached to a video, with paging through RongHeHaoVideoViewModel.
 * initView loads page 1 and gives the refresh layout the view model's refresh and load-more
 * listener, and the two load callbacks fill goods. Tapping an item's rl view returns its name and
 * sku id to AddSmallVideoActivity with result 10001 and closes the screen.
 */
package com.evterio.zhaoqing.mvvm.page.video;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.AddVideoGoodBinding;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.page.ronghehao.listener.RongHeHaoVideoListener;
import com.evterio.zhaoqing.mvvm.page.ronghehao.viewmodel.RongHeHaoVideoViewModel;
import com.evterio.zhaoqing.net.resp.VideoGoodResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

//选择商品界面
public class AddVideoGoodsActivity extends ViewModelActivity<RongHeHaoVideoViewModel, AddVideoGoodBinding> implements RongHeHaoVideoListener {

    /**
     * Set on destroy while the view model's loading flag is true.
     */
    public static final int RESULT_REFRESH = 11;
    private AddVideoGoodAdapter adapter;
    /**
     * Backing list given to the adapter. Both load callbacks change it in place and then rebind
     * it.
     */
    private final List<VideoGoodResp.listBean> goods = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_video_good;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void bindViewModel() {
        viewModel = new RongHeHaoVideoViewModel(this,binding);
        viewModel.setListener(this);
    }

    @Override
    public void initView() {
        // Uses a vertical, non-reversed list.
        binding.ronghehaoListRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AddVideoGoodAdapter();
        binding.ronghehaoListRecyclerview.setAdapter(adapter);
        //加载第一页商品
        viewModel.loadGoods(1);
        // Pull-to-refresh and load-more both go to the view model, which reports back through the
        // two callbacks below.
        binding.ronghehaoListRefreshLayout.setOnRefreshLoadMoreListener(viewModel.getRefreshListener());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.rl){
                    Intent intent = new Intent();
                    // The keys "_good_name" and "_good_id" are the extras AddSmallVideoActivity
                    // reads. The sku id becomes its goodId.
                    intent.putExtra("_good_name",((VideoGoodResp.listBean)adapter.getData().get(i)).getGoods_name());
                    intent.putExtra("_good_id",((VideoGoodResp.listBean)adapter.getData().get(i)).getSku_id());
                    // AddSmallVideoActivity matches 10001 against its request code 10000.
                    setResult(10001,intent);
                    finish();
                }
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onVideoGoodsLoaded(VideoGoodResp videoGood) {
        DebugLog.logError("更多选择商品>" + new Gson().toJson(videoGood.getData().getData().getList()));
        binding.ronghehaoListRefreshLayout.finishLoadMore();
        // Assumes getData() at both levels is non-null.
        goods.addAll(videoGood.getData().getData().getList());
        adapter.setNewData(goods);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreVideoGoodsLoaded(VideoGoodResp videoGood) {
        DebugLog.logError("选择商品>" + new Gson().toJson(videoGood.getData().getData().getList()));
        binding.ronghehaoListRefreshLayout.finishRefresh();
        // Clearing first stops a refresh from stacking on top of the old rows.
        goods.clear();
        goods.addAll(videoGood.getData().getData().getList());
        adapter.setNewData(goods);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoSubmitted(BaseResp baseResp) {

    }

    @Override
    public void onDestroy() {
        // setResult is called before super.onDestroy, and only when the view model still reports
        // loading.
        if (viewModel.loading) {
            setResult(RESULT_REFRESH);
        }
        super.onDestroy();
    }
}
