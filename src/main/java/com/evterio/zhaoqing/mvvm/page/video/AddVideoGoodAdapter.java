/*
 * Binds each goods entry of a VideoGoodResp list to an item_add_video_good row. Each row shows the
 * image loaded by URL through GlideImageLoader, the name, and the price prefixed with ￥. Taps on
 * the rl view are registered as child clicks and are reported through BaseQuickAdapter's item
 * child click listener.
 */
package com.evterio.zhaoqing.mvvm.page.video;


import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.VideoGoodResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddVideoGoodAdapter extends BaseQuickAdapter<VideoGoodResp.listBean, BaseViewHolder> {

    public AddVideoGoodAdapter() {
        super(R.layout.item_add_video_good);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoGoodResp.listBean item) {
        helper.addOnClickListener(R.id.rl);
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.iv_icon), item.getGoods_image());
        helper.setText(R.id.tv_name, item.getGoods_name());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
    }
}
