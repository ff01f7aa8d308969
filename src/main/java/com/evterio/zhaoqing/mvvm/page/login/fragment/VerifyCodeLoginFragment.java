/*
 * Verification-code login form. The view model publishes captcha strings on verifyCodeLoginModel,
 * and showQrCode decodes each one into the image view. The view model also supplies the protocol
 * text through ProtocolListener, rendered with clickable links. isAgreementChecked reports the
 * privacy toggle so callers can read it at submit time.
 */
package com.evterio.zhaoqing.mvvm.page.login.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Base64;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.VerifyCodeLoginBinding;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.login.listener.ProtocolListener;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.VerifyCodeLoginViewModel;
import com.evterio.zhaoqing.utils.GlideImageLoader;

public class VerifyCodeLoginFragment
        extends
        BaseViewModelFragment<VerifyCodeLoginViewModel, VerifyCodeLoginBinding>
        implements ProtocolListener {

    /**
     * 去掉前22个字符的头部后把Base64图片字符串解码为bitmap并显示
     */
    private void showQrCode(String qrCodeStr) {
        // Null input throws NullPointerException, and input shorter than 22 characters throws
        // StringIndexOutOfBoundsException. For a 40-character value, 18 characters remain for
        // Base64 decoding.
        String base64Head = qrCodeStr.substring(0, 22);
        String realBase64 = qrCodeStr.replace(base64Head, "");
        byte[] decode = Base64.decode(realBase64, Base64.DEFAULT);
        // A null bitmap results when the bytes are not an image, and it is still passed on to the
        // loader.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        GlideImageLoader.loadBitmap(getContext(), binding.loginVerifyCodeImage, bitmap);
    }

    public static VerifyCodeLoginFragment newInstance() {
        return new VerifyCodeLoginFragment();
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void initData() {

    }

    public boolean isAgreementChecked() {
        // Live read of the toggle; nothing is cached.
        return binding.loginPrivacyToggle.isChecked();
    }

    @Override
    public void setProtocolText(SpannableStringBuilder text) {
        binding.loginPrivacyText.setText(text);
        // Lets the clickable spans inside the protocol text respond to taps.
        binding.loginPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initObservers() {
        // Tied to the fragment's lifecycle, so no image updates arrive after it is destroyed.
        viewModel.verifyCodeLoginModel.captchaLiveData.observe(this, this::showQrCode);
    }

    @Override
    public void bindViewModel() {
        viewModel = new VerifyCodeLoginViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_code_login;
    }
}
