/*
 * Binds each row of the subscription list: a rounded image and a subscribe button whose background
 * and text follow the row's is_subscribe flag. bindItem does a full bind of the image, the button
 * and both click listeners. bindPayload redraws only the button when the first payload is
 * PAYLOAD_SUBSCRIBE. Clicks are forwarded with the bound position to the ItemListener given to
 * setItemListener, and are dropped while none is set.
 */
package com.evterio.zhaoqing.mvvm.page.ronghehao.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.RongHeHaoListAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.util.List;

public class RongHeHaoListAdapter extends BindingAdapter<RongHeHaoListAdapter.ViewHolder, RongHeHaoListAdapterBinding, RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> {
    private ItemListener itemListener;
    public RongHeHaoListAdapter(Context context, List<RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_ronghehao_list;
    }


    @Override
    public RongHeHaoListAdapter.ViewHolder createViewHolder(View view, int viewType) {
        return new RongHeHaoListAdapter.ViewHolder(view);
    }

    @Override
    public void bindItem(RongHeHaoListAdapterBinding binding, int position) {
        // Concatenating with "" turns the image value into a String, so a null image becomes the
        // text "null". The corner radius is 30dp converted to pixels.
        GlideImageLoader.loadRoundedCorners(contextRef.get(), binding.listImage, data.get(position).getImage() + "", SizeUtils.dp2px(30.0F));
        // A flag of 1 shows the subscribed background and "已订阅"; any other value shows the
        // subscribe background and "+订阅". bindPayload repeats this same choice.
        if (data.get(position).getIs_subscribe() == 1) {
            binding.subscribeText.setBackground(ResourcesCompat.getDrawable(contextRef.get().getResources(), R.drawable.ronghehao_list_already_subscribe_bg, null));
            binding.subscribeText.setText("已订阅");
        } else {
            binding.subscribeText.setBackground(ResourcesCompat.getDrawable(contextRef.get().getResources(), R.drawable.ronghehao_list_subscribe_bg, null));
            binding.subscribeText.setText("+订阅");
        }
        // The listeners capture the position given to this bind, so each full bind replaces them.
        binding.subscribeText.setOnClickListener(v -> handleSubscribeClick(position, v));
        binding.getRoot().setOnClickListener(v -> handleItemClick(position, v));
    }

    public static final String PAYLOAD_SUBSCRIBE = "subscribe";
    @Override
    public void bindPayload(RongHeHaoListAdapterBinding binding, int position, List<Object> payloads) {
        // Only the first payload is inspected; the image and listeners from the last bindItem are
        // left as they are.
        if (payloads.get(0).equals(RongHeHaoListAdapter.PAYLOAD_SUBSCRIBE)){
            if (data.get(position).getIs_subscribe() == 1) {
                binding.subscribeText.setBackground(ResourcesCompat.getDrawable(contextRef.get().getResources(),R.drawable.ronghehao_list_already_subscribe_bg, null));
                binding.subscribeText.setText("已订阅");
            } else {
                binding.subscribeText.setBackground(ResourcesCompat.getDrawable(contextRef.get().getResources(),R.drawable.ronghehao_list_subscribe_bg, null));
                binding.subscribeText.setText("+订阅");
            }
        }
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    private void handleItemClick(int position, View v) {
        if (itemListener != null) {
            itemListener.onItemClick(position);
        }
    }

    private void handleSubscribeClick(int position, View v) {
        if (itemListener != null) {
            itemListener.onSubscribeClick(position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The positions passed here are the ones captured when the row was last fully bound.
     */
    public interface ItemListener {
        void onItemClick(int position);
        void onSubscribeClick(int position);
    }
}
