package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.widget.ImageView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.c;
import com.chad.library.adapter.base.e;

/**
 * One row per goods item, inflated from item_video_good.
 */
public class VideoGoodsAdapter extends c<VideoGoodsResp.DataBean, e> {

    public VideoGoodsAdapter() {
        super(R.layout.item_video_good);
    }

    /**
     * Shows the sku image, the show name and the price exactly as returned.
     */
    @Override
    public void M(e helper, VideoGoodsResp.DataBean item) {
        helper.c(R.id.ll);
        GlideImageLoader.loadUrl(H, (ImageView) helper.k(R.id.iv_icon), item.getSku_image());
        helper.N(R.id.tv_name, item.getShow_name());
        helper.N(R.id.tv_price, item.getPrice());
    }
}
