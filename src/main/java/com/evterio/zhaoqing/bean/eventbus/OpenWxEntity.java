/*
 * Mutable holder for a WxDataBean; WxManager.openWxPay reads its order fields to build the
 * mini-program payment path.
 */
package com.evterio.zhaoqing.bean.eventbus;

import com.evterio.zhaoqing.bean.pay.WxDataBean;

public class OpenWxEntity {
    private WxDataBean wxDataBean;

    public WxDataBean getWxDataBean() {
        return wxDataBean;
    }

    public void setWxDataBean(WxDataBean wxDataBean) {
        this.wxDataBean = wxDataBean;
    }
}
