package com.evterio.zhaoqing.data.event;

/**
 * 切换底部tab时发出，停止互动页里的播放。
 */
public class StopHuDongEvent {
}
