/*
 * Binds service sections from MenuPageResp into cells of R.layout.adapter_service_cube and reports
 * taps by position. bindItem only attaches a click listener to each cell's root. notifyItemClick
 * forwards the position to the ServiceCubeItemClickListener set through setListener, and does
 * nothing while none is set.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.ServiceCubeAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.MenuPageResp;

import java.util.List;

public class ServiceCubeAdapter extends BindingAdapter<ServiceCubeAdapter.ServiceCubeViewHolder, ServiceCubeAdapterBinding, MenuPageResp.DataBean.ObjectsBean.SectionListBean> {
    /**
     * Typed as this adapter's own click interface.
     */
    private ServiceCubeItemClickListener listener;

    public ServiceCubeAdapter(Context context, List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> data) {
        super(context, data);
    }

    /**
     * Called from each cell's click lambda, and the null check lets a cell be tapped safely before
     * setListener runs.
     */
    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public ServiceCubeViewHolder createViewHolder(View view, int viewType) {
        return new ServiceCubeViewHolder(view);
    }

    @Override
    public void bindItem(ServiceCubeAdapterBinding dataBinding, int position) {
        // No section field is written to the cell here, so it carries only the click wiring.
        dataBinding.getRoot().setOnClickListener(v -> notifyItemClick(position, v));
    }

    public void setListener(ServiceCubeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_service_cube;
    }

    public static class ServiceCubeViewHolder extends RecyclerView.ViewHolder {

        public ServiceCubeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface ServiceCubeItemClickListener {
        void onItemClick(int position);
    }

}
