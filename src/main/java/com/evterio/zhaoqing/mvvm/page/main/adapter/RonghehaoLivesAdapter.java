/*
 * Binds live entries into item_home_lives_ronghehao cells, showing the admin name and an image
 * loaded from the item's thumb into the avatar view. Taps on R.id.ll go to the adapter's
 * item-child click listener.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;


import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RonghehaoLivesAdapter extends BaseQuickAdapter<LiveListResp.DataBean, BaseViewHolder> {

    public RonghehaoLivesAdapter() {
        super(R.layout.item_home_lives_ronghehao);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveListResp.DataBean item) {
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.ronghehao_name, item.getAdminName());
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.ronghehao_avatar), item.getThumb());
    }
}
