/*
 * RecyclerView adapter that inflates adapter_ronghehao_horizontal for each row. It loads the
 * item's image into the avatar with 25dp rounded corners, sets the name, and forwards row taps as
 * positions to an optional ItemClickListener. The list is stored as passed, so changes to it
 * appear only after the caller notifies the adapter.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.RongHeHaoListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.util.List;

/**
 * Horizontal strip of ronghehao accounts, each an avatar over its name. Taps report the position.
 */
public class RongHeHaoHorizontalAdapter extends RecyclerView.Adapter<RongHeHaoHorizontalAdapter.RongHeHaoHolder> {
    private final Context context;
    /**
     * May be null, in which case getItemCount returns 0 and onBindViewHolder never indexes it.
     */
    private final List<RongHeHaoListResp.DataBean.ListRowsBean> items;

    public RongHeHaoHorizontalAdapter(Context context, List<RongHeHaoListResp.DataBean.ListRowsBean> data) {
        this.context = context;
        this.items = data;
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    private ItemClickListener listener;

    private void dispatchClick(int pos, View v) {
        // With no listener set, the tap is dropped.
        if (listener != null)
            listener.onItemClick(pos);
    }

    public void setOnItemClickListener(ItemClickListener l) {
        this.listener = l;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty strip.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RongHeHaoHolder holder, int position) {
        // SizeUtils.dp2px converts 25dp to pixels for the corner radius.
        GlideImageLoader.loadRoundedCorners(context, holder.getAvatar(), items.get(position).getImage(), SizeUtils.dp2px(25.0F));
        holder.getName().setText(items.get(position).getName());
        // Reports the position as it was when this row was bound, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(v -> dispatchClick(position, v));
    }

    @NonNull
    @Override
    public RongHeHaoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_ronghehao_horizontal, parent, false);
        return new RongHeHaoHolder(v);
    }

    public static class RongHeHaoHolder extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView name;

        public RongHeHaoHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in adapter_ronghehao_horizontal, or the getters return null and
            // binding fails.
            avatar = itemView.findViewById(R.id.ronghehao_avatar);
            name = itemView.findViewById(R.id.ronghehao_name);
        }

        public ImageView getAvatar() {
            return avatar;
        }

        public TextView getName() {
            return name;
        }
    }
}
