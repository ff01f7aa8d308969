package com.evterio.zhaoqing.mvvm.page.login.model;

import androidx.annotation.j0;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.q;

import com.blankj.utilcode.util.c1;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

/**
 * State for SMS-code login. Each request uses a new UserLoader and passes results to the callback
 * unchanged.
 */
public class CodeLoginModel {

    public String mobile;

    public q<String> captchaLiveData = new q<>();

    //登录验证码
    public ObservableField<String> captchaText = new ObservableField<>("发验证码");

    /**
     * The agreement checkbox starts unchecked, and nothing in this class sets it.
     */
    public ObservableBoolean agreeChecked = new ObservableBoolean(false);

    /**
     * Read from the "login_phone" key once, when the model is constructed.
     */
    public ObservableField<String> phone = new ObservableField<>(c1.i().r("login_phone", ""));

    public ObservableField<String> captchaKey = new ObservableField<>();

    public ObservableField<String> username = new ObservableField<>();


    /**
     * Sends an SMS code with the literal "login". The actual login happens in loginByUsername.
     */
    public void sendLoginCaptcha(String username, String info, String type, LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        new UserLoader().sendSmsCode("login", username, info, type)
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
     * Inside onError2, code is the int error code and shadows the SMS code argument passed to
     * loginBySmsCode.
     */
    public void loginByUsername(String username, String code, LifecycleTransformer<LoginResp> transformer, ResultCallback<LoginResp> callback) {
        new UserLoader().loginBySmsCode(username, code)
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
