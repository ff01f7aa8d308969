/*
 * Callbacks through which refreshed rows and further loaded rows reach the list screen, which
 * replaces its rows on refresh and appends them on load more.
 */
package com.evterio.zhaoqing.mvvm.page.ronghehao.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;

import java.util.List;

public interface RongHeHaoListListener extends ViewModelListener {
    void onRefreshSuccess(List<RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> list);
    void onLoadMoreSuccess(List<RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean> list);
}
