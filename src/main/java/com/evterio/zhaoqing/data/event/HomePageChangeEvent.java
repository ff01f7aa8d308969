/*
 * Immutable event holding one page index, fixed at construction and never range-checked.
 */
package com.evterio.zhaoqing.data.event;

/**
 * 首页ViewPager切换到的页下标。
 */
public class HomePageChangeEvent {
    private final int page;

    public HomePageChangeEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
