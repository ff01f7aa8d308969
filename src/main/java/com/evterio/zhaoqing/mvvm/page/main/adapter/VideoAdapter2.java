/*
 * Adapter built on BindingAdapter. It supplies the layout id and a plain holder. In bindItem it
 * loads the item's image into videosThumb with 6dp rounded corners and sets a root click that
 * reports the position to an optional OnItemClickListener. contextRef and data come from
 * BindingAdapter.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.HomeVideosAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.util.List;

/**
 * Video recommendation cells inflated from adapter_home_videos. The title comes from the binding,
 * the cover is loaded here, and taps report the position.
 */
public class VideoAdapter2 extends BindingAdapter<VideoAdapter2.VideoHolder, HomeVideosAdapterBinding, MenuPageResp.DataBean.ObjectsBean.SectionListBean> {

    /**
     * Optional. Taps are dropped while it is null.
     */
    private OnItemClickListener listener;

    public VideoAdapter2(Context context, List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> data) {
        super(context, data);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void dispatchItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_home_videos;
    }

    @Override
    public VideoHolder createViewHolder(View view, int viewType) {
        return new VideoHolder(view);
    }

    @Override
    public void bindItem(HomeVideosAdapterBinding dataBinding, int position) {
        // The radius is 6dp converted to pixels. The item is read from data at the bound position.
        GlideImageLoader.loadRoundedCorners(contextRef.get(), dataBinding.videosThumb, data.get(position).getImage(), SizeUtils.dp2px(6.0F));
        // The position is captured at bind time.
        dataBinding.getRoot().setOnClickListener(view -> dispatchItemClick(position, view));
    }

    /**
     * The holder keeps no views. Views are reached through the binding passed to bindItem.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
