package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.widget.ImageView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.CommentListResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.chad.library.adapter.base.c;
import com.chad.library.adapter.base.e;

/**
 * Comment rows showing an avatar, nickname and content. Each bind logs the item twice.
 */
public class DiscussAdapter extends c<CommentListResp.DataBean.ListRowsBean, e> {

    public DiscussAdapter() {
        super(R.layout.item_discuss);
    }

    @Override
    public void M(e helper, CommentListResp.DataBean.ListRowsBean item) {
        DebugLog.logError(new com.google.gson.e().z(item));
        helper.c(R.id.ll);
        // getUser() must be non-null, because both the avatar and the nickname read from it.
        GlideImageLoader.loadUrl(H, (ImageView) helper.k(R.id.iv_icon), item.getUser().getAvatar());
        DebugLog.logError("评论内容:"+new com.google.gson.e().z(item));
        helper.N(R.id.tv_name, item.getUser().getNickname());
        helper.N(R.id.tv_content, item.getContent());
    }
}
