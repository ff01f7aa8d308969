/*
 * Backs the SMS-code login screen. It loads a captcha image when the view attaches, sends an SMS
 * code once the phone and typed captcha are given, and logs in with the phone and the received
 * code. The captcha key kept in verifyCodeLoginModel travels with each send. A successful send
 * starts a one-second countdown whose label also blocks repeat sends, and a failed send fetches a
 * fresh captcha. Login success saves the phone and token, posts LoginSuccessEvent and finishes the
 * host activity.
 */
package com.evterio.zhaoqing.mvvm.page.login.viewmodel;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.login.listener.ProtocolListener;
import com.evterio.zhaoqing.mvvm.page.login.model.CodeLoginModel;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class VerifyCodeLoginViewModel extends FragmentViewModel<ProtocolListener> {

    public final CodeLoginModel verifyCodeLoginModel = new CodeLoginModel();

    /**
     * Set when a countdown starts and cleared after it ends, so a null value means no timer is
     * running.
     */
    private io.reactivex.rxjava3.disposables.Disposable countdownDisposable;

    public VerifyCodeLoginViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    @Override
    public void onViewAttached() {
        buildAgreementText();
        loadVerifyCodeImage();
    }

    private void buildAgreementText() {
        String privacyText = "我已阅读并同意";
        String privacyLink = "《隐私保护政策》";
        String andText = "及";
        String agreementLink = "《用户协议》";
        String fullText = privacyText + privacyLink + andText + agreementLink;

        String[] linkTexts = {privacyLink, agreementLink};
        // Both numbers are the exact lengths of the two link strings and must be updated with
        // them.
        int[] linkLengths = {8, 6};
        ArrayList<Integer> linkStarts = new ArrayList<>();
        // Each search continues after the previously found link
        int searchFrom = 0;
        // The first search finds the privacy link at 7 and moves searchFrom to 15. The second
        // search finds the agreement link at 16.
        for (int linkIndex = 0; linkIndex < 2; linkIndex++) {
            int start = fullText.indexOf(linkTexts[linkIndex], searchFrom);
            searchFrom += linkLengths[linkIndex] + start;
            linkStarts.add(start);
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        for (int linkIndex = 0; linkIndex < linkStarts.size(); linkIndex++) {
            final int position = linkIndex;
            int start = linkStarts.get(linkIndex);
            int end = start + linkLengths[linkIndex];
            // Each clickable span picks its URL from the captured index: 0 is the privacy page and
            // 1 is the agreement page.
            spannable.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    String url = position + 1 == 1 ? "http://portal.example/user/privacy"
                            : position + 1 == 2 ? "http://portal.example/user/agreement" : null;
                    WebActivity.startComplete(fragment.getContext(), url, false, true);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1E88E5")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        if (listener != null) {
            listener.setProtocolText(spannable);
        }
    }

    /**
     * With emissions starting at 0, the label counts 60 down to 1 over ticks 0 to 59. Tick 60 puts
     * back the idle text, which the send handler requires before it will send again.
     */
    private void onCountdownTick(Long num) throws Throwable {
        if (num >= 60) {
            verifyCodeLoginModel.sendSmsCodeText.set("发验证码");
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                countdownDisposable = null;
            }
        } else {
            verifyCodeLoginModel.sendSmsCodeText.set((60 - num) + "");
        }
    }

    private void startCountdownTimer() {
        // observeOn keeps label updates on the main thread, since interval emits on a background
        // scheduler.
        countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(num -> {
            onCountdownTick(num);
        });
    }

    private void loadVerifyCodeImage() {
        verifyCodeLoginModel.getVerifyCodeImage(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<VerifyCodeImageResp>() {
            @Override
            public void onSuccess(VerifyCodeImageResp resp) {
                // The image and its key are replaced together. sendSmsCode must receive the key of
                // the image the user actually read.
                verifyCodeLoginModel.captchaLiveData.postValue(resp.getImg());
                verifyCodeLoginModel.captchaKey = resp.getKey();
            }

            // Load errors are dropped, leaving whatever image and key were there before.
            @Override
            public void onError(int code, String message) {
            }
        });
    }

    private void sendSmsCode(String mobile, String captcha, String key) {
        verifyCodeLoginModel.sendLoginCaptcha(mobile, captcha, key, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                // Only this exact message text starts the countdown. Any other reply shows the
                // server message and reloads the captcha.
                if (data.getMessage().equals("发送成功")) {
                    ToastUtils.showShort("");
                    startCountdownTimer();
                } else {
                    ToastUtils.showShort(data.getMessage());
                    loadVerifyCodeImage();
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort(message);
                // Network or server errors also reload the captcha, so the user retries against a
                // new image.
                loadVerifyCodeImage();
            }
        });
    }

    private void login(String username, String code) {
        verifyCodeLoginModel.loginBySmsCode(username, code, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<LoginResp>() {
            @Override
            public void onSuccess(LoginResp data) {
                SPUtils.getInstance().put("login_phone", verifyCodeLoginModel.phone.get());
                SPUtils.getInstance("user_info").put("user_token", data.getData().getAccess_token());
                EventBus.getDefault().post(new LoginSuccessEvent());
                // The activity can already be gone when the response arrives, hence the null
                // check.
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

    public void onVerifyLoginClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.login_verify_code_image) {
            loadVerifyCodeImage();
        } else if (viewId == R.id.login_sms_code_send) {
            // While a countdown runs, the label holds a number instead of the idle text, and taps
            // are ignored.
            if (!verifyCodeLoginModel.sendSmsCodeText.get().equals("发验证码")) {
                return;
            }
            if (TextUtils.isEmpty(verifyCodeLoginModel.phone.get())) {
                ToastUtils.showShort("请输入手机号码！");
                return;
            } else if (TextUtils.isEmpty(verifyCodeLoginModel.verifyCode.get())) {
                ToastUtils.showShort("");
                return;
            }
            sendSmsCode(verifyCodeLoginModel.phone.get(), verifyCodeLoginModel.verifyCode.get(), verifyCodeLoginModel.captchaKey);
        } else if (viewId == R.id.login_verify_code_login_btn) {
            // Validation stops at the first missing item: consent, phone, captcha, then SMS code.
            if (!verifyCodeLoginModel.checkStatus.get()) {
                ToastUtils.showShort("请先同意条款！");
                return;
            } else if (TextUtils.isEmpty(verifyCodeLoginModel.phone.get())) {
                ToastUtils.showShort("请输入手机号码！");
                return;
            } else if (TextUtils.isEmpty(verifyCodeLoginModel.verifyCode.get())) {
                ToastUtils.showShort("");
                return;
            } else if (TextUtils.isEmpty(verifyCodeLoginModel.smsCode.get())) {
                ToastUtils.showShort("");
                return;
            }
            // The typed captcha is required above, but only the phone and the SMS code are sent
            // for login.
            login(verifyCodeLoginModel.phone.get(), verifyCodeLoginModel.smsCode.get());
        }
    }
}
