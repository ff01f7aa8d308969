/*
 * Holds three strings. Only url has a setter, and the other two are read-only, so they stay null
 * unless the parser fills them.
 */
package com.evterio.zhaoqing.data.bean;

/**
 * H5页面通过startBroadcast传来的直播（广播）信息：url是直播流地址，detailPath/detailInfo是浮窗点开后的详情页。
 */
public class BroadcastBean {
    private String url;//直播流地址
    private String detailPath;//详情页路径
    private String detailInfo;//详情说明，浮窗上显示

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetailPath() {
        return detailPath;
    }

    public String getDetailInfo() {
        return detailInfo;
    }
}
