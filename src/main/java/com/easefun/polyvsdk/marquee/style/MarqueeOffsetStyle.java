package com.easefun.polyvsdk.marquee.style;

/**
 * Description: 偏移跑马灯子类
 *
 * @deprecated 该类已经弃用
 */
@Deprecated
public class MarqueeOffsetStyle extends MarqueeStyle {
    /**
     * Offsets start at 0 and are stored unchecked. MarqueeLoopStyle inherits them together with
     * the base style.
     */
    public int offsetX; // 摆放位置X轴距离
    public int offsetY; // 摆放位置Y轴距离

    /**
     * 摆放位置X轴距离
     *
     * @param offsetX 距离
     */
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    /**
     * 摆放位置Y轴距离
     *
     * @param offsetY 距离
     */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * 摆放位置X轴距离
     */
    public int getOffsetX() {
        return offsetX;
    }

    /**
     * 摆放位置Y轴距离
     */
    public int getOffsetY() {
        return offsetY;
    }
}
