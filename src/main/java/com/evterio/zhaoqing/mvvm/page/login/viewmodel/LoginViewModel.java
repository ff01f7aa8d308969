/*
 * Runs the login activity. It hosts three fragments in one container (index 0 verify-code login, 1
 * password login, 2 register) and swaps them by hiding and showing, and it starts one-key login as
 * soon as the view attaches. WeChat login runs as a chain: wxLogin calls fetchWxUserInfo, which
 * calls loginWithWxUser, each from the previous step's success callback. A completed login stores
 * the token in the user_info preferences, posts LoginSuccessEvent and closes the activity. Every
 * request is bound to the activity's DESTROY event.
 */
package com.evterio.zhaoqing.mvvm.page.login.viewmodel;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.manager.OneKeyLoginManager;
import com.evterio.zhaoqing.manager.WxShareHelper;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.login.activity.ForgetOrBindActivity;
import com.evterio.zhaoqing.mvvm.page.login.fragment.PasswordLoginFragment;
import com.evterio.zhaoqing.mvvm.page.login.fragment.RegisterFragment;
import com.evterio.zhaoqing.mvvm.page.login.fragment.VerifyCodeLoginFragment;
import com.evterio.zhaoqing.mvvm.page.login.listener.CaptchaListener;
import com.evterio.zhaoqing.mvvm.page.login.model.WxLoginModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.data.ResultCode;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.OneKeyResp;
import com.evterio.zhaoqing.net.resp.WxLoginResp;
import com.evterio.zhaoqing.net.resp.WxUserInfoResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LoginViewModel extends ActivityViewModel<CaptchaListener> {
    public final WxLoginModel loginModel = new WxLoginModel();
    /**
     * Filled in a fixed order by initFragments. switchTab indexes into this list, so the numbers
     * onClick passes depend on that order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Index into fragments of the one currently shown; only initFragments and switchTab change it.
     */
    private int currentIndex = 0;

    public LoginViewModel(RxAppCompatActivity ac, ViewDataBinding binding) {
        super(ac, binding);
    }

    /**
     * Fragments must be set up first because later taps index into the list. One-key login then
     * starts at once, without waiting for a tap.
     */
    @Override
    public void onViewAttached() {
        // 初始化Fragment
        initFragments();
        OneKeyLoginManager.getInstance().loginWithOneKey(activity);
    }

    /**
     * The login button sets the agreement checkbox through the listener and shows tab 0. The
     * register button clears it and shows tab 2. WeChat login first reads the agreement checkbox
     * of the shown fragment, and agreeChecked stays false for any other fragment type, which
     * blocks the request.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login_exit) {
            // 退出当前页面
            activity.finish();
        } else if (id == R.id.login_login_btn) {
            if (listener != null) {
                listener.setAgreeChecked(true);
            }
            switchTab(0);
        } else if (id == R.id.login_register_btn) {
            if (listener != null) {
                listener.setAgreeChecked(false);
            }
            switchTab(2);
        } else if (id == R.id.login_password_login) {
            switchTab(1);
        } else if (id == R.id.login_verify_code_login) {
            switchTab(0);
        } else if (id == R.id.login_forget_password) {
            Intent intent = new Intent(activity, ForgetOrBindActivity.class);
            intent.putExtra(ForgetOrBindActivity.FRAGMENT_TYPE_KEY, ForgetOrBindActivity.TYPE_FORGET_PASSWORD);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
        } else if (id == R.id.login_third_text) { // 一键登录
            OneKeyLoginManager.getInstance().loginWithOneKey(activity);
        } else if (id == R.id.login_third_wx) { // 微信登录
            // 检查是否同意条款
            boolean agreeChecked = false;
            // Once initFragments has run, currentIndex is always 0, 1 or 2, because switchTab only
            // receives those values from onClick.
            Fragment currentFragment = fragments.get(currentIndex);
            if (currentFragment instanceof VerifyCodeLoginFragment) {
                agreeChecked = ((VerifyCodeLoginFragment) currentFragment).isAgreementChecked();
            } else if (currentFragment instanceof PasswordLoginFragment) {
                agreeChecked = ((PasswordLoginFragment) currentFragment).isAgreementChecked();
            } else if (currentFragment instanceof RegisterFragment) {
                agreeChecked = ((RegisterFragment) currentFragment).isAgreementChecked();
            }
            if (!agreeChecked) {
                ToastUtils.showShort("请先同意条款！");
                return;
            }

            // 实现微信登录
            WxShareHelper.getInstance().requestAuth();
        }
    }

    /**
     * Only the first fragment is added to the container here. The other two are added the first
     * time switchTab selects them.
     */
    private void initFragments() {
        // 验证码登录Fragment
        fragments.add(VerifyCodeLoginFragment.newInstance());
        // 密码登录Fragment
        fragments.add(PasswordLoginFragment.newInstance());
        // 注册Fragment
        fragments.add(RegisterFragment.newInstance());
        // 默认显示第一个Fragment
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.login_container_view, fragments.get(0))
                .show(fragments.get(0))
                .commit();
        currentIndex = 0;
    }

    /**
     * Selecting the shown tab returns early, so the listener is not told. Otherwise the target is
     * added if needed, the current fragment is hidden and the target shown in one transaction, so
     * hidden fragments keep their views and input. For example, going from 0 to 2 the first time
     * adds the register fragment, hides 0, shows 2 and sets currentIndex to 2.
     */
    private void switchTab(int index) {
        if (currentIndex == index) return;
        if (listener != null) {
            listener.onLoginTypeChanged(index);
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (!fragments.get(index).isAdded()) {
            transaction.add(R.id.login_container_view, fragments.get(index));
        }
        transaction.hide(fragments.get(currentIndex))
                .show(fragments.get(index))
                .commit();
        currentIndex = index;
    }

    /**
     * First step of the WeChat chain. It exchanges the code string, and on success passes the
     * access token, openid and unionid to fetchWxUserInfo. Errors are ignored, so a failure here
     * shows nothing to the user.
     */
    public void wxLogin(String code) {
        loginModel.wxLogin(code, activity.bindUntilEvent(ActivityEvent.DESTROY),
                new ResultCallback<WxLoginResp>() {
                    @Override
                    public void onSuccess(WxLoginResp data) {
                        // 获取用户信息
                        fetchWxUserInfo(
                                data.getAccess_token(),
                                data.getOpenid(),
                                data.getUnionid()
                        );
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }


    /**
     * The callback captures openId and unionId and forwards them, together with the fetched
     * profile, to loginWithWxUser. As in the previous step, errors are dropped silently.
     */
    private void fetchWxUserInfo(String accessToken, String openId,String unionId) {
        loginModel.getWxUserInfo(
                accessToken,
                openId,
                activity.bindUntilEvent(ActivityEvent.DESTROY),
                new ResultCallback<WxUserInfoResp>() {
                    @Override
                    public void onSuccess(WxUserInfoResp data) {
                        // The numeric sex value becomes a string through String.valueOf before it
                        // is sent.
                        loginWithWxUser(openId,data.getNickname(),String.valueOf(data.getSex()),data.getProvince(),data.getCity(),data.getCountry(),data.getHeadimgurl(),"",unionId);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                }
        );
    }
    /**
     * The result code decides the outcome. CODE_SUCCESS_PRIMARY stores the token and posts
     * LoginSuccessEvent. CODE_SUCCESS_SECONDARY opens ForgetOrBindActivity in bind-mobile mode and
     * passes along the returned openid.
     */
    private void loginWithWxUser(String openid, String nickname, String sex, String province, String city, String country,
                                 String headimgurl, String privilege,String unionId) {
        loginModel.wxRegister(openid, nickname, sex, province, city, country, headimgurl, privilege,unionId,
                activity.bindUntilEvent(ActivityEvent.DESTROY),
                new ResultCallback<LoginResp>() {
                    @Override
                    public void onSuccess(LoginResp data) {
                        if (data.getCode() == ResultCode.CODE_SUCCESS_PRIMARY) {

                            SPUtils.getInstance("user_info").put("user_token", data.getData().getAccess_token());
                            EventBus.getDefault().post(new LoginSuccessEvent());

                        }else if (data.getCode() == ResultCode.CODE_SUCCESS_SECONDARY) {
                            Intent intent = new Intent(activity, ForgetOrBindActivity.class);
                            intent.putExtra(ForgetOrBindActivity.FRAGMENT_TYPE_KEY, ForgetOrBindActivity.TYPE_BIND_MOBILE);
                            intent.putExtra(ForgetOrBindActivity.OPENID_KEY, data.getData().getOpenid());
                            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                        }
                        // This runs for every code that reaches onSuccess, including codes other
                        // than the two handled above, so the activity closes either way.
                        activity.finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showShort(message);
                    }
                }
        );
    }

    /**
     * Exchanges the one-key token. On success the returned mobile is saved under login_phone and
     * the token under user_token in user_info, LoginSuccessEvent is posted and the activity
     * closed. Errors toast only the numeric code.
     */
    public void oneKeyLogin(String loginToken) {
        loginModel.oneKeyLogin(loginToken, activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<OneKeyResp>() {
            @Override
            public void onSuccess(OneKeyResp data) {
                DebugLog.logError("" + new com.google.gson.Gson().toJson(data.getData()));
                SPUtils.getInstance().put("login_phone", data.getData().getMobile());
                SPUtils.getInstance("user_info").put("user_token", data.getData().getAccess_token());
                EventBus.getDefault().post(new LoginSuccessEvent());
                activity.finish();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort("" + code);
            }
        });
    }
}
