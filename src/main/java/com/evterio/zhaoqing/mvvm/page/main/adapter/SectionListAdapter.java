/*
 * BaseQuickAdapter that fills each topic row from its item: the image is loaded from getImage and
 * the title is set.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

/**
 * Topic rows with an image and a title. Taps on R.id.ll go to the item-child listener.
 */
public class SectionListAdapter
        extends BaseQuickAdapter<MenuPageResp.DataBean.ObjectsBean.SectionListBean, BaseViewHolder> {
    public SectionListAdapter() {
        super(R.layout.adapter_section_list);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuPageResp.DataBean.ObjectsBean.SectionListBean item) {
        // Registering R.id.ll sends its taps to the adapter's item-child click listener instead of
        // the item click listener. The layout must contain that id.
        helper.addOnClickListener(R.id.ll);
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.section_list_image), item.getImage());
        helper.setText(R.id.section_list_title, item.getTitle());
    }
}
