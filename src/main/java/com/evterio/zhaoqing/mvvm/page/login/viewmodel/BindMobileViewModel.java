/*
 * Drives the fragment screen that binds a phone number to a social account. It loads an image
 * captcha when the view attaches and on each tap of the image, requests an SMS code, runs a
 * 60-second resend countdown and submits the bind request. Every request goes through bindModel
 * and is tied to the fragment's DESTROY_VIEW event, so callbacks stop once the view is gone. The
 * SMS request relies on loadCaptcha having stored the captcha key in bindModel.mobile, which
 * sendSmsCode sends as its captcha_key.
 */
package com.evterio.zhaoqing.mvvm.page.login.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.login.listener.BindMobileListener;
import com.evterio.zhaoqing.mvvm.page.login.model.BindLoginModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class BindMobileViewModel extends FragmentViewModel<BindMobileListener> {
    public final BindLoginModel bindModel = new BindLoginModel();
    /**
     * Set by startTimer; the tick that reaches count 60 disposes it and sets it back to null.
     */
    private Disposable countdownDisposable;

    public BindMobileViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    @Override
    public void onViewAttached() {
        // 初始化验证码
        loadCaptcha();
    }

    /**
     * Dispatches taps by view id. The SMS button does nothing while captchaText holds a countdown
     * number instead of the idle label "发验证码", so repeat taps during the 60 seconds are ignored.
     * Both the SMS and bind buttons check phone and nickname before calling the server; the bind
     * button also requires the password.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bind_mobile_verify_code_image) {
            // 点击图形验证码，刷新
            loadCaptcha();
        } else if (id == R.id.bind_mobile_sms_code_send) {
            // 验证参数
            if (!bindModel.captchaText.get().equals("发验证码")) return;
            if (TextUtils.isEmpty(bindModel.phone.get())) {
                ToastUtils.showShort("请输入手机号码！");
                return;
            }
            // The nickname field is what sendSmsCode receives as its captcha argument, so it has
            // to be non-empty before a code is requested.
            if (TextUtils.isEmpty(bindModel.nickname.get())) {
                ToastUtils.showShort("");
                return;
            }
            // 发送短信
            sendSmsCode(bindModel.phone.get(), bindModel.nickname.get(),bindModel.mobile);
        } else if (id == R.id.bind_mobile_btn) {
            if (TextUtils.isEmpty(bindModel.phone.get())) {
                ToastUtils.showShort("请输入手机号码！");
                return;
            }
            if (TextUtils.isEmpty(bindModel.nickname.get())) {
                ToastUtils.showShort("");
                return;
            }
            if (TextUtils.isEmpty(bindModel.password.get())) {
                ToastUtils.showShort("");
                return;
            }
            // The password field goes into loginWithPhone's code parameter, and bindModel.openId
            // names the social account to bind.
            loginWithPhone(bindModel.phone.get(), bindModel.password.get(), bindModel.openId);
        }
    }

    /**
     * On success the phone is saved to the default preferences under login_phone and the access
     * token to the user_info file under user_token. LoginSuccessEvent is then posted and the host
     * activity closed. Failures only toast the server message and leave the fields as typed.
     */
    private void loginWithPhone(String username, String code,String openId) {
        bindModel.bindSocial(username, code,openId, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<LoginResp>() {
            @Override
            public void onSuccess(LoginResp data) {
                SPUtils.getInstance().put("login_phone", bindModel.phone.get());
                SPUtils.getInstance("user_info").put("user_token", data.getData().getAccess_token());
                EventBus.getDefault().post(new LoginSuccessEvent());
                // getActivity returns null if the fragment was detached before the response
                // arrived, and finish is skipped in that case.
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
     * Success is decided by the response message text equalling "发送成功", not by a code. On success
     * the countdown starts. Any other message, or a network error, is toasted and a new captcha is
     * requested, so the next attempt uses a fresh image and key.
     */
    private void sendSmsCode(String mobile, String captcha,String captcha_key) {
        bindModel.sendBindSmsCode(mobile, captcha,captcha_key, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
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
        bindModel.getVerifyCodeImage(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<VerifyCodeImageResp>() {
            @Override
            public void onSuccess(VerifyCodeImageResp data) {
                // postValue hands the image to observers on the main thread whichever thread this
                // callback runs on. The key goes into bindModel.mobile for the next sendSmsCode.
                bindModel.captchaLiveData.postValue(data.getImg());
                bindModel.mobile = data.getKey();
            }

            // A failed load changes nothing, so the previous image and key stay in place.
            @Override
            public void onError(int code, String message) {
                // 可以显示错误提示
            }
        });
    }

    /**
     * Runs once per interval emission. interval emits 0 one second after subscribing, so count 0
     * shows 60 and count 59 shows 1. Count 60 restores the idle label, which re-enables the SMS
     * button, and disposes the timer. The throws clause matches RxJava 3's Consumer.accept.
     */
    private void onCountdownTick(Long count) throws Throwable {
        if (count >= 60) {
            bindModel.captchaText.set("发验证码");
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                countdownDisposable = null;
            }
        } else {
            bindModel.captchaText.set((60 - count) + "");
        }
    }

    /**
     * bindUntilEvent ends the interval if the view is destroyed mid-countdown. observeOn moves the
     * ticks to the main thread, where captchaText is updated.
     */
    private void startTimer() {
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> onCountdownTick(count));
    }
}
