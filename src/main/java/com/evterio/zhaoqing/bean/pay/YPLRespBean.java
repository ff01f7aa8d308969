/*
 * Read-only holder of three order strings. There are no setters or constructor arguments, so the
 * values stay null unless a deserializer fills them.
 */
package com.evterio.zhaoqing.bean.pay;

/**
 * 签名接口返回的下单数据
 */
public class YPLRespBean {
    private String customerCode;
    private String outTradeNo;
    private String orderToken;

    public String getCustomerCode() {
        return customerCode;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderToken() {
        return orderToken;
    }
}
