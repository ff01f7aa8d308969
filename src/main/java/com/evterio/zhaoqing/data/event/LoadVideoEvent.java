/*
 * Immutable event holding a single id string, set once in the constructor.
 */
package com.evterio.zhaoqing.data.event;

/**
 * 当前播放的小视频，infoId用来加载它挂的商品。
 */
public class LoadVideoEvent {
    private final String infoId;

    public LoadVideoEvent(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoId() {
        return infoId;
    }
}
