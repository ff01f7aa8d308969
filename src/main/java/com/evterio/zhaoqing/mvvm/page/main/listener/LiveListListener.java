/*
 * Callbacks for live list screens. The live list and the small live list each have a show and an
 * append pair, and the small list calls also carry an int total. The follow, collect and like
 * callbacks, and their undo forms, name a row by its int position, not by an id.
 */
package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp;

import java.util.List;

public interface LiveListListener extends ViewModelListener {

    void showLiveList(List<LiveListResp.DataBean> list);

    void onUnfollowed(int position);

    void appendLiveList(List<LiveListResp.DataBean> list);

    void onCollected(int position);

    void onUncollected(int position);

    void onLiked(int position);

    void onUnliked(int position);

    void showVideoGoods(List<VideoGoodsResp.DataBean> list);

    void showSmallLiveList(List<SmallLiveListResp.listRowsBean> list,int total);

    void appendSmallLiveList(List<SmallLiveListResp.listRowsBean> list , int total);

    void onFollowed(int position);

}
