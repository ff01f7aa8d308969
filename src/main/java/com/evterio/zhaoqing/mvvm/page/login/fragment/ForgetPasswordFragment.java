/*
 * Password-reset screen created with no arguments. It observes the captcha string held in the view
 * model's forgetModel and shows each new value as an image. It also acts as the view model's
 * ResetPwdListener.
 */
package com.evterio.zhaoqing.mvvm.page.login.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.ForgetPasswordBinding;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.login.listener.ResetPwdListener;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.ForgetPasswordViewModel;
import com.evterio.zhaoqing.utils.GlideImageLoader;

public class ForgetPasswordFragment extends
        BaseViewModelFragment<ForgetPasswordViewModel, ForgetPasswordBinding>
        implements ResetPwdListener {

    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    /**
     * 去掉前22个字符的头部后把Base64图片字符串解码为bitmap并显示
     */
    private void showQrCode(String qrCodeStr) {
        String base64Head = qrCodeStr.substring(0, 22);
        // The leading 22 characters are removed by text replacement, leaving only the Base64
        // payload. Base64.decode throws IllegalArgumentException if the remainder is not valid
        // Base64.
        String realBase64 = qrCodeStr.replace(base64Head, "");
        byte[] decode = Base64.decode(realBase64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        GlideImageLoader.loadBitmap(getContext(), binding.forgetPasswordVerifyCodeImage, bitmap);
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initObservers() {
        // showQrCode runs for each value posted while the fragment is started, and for the latest
        // value when it becomes active.
        viewModel.forgetModel.captchaLiveData.observe(this, this::showQrCode);
    }

    @Override
    public void bindViewModel() {
        viewModel = new ForgetPasswordViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password;
    }
}
