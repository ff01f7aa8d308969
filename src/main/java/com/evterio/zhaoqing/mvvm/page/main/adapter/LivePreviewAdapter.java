/*
 * Binds upcoming live entries from LiveListResp into rows of R.layout.adapter_live_preview.
 * bindItem writes the creation time as a formatted string and attaches two click listeners, one on
 * the row root and one on the enter view. The row goes through notifyItemClick and the enter view
 * through notifyPreviewClick. Both helpers call onItemClick on the LivePreviewItemClickListener
 * with the same position, so the host receives the same callback for either view.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.LivePreviewAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.LiveListResp;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LivePreviewAdapter extends BindingAdapter<LivePreviewAdapter.LivePreviewViewHolder, LivePreviewAdapterBinding, LiveListResp.DataBean> {
    /**
     * Both click paths use this listener, and while it is null every tap is ignored.
     */
    private LivePreviewItemClickListener listener;

    public LivePreviewAdapter(Context context, List<LiveListResp.DataBean> data) {
        super(context, data);
    }

    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    /**
     * Reached from the enter view, it delivers the same onItemClick call as a tap on the row.
     */
    private void notifyPreviewClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public LivePreviewViewHolder createViewHolder(View view, int viewType) {
        return new LivePreviewViewHolder(view);
    }

    @Override
    public void bindItem(LivePreviewAdapterBinding dataBinding, int position) {
        // Seconds times 1000L gives long milliseconds; for example, 1700000000 becomes
        // 1700000000000. The format uses Locale.CHINA and the 0 to 23 hour.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(data.get(position).getCreatetime()*1000L);
        dataBinding.livePreviewTime.setText(time);
        dataBinding.getRoot().setOnClickListener(v -> notifyItemClick(position, v));
        // The enter view has its own listener, so a tap on it is handled there and the root
        // listener does not fire for that tap.
        dataBinding.livePreviewEnter.setOnClickListener(v -> notifyPreviewClick(position, v));
    }

    public void setListener(LivePreviewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_live_preview;
    }

    public static class LivePreviewViewHolder extends RecyclerView.ViewHolder {

        public LivePreviewViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface LivePreviewItemClickListener {
        void onItemClick(int position);
    }
}
