package com.easefun.polyvsdk.marquee.style;

/**
 * Description: 动画跑马灯子类
 *
 * @deprecated 该类已经弃用
 */
@Deprecated
public class MarqueeAnimStyle extends MarqueeStyle {
    /**
     * No initializers, so delay, speed and distance start at 0. Setters store values unchecked.
     */
    public int delay; // 延迟
    public int speed; // 动画速度
    public int distance; // 动画移动距离

    /**
     * 延迟
     *
     * @param delay 延迟
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * 动画速度
     *
     * @param speed 速度
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * 动画移动距离
     *
     * @param distance 移动距离
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * 延迟
     */
    public int getDelay() {
        return delay;
    }

    /**
     * 动画速度
     */
    public int getSpeed() {
        return speed;
    }

    /**
     * 动画移动距离
     */
    public int getDistance() {
        return distance;
    }
}
