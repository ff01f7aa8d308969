package com.evterio.zhaoqing.mvvm.page.login.model;

import androidx.annotation.j0;
import androidx.databinding.ObservableField;
import androidx.lifecycle.q;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

/**
 * Holds bind-phone form state and wraps three UserLoader requests. Each request builds a new
 * UserLoader and passes the response, or the error code and message, to the callback unchanged.
 */
public class BindLoginModel {

    /**
     * mobile and captcha are plain fields, so assigning them does not notify bound views.
     */
    public String mobile;

    public q<String> captchaLiveData = new q<>();

    /**
     * Starts with a fixed label. Because it is an ObservableField, later changes reach bound
     * views.
     */
    public ObservableField<String> captchaText = new ObservableField<>("发验证码");

    public ObservableField<String> captchaKey = new ObservableField<>();

    public ObservableField<String> nickname = new ObservableField<>();

    public String captcha;

    public ObservableField<String> password = new ObservableField<>();


    public void bindPhone(String username, String info, String openid, LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        // The literal "bind" is the first sendSmsCode argument, and openid is passed fourth.
        new UserLoader().sendSmsCode("bind", username, info, openid)
                .r0(transformer)
                .a(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError2(int code, @j0 String msg) {
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@j0 BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }

    public void getVerifyCodeImage(LifecycleTransformer<VerifyCodeImageResp> transformer, ResultCallback<VerifyCodeImageResp> callback) {
        new UserLoader().getCaptchaImage()
                .r0(transformer)
                .a(new ApiObserver<VerifyCodeImageResp>() {
                    @Override
                    public void onError2(int code, @j0 String msg) {
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@j0 VerifyCodeImageResp verifyCodeImageResp) {
                        callback.onSuccess(verifyCodeImageResp);
                    }
                });
    }

    /**
     * Inside onError2, the int code parameter shadows this method's String code argument, so there
     * it is the error code.
     */
    public void loginWithCode(String code, String openID, String mobile, LifecycleTransformer<LoginResp> transformer, ResultCallback<LoginResp> callback) {
        // The order is code, openID, mobile. All three are Strings, so a swap still compiles.
        new UserLoader().bindSocial(code, openID, mobile)
                .r0(transformer)
                .a(new ApiObserver<LoginResp>() {
                    @Override
                    public void onError2(int code, @j0 String msg) {
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@j0 LoginResp loginResp) {
                        callback.onSuccess(loginResp);
                    }
                });
    }
}
