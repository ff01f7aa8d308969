/*
 * Mutable holder of four string parameters, each with a getter and a setter, and each null until
 * set.
 */
package com.evterio.zhaoqing.bean.pay;

/**
 * 拉起微信支付小程序所需的参数
 */
public class WxDataBean {
    private String customerCode;
    private String outTradeNo;
    private String orderToken;
    /**
     * The amount is kept as text as given. Nothing here parses, validates or rounds it.
     */
    private String amount;

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOrderToken() {
        return orderToken;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
