/*
 * Binds header entries, each an avatar with an optional follow mark, through the data-binding
 * BindingAdapter base. getLayoutId names the row layout, createViewHolder wraps each view, and
 * bindItem fills the generated binding from the base's data list and contextRef. A row tap goes
 * through dispatchClick to the listener given to setOnItemClickListener, or is dropped when none
 * is set.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.SubscribeAttentionHeaderAdapterBinding;
import com.evterio.zhaoqing.mvvm.base.adapter.BindingAdapter;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.util.List;

public class SubscribeAttentionAdapter2 extends BindingAdapter<SubscribeAttentionAdapter2.SubscribeAttentionHolder, SubscribeAttentionHeaderAdapterBinding, RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> {

    public SubscribeAttentionAdapter2(Context context, List<RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> data) {
        super(context, data);
    }

    @Override
    public SubscribeAttentionHolder createViewHolder(View view, int viewType) {
        return new SubscribeAttentionHolder(view);
    }

    @Override
    public void bindItem(SubscribeAttentionHeaderAdapterBinding dataBinding, int position) {

        // A non-zero local drawable wins: the quanLayout background is cleared and the drawable is
        // shown as it is. Otherwise the remote image is loaded with 15 dp corners over the
        // solid_ff982b_50 background.
        if (data.get(position).getImageResource() != 0) {
            dataBinding.quanLayout.setBackgroundResource(0);
            dataBinding.attentionHeaderImage.setImageResource(data.get(position).getImageResource());
        } else {
            dataBinding.quanLayout.setBackgroundResource(R.drawable.solid_ff982b_50);
            // Concatenating with "" turns getImage() into a String; a null value becomes the text
            // "null".
            GlideImageLoader.loadRoundedCorners(contextRef.get(), dataBinding.attentionHeaderImage, data.get(position).getImage() + "", SizeUtils.dp2px(15.0F));
        }
        // Only the value 1 shows the follow mark. Any other value sets GONE, so a recycled row
        // does not keep a mark from its previous entry.
        if (data.get(position).getIs_subscribe() == 1) {
            dataBinding.isFollowImage.setVisibility(View.VISIBLE);
        } else {
            dataBinding.isFollowImage.setVisibility(View.GONE);
        }

        // The click lambda captures the position of this bind.
        dataBinding.getRoot().setOnClickListener(v -> dispatchClick(position, v));
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    private ItemClickListener listener;

    private void dispatchClick(int pos, View v) {
        if (listener != null)
            listener.onItemClick(pos);
    }

    public void setOnItemClickListener(ItemClickListener l) {
        this.listener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_subscribe_attention_header;
    }

    /**
     * Adds nothing to ViewHolder, because bindItem reaches the views through the binding.
     */
    public static class SubscribeAttentionHolder extends RecyclerView.ViewHolder {

        public SubscribeAttentionHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
