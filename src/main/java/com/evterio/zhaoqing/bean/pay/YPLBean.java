package com.evterio.zhaoqing.bean.pay;

/**
 * H5 下单参数（placeOrder 的 json）
 */
public class YPLBean {
    private String payAmount;

    public String getPayAmount() {
        return payAmount;
    }
}
