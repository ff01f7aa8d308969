package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.widget.ImageView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.c;
import com.chad.library.adapter.base.e;

/**
 * Ronghehao live rows.
 */
public class RonghehaoLivesAdapter extends c<LiveListResp.DataBean, e> {

    public RonghehaoLivesAdapter() {
        super(R.layout.item_home_lives_ronghehao);
    }

    @Override
    public void M(e helper, LiveListResp.DataBean item) {
        helper.c(R.id.ll);
        helper.N(R.id.ronghehao_name, item.getAdminName());
        // The avatar view is filled from getThumb(), not from an avatar field.
        GlideImageLoader.loadUrl(H, (ImageView) helper.k(R.id.ronghehao_avatar), item.getThumb());
    }
}
