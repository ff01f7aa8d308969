/*
 * Backs password reset with form fields and three requests: a captcha image, an SMS code sent with
 * type reset_pwd, and resetPassword. No method reads the fields, so the caller passes every value,
 * and nothing enforces the order of the calls. Each request starts on a new UserLoader and is
 * bound to the caller's lifecycle through the RxLifecycle transformer. It sends its BaseResp, or
 * its error code and message, straight to the ResultCallback.
 */
package com.evterio.zhaoqing.mvvm.page.login.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class ResetPwdModel {

    public String mobile;

    public MutableLiveData<String> captchaLiveData = new MutableLiveData<>();

    /**
     * Starts with a fixed label, and set() replaces it and notifies bound views.
     */
    public ObservableField<String> captchaText = new ObservableField<>("发验证码");

    /**
     * Prefilled once from the SharedPreferences key login_phone when the model is built, or an
     * empty string if none is stored.
     */
    public ObservableField<String> phone = new ObservableField<>(SPUtils.getInstance().getString("login_phone", ""));

    /**
     * Plain String, unlike the observable captcha field, so changes to it notify nothing.
     */
    public String captchaKey;

    public ObservableField<String> captcha = new ObservableField<>();

    public ObservableField<String> smsCode = new ObservableField<>();

    public ObservableField<String> password = new ObservableField<>();

    public ObservableField<String> username = new ObservableField<>();


    /**
     * Calls UserLoader.resetPassword, passing username, password and code in that order.
     */
    public void resetPassword(String username, String password, String code, LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        // username, password and code are all Strings, so swapping two of them still compiles.
        new UserLoader().resetPassword(username, password, code)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        // Forwards the error code and message without retrying.
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }

    /**
     * Only sends an SMS code with the literal "reset_pwd".
     */
    public void sendResetSmsCode(String username, String captcha, String captchaKey, LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        // The captcha and captchaKey arguments are forwarded with no null or empty check here.
        new UserLoader().sendSmsCode("reset_pwd", username, captcha, captchaKey)
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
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

    public void getVerifyCodeImage(LifecycleTransformer<VerifyCodeImageResp> transformer, ResultCallback<VerifyCodeImageResp> callback) {
        // Requests a new image on each call, and the response is handed on, not kept.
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
}
