package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.widget.ImageView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.c;
import com.chad.library.adapter.base.e;

/**
 * A cube entry showing only an icon. Each bind logs the item as JSON.
 */
public class HomeCubeAdapter
        extends c<MenuPageResp.DataBean.ObjectsBean.SectionListBean, e> {
    public HomeCubeAdapter() {
        super(R.layout.adapter_home_cube);
    }

    @Override
    public void M(e helper, MenuPageResp.DataBean.ObjectsBean.SectionListBean item) {
        // R.id.ll is passed to helper.c before and after the log call.
        helper.c(R.id.ll);
        DebugLog.logError(new com.google.gson.e().z(item));
        helper.c(R.id.ll);
        GlideImageLoader.loadUrl(H, (ImageView) helper.k(R.id.home_cube_icon), item.getImage());
    }
}
