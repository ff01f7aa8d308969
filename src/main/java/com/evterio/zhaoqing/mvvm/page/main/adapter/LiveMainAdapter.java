/*
 * Shows live-stream entries with a BGARecyclerViewAdapter built on the RecyclerView passed to the
 * constructor, inflating R.layout.adapter_live_main for each row. fillData loads each entry's
 * thumbnail with rounded corners and sets its name. It sends taps on the row through
 * notifyItemClick to the LiveMainItemClickListener given to setListener.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

public class LiveMainAdapter extends BGARecyclerViewAdapter<LiveListResp.DataBean> {
    private LiveMainItemClickListener listener;

    public LiveMainAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_live_main);
    }

    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, LiveListResp.DataBean model) {
        // The corner radius argument is taken from 8.0F through SizeUtils.dp2px.
        GlideImageLoader.loadRoundedCorners(mContext, helper.getImageView(R.id.live_main_thumb), model.getThumb(), com.blankj.utilcode.util.SizeUtils.dp2px(8.0F));
        helper.getTextView(R.id.live_main_name).setText(model.getName());
        // The row's itemView comes from the underlying RecyclerView holder, and the captured
        // position is the one passed to this fillData call.
        helper.getRecyclerViewHolder().itemView.setOnClickListener(v -> notifyItemClick(position, v));
    }

    public void setListener(LiveMainItemClickListener listener) {
        this.listener = listener;
    }

    public interface LiveMainItemClickListener {
        void onItemClick(int position);
    }
}
