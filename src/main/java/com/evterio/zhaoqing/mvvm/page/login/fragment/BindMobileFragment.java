/*
 * Phone-binding screen. newInstance stores the openId in the arguments, and initArguments copies
 * it into the view model's bindModel. initObservers turns each captcha string the view model
 * publishes into an image on the verify-code view. The fragment also serves as the view model's
 * BindMobileListener.
 */
package com.evterio.zhaoqing.mvvm.page.login.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.BindMobileBinding;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.login.listener.BindMobileListener;
import com.evterio.zhaoqing.mvvm.page.login.viewmodel.BindMobileViewModel;
import com.evterio.zhaoqing.utils.GlideImageLoader;

public class BindMobileFragment
        extends BaseViewModelFragment<BindMobileViewModel, BindMobileBinding>
        implements BindMobileListener {

    public static final String OPEN_ID_KEY = "openId";

    @Override
    public void initArguments(Bundle arguments) {
        // Needs viewModel already set by bindViewModel; a missing key yields null here.
        viewModel.bindModel.openId = arguments.getString(OPEN_ID_KEY);
    }

    /**
     * 去掉前22个字符的头部后把Base64图片字符串解码为bitmap并显示
     */
    private void showQrCode(String qrCodeStr) {
        // A string shorter than 22 characters throws StringIndexOutOfBoundsException, and a null
        // value throws NullPointerException.
        String base64Head = qrCodeStr.substring(0, 22);
        String realBase64 = qrCodeStr.replace(base64Head, "");
        byte[] decode = Base64.decode(realBase64, Base64.DEFAULT);
        // If the bytes are not a decodable image, decodeByteArray returns null and that null is
        // handed to the loader.
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        GlideImageLoader.loadBitmap(getContext(), binding.bindMobileVerifyCodeImage, bitmap);
    }

    public static BindMobileFragment newInstance(String openId) {
        BindMobileFragment fragment = new BindMobileFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OPEN_ID_KEY, openId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initObservers() {
        // Observed with the fragment as lifecycle owner, so values arrive only while it is started
        // and the observer is dropped on destroy.
        viewModel.bindModel.captchaLiveData.observe(this, this::showQrCode);
    }

    @Override
    public void bindViewModel() {
        viewModel = new BindMobileViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_mobile;
    }
}
