/*
 * Activity that WeChat opens with its response. It hands the intent to the WeChat API, which calls
 * onReq or onResp; each callback, and each intent the API does not handle, ends in finish so the
 * screen does not stay open. Only a successful authorization response is passed on, wrapped in a
 * WxLoginEntity, over the default EventBus.
 */
package com.evterio.zhaoqing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evterio.zhaoqing.bean.eventbus.WxLoginEntity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：微信授权登录后带着SendAuth.Resp打开本页，授权成功时把结果作为WxLoginEntity
 * 发给LoginActivity，然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // handleIntent calls onReq/onResp; an intent that is not WeChat's is ignored
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent instead of the one that first started
        // the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // 只处理授权登录成功的结果，取消或拒绝时不通知登录页
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WxLoginEntity entity = new WxLoginEntity();
            entity.setResp((SendAuth.Resp) resp);
            // post is not sticky, so the event reaches only subscribers that are registered at
            // this moment.
            EventBus.getDefault().post(entity);
        }
        finish();
    }
}
