/*
 * Binds live-stream entries into adapter_home_lives2 rows, showing the host's avatar and name, the
 * start time, the view count, a background thumbnail and an animated live indicator. Taps on
 * R.id.ll are handled here by opening WebActivity. It uses the item's linkurl when there is one,
 * and otherwise app_target_url with a showShareBtn=1 query parameter added.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiveListAdapter extends BaseQuickAdapter<LiveListResp.DataBean, BaseViewHolder> {

    public LiveListAdapter() {
        super(R.layout.adapter_home_lives2);
    }

    @Override
    public void convert(BaseViewHolder helper, final LiveListResp.DataBean item) {
        // Serializes the whole item to JSON with Gson and logs it on every bind, including each
        // rebind while scrolling.
        DebugLog.logError(new com.google.gson.Gson().toJson(item));
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.iv_icon), item.getAdminAvatar());
        helper.setText(R.id.tv_name, item.getAdminName());
        helper.setText(R.id.tv_time, item.getStarttime_str()+"");
        // The view count gets the suffix 人观看; for example, 120 becomes "120人观看".
        helper.setText(R.id.tv_like, item.getViews()+ "人观看");
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.iv_bg), item.getThumb());
        GlideImageLoader.loadResource(mContext, helper.getView(R.id.live_living_gif), R.mipmap.live_living_gif);
        helper.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to
                // app_target_url.
                if (TextUtils.isEmpty(item.getLinkurl())) {
                    String url = item.getApp_target_url();

                    // The separator depends on whether a query string already exists: "a/b"
                    // becomes "a/b?showShareBtn=1", and "a/b?id=7" becomes
                    // "a/b?id=7&showShareBtn=1".
                    if (url.contains("?")) {
                        url += "&showShareBtn=1";
                    } else {
                        url += "?showShareBtn=1";
                    }
                    WebActivity.startComplete(getContextForWeb(LiveListAdapter.this), url, true, true);
                } else {
                    // linkurl is passed unchanged, without the share parameter.
                    WebActivity.startComplete(getContextForLink(LiveListAdapter.this), item.getLinkurl(), true, true);
                }
            }
        });
    }

    /**
     * Both getters return the same field mContext.
     */
    public static Context getContextForWeb(LiveListAdapter liveListAdapter){
        return liveListAdapter.mContext;
    }

    public static Context getContextForLink(LiveListAdapter liveListAdapter){
        return liveListAdapter.mContext;
    }
}
