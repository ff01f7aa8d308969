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
import com.trello.rxlifecycle4.components.support.d;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.i0;
import io.reactivex.rxjava3.disposables.f;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordViewModel extends FragmentViewModel<ResetPwdListener> {
    public final ResetPwdModel forgetModel = new ResetPwdModel();
    private f countdownDisposable;

    public ForgetPasswordViewModel(d fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    @Override
    public void onViewAttached() {
        loadCaptcha();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.forget_password_verify_code_image) {
            loadCaptcha();
        } else if (id == R.id.forget_password_sms_code_send) {
            if (!forgetModel.countdownText.a().equals("")) return;
            if (TextUtils.isEmpty(forgetModel.phone.a())) {
                ToastUtils.V("请输入手机号码！");
                return;
            }
            if (TextUtils.isEmpty(forgetModel.captchaText.a())) {
                ToastUtils.V("");
                return;
            }
            sendSmsCode(forgetModel.phone.a(), forgetModel.captchaText.a(),forgetModel.captchaKey);
        } else if (id == R.id.forget_password_login_btn) {
            if (TextUtils.isEmpty(forgetModel.phone.a())) {
                ToastUtils.V("请输入手机号码！");
                return;
            }
            if (TextUtils.isEmpty(forgetModel.captchaText.a())) {
                ToastUtils.V("");
                return;
            }
            if (TextUtils.isEmpty(forgetModel.smsCode.a())) {
                ToastUtils.V("");
                return;
            }
            if (TextUtils.isEmpty(forgetModel.password.a())) {
                ToastUtils.V("");
                return;
            }
            resetPassword(forgetModel.phone.a(), forgetModel.password.a(), forgetModel.smsCode.a());
        }
    }

    private void resetPassword(String username, String password, String code) {
        forgetModel.loginWithPassword(username, password, code, fragment.L0(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                ToastUtils.V("密码重置成功！");
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.V(message);
            }
        });
    }

    private void sendSmsCode(String mobile, String captcha,String captcha_key) {
        forgetModel.resetPassword(mobile, captcha,captcha_key, fragment.L0(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                if (data.getMessage().equals("")) {
                    ToastUtils.V("");
                    startTimer();
                } else {
                    ToastUtils.V(data.getMessage());
                    loadCaptcha();
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.V(message);
                loadCaptcha();
            }
        });
    }

    private void loadCaptcha() {
        forgetModel.getVerifyCodeImage(fragment.L0(FragmentEvent.DESTROY_VIEW), new ResultCallback<VerifyCodeImageResp>() {
            @Override
            public void onSuccess(VerifyCodeImageResp data) {
                forgetModel.captchaLiveData.q(data.getImg());
                forgetModel.captchaKey = data.getKey();
            }

            @Override
            public void onError(int code, String message) {
                // 可以显示错误提示
            }
        });
    }

    private void onCountdownTick(Long count) throws Throwable {
        if (count >= 60) {
            forgetModel.countdownText.b("");
            if (countdownDisposable != null) {
                countdownDisposable.j();
                countdownDisposable = null;
            }
        } else {
            forgetModel.countdownText.b((60 - count) + "");
        }
    }

    private void startTimer() {
        countdownDisposable = i0.u3(1, TimeUnit.SECONDS).s4(AndroidSchedulers.mainThread()).d6(count -> onCountdownTick(count));
    }
}
