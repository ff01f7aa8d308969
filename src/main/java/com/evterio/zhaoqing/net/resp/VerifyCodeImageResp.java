/*
 * Holds the image captcha reply, with img and key sitting directly on the response rather than
 * inside a data object as in most replies here.
 */
package com.evterio.zhaoqing.net.resp;

import com.evterio.zhaoqing.net.resp.base.BaseResp;

/**
 * 图形验证码
 */

public class VerifyCodeImageResp extends BaseResp {
    private String img;
    private String key;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
