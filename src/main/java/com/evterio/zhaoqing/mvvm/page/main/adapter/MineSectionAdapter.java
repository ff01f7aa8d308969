/*
 * Fills each section cell of R.layout.adapter_mine_function with its title and image. It registers
 * R.id.ll so taps reach the OnItemChildClickListener that MineFunctionAdapter sets on it.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;


import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineSectionAdapter
        extends BaseQuickAdapter<MenuPageResp.DataBean.ObjectsBean.SectionListBean, BaseViewHolder> {
    public MineSectionAdapter() {
        super(R.layout.adapter_mine_function);
    }

    @Override
    public  void convert(BaseViewHolder helper, MenuPageResp.DataBean.ObjectsBean.SectionListBean item) {
        // Without this registration, the R.id.ll check in MineFunctionAdapter would never receive
        // a tap.
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_name, item.getTitle());
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.iv_image),
                item.getImage());
    }
}
