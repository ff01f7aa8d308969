/*
 * Mutable holder for a WeChat SendAuth.Resp, the reply type of the login request WxManager.wxLogin
 * sends.
 */
package com.evterio.zhaoqing.bean.eventbus;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信登录
 */
public class WxLoginEntity {
    private SendAuth.Resp resp;

    public SendAuth.Resp getResp() {
        return resp;
    }

    public void setResp(SendAuth.Resp resp) {
        this.resp = resp;
    }
}
