/*
 * Backs the password-login screen. When the view attaches, it builds the consent line with two
 * tappable, colored links and hands it to the listener. A tap on the login button checks the
 * consent flag, phone and password held in loginModel before sending the request. A successful
 * login stores the phone and the access token, posts LoginSuccessEvent on EventBus and closes the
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
import com.evterio.zhaoqing.mvvm.page.login.listener.AgreementListener;
import com.evterio.zhaoqing.mvvm.page.login.model.PasswordLoginModel;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class PasswordLoginViewModel extends FragmentViewModel<AgreementListener> {

    /**
     * Data-binding state for the form. The click handler reads its fields, and the success
     * callback reads loginPhone again when saving.
     */
    public final PasswordLoginModel loginModel = new PasswordLoginModel();

    public PasswordLoginViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    @Override
    public void onViewAttached() {
        buildAgreementText();
    }

    private void buildAgreementText() {
        String privacyText = "我已阅读并同意";
        String privacyLink = "《隐私保护政策》";
        String andText = "及";
        String agreementLink = "《用户协议》";
        String fullText = privacyText + privacyLink + andText + agreementLink;

        String[] linkTexts = {privacyLink, agreementLink};
        // These must equal the character counts of the two link strings (8 and 6). If the wording
        // changes they must change too, or the clickable and colored ranges will cover the wrong
        // characters.
        int[] linkLengths = {8, 6};
        ArrayList<Integer> linkStarts = new ArrayList<>();
        // Each search continues after the previously found link
        int searchFrom = 0;
        // With the texts above, the 22-character line has the privacy link at 7, so searchFrom
        // becomes 15. The agreement link is then found at 16, giving spans [7,15) and [16,22).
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
            spannable.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    // position is captured per span: 0 opens the privacy page and 1 opens the
                    // agreement page.
                    String url = position + 1 == 1 ? "http://portal.example/user/privacy"
                            : position + 1 == 2 ? "http://portal.example/user/agreement" : null;
                    WebActivity.startComplete(fragment.getContext(), url, false, true);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1E88E5")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // With no listener attached, the text is built but never shown.
        if (listener != null) {
            listener.setAgreementText(spannable);
        }
    }

    private void loginWithPassword(String phone, String password) {
        // The request is bound to the fragment's DESTROY_VIEW event, so it stops once the view is
        // gone.
        loginModel.loginByPassword(phone, password, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<LoginResp>() {
            @Override
            public void onSuccess(LoginResp data) {
                SPUtils.getInstance().put("login_phone", loginModel.loginPhone.get());
                SPUtils.getInstance("user_info").put("user_token", data.getData().getAccess_token());
                EventBus.getDefault().post(new LoginSuccessEvent());
                // getActivity() is null if the fragment was detached before the response arrived.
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

    public void onLoginClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.password_login_btn) {
            // Checks run in order and stop at the first failure, so one tap shows at most one
            // toast. Here loggingIn is the flag that gates on the terms being accepted.
            if (!loginModel.loggingIn.get()) {
                ToastUtils.showShort("请先同意条款！");
                return;
            } else if (TextUtils.isEmpty(loginModel.loginPhone.get())) {
                ToastUtils.showShort("请输入手机号码！");
                return;
            } else if (TextUtils.isEmpty(loginModel.passwordText.get())) {
                ToastUtils.showShort("");
                return;
            }
            loginWithPassword(loginModel.loginPhone.get(), loginModel.passwordText.get());
        }
    }
}
