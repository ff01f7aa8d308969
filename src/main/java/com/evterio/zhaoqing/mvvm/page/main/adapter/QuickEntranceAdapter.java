/*
 * Binds quick-entrance sections from MenuPageResp into cells of R.layout.adapter_quick_entrance.
 * bindItem reads the section at the given position from the base class's data list and loads its
 * image into the icon view, using the base class's context. It then wires the cell's root to
 * notifyItemClick, which passes the position to the QuickEntranceItemClickListener given to
 * setListener. Only the image is bound.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.QuickEntranceAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.util.List;

public class QuickEntranceAdapter extends BindingAdapter<QuickEntranceAdapter.QuickEntranceViewHolder, QuickEntranceAdapterBinding, MenuPageResp.DataBean.ObjectsBean.SectionListBean> {
    /**
     * Null until setListener runs, and taps are ignored until then.
     */
    private QuickEntranceItemClickListener listener;

    public QuickEntranceAdapter(Context context, List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> data) {
        super(context, data);
    }

    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public QuickEntranceViewHolder createViewHolder(View view, int viewType) {
        return new QuickEntranceViewHolder(view);
    }

    @Override
    public void bindItem(QuickEntranceAdapterBinding dataBinding, int position) {
        GlideImageLoader.loadUrl(contextRef.get(), dataBinding.quickEntranceIcon, data.get(position).getImage());
        // The reported position indexes the same data list the image came from, so the host can
        // look up the section with it.
        dataBinding.getRoot().setOnClickListener(v -> notifyItemClick(position, v));
    }

    public void setListener(QuickEntranceItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_quick_entrance;
    }

    public static class QuickEntranceViewHolder extends RecyclerView.ViewHolder {

        public QuickEntranceViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface QuickEntranceItemClickListener {
        void onItemClick(int position);
    }

}
