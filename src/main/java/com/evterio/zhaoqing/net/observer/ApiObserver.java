package com.evterio.zhaoqing.net.observer;

import android.text.TextUtils;

import com.evterio.zhaoqing.net.callback.BaseCallback;
import com.evterio.zhaoqing.net.converter.ApiException;
import com.evterio.zhaoqing.net.data.ResultCode;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.google.gson.Gson;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Base observer that routes both transport failures and non-success response codes to
 * onError(code, message).
 */
public abstract class ApiObserver<T extends BaseResp> implements Observer<T>, BaseCallback<T> {

    @Override
    public void onNext(@NonNull T resp) {
        // Only these three codes count as success; any other code goes to onError even when the
        // HTTP call itself succeeded.
        if (resp.getCode() == ResultCode.SUCCESS || resp.getCode() == ResultCode.CODE_SUCCESS_PRIMARY || resp.getCode() == ResultCode.CODE_SUCCESS_SECONDARY) {
            this.onSuccess(resp);
        } else {
            this.onError(resp.getCode(), resp.getMessage());
        }
    }
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        System.out.println("onError-->Throwable=" + e.toString());
        // The error body is read once with body.string(); a missing, empty or unreadable body
        // becomes code -100.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            String json = null;
            Response<?> response = exception.response();
            if (response != null) {
                ResponseBody body = response.errorBody();

                if (body != null) {
                    try {
                        json = body.string();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            if (TextUtils.isEmpty(json)) {
                this.onError(ResultCode.SERVER_ERROR, "服务器内部错误！");
            } else {
                BaseResp resp = null;
                try {
                    // If the body parses as BaseResp, the server's code and message are reported;
                    // otherwise the HTTP status and the exception message are used.
                    resp = new Gson().fromJson(json, BaseResp.class);
                } catch (Exception ex) {
                    e.printStackTrace();
                }
                if (resp != null) {
                    this.onError(resp.getCode(), resp.getMessage());
                } else {
                    this.onError(exception.code(), e.getMessage());
                }
            }
        } else if (e instanceof ApiException) {
            // ApiException supplies its own code and message; throwables of any other type are
            // reported as code -100 with the throwable's message, or its name when it has none.
            ApiException exception = (ApiException) e;
            this.onError(exception.getCode(), exception.getErrorMessage());
        } else {
            this.onError(ResultCode.SERVER_ERROR, e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }
    @Override
    public void onComplete() {

    }


}
