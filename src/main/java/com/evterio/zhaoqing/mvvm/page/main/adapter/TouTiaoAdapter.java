/*
 * RecyclerView adapter over headline items. Each adapter_toutiao row shows the title and the
 * formatted time. A tap starts WebActivity with the item's app_target_url using the adapter's own
 * context, so callers have no click listener to hook.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.resp.TouTiaoListResp;

import java.util.List;

/**
 * Headline rows with a title and its time. Like LiveListAdapter, a tap opens the item's page in
 * WebActivity itself.
 */
public class TouTiaoAdapter extends RecyclerView.Adapter<TouTiaoAdapter.TouTiaoHolder> {
    private final Context context;
    /**
     * May be null, in which case getItemCount returns 0 and the list shows no rows.
     */
    private final List<TouTiaoListResp.DataBean> items;

    public TouTiaoAdapter(Context context, List<TouTiaoListResp.DataBean> data) {
        this.context = context;
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull TouTiaoHolder holder, int position) {
        holder.getTitle().setText(items.get(position).getTitle());
        holder.getTime().setText(items.get(position).getFormat_time());
        // The item is looked up when tapped, using the position captured at bind time, so the list
        // must still have that index then. The false and true flags match those FloatWindowManager
        // passes to startComplete.
        holder.itemView.setOnClickListener(v -> WebActivity.startComplete(context, items.get(position).getApp_target_url(), false, true));
    }

    @NonNull
    @Override
    public TouTiaoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_toutiao, parent, false);
        return new TouTiaoHolder(v);
    }

    public static class TouTiaoHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView time;

        public TouTiaoHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.toutiao_title);
            time = itemView.findViewById(R.id.toutiao_time);
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getTime() {
            return time;
        }
    }
}
