package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeResp;

import java.util.List;

/**
 * Subscribe page callbacks. getSubscribeIds is the only method here that hands data back to the
 * caller.
 */
public interface SubscribeListener extends ViewModelListener {
    List<Integer> getSubscribeIds();

    void refreshSubscribe();

    void hideSubscribeLoading();

    void showSubscribeHeader(RongHeHaoSubscribeHeaderResp rongHeHaoSubscribeHeaderResp);

    void showSubscribeList(List<RongHeHaoSubscribeResp.DataBean.ListRowsBean> listRowsBeans);

    void appendSubscribeList(List<RongHeHaoSubscribeResp.DataBean.ListRowsBean> listRowsBeans);

    /**
     * Share, like, fav and hide name the row by its position in the shown list.
     */
    void onSubscribeShare(int position);

    void onSubscribeLike(int position);

    void onSubscribeFav(int position);

    void onSubscribeHide(int position);
}
