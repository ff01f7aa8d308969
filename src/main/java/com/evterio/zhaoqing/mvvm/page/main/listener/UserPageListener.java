/*
 * Callbacks for the user page: its page list as UserPageResp entries, the user info, a loading
 * state and a refresh notice, all with no return value.
 */
package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.net.resp.UserPageResp;

import java.util.List;

public interface UserPageListener extends ViewModelListener {

    void showUserPages(List<UserPageResp.DataBean> userPages);

    void onUserPageRefresh();

    void showUserPageLoading();

    void showUserInfo(UserInfoResp user);
}
