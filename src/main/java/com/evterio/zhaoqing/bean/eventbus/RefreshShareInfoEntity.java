/*
 * Immutable pair of a title and an icon string, both final and set only in the constructor.
 */
package com.evterio.zhaoqing.bean.eventbus;

/**
 * 刷新分享信息（标题、图标）
 */
public class RefreshShareInfoEntity {
    private final String title;
    private final String icon;

    public RefreshShareInfoEntity(String title, String icon) {
        this.title = title;
        this.icon = icon;
    }
}
