/*
 * Holds a logging-out flag and sends the account-cancellation request, passing its result or error
 * code and message straight to the caller's callback.
 */
package com.evterio.zhaoqing.mvvm.page.login.model;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class LogoutModel {
    /**
     * Starts false and cancelAccount never touches it, so the caller sets and clears it around the
     * request.
     */
    public ObservableBoolean loggingOut = new ObservableBoolean(false);

    public void cancelAccount(LifecycleTransformer<BaseResp> transformer, ResultCallback<BaseResp> callback) {
        // Takes no arguments, so the request is built entirely by UserLoader.
        new UserLoader().cancelAccount()
                .compose(transformer)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp baseResp) {
                        callback.onSuccess(baseResp);
                    }
                });
    }
}
