/*
 * Binds live-stream entries from LiveListResp into rows of R.layout.adapter_live_living. For each
 * position, bindItem loads the bundled living animation and formats the entry's creation time from
 * seconds into a date-and-minute string. It then wires the row's root view to notifyItemClick,
 * which forwards the position to the LiveLivingItemClickListener given to setListener. The data
 * list and the context reference used here come from the BindingAdapter base.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.LiveLivingAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LiveLivingAdapter extends BindingAdapter<LiveLivingAdapter.LiveLivingViewHolder, LiveLivingAdapterBinding, LiveListResp.DataBean> {
    /**
     * Null until setListener runs, and notifyItemClick skips the call while it is null.
     */
    private LiveLivingItemClickListener listener;

    public LiveLivingAdapter(Context context, List<LiveListResp.DataBean> data) {
        super(context, data);
    }

    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public LiveLivingViewHolder createViewHolder(View view, int viewType) {
        return new LiveLivingViewHolder(view);
    }

    @Override
    public void bindItem(LiveLivingAdapterBinding dataBinding, int position) {
        // The icon is a local mipmap resource, so every row shows the same animation whatever the
        // entry holds.
        GlideImageLoader.loadResource(contextRef.get(),dataBinding.liveLivingIcon, R.mipmap.live_living_gif);
        // createtime is in seconds and is multiplied by 1000 to get milliseconds; the 1000L keeps
        // the product long. For example, 1700000000 becomes 1700000000000. "HH" is the 0 to 23
        // hour.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(data.get(position).getCreatetime()*1000L);
        dataBinding.liveLivingTime.setText(time);
        // The listener is set again on each bind, so the position it reports is the one this bind
        // received.
        dataBinding.getRoot().setOnClickListener(v -> notifyItemClick(position, v));
    }

    public void setListener(LiveLivingItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_live_living;
    }

    public static class LiveLivingViewHolder extends RecyclerView.ViewHolder {

        public LiveLivingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface LiveLivingItemClickListener {
        void onItemClick(int position);
    }
}
