/*
 * Lists service entries through the project's BindingAdapter base by overriding its hooks: a row
 * layout id, a holder factory and a per-row bind step. bindItem only attaches a click listener to
 * the binding's root view, which forwards the row position to an optional OnItemClickListener.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.ServiceVerticalListAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.MenuPageResp;

import java.util.List;

public class ServiceVerticalAdapter extends BindingAdapter<ServiceVerticalAdapter.ServiceVerticalViewHolder,
        ServiceVerticalListAdapterBinding, MenuPageResp.DataBean.ObjectsBean.SectionListBean> {


    public ServiceVerticalAdapter(Context context, List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_service_vertical_list;
    }

    @Override
    public ServiceVerticalViewHolder createViewHolder(View view, int viewType) {
        return new ServiceVerticalViewHolder(view);
    }


    @Override
    public void bindItem(ServiceVerticalListAdapterBinding dataBinding, int position) {
        // The listener captures this bind's position, and taps are dropped while clickListener is
        // null.
        dataBinding.getRoot().setOnClickListener(v -> dispatchItemClick(position, v));
    }

    /**
     * Keeps no view references of its own; rows are reached through the binding passed to
     * bindItem.
     */
    public static class ServiceVerticalViewHolder extends RecyclerView.ViewHolder {
        public ServiceVerticalViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void dispatchItemClick(int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(position);
        }
    }
}
