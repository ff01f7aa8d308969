/*
 * Drives the login screen. The view model calls back through CaptchaListener to switch which login
 * form is visible and to restyle the login and register tabs. Third-party sign-in results arrive
 * as EventBus events and are handed to the view model. The activity stays registered on the
 * default EventBus from initData until onDestroy, and both subscribers run on the main thread: one
 * sends a response code to wxLogin and the other sends a token to oneKeyLogin.
 */
package com.evterio.zhaoqing.mvvm.page.login.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.AliLoginEvent;
import com.evterio.zhaoqing.bean.eventbus.WxLoginEntity;
import com.evterio.zhaoqing.databinding.LoginBinding;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.page.login.listener.CaptchaListener;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.LoginViewModel;
import com.evterio.zhaoqing.utils.DebugLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends ViewModelActivity<LoginViewModel, LoginBinding> implements CaptchaListener {


    @Override
    public void initData() {
        super.initData();
        // Events are delivered only while registered, so non-sticky events posted before this
        // point or after onDestroy are never received here.
        EventBus.getDefault().register(this);
    }


    /**
     * 根据登录类型切换各个控件的显示和隐藏
     *
     * @param type 登录类型
     */
    @Override
    public void onLoginTypeChanged(int type) {
        // Type 0 shows only the password form, and type 1 shows the verify-code form together with
        // the forget-password link. Type 2 hides all three, and any other value leaves visibility
        // unchanged.
        if (type == 0) {
            binding.loginVerifyCodeLogin.setVisibility(View.GONE);
            binding.loginForgetPassword.setVisibility(View.GONE);
            binding.loginPasswordLogin.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            binding.loginPasswordLogin.setVisibility(View.GONE);
            binding.loginVerifyCodeLogin.setVisibility(View.VISIBLE);
            binding.loginForgetPassword.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            binding.loginPasswordLogin.setVisibility(View.GONE);
            binding.loginVerifyCodeLogin.setVisibility(View.GONE);
            binding.loginForgetPassword.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(WxLoginEntity event) {
        // Passes only the code field of the event's response; getResp() must return non-null or
        // this throws.
        viewModel.wxLogin(event.getResp().code);
    }


    /**
     * 切换登录和注册标签的选中样式
     *
     * @param isLogin true-登录,false-注册
     */
    @Override
    public void setAgreeChecked(boolean isLogin) {
        // getDimension returns pixels while setTextSize(float) takes sp, so both sizes are
        // converted back to sp before use.
        float tvSizeBigger = SizeUtils.px2sp(getResources().getDimension(R.dimen.sp_28));
        float tvSizeSmaller = SizeUtils.px2sp(getResources().getDimension(R.dimen.sp_16));
        binding.loginLoginBtn.setTextSize(isLogin ? tvSizeBigger : tvSizeSmaller);
        binding.loginLoginBtn.setTypeface(isLogin ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.loginRegisterBtn.setTextSize(isLogin ? tvSizeSmaller : tvSizeBigger);
        binding.loginRegisterBtn.setTypeface(isLogin ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        // INVISIBLE rather than GONE keeps the hidden underline's space in the layout, so the tabs
        // keep their positions when switching.
        binding.loginLoginBottomView.setVisibility(isLogin ? View.VISIBLE : View.INVISIBLE);
        binding.loginRegisterBottomView.setVisibility(isLogin ? View.INVISIBLE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AliLoginEvent event) {
        DebugLog.logError("一键登录>");
        // Each one-key login event triggers a new oneKeyLogin call with that event's token.
        viewModel.oneKeyLogin(event.getToken());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the destroyed activity stops receiving
        // login events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindViewModel() {
        viewModel = new LoginViewModel(this, binding);
        viewModel.setListener(this);
    }
}
