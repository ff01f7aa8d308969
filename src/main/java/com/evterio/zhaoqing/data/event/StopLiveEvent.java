/*
 * Immutable event with one int type. Values other than 0 and 1 are not rejected here.
 */
package com.evterio.zhaoqing.data.event;

/**
 * 直播控制：type 0停止，1重新播放。
 */
public class StopLiveEvent {
    private final int type;

    public StopLiveEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
