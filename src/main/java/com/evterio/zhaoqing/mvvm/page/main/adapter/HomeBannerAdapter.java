/*
 * Fills each home list row of R.layout.adapter_zhuanti_banner_home from a HomeMainResp entry. It
 * shows the entry's first image, its title and its preformatted time, and registers R.id.ll for
 * child-click callbacks.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.HomeMainResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeBannerAdapter
        extends BaseQuickAdapter<HomeMainResp.DataBean.ListRowsBean, BaseViewHolder> {

    public HomeBannerAdapter() {
        super(R.layout.adapter_zhuanti_banner_home);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeMainResp.DataBean.ListRowsBean item) {
        helper.addOnClickListener(R.id.ll);
        // Only the first image is shown, and get(0) needs at least one image in the list.
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.adapter_banner_image), item.getImages().get(0));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_format_time, item.getFormat_time());
        // front 3 here.
        TextView isTop = helper.getView(R.id.tv_is_top);
        // getPosition is the holder's layout position, so rows 0, 1 and 2 show the top marker. Row
        // 3 and every later row hide it with GONE, so it takes no space.
        if (helper.getPosition() < 3) {
            isTop.setVisibility(View.VISIBLE);
        } else {
            isTop.setVisibility(View.GONE);
        }
    }
}
