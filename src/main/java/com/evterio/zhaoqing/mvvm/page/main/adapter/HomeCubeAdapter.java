/*
 * Fills each home cube cell of R.layout.adapter_home_cube with the section's image. It also logs
 * the section as JSON and registers R.id.ll, so taps reach the adapter's OnItemChildClickListener.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;


import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HomeCubeAdapter
        extends BaseQuickAdapter<MenuPageResp.DataBean.ObjectsBean.SectionListBean, BaseViewHolder> {
    public HomeCubeAdapter() {
        super(R.layout.adapter_home_cube);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuPageResp.DataBean.ObjectsBean.SectionListBean item) {
        helper.addOnClickListener(R.id.ll);
        DebugLog.logError(new com.google.gson.Gson().toJson(item));
        helper.addOnClickListener(R.id.ll);
        // The cell shows only the image, and no other field of the section is bound.
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.home_cube_icon), item.getImage());
    }
}
