/*
 * Callback contract for a subscription feed. It shows a header, a list and appended rows of
 * RongHeHaoSubscribeResp data, switches to a recommend view or a login prompt, and reports like
 * and collect results.
 */
package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeResp;

import java.util.List;

public interface SubscribeListener extends ViewModelListener {
    /**
     * This is the one method here that returns data: a list of Integer ids supplied by the
     * implementer.
     */
    List<Integer> getSubscribeIds();

    void showRecommend();

    void showLoginPrompt();

    void showSubscribeHeader(RongHeHaoSubscribeHeaderResp rongHeHaoSubscribeHeaderResp);

    void appendSubscribeList(List<RongHeHaoSubscribeResp.DataBean.ListRowsBean> listRowsBeans);

    void showSubscribeList(List<RongHeHaoSubscribeResp.DataBean.ListRowsBean> listRowsBeans);

    /**
     * The like and collect callbacks name the row by its position in the shown list.
     */
    void onUncollected(int position);

    void onCollected(int position);

    void onLiked(int position);

    void onUnliked(int position);
}
