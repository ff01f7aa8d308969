/*
 * Fills the same header row layout as SubscribeAttentionAdapter2, but through BaseQuickAdapter,
 * whose convert runs once for every bound item. Views are looked up by id on each call instead of
 * through a binding. Taps go through the library's item-child click mechanism, so this class has
 * no listener of its own.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SubscribeHeaderAdapter extends BaseQuickAdapter<RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean, BaseViewHolder> {


    public SubscribeHeaderAdapter() {
        super(R.layout.adapter_subscribe_attention_header);
    }

    @Override
    public void convert(BaseViewHolder holder, RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean item) {
        // Registers the R.id.ll view for child clicks, which BaseQuickAdapter passes to its
        // item-child click listener together with the position.
        holder.addOnClickListener(R.id.ll);
        RelativeLayout quanLayout = holder.getView(R.id.rl_quan);
        ImageView isFollowImage = holder.getView(R.id.is_follow);
        ImageView avatarImage = holder.getView(R.id.attention_header_image);
        // Follows the same rule as the binding adapter: a non-zero local resource replaces the
        // remote image and clears the background, and otherwise the image is loaded with 15 dp
        // corners.
        if (item.getImageResource() != 0) {
            quanLayout.setBackgroundResource(0);
            avatarImage.setImageResource(item.getImageResource());
        } else {
            quanLayout.setBackgroundResource(R.drawable.solid_ff982b_50);
            GlideImageLoader.loadRoundedCorners(mContext, avatarImage, item.getImage()+"", SizeUtils.dp2px(15.0F));
        }
        // Only 1 shows the follow mark, and GONE resets recycled rows.
        if (item.getIs_subscribe() == 1) {
            isFollowImage.setVisibility(View.VISIBLE);
        } else {
            isFollowImage.setVisibility(View.GONE);
        }
    }
}
