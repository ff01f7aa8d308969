/*
 * Supplies the layout, the holder and the click wiring for a list of video rows on top of
 * BindingAdapter, which receives the context and the row list through the constructor. bindItem
 * only sets the root view's click listener, forwarding the position to the optional
 * OnItemClickListener. It sets no fields from the row itself.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.VideoAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;

import java.util.List;

public class VideoAdapter extends BindingAdapter<VideoAdapter.VideoHolder, VideoAdapterBinding, VideoDetailResp.DataBean.ListRowsBean> {

    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    private OnItemClickListener listener;

    public VideoAdapter(Context context, List<VideoDetailResp.DataBean.ListRowsBean> data) {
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
        return R.layout.adapter_video_video;
    }

    @Override
    public VideoHolder createViewHolder(View view, int viewType) {
        return new VideoHolder(view);
    }

    @Override
    public void bindItem(VideoAdapterBinding dataBinding, int position) {
        // A new listener on each bind captures the position bound at that moment.
        dataBinding.getRoot().setOnClickListener(view -> {
            dispatchItemClick(position, view);
        });
    }


    /**
     * Keeps no view references; bindItem works on the binding object instead.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
