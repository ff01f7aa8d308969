/*
 * Singleton that drives the WeChat Open SDK: it registers the app id and sends login, mini-program
 * launch and share requests through one IWXAPI. The required order is init with a Context, then
 * registerWx, which creates api. Every send method dereferences api, so calling one earlier throws
 * NullPointerException. openWxPay also saves the trade number through PreferenceManager and sets a
 * pay-back flag that isPayBack reads. release unregisters the refresh receiver and clears the
 * context reference.
 */
package com.evterio.zhaoqing.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.evterio.zhaoqing.bean.eventbus.OpenWxEntity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WxManager {
    private final String tag = getClass().getSimpleName();
    private IWXAPI api;
    private WeakReference<Context> mRef;

    //微信拉起支付
    private boolean isPayBack = false;
    /**
     * Kept so release can unregister the same receiver instance that registerWx registered.
     */
    private BroadcastReceiver mWxRefreshReceiver;

    public static WxManager getInstance() {
        return SingleHolder.instance;
    }

    private static class SingleHolder {
        private static WxManager instance = new WxManager();
    }

    public void init (Context context) {
        mRef = new WeakReference<>(context);
    }

    /**
     * 将应用的appId注册到微信
     */
    public void registerWx() {
        // The third argument asks the SDK to check the app signature; mRef must still hold the
        // Context given to init.
        api = WXAPIFactory.createWXAPI(mRef.get(), "YOUR_WX_APP_ID", true);
        //建议动态监听微信启动广播进行注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        //将应用的appId注册到微信
        mWxRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //建议动态监听微信启动广播进行注册到微信
                api.registerApp("YOUR_WX_APP_ID");
            }
        };

        // Registers the app again whenever WeChat sends a refresh broadcast. release unregisters
        // this receiver through the same context.
        // WeChat sends it from its own app, so the receiver is exported (Android 14 requires the flag).
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mRef.get().registerReceiver(mWxRefreshReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mRef.get().registerReceiver(mWxRefreshReceiver, filter);
        }
    }

    /**
     * 向微信注册登录
     */
    public void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "test";
        // The login reply does not come back from this call; WeChat delivers it later through its
        // response callback, and the boolean sendReq returns is not used.
        api.sendReq(req);
    }

    public void openWxPay(OpenWxEntity entity) {
        // With outTradeNo A1, customerCode C, orderToken T and amount 10, the path becomes
        // /pages/pay/pay?from=app&outTradeNo=A1&customerCode=C&orderToken=T&amount=10.
        StringBuilder builder = new StringBuilder();
        builder.append("/pages/pay/pay");
        builder.append("?from=app");
        builder.append("&outTradeNo=" + entity.getWxDataBean().getOutTradeNo());
        builder.append("&customerCode=" + entity.getWxDataBean().getCustomerCode());
        builder.append("&orderToken=" + entity.getWxDataBean().getOrderToken());
        builder.append("&amount=" + entity.getWxDataBean().getAmount());
        Log.i(tag, "builder.toString=" + builder.toString());

        WXLaunchMiniProgram.Req miniReq = new WXLaunchMiniProgram.Req();
        miniReq.userName = "YOUR_MINI_PROGRAM_ID";
        miniReq.path = builder.toString();
        miniReq.miniprogramType = 0;
        api.sendReq(miniReq);

        // The flag and the saved order number are set after sendReq returns, whether or not WeChat
        // opened; the flag stays true until setPayBack(false) is called.
        setPayBack(true);
        PreferenceManager.getInstance().pushString(PreferenceManager.ORDER_NO, entity.getWxDataBean().getOutTradeNo());
    }

    /**
     * 打开小程序页面
     */
    public void naviToMiniProgram(String userName, String path) {
        WXLaunchMiniProgram.Req miniReq = new WXLaunchMiniProgram.Req();
        miniReq.userName = userName; // 小程序原始ID
        miniReq.path = path;
        miniReq.miniprogramType = 0;//正式版:0，测试版:1，体验版:2
        api.sendReq(miniReq);
    }

    /**
     * @param transaction 分享事务id
     * @param msg         待发送的消息对象
     * @param scene       向微信发送分享消息
     */
    public void shareToWxSync(String transaction, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    public void setPayBack(boolean isBack) {
        this.isPayBack = isBack;
    }

    public boolean isPayBack() {
        return isPayBack;
    }

    public void release(){
        if(mWxRefreshReceiver!=null){
            // After release, mRef is null, so init must run again before another registerWx or
            // release.
            mRef.get().unregisterReceiver(mWxRefreshReceiver);
        }
        mRef = null;
    }

}
