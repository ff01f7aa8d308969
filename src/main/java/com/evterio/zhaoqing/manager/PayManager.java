/*
 * Singleton with two payment helpers. The first posts a JSON body to the server's encryption
 * endpoint through xUtils and hands the raw response string to a DataCallback. The second pushes
 * an order number into a WebView page by running a JavaScript function. getYPLRespData is the
 * public entry point for the request, and only a successful response reaches the callback.
 */
package com.evterio.zhaoqing.manager;

import android.util.Log;

import com.evterio.zhaoqing.bean.pay.YPLBean;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.tencent.smtt.sdk.WebView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PayManager {

    private final String tag = getClass().getSimpleName();
    private YPLBean bean;

    private PayManager() {
        bean = new YPLBean();
    }

    public static PayManager getInstance() {
        return SingleHolder.instance;
    }

    private static class SingleHolder {
        private static PayManager instance = new PayManager();
    }

    public void getYPLRespData(String reqData, DataCallback callback) {
        getRSAData(reqData, callback);
    }

    private void getRSAData(String jsonRequest, DataCallback callback) {//签名
        // The endpoint path is appended directly to the RetrofitClient base URL, so that base is
        // expected to end with a slash.
        String url = RetrofitClient.getBaseUrl() + "api/encryption/index?type=tongyi";
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/json");
        params.setBodyContent(jsonRequest);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(tag, "onSuccess-->result=" + result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 调用H5方法
     *
     * @param orderNo
     */
    public void callMethod(WebView mWebView, String orderNo) {
        Log.i(tag, "callUpdateOrderNo Method!!!");
        // 转义后再拼入 JS 字符串
        String safeOrderNo = orderNo == null ? null : orderNo.replace("\\", "\\\\").replace("'", "\\'");
        mWebView.loadUrl("javascript:updateZQYOrderStatus('" + safeOrderNo + "')");
    }

    public interface DataCallback {
        void onSuccess(String result);
    }

}
