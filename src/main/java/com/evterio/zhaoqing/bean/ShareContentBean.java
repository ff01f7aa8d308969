/*
 * Carries the text fields of a piece of share content, all read-only, plus a bitmap that is
 * attached later.
 */
package com.evterio.zhaoqing.bean;

import android.graphics.Bitmap;

/**
 * H5 传入的分享内容
 */
public class ShareContentBean {
    private String title;
    private String url;
    private String thumbUrl;
    private String shareObjectDesc;
    /**
     * The downloaded thumbnail; transient, so Gson neither reads nor writes it.
     */
    private transient Bitmap thumbBitmap;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getShareObjectDesc() {
        return shareObjectDesc;
    }

    public Bitmap getThumbBitmap() {
        return thumbBitmap;
    }

    /**
     * This is the only setter. The thumbnail is not part of the parsed data, so getThumbBitmap
     * returns null until this is called.
     */
    public void setThumbBitmap(Bitmap thumbBitmap) {
        this.thumbBitmap = thumbBitmap;
    }
}
