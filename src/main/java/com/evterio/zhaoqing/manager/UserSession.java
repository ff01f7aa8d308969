/*
 * Keeps login state in the "user_info" preferences file: the token under "user_token" and a user
 * record stored as JSON under "login_username", which getUserId and getUserInfo parse again on
 * every call.
 */
package com.evterio.zhaoqing.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.net.resp.UserInfoResp;

public class UserSession {

    /**
     * Clears every key in that file, so afterwards isLoggedIn returns false and the stored user
     * record is gone too.
     */
    public static void logout() {
        SPUtils.getInstance("user_info").clear();
    }

    public static int getUserId() {
        String userInfoStr = SPUtils.getInstance("user_info").getString("login_username");
        UserInfoResp model = GsonUtils.fromJson(userInfoStr, UserInfoResp.class);
        return model.getData().getUser_id();
    }

    public static UserInfoResp getUserInfo() {
        String userInfoStr = SPUtils.getInstance("user_info").getString("login_username", "");
        return GsonUtils.fromJson(userInfoStr, UserInfoResp.class);
    }

    public static String getToken() {
        return SPUtils.getInstance("user_info").getString("user_token", "");
    }

    public static boolean isLoggedIn() {
        String userToken = SPUtils.getInstance("user_info").getString("user_token", "");
        return !TextUtils.isEmpty(userToken);
    }
}
