/*
 * Renders live channel tabs from LiveRongHeHaoListResp, each with an icon, a title and a living
 * animation, with one tab marked as selected. selectedPosition is the only state. convert compares
 * it with the holder position to choose the title color and to show or hide the animation.
 * setSelectedPosition changes it and rebinds every row. Taps on R.id.ll go to the adapter's
 * OnItemChildClickListener.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.LiveRongHeHaoListResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RongHeHaoAdapter
                                extends BaseQuickAdapter<LiveRongHeHaoListResp.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab shows as selected before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    public RongHeHaoAdapter() {
        super(R.layout.design_layout_tab_live);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveRongHeHaoListResp.DataBean item) {
        DebugLog.logError(new com.google.gson.Gson().toJson(item));

        helper.addOnClickListener(R.id.ll);
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.ronghehao_avatar), item.getIcon());
        helper.setText(R.id.ronghehao_name, item.getTitle());
        TextView cName = helper.getView(R.id.ronghehao_name);
        ImageView iv = helper.getView(R.id.live_living_gif);
        RelativeLayout rl_gif = helper.getView(R.id.rl_living_gif);
        // The animation is loaded for every row, and visibility alone decides which row shows it.
        GlideImageLoader.loadResource(mContext,iv,R.mipmap.live_living_gif);
        // The selected row gets the first text color and a visible animation, and every other row
        // gets the second color with the animation set to GONE.
        if (selectedPosition == helper.getPosition()){
            cName.setTextColor(Color.parseColor("#333333"));
            rl_gif.setVisibility(View.VISIBLE);
        }else{
            cName.setTextColor(Color.parseColor("#999999"));
            rl_gif.setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int mDefaultPosition) {
        selectedPosition = mDefaultPosition;
        // A full refresh redraws both the old and the new selection, and updating only the new row
        // would leave the old one marked.
        notifyDataSetChanged();
    }
}
