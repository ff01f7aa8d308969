/*
 * Password login form with no captcha image. The view model pushes the agreement text in through
 * AgreementListener, and callers read the privacy toggle through isAgreementChecked.
 */
package com.evterio.zhaoqing.mvvm.page.login.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.PasswordLoginBinding;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.login.listener.AgreementListener;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.PasswordLoginViewModel;

public class PasswordLoginFragment
        extends
        BaseViewModelFragment<PasswordLoginViewModel, PasswordLoginBinding>
        implements AgreementListener {

    public static PasswordLoginFragment newInstance() {
        return new PasswordLoginFragment();
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void initData() {

    }

    /**
     * Reads the toggle's live state on each call; nothing is cached.
     */
    public boolean isAgreementChecked() {
        return binding.passwordLoginPrivacyToggle.isChecked();
    }

    @Override
    public void setAgreementText(SpannableStringBuilder text) {
        binding.passwordLoginPrivacyText.setText(text);
        // Without LinkMovementMethod, the clickable spans inside the agreement text would not
        // respond to taps.
        binding.passwordLoginPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void bindViewModel() {
        viewModel = new PasswordLoginViewModel(this, binding);
        // Registers this fragment so the view model can deliver setAgreementText.
        viewModel.setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    @Override
    public void initObservers() {

    }
}
