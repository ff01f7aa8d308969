/*
 * Hosts one of two account screens in a single activity, chosen by an int extra: type 1 shows the
 * password-reset fragment and type 2 shows the phone-binding fragment, which also receives the
 * openid extra. handleIntent reads both extras and calls selectFragment. selectFragment sets the
 * title on the WebViewModel and adds the chosen fragment to the container. bindViewModel creates
 * that view model and registers the activity as its RegisterListener.
 */
package com.evterio.zhaoqing.mvvm.page.login.activity;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.ForgetOrBindBinding;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.page.login.fragment.BindMobileFragment;
import com.evterio.zhaoqing.mvvm.page.login.fragment.ForgetPasswordFragment;
import com.evterio.zhaoqing.mvvm.page.login.listener.RegisterListener;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.WebViewModel;

public class ForgetOrBindActivity extends ViewModelActivity<WebViewModel, ForgetOrBindBinding> implements RegisterListener {

    //忘记密码
    public static final int TYPE_FORGET_PASSWORD = 1;
    //绑定手机号
    public static final int TYPE_BIND_MOBILE = 2;
    /**
     * Intent extra keys callers must use: FRAGMENT_TYPE_KEY carries one of the TYPE_ constants,
     * and OPENID_KEY carries the value passed on to BindMobileFragment.
     */
    public static final String FRAGMENT_TYPE_KEY = "fragment_type";
    public static final String OPENID_KEY = "openid";
    private String openId;


    /**
     * Any type other than 1 or 2, including the default of 0 from handleIntent, sets no title and
     * adds no fragment. Dereferences viewModel, so bindViewModel must already have run.
     */
    private void selectFragment(int type) {
        if (type == TYPE_FORGET_PASSWORD) {
            viewModel.webModel.title.set("忘记密码");
            replaceFragment(ForgetPasswordFragment.newInstance());
        } else if (type == TYPE_BIND_MOBILE) {
            viewModel.webModel.title.set("绑定手机");
            replaceFragment(BindMobileFragment.newInstance(openId));
        }
    }

    /**
     * Adds rather than swaps, so nothing already in the container is removed and each call stacks
     * one more fragment.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.forget_or_bind_container, fragment)
                .show(fragment).commit();
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void handleIntent(Intent intent) {
        int type = intent.getIntExtra(FRAGMENT_TYPE_KEY, 0);
        // Read before selectFragment because type 2 passes openId straight into
        // BindMobileFragment; it is null when the extra is absent.
        openId = intent.getStringExtra(OPENID_KEY);
        selectFragment(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_or_bind;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void bindViewModel() {
        viewModel = new WebViewModel(this, binding);
        viewModel.setListener(this);
    }
}
