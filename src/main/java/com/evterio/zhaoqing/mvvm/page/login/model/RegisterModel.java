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
 * Holds registration form state. It sends register SMS codes, fetches captcha images and creates
 * accounts, each through a new UserLoader.
 */
public class RegisterModel {

    public String mobile;

    public q<String> captchaLiveData = new q<>();

    public ObservableField<String> captchaText = new ObservableField<>("发验证码");

    /**
     * The agreement checkbox starts unchecked, and nothing in this class sets it.
     */
    public ObservableBoolean agreeChecked = new ObservableBoolean(false);

    /**
     * Read from the "login_phone" key once, when the model is constructed.
     */
    public ObservableField<String> phone = new ObservableField<>(c1.i().r("login_phone", ""));

    public ObservableField<String> nickname = new ObservableField<>();

    public ObservableField<String> password = new ObservableField<>();

    public ObservableField<String> username = new ObservableField<>();


    /**
     * Only sends an SMS code with the literal "register". The account itself is created by
     * registerWithName.
     */
    public void register(String username, String info, String type, LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        new UserLoader().sendSmsCode("register", username, info, type)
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
     * Inside onError2, code is the int error code and shadows this method's String code argument.
     */
    public void registerWithName(String username, String password, String nickname, String code, LifecycleTransformer<LoginResp> transformer, ResultCallback<LoginResp> callback) {
        // The order is username, password, nickname, code. All are Strings, so a swap still
        // compiles.
        new UserLoader().registerUser(username, password, nickname, code)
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
