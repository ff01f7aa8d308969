/*
 * Binds recommended entries as rounded avatars through the data-binding BindingAdapter base and
 * reports row taps by position to the listener given to setOnItemClickListener. getLayoutId and
 * createViewHolder supply the row layout and holder, and bindItem does the full bind. A partial
 * update that carries PAYLOAD_SELECTED leaves the row untouched in bindPayload, while any other
 * payload falls back to the full bind.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.SubscribeRecommendAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.RongHeHaoRecommendListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.util.List;

public class SubscribeRecommendAdapter extends BindingAdapter<SubscribeRecommendAdapter.SubscribeRecommendHolder, SubscribeRecommendAdapterBinding, RongHeHaoRecommendListResp.DataBean.ListRowsBean> {

    /**
     * A caller passes this payload with a change notification to skip reloading the avatar.
     */
    public static final String PAYLOAD_SELECTED = "selected";

    public SubscribeRecommendAdapter(Context context, List<RongHeHaoRecommendListResp.DataBean.ListRowsBean> data) {
        super(context, data);
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    private ItemClickListener listener;

    private void dispatchClick(int pos, View v) {
        if (listener != null)
            listener.onItemClick(pos);
    }

    @Override
    public SubscribeRecommendHolder createViewHolder(View view, int viewType) {
        return new SubscribeRecommendHolder(view);
    }

    @Override
    public void bindItem(SubscribeRecommendAdapterBinding dataBinding, int position) {
        // Loads the avatar with 40 dp corners, converted to pixels.
        GlideImageLoader.loadRoundedCorners(contextRef.get(), dataBinding.avatarImage, data.get(position).getImage(), SizeUtils.dp2px(40.0F));
        dataBinding.getRoot().setOnClickListener(v -> dispatchClick(position, v));
    }


    @Override
    public void bindPayload(SubscribeRecommendAdapterBinding dataBinding, int position, List<Object> payloads) {
        // Only the first payload is read, so the list must hold at least one element, and that
        // element must be non-null because equals is called on it.
        boolean selected = payloads.get(0).equals(PAYLOAD_SELECTED);
        // A "selected" payload leaves the avatar and the click listener as they are; any other
        // payload runs the full bindItem.
        if (!selected) {
            bindItem(dataBinding, position);
        }
    }

    public void setOnItemClickListener(ItemClickListener l) {
        this.listener = l;
    }


    @Override
    public int getLayoutId() {
        return R.layout.adapter_subscribe_recommend;
    }

    public static class SubscribeRecommendHolder extends RecyclerView.ViewHolder {

        public SubscribeRecommendHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
