/*
 * Binds live-stream entries from LiveListResp into adapter_home_lives rows through
 * BaseQuickAdapter, which calls convert once per item with a recycled holder. Each row shows the
 * rounded thumbnail and an animated live indicator. Taps on R.id.ll are not handled here; they go
 * to the adapter's item-child click listener.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;


import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeLivesAdapter extends BaseQuickAdapter<LiveListResp.DataBean, BaseViewHolder> {

    public HomeLivesAdapter() {
        super(R.layout.adapter_home_lives);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveListResp.DataBean item) {
        helper.addOnClickListener(R.id.ll);
        // The rounding uses SizeUtils.dp2px(8.0F), twice the 4.0F used by the home large-image rows.
        GlideImageLoader.loadRoundedCorners(mContext, helper.getView(R.id.lives_thumb), item.getThumb(), SizeUtils.dp2px(8.0F));
        // The indicator is a local mipmap loaded through Glide on every bind, so it does not
        // depend on the item's data.
        GlideImageLoader.loadResource(mContext, helper.getView(R.id.live_living_gif), R.mipmap.live_living_gif);
    }
}
