package com.evterio.zhaoqing.mvvm.page.login.model;

import androidx.annotation.j0;
import androidx.databinding.ObservableBoolean;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

/**
 * loggingOut starts false and is never changed in this class, so callers of logout must set and
 * clear it.
 */
public class LogoutModel {
    public ObservableBoolean loggingOut = new ObservableBoolean(false);

    /**
     * Calls cancelAccount and hands the response or error to the callback unchanged.
     */
    public void logout(LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        new UserLoader().cancelAccount()
                .r0(transformer)
                .a(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError2(int code, @j0 String msg) {
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }
}
