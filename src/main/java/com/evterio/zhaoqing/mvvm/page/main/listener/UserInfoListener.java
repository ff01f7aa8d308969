/*
 * Single callback that receives the full UserInfoResp to show as a card.
 */
package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.UserInfoResp;

public interface UserInfoListener extends ViewModelListener {

    void showUserInfoCard(UserInfoResp userInfoResp);
}
