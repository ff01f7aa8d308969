/*
 * Fills each comment row of R.layout.item_discuss from a CommentListResp entry. It logs the entry
 * as JSON, registers R.id.ll for BaseQuickAdapter's child-click callback, loads the author's
 * avatar, and sets the author's nickname and the comment text.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;


import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.CommentListResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiscussAdapter extends BaseQuickAdapter<CommentListResp.DataBean.ListRowsBean, BaseViewHolder> {

    public DiscussAdapter() {
        super(R.layout.item_discuss);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentListResp.DataBean.ListRowsBean item) {
        DebugLog.logError(new com.google.gson.Gson().toJson(item));
        // Taps on this child reach the host through the adapter's OnItemChildClickListener, not
        // through a listener set in this class.
        helper.addOnClickListener(R.id.ll);
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.iv_icon), item.getUser().getAvatar());
        DebugLog.logError("评论内容:"+new com.google.gson.Gson().toJson(item));
        helper.setText(R.id.tv_name, item.getUser().getNickname());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
