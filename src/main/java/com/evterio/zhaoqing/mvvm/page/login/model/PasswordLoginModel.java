/*
 * Holds phone and password fields for password login and sends the login request on a new
 * UserLoader, returning the LoginResp or the error code and message to the caller.
 */
package com.evterio.zhaoqing.mvvm.page.login.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class PasswordLoginModel {

    //手机号
    public ObservableField<String> loginPhone = new ObservableField<>(SPUtils.getInstance().getString("login_phone", ""));

    //密码
    public ObservableField<String> passwordText = new ObservableField<>();

    /**
     * Starts false and loginByPassword leaves it alone, so the caller must set and clear it.
     */
    public ObservableBoolean loggingIn = new ObservableBoolean(false);


    /**
     * 账号密码登录
     */
    public void loginByPassword(String username, String password, LifecycleTransformer<LoginResp> transformer, ResultCallback<LoginResp> callback) {
        // Uses the username and password arguments, not loginPhone or passwordText, so the caller
        // copies the values out first.
        new UserLoader().login(username, password)
                .compose(transformer)
                .subscribe(new ApiObserver<LoginResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        // The code and message pass through unchanged.
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull LoginResp loginResp) {
                        callback.onSuccess(loginResp);
                    }
                });
    }
}
