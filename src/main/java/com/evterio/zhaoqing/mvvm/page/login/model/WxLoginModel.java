/*
 * Wraps four stateless user requests: a one-key login from a token, a wxLogin from a token, a
 * user-info lookup and a social registration. Each method creates a new UserLoader, composes the
 * caller's RxLifecycle transformer, and passes the typed response or the error code and message to
 * the ResultCallback unchanged. The class has no fields, so calls share nothing.
 */
package com.evterio.zhaoqing.mvvm.page.login.model;

import androidx.annotation.NonNull;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.OneKeyResp;
import com.evterio.zhaoqing.net.resp.WxLoginResp;
import com.evterio.zhaoqing.net.resp.WxUserInfoResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class WxLoginModel {

    /**
     * The token is passed on as given, with no null or empty check here.
     */
    public void oneKeyLogin(String token, LifecycleTransformer<OneKeyResp> transformer, ResultCallback<OneKeyResp> callback) {
        new UserLoader().getOneKeyLogin(token)
                .compose(transformer)
                .subscribe(new ApiObserver<OneKeyResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@NonNull OneKeyResp wxLoginResp) {
                        callback.onSuccess(wxLoginResp);
                    }
                });
    }

    /**
     * Its result type is WxLoginResp, distinct from the LoginResp that wxRegister returns.
     */
    public void wxLogin(String token, LifecycleTransformer<WxLoginResp> transformer, ResultCallback<WxLoginResp> callback) {
        new UserLoader().wxLogin(token)
                .compose(transformer)
                .subscribe(new ApiObserver<WxLoginResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@NonNull WxLoginResp wxLoginResp) {
                        callback.onSuccess(wxLoginResp);
                    }
                });
    }

    /**
     * access_token comes first and openid second; both are Strings, so a swap still compiles.
     */
    public void getWxUserInfo(String access_token, String openid, LifecycleTransformer<WxUserInfoResp> transformer, ResultCallback<WxUserInfoResp> callback) {
        new UserLoader().getWxUserInfo(access_token, openid)
                .compose(transformer)
                .subscribe(new ApiObserver<WxUserInfoResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@NonNull WxUserInfoResp wxUserInfoResp) {
                        callback.onSuccess(wxUserInfoResp);
                    }
                });
    }

    /**
     * Nine String values go in a fixed order that socialLogin mirrors; since every one is a
     * String, a reordering still compiles.
     */
    public void wxRegister(String openid, String nickname, String sex,
                           String province,String city,String country,String headimgurl, String privilege,String unionid,
                           LifecycleTransformer<LoginResp> transformer, ResultCallback<LoginResp> callback) {
        // Calls socialLogin, not a method named register, and its LoginResp reaches the callback
        // unchanged.
        new UserLoader().socialLogin(openid, nickname, sex,province,city,country,headimgurl,privilege,unionid)
                .compose(transformer)
                .subscribe(new ApiObserver<LoginResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        // The error code and message pass through with no retry.
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@NonNull LoginResp loginResp) {
                        callback.onSuccess(loginResp);
                    }
                });
    }
}
