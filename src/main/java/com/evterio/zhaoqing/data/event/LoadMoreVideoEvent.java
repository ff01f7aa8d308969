package com.evterio.zhaoqing.data.event;

/**
 * 小视频列表快滑到底，需要加载下一页。
 */
public class LoadMoreVideoEvent {
}
