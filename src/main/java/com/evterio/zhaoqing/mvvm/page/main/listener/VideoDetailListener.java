/*
 * Shows a first list of VideoDetailResp rows and appends more; both callbacks take the same row
 * type.
 */
package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;

import java.util.List;

public interface VideoDetailListener extends ViewModelListener {

    void showVideoDetails(List<VideoDetailResp.DataBean.ListRowsBean> list);

    void appendVideoDetails(List<VideoDetailResp.DataBean.ListRowsBean> list);
}
