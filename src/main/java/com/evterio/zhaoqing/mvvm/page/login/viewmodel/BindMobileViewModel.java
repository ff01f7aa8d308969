package com.evterio.zhaoqing.mvvm.page.login.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.c1;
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
import com.trello.rxlifecycle4.components.support.d;

import org.greenrobot.eventbus.c;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.i0;
import io.reactivex.rxjava3.disposables.f;

import java.util.concurrent.TimeUnit;

public class BindMobileViewModel extends FragmentViewModel<BindMobileListener> {
    public final BindLoginModel bindModel = new BindLoginModel();
    private f countdownDisposable;

    public BindMobileViewModel(d fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    @Override
    public void onViewAttached() {
        // 初始化验证码
        loadCaptcha();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bind_mobile_verify_code_image) {
            // 点击图形验证码，刷新
            loadCaptcha();
        } else if (id == R.id.bind_mobile_sms_code_send) {
            // 验证参数
            if (!bindModel.captchaText.a().equals("")) return;
            if (TextUtils.isEmpty(bindModel.captchaKey.a())) {
                ToastUtils.V("请输入手机号码！");
                return;
            }
            if (TextUtils.isEmpty(bindModel.nickname.a())) {
                ToastUtils.V("");
                return;
            }
            // 发送短信
            sendSmsCode(bindModel.captchaKey.a(), bindModel.nickname.a(),bindModel.mobile);
        } else if (id == R.id.bind_mobile_btn) {
            if (TextUtils.isEmpty(bindModel.captchaKey.a())) {
                ToastUtils.V("请输入手机号码！");
                return;
            }
            if (TextUtils.isEmpty(bindModel.nickname.a())) {
                ToastUtils.V("");
                return;
            }
            if (TextUtils.isEmpty(bindModel.password.a())) {
                ToastUtils.V("");
                return;
            }
            loginWithPhone(bindModel.captchaKey.a(), bindModel.password.a(), bindModel.captcha);
        }
    }

    private void loginWithPhone(String username, String code,String openId) {
        bindModel.loginWithCode(username, code,openId, fragment.L0(FragmentEvent.DESTROY_VIEW), new ResultCallback<LoginResp>() {
            @Override
            public void onSuccess(LoginResp data) {
                c1.i().B("login_phone", bindModel.captchaKey.a());
                c1.k("user_info").B("user_token", data.getData().getAccess_token());
                c.f().q(new LoginSuccessEvent());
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
        bindModel.bindPhone(mobile, captcha,captcha_key, fragment.L0(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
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
        bindModel.getVerifyCodeImage(fragment.L0(FragmentEvent.DESTROY_VIEW), new ResultCallback<VerifyCodeImageResp>() {
            @Override
            public void onSuccess(VerifyCodeImageResp data) {
                bindModel.captchaLiveData.q(data.getImg());
                bindModel.mobile = data.getKey();
            }

            @Override
            public void onError(int code, String message) {
                // 可以显示错误提示
            }
        });
    }

    private void onCountdownTick(Long count) throws Throwable {
        if (count >= 60) {
            bindModel.captchaText.b("");
            if (countdownDisposable != null) {
                countdownDisposable.j();
                countdownDisposable = null;
            }
        } else {
            bindModel.captchaText.b((60 - count) + "");
        }
    }

    private void startTimer() {
        countdownDisposable = i0.u3(1, TimeUnit.SECONDS)
                .r0(fragment.L0(FragmentEvent.DESTROY_VIEW))
                .s4(AndroidSchedulers.mainThread())
                .d6(count -> onCountdownTick(count));
    }
}
