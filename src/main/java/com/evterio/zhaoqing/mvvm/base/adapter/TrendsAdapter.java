/*
 * Shows DataBean items from a trends page response in item_home_tab3 rows, with name, introduction
 * and logo.
 */
package com.evterio.zhaoqing.mvvm.base.adapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.TrendsPageResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 版块
 */
public class TrendsAdapter extends BaseQuickAdapter<TrendsPageResp.DataBean, BaseViewHolder>
{
    public TrendsAdapter() {
        super(R.layout.item_home_tab3);
    }

    @Override
    public void convert(BaseViewHolder helper, TrendsPageResp.DataBean item) {
        // Registers the ll view for child clicks, so taps on it reach the adapter's
        // item-child-click listener.
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_introduce,item.getIntroduce());
        GlideImageLoader.loadUrl(mContext,helper.getView(R.id.iv_3),item.getLogo());
    }


}
