/*
 * Immutable event holding a color string and a page index. The color stays as text, so parsing it
 * is up to the receiver.
 */
package com.evterio.zhaoqing.data.event;

/**
 * 首页头部背景色变化，page是发出颜色的新闻页下标。
 */
public class ChangeNewsBgEvent {
    private final String color;
    private final int page;

    public ChangeNewsBgEvent(String color, int page) {
        this.color = color;
        this.page = page;
    }

    public String getColor() {
        return color;
    }

    public int getPage() {
        return page;
    }
}
