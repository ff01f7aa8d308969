package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.r;
import cn.bingoogolapple.baseadapter.u;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

/**
 * Grid or list of live channels showing a thumbnail and a name. Taps go to an optional listener.
 */
public class LiveMainAdapter extends r<LiveListResp.DataBean> {
    private LiveMainItemClickListener listener;

    public LiveMainAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_live_main);
    }

    /**
     * With no listener set, taps are ignored.
     */
    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void u(u helper, int position, LiveListResp.DataBean model) {
        // The corner radius argument is taken from 8.0F through h1.b.
        GlideImageLoader.loadRoundedCorners(b, helper.b(R.id.live_main_thumb), model.getThumb(), com.blankj.utilcode.util.h1.b(8.0F));
        helper.f(R.id.live_main_name).setText(model.getName());
        // The position is fixed when the row is bound.
        helper.e().itemView.setOnClickListener(v -> notifyItemClick(position, v));
    }

    public void setListener(LiveMainItemClickListener listener) {
        this.listener = listener;
    }

    public interface LiveMainItemClickListener {
        void onItemClick(int position);
    }
}
