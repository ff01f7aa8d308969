/*
 * Backs registration with form fields and three requests: a captcha image, an SMS code sent with
 * type register, and registerUser. The methods read none of the fields, so the caller copies
 * username, password, nickname and code out before calling. Each request runs on a new UserLoader
 * and is tied to the caller's lifecycle by the RxLifecycle transformer. It hands its LoginResp,
 * BaseResp, or error code and message to the ResultCallback unchanged.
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

public class RegisterModel {

    public String mobile;

    /**
     * LiveData for lifecycle-aware observers, and it starts with no value.
     */
    public MutableLiveData<String> captchaLiveData = new MutableLiveData<>();

    public ObservableField<String> sendSmsCodeText = new ObservableField<>("发验证码");

    /**
     * Starts false, and nothing in this class checks it before registerWithName runs.
     */
    public ObservableBoolean privacyChecked = new ObservableBoolean(false);

    /**
     * Read once at construction from the SharedPreferences key login_phone, empty if unset, and
     * later writes to the key are not seen.
     */
    public ObservableField<String> phone = new ObservableField<>(SPUtils.getInstance().getString("login_phone", ""));

    /**
     * Plain String, so assigning it notifies no observer.
     */
    public String captchaKey;

    public ObservableField<String> verifyCode = new ObservableField<>();

    public ObservableField<String> smsCode = new ObservableField<>();

    public ObservableField<String> nickname = new ObservableField<>();

    public ObservableField<String> password = new ObservableField<>();

    public ObservableField<String> username = new ObservableField<>();


    /**
     * The literal register is the SMS type, and captcha and captchaKey go through unchecked.
     */
    public void sendRegisterSmsCode(String username, String captcha, String captchaKey, LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        new UserLoader().sendSmsCode("register", username, captcha, captchaKey)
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

    /**
     * Each call requests a fresh image, and the result is not stored on the model.
     */
    public void getVerifyCodeImage(LifecycleTransformer<VerifyCodeImageResp> transformer, ResultCallback<VerifyCodeImageResp> callback) {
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
     * Inside onError, code is the int error code and shadows this method's String code argument.
     */
    public void registerWithName(String username, String password, String nickname, String code, LifecycleTransformer<LoginResp> transformer, ResultCallback<LoginResp> callback) {
        // registerUser takes username, password, nickname and code in that order; all are Strings,
        // so a swap still compiles.
        new UserLoader().registerUser(username, password, nickname, code)
                .compose(transformer)
                .subscribe(new ApiObserver<LoginResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        // Passes the error code and message through as received.
                        callback.onError(code, msg);

                    }

                    @Override
                    public void onSuccess(@NonNull LoginResp loginResp) {
                        callback.onSuccess(loginResp);
                    }
                });
    }
}
