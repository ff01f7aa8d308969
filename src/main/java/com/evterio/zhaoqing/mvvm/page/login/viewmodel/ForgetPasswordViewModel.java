/*
 * Drives the forgot-password fragment. It loads an image captcha on attach and on image taps,
 * requests an SMS code using the typed captcha and the stored captcha key, and blocks another
 * request for a 60-second countdown. It then submits the reset with the phone, new password and
 * SMS code. Model calls are tied to the fragment's DESTROY_VIEW event. The captcha key flows from
 * loadCaptcha into forgetModel.captchaKey and then into sendSmsCode.
 */
package com.evterio.zhaoqing.mvvm.page.login.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.login.listener.ResetPwdListener;
import com.evterio.zhaoqing.mvvm.page.login.model.ResetPwdModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordViewModel extends FragmentViewModel<ResetPwdListener> {
    public final ResetPwdModel forgetModel = new ResetPwdModel();
    /**
     * Set by startTimer; the tick at count 60 disposes it and sets it back to null.
     */
    private Disposable countdownDisposable;

    public ForgetPasswordViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    @Override
    public void onViewAttached() {
        loadCaptcha();
    }

    /**
     * The SMS button is ignored while captchaText shows a countdown number instead of "发验证码", and
     * it needs the phone and captcha. The reset button needs the phone, captcha, SMS code and
     * password, but only the phone, password and SMS code are sent.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.forget_password_verify_code_image) {
            loadCaptcha();
        } else if (id == R.id.forget_password_sms_code_send) {
            if (!forgetModel.captchaText.get().equals("发验证码")) return;
            if (TextUtils.isEmpty(forgetModel.phone.get())) {
                ToastUtils.showShort("请输入手机号码！");
                return;
            }
            if (TextUtils.isEmpty(forgetModel.captcha.get())) {
                ToastUtils.showShort("");
                return;
            }
            sendSmsCode(forgetModel.phone.get(), forgetModel.captcha.get(),forgetModel.captchaKey);
        } else if (id == R.id.forget_password_login_btn) {
            if (TextUtils.isEmpty(forgetModel.phone.get())) {
                ToastUtils.showShort("请输入手机号码！");
                return;
            }
            if (TextUtils.isEmpty(forgetModel.captcha.get())) {
                ToastUtils.showShort("");
                return;
            }
            if (TextUtils.isEmpty(forgetModel.smsCode.get())) {
                ToastUtils.showShort("");
                return;
            }
            if (TextUtils.isEmpty(forgetModel.password.get())) {
                ToastUtils.showShort("");
                return;
            }
            resetPassword(forgetModel.phone.get(), forgetModel.password.get(), forgetModel.smsCode.get());
        }
    }

    /**
     * On success it toasts and finishes the host activity if the fragment is still attached. On
     * error only the server message is toasted, and nothing clears the fields, so the user can
     * edit them and retry.
     */
    private void resetPassword(String username, String password, String code) {
        forgetModel.resetPassword(username, password, code, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                ToastUtils.showShort("密码重置成功！");
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * A request counts as sent only when the message equals "发送成功", and only then does the
     * countdown start. Any other message, or a network error, is toasted and a fresh captcha is
     * requested, so the next attempt carries a new image and key.
     */
    private void sendSmsCode(String mobile, String captcha,String captcha_key) {
        forgetModel.sendResetSmsCode(mobile, captcha,captcha_key, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                if (data.getMessage().equals("发送成功")) {
                    ToastUtils.showShort("");
                    startTimer();
                } else {
                    ToastUtils.showShort(data.getMessage());
                    loadCaptcha();
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
                loadCaptcha();
            }
        });
    }

    private void loadCaptcha() {
        forgetModel.getVerifyCodeImage(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<VerifyCodeImageResp>() {
            @Override
            public void onSuccess(VerifyCodeImageResp data) {
                // postValue delivers the image on the main thread. The key replaces
                // forgetModel.captchaKey, which the next sendSmsCode reads.
                forgetModel.captchaLiveData.postValue(data.getImg());
                forgetModel.captchaKey = data.getKey();
            }

            @Override
            public void onError(int code, String message) {
                // 可以显示错误提示
            }
        });
    }

    /**
     * interval counts from 0, so the label reads 60 at count 0 and 1 at count 59. At count 60 the
     * idle label returns, which lets the SMS button through again, and the subscription is
     * disposed.
     */
    private void onCountdownTick(Long count) throws Throwable {
        if (count >= 60) {
            forgetModel.captchaText.set("发验证码");
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                countdownDisposable = null;
            }
        } else {
            forgetModel.captchaText.set((60 - count) + "");
        }
    }

    /**
     * interval first emits one second after subscribing and then every second. Ticks are observed
     * on the main thread, so captchaText is set there.
     */
    private void startTimer() {
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(count -> onCountdownTick(count));
    }
}
