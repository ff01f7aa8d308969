package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.SingStatusResp;

/**
 * Receives the sign status result as a SingStatusResp.
 */
public interface SignStatusListener extends ViewModelListener {

    void showSignStatus(SingStatusResp signStatus);
}
