package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.widget.ImageView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.c;
import com.chad.library.adapter.base.e;

/**
 * A grid entry showing a title in tv_name and an image in iv_image.
 */
public class MineSectionAdapter
        extends c<MenuPageResp.DataBean.ObjectsBean.SectionListBean, e> {
    public MineSectionAdapter() {
        super(R.layout.adapter_mine_function);
    }

    @Override
    public  void M(e helper, MenuPageResp.DataBean.ObjectsBean.SectionListBean item) {
        helper.c(R.id.ll);
        helper.N(R.id.tv_name, item.getTitle());
        GlideImageLoader.loadUrl(H, (ImageView) helper.k(R.id.iv_image),
                item.getImage());
    }
}
