package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.SignStatusResp;

/**
 * Receives the sign status result as a SignStatusResp.
 */
public interface SignStatusListener extends ViewModelListener {

    void showSignStatus(SignStatusResp signStatus);
}
