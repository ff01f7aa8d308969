package com.easefun.polyvsdk.marquee.style;

/**
 * Description: 循环跑马灯子类
 *
 * @deprecated 该类已经弃用
 */
@Deprecated
public class MarqueeLoopStyle extends MarqueeOffsetStyle {
    /**
     * Starts at 0. Negative values are not rejected.
     */
    public int loopCount;

    /**
     * 循环次数
     *
     * @param loopCount 次数
     */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    /**
     * 循环次数
     */
    public int getLoopCount() {
        return loopCount;
    }
}
