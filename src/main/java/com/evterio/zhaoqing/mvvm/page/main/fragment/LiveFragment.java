/*
 * Builds the live-stream tab as a two-column grid whose header view holds two more lists: a
 * horizontal row that snaps to items, and a vertical preview list. The grid is filled through
 * LiveListListener callbacks (showLiveList replaces, appendLiveList adds a page), which also end
 * the pull-to-refresh or load-more gesture. The two header lists are fed by LiveData observers
 * that copy each emission into lists owned by the fragment. A tap in any list finds the item by
 * position and passes it to the view model's openLink. The header binding is created in initData,
 * and the update methods read it.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.LiveBinding;
import com.evterio.zhaoqing.databinding.LiveHeaderBinding;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.main.adapter.LiveLivingAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.LiveMainAdapter;
import com.evterio.zhaoqing.mvvm.page.main.adapter.LivePreviewAdapter;
import com.evterio.zhaoqing.mvvm.page.main.listener.LiveListListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.ItemDecorations;
import com.evterio.zhaoqing.widget.recyclerview.SpaceItemDecoration;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseViewModelFragment<LiveFragmentViewModel, LiveBinding>
    implements LiveListListener {

  private LiveMainAdapter liveAdapter;
  private LiveLivingAdapter horizontalAdapter;
  private LivePreviewAdapter listAdapter;
  /**
   * Backing list for horizontalAdapter. It is final and refilled in place, so openHeaderLive reads
   * the same items last passed to updateHeaderList.
   */
  private final List<LiveListResp.DataBean> horizontalItems=new ArrayList<>();
  /**
   * Backing list for listAdapter, kept the same way; openLiveItem indexes into it.
   */
  private final List<LiveListResp.DataBean> listItems=new ArrayList<>();
  private LiveHeaderBinding headerBinding;

public static LiveFragment newInstance() {
    return new LiveFragment();
  }

  @Override
  public void initArguments(Bundle bundle) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_live;
  }

  @Override
  public void initData() {
    DebugLog.logError("直播tab");
    binding.refreshLayout.setOnRefreshLoadMoreListener(viewModel.createRefreshListener());
    // Two columns. createItemDecoration is given the same span count of 2, so change both
    // together.
    binding.playbackRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    binding.playbackRecyclerView.addItemDecoration(viewModel.createItemDecoration(2));
    liveAdapter = new LiveMainAdapter(binding.playbackRecyclerView);
    // The RecyclerView gets the wrapper from getHeaderAndFooterAdapter rather than liveAdapter
    // itself, so the header view added to liveAdapter below is shown with the grid.
    binding.playbackRecyclerView.setAdapter(liveAdapter.getHeaderAndFooterAdapter());
    liveAdapter.setListener(this::openLiveFromList);

    // Inflated with no parent and attachToRoot false, because the root is handed to addHeaderView
    // rather than attached here.
    this.headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_live_header, null, false);
    headerBinding.setVMode(viewModel);
    liveAdapter.addHeaderView(headerBinding.getRoot());

    // LinearSnapHelper makes each fling of the horizontal row come to rest with the item nearest
    // the centre lined up.
    LinearSnapHelper snapHelper = new LinearSnapHelper();
    snapHelper.attachToRecyclerView(headerBinding.livingRecyclerView);
    headerBinding.livingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    headerBinding.livingRecyclerView.addItemDecoration(new SpaceItemDecoration( 12));
    horizontalAdapter = new LiveLivingAdapter(getContext(), horizontalItems);
    headerBinding.livingRecyclerView.setAdapter(horizontalAdapter);
    horizontalAdapter.setListener(this::openHeaderLive);

    headerBinding.livePreviewRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    headerBinding.livePreviewRecyclerView.addItemDecoration(new ItemDecorations.VerticalMarginDecoration(0, 12));
    listAdapter = new LivePreviewAdapter(getContext(), listItems);
    headerBinding.livePreviewRecyclerView.setAdapter(listAdapter);
    listAdapter.setListener(this::openLiveItem);
  }

  @Override
  public void initObservers() {
    viewModel.model.liveList.observe(this, this::updateHeaderList);
    viewModel.model.recommendedLiveList.observe(this, this::updateLiveList);
  }

  private void updateLiveList(List<LiveListResp.DataBean> dataBeans) {
    // An empty list hides the preview title, its more link and the list. The items are still
    // cleared below, so stale entries do not come back if the section is shown again.
    headerBinding.livePreviewView.setVisibility(dataBeans.size() == 0 ?View.GONE: View.VISIBLE);
    headerBinding.livePreviewMoreView.setVisibility(dataBeans.size() == 0 ?View.GONE: View.VISIBLE);
    headerBinding.livePreviewRecyclerView.setVisibility(dataBeans.size() == 0 ?View.GONE: View.VISIBLE);
    listItems.clear();
    listItems.addAll(dataBeans);
    listAdapter.notifyDataSetChanged();
  }

  private void updateHeaderList(List<LiveListResp.DataBean> dataBeans) {
    // Same rule for the horizontal row: zero items hides it, and the old items are dropped either
    // way.
    headerBinding.livingRecyclerView.setVisibility(dataBeans.size() == 0 ?View.GONE: View.VISIBLE);
    horizontalItems.clear();
    horizontalItems.addAll(dataBeans);
    DebugLog.logError("直播>>"+new Gson().toJson(dataBeans));
    horizontalAdapter.notifyDataSetChanged();
  }

  @Override
  public void bindViewModel() {
    viewModel = new LiveFragmentViewModel(this, binding);
    viewModel.setListener(this);
  }

  /**
   * These empty handlers complete LiveListListener; those events change nothing on this page.
   */
  @Override
  public void onCollected(int i) {

  }

  @Override
  public void showLiveList(List<LiveListResp.DataBean> list) {
    // Ends the refresh spinner first. clear followed by setData makes a refresh result replace the
    // earlier pages rather than follow them.
    binding.refreshLayout.finishRefresh();
    headerBinding.playbackView.setVisibility(list.size()==0?View.GONE: View.VISIBLE);
    headerBinding.playbackMoreView.setVisibility(list.size()==0?View.GONE: View.VISIBLE);
    liveAdapter.clear();
    liveAdapter.setData(list);

  }

  @Override
  public void appendLiveList(List<LiveListResp.DataBean> list) {
    // Load-more path: ends the load-more indicator and appends this page after the items already
    // shown.
    binding.refreshLayout.finishLoadMore();
    liveAdapter.addMoreData(list);
  }

  @Override
  public void showSmallLiveList(List<SmallLiveListResp.listRowsBean> list, int page) {
  }

  @Override
  public void appendSmallLiveList(List<SmallLiveListResp.listRowsBean> list, int page) {
    DebugLog.logError("正在直播>"+new Gson().toJson(list));
  }

  @Override
  public void showVideoGoods(List<VideoGoodsResp.DataBean> list) {

  }

  @Override
  public void onFollowed(int i) {

  }

  @Override
  public void onUnliked(int i) {

  }

  @Override
  public void onLiked(int i) {

  }

  @Override
  public void onUnfollowed(int i) {

  }

  @Override
  public void onUncollected(int i) {
  }

  private void openLiveFromList(int pos) {
    // The cast is needed because getData is not typed as DataBean here. pos is used directly as an
    // index into that data.
    viewModel.openLink((LiveListResp.DataBean) liveAdapter.getData().get(pos));
  }
  private void openHeaderLive(int pos) {
    viewModel.openLink(horizontalItems.get(pos));
  }

  private void openLiveItem(int pos) {
    viewModel.openLink(listItems.get(pos));
  }


}
