/*
 * Binds goods entries into item_video_good cells: the SKU image into iv_icon, and the display name
 * and price as text. Taps on R.id.ll are registered through addOnClickListener and go to the
 * adapter's item-child click listener.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;


import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoGoodsAdapter extends BaseQuickAdapter<VideoGoodsResp.DataBean, BaseViewHolder> {

    public VideoGoodsAdapter() {
        super(R.layout.item_video_good);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoGoodsResp.DataBean item) {
        helper.addOnClickListener(R.id.ll);
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.iv_icon), item.getSku_image());
        helper.setText(R.id.tv_name, item.getShow_name());
        helper.setText(R.id.tv_price, item.getPrice());
    }
}
