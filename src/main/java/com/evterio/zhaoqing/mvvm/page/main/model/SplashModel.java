/*
 * Supports a splash screen with two HomeLoader requests, the splash picture and the ash setting.
 * Each request is bound to the caller's lifecycle transformer, and its result is forwarded
 * unchanged to a ResultCallback. The class also holds LiveData for a progress value and a splash
 * URL.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.AshSettingResp;
import com.evterio.zhaoqing.net.resp.SplashPicResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class SplashModel {

    /**
     * A Float progress that starts at 0f, so observers get a value when they first observe instead
     * of null. Its scale is set by whoever updates it.
     */
    public MutableLiveData<Float> progress = new MutableLiveData<>(0f);

    /**
     * A URL holder that has no value until set.
     */
    public MutableLiveData<String> splashUrl = new MutableLiveData<>();

    /**
     * The result arrives only through the callback; this method does not write splashUrl.
     */
    public void loadSplashPic(LifecycleTransformer<SplashPicResp> transformer, final ResultCallback<SplashPicResp> callback) {
        new HomeLoader().getSplashPic()
                .compose(transformer)
                .subscribe(new ApiObserver<SplashPicResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull SplashPicResp splashPicResp) {
                        callback.onSuccess(splashPicResp);
                    }
                });
    }


    /**
     * Fetches the AshSettingResp through HomeLoader.getAshSetting; errors pass through as their
     * code and message.
     */
    public void loadAshSetting(LifecycleTransformer<AshSettingResp> transformer, final ResultCallback<AshSettingResp> callback) {
        new HomeLoader().getAshSetting()
                .compose(transformer)
                .subscribe(new ApiObserver<AshSettingResp>() {
                    @Override
                    public void onError(int _code, @NonNull String msg) {
                        callback.onError(_code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull AshSettingResp splashPicResp) {
                        callback.onSuccess(splashPicResp);
                    }
                });
    }
}
