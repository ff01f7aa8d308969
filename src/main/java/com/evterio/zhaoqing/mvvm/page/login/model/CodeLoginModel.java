/*
 * Backs login by SMS code with form fields and three requests: a captcha image, an SMS code sent
 * with type login, and loginBySmsCode. The methods read none of the fields and enforce no order
 * between themselves, so the caller supplies every value. Each request starts on a new UserLoader
 * and is bound to the caller's lifecycle by the RxLifecycle transformer. Its success, or its error
 * code and message, goes straight to the ResultCallback.
 */
package com.evterio.zhaoqing.mvvm.page.login.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class CodeLoginModel {

    public String mobile;

    /**
     * MutableLiveData rather than ObservableField, so observers are lifecycle-aware and updates go
     * through setValue or postValue.
     */
    public MutableLiveData<String> captchaLiveData = new MutableLiveData<>();

    //登录验证码
    public ObservableField<String> sendSmsCodeText = new ObservableField<>("发验证码");

    /**
     * Starts false, and set() notifies bound views.
     */
    public ObservableBoolean checkStatus = new ObservableBoolean(false);

    /**
     * Read once from the SharedPreferences key login_phone when the model is created, defaulting
     * to an empty string; later writes to that key do not reach it.
     */
    public ObservableField<String> phone = new ObservableField<>(SPUtils.getInstance().getString("login_phone", ""));

    /**
     * Plain String, so assigning it notifies nothing, unlike the observable fields.
     */
    public String captchaKey;

    public ObservableField<String> verifyCode = new ObservableField<>();

    public ObservableField<String> smsCode = new ObservableField<>();

    public ObservableField<String> username = new ObservableField<>();


    /**
     * Sends an SMS code with the literal "login". The actual login happens in loginBySmsCode.
     */
    public void sendLoginCaptcha(String username, String captcha, String captchaKey, LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        // The literal login picks the SMS type, while the sibling models pass bind, register and
        // reset_pwd.
        new UserLoader().sendSmsCode("login", username, captcha, captchaKey)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        // Forwards the code and message as received, and no retry happens here.
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }

    public void getVerifyCodeImage(LifecycleTransformer<VerifyCodeImageResp> transformer, ResultCallback<VerifyCodeImageResp> callback) {
        // Makes a fresh request on each call, and the response reaches only the callback without
        // being cached.
        new UserLoader().getCaptchaImage()
                .compose(transformer)
                .subscribe(new ApiObserver<VerifyCodeImageResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@NonNull VerifyCodeImageResp verifyCodeImageResp) {
                        callback.onSuccess(verifyCodeImageResp);
                    }
                });
    }

    /**
     * Inside onError, code is the int error code and shadows the SMS code argument passed to
     * loginBySmsCode.
     */
    public void loginBySmsCode(String username, String code, LifecycleTransformer<LoginResp> transformer, ResultCallback<LoginResp> callback) {
        new UserLoader().loginBySmsCode(username, code)
                .compose(transformer)
                .subscribe(new ApiObserver<LoginResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@NonNull LoginResp loginResp) {
                        callback.onSuccess(loginResp);
                    }
                });
    }
}
