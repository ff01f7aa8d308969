package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.h1;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.c;
import com.chad.library.adapter.base.e;

/**
 * Home live rows: a thumbnail plus the live indicator gif.
 */
public class HomeLivesAdapter extends c<LiveListResp.DataBean, e> {

    public HomeLivesAdapter() {
        super(R.layout.adapter_home_lives);
    }

    @Override
    public void M(e helper, LiveListResp.DataBean item) {
        helper.c(R.id.ll);
        // The rounding uses h1.b(8.0F), twice the 4.0F used by the home large-image rows.
        GlideImageLoader.loadRoundedCorners(H, (ImageView) helper.k(R.id.lives_thumb), item.getThumb(), h1.b(8.0F));
        GlideImageLoader.loadResource(H, (ImageView) helper.k(R.id.live_living_gif), R.mipmap.live_living_gif);
    }
}
