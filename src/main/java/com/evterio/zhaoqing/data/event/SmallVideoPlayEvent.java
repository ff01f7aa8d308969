/*
 * Immutable pair of int ids fixed at construction. Neither value is validated here, so any int is
 * accepted.
 */
package com.evterio.zhaoqing.data.event;

/**
 * 播放器状态：mainTabId是底部主tab，itemTabId是tab内的子页（1播放，0停止）。
 */
public class SmallVideoPlayEvent {
    private final int mainTabId;
    private final int itemTabId;

    public SmallVideoPlayEvent(int mainTabId, int itemTabId) {
        this.mainTabId = mainTabId;
        this.itemTabId = itemTabId;
    }

    public int getMainTabId() {
        return mainTabId;
    }

    public int getItemTabId() {
        return itemTabId;
    }
}
