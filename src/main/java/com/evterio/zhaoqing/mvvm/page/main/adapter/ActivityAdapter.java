/*
 * Binds activity list entries from ActivityListResp into rows whose layout,
 * R.layout.adapter_activity, goes to the BindingAdapter base through getLayoutId. Taps on a row
 * become a position callback. bindItem attaches a click listener to each row's root view. That
 * listener goes through notifyItemClick to the ActivityItemClickListener most recently passed to
 * setListener. No field of the entry is written to the row's views here.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.ActivityAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.ActivityListResp;

import java.util.List;

public class ActivityAdapter extends BindingAdapter<ActivityAdapter.ActivityViewHolder, ActivityAdapterBinding, ActivityListResp.DataBean> {
    /**
     * Null until setListener is called, and notifyItemClick drops taps while it is null.
     */
    private ActivityItemClickListener listener;

    public ActivityAdapter(Context context, List<ActivityListResp.DataBean> data) {
        super(context, data);
    }

    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public ActivityViewHolder createViewHolder(View view, int viewType) {
        return new ActivityViewHolder(view);
    }

    @Override
    public void bindItem(ActivityAdapterBinding dataBinding, int position) {
        // The lambda captures the position passed to this bind, and rebinding a recycled row
        // replaces the row's earlier listener.
        dataBinding.getRoot().setOnClickListener(v -> notifyItemClick(position, v));
    }

    public void setListener(ActivityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_activity;
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface ActivityItemClickListener {
        void onItemClick(int position);
    }

}
