/*
 * A plain holder with two string properties that are set and read through getters and setters;
 * both are null until set.
 */
package com.evterio.zhaoqing.jpush.data;

/**
 * 推送附带的跳转目标：type为article/goods/permalink，permalink是要打开的链接。
 */
public class JPushBean {
    private String type;
    private String permalink;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }
}
