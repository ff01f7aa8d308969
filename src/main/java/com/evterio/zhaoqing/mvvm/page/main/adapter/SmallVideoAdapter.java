/*
 * Fills small-video cells from section entries with BaseQuickAdapter, which inflates
 * item_small_video and calls convert for each item. convert logs the item as JSON, registers
 * R.id.ll for the adapter's child-click callback, loads the icon, and sets the title and a
 * play-count label.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;


import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

public class SmallVideoAdapter extends BaseQuickAdapter<MenuPageResp.DataBean.ObjectsBean.SectionListBean, BaseViewHolder> {

    public SmallVideoAdapter() {
        super(R.layout.item_small_video);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuPageResp.DataBean.ObjectsBean.SectionListBean item) {
        DebugLog.logError(new Gson().toJson(item));
        helper.addOnClickListener(R.id.ll);
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.iv_icon), item.getImage());
        helper.setText(R.id.tv_name, item.getTitle());
        // The label is the section id followed by "次播放", so a section id of 12 shows "12次播放".
        helper.setText(R.id.tv_time, item.getSection_id() + "次播放");
    }
}
