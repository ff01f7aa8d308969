/*
 * Holds form state for binding a mobile number and wraps three requests: a captcha image, an SMS
 * code sent with type bind, and the bindSocial call. Each method creates a fresh UserLoader and
 * composes the caller's RxLifecycle transformer, so the request can be dropped when that lifecycle
 * ends. It then forwards success or error unchanged to the caller's ResultCallback. None of the
 * methods read or write the fields, so callers pass every value as an argument.
 */
package com.evterio.zhaoqing.mvvm.page.login.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class BindLoginModel {

    /**
     * mobile and openId are plain fields, so assigning them does not notify bound views.
     */
    public String mobile;

    /**
     * LiveData, so lifecycle-aware observers get changes; setValue belongs on the main thread and
     * postValue elsewhere.
     */
    public MutableLiveData<String> captchaLiveData = new MutableLiveData<>();

    /**
     * Starts with a fixed label, and set() replaces it and notifies any bound view.
     */
    public ObservableField<String> captchaText = new ObservableField<>("发验证码");

    public ObservableField<String> phone = new ObservableField<>();

    public ObservableField<String> nickname = new ObservableField<>();

    public String openId;

    public ObservableField<String> password = new ObservableField<>();


    /**
     * The captcha and captchaKey arguments go to UserLoader as given, with no null or empty check
     * here.
     */
    public void sendBindSmsCode(String username, String captcha, String captchaKey, LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        // The literal "bind" is the first sendSmsCode argument, and captchaKey is passed fourth.
        new UserLoader().sendSmsCode("bind", username, captcha, captchaKey)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    // The error code and message pass through untouched, and nothing is retried or
                    // reset.
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }

    /**
     * The image response is only handed to the callback and is not stored in captchaLiveData or
     * any other field.
     */
    public void getVerifyCodeImage(LifecycleTransformer<VerifyCodeImageResp> transformer, ResultCallback<VerifyCodeImageResp> callback) {
        // A new UserLoader is made on each call, so no loader state carries over between requests.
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
     * Inside onError, the int code parameter shadows this method's String code argument, so there
     * it is the error code.
     */
    public void bindSocial(String mobile, String code, String openID, LifecycleTransformer<LoginResp> transformer, ResultCallback<LoginResp> callback) {
        // The order is mobile, code, openID. All three are Strings, so a swap still compiles.
        new UserLoader().bindSocial(mobile, code, openID)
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
