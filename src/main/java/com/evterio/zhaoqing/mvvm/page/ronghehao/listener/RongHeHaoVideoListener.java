/*
 * Callbacks for video screens: goods loaded, more goods loaded, and the response received after a
 * video is submitted.
 */
package com.evterio.zhaoqing.mvvm.page.ronghehao.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.VideoGoodResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;

public interface RongHeHaoVideoListener extends ViewModelListener {
    void onVideoGoodsLoaded(VideoGoodResp goodResp);
    void onMoreVideoGoodsLoaded(VideoGoodResp goodResp);
    void onVideoSubmitted(BaseResp baseResp);
}
