/*
 * Shows a two-column grid of short videos for the id passed to newInstance, which initArguments
 * copies into the view model's model. The view model is bound with this fragment as its listener
 * and handles pull-to-refresh and load-more. It answers through showVideoDetails, which replaces
 * the grid contents, or appendVideoDetails, which adds rows. Both write into the videos list the
 * adapter was built with and then notify it. Tapping a tile opens VideoDetailActivity for that
 * row.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.VideoBinding;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.main.adapter.VideoAdapter;
import com.evterio.zhaoqing.mvvm.page.main.listener.VideoDetailListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.VideoListViewModel;
import com.evterio.zhaoqing.mvvm.page.video.VideoDetailActivity;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.ItemDecorations;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频tab
 */
public class VideoTabFragment extends BaseViewModelFragment<VideoListViewModel, VideoBinding> implements VideoDetailListener {
    private static final String ARG_ID = "id";
    private VideoAdapter videoAdapter;
    /**
     * Shared with videoAdapter and changed in place, so the adapter keeps seeing the same list.
     */
    private final List<VideoDetailResp.DataBean.ListRowsBean> videos = new ArrayList<>();

    private void openVideoDetail(int position) {
        Intent intent = new Intent(getContext(), VideoDetailActivity.class);
        // The detail screen receives the row's section_content_id as a string, together with show
        // type 1.
        intent.putExtra("video_id", String.valueOf(videos.get(position).getSection_content_id()));
        intent.putExtra("video_show_type", 1);
        ActivityUtils.startActivity(intent);

    }

    public static VideoTabFragment newInstance(int id){
        VideoTabFragment newFragment = new VideoTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ID,id);
        newFragment.setArguments(bundle);
        return newFragment;
    }



    @Override
    public void showVideoDetails(List<VideoDetailResp.DataBean.ListRowsBean> rows) {
        // Ends the refresh spinner, then swaps the whole list for the new rows.
        binding.videoRefreshLayout.finishRefresh();
        videos.clear();
        videos.addAll(rows);
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void initArguments(Bundle arguments) {
        viewModel.model.id = arguments.getInt(ARG_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void initData() {
        DebugLog.logError("短视频tab");
        // 下拉刷新数据加载
        binding.videoRefreshLayout.setOnRefreshLoadMoreListener(viewModel.createRefreshListener());

        binding.videoRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.videoRecyclerview.addItemDecoration(new ItemDecorations.GridSpacingDecoration(5, 3, 3, 2));
        videoAdapter = new VideoAdapter(getContext(), videos);
        binding.videoRecyclerview.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(position -> openVideoDetail(position));

    }

    @Override
    public void bindViewModel() {
        viewModel = new VideoListViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void appendVideoDetails(List<VideoDetailResp.DataBean.ListRowsBean> rows) {
        // Ends the load-more spinner and adds the new rows after the existing ones.
        binding.videoRefreshLayout.finishLoadMore();
        videos.addAll(rows);
        videoAdapter.notifyDataSetChanged();
    }


}
