package com.evterio.zhaoqing.data.event;

/**
 * 退出登录（或注销账号）后发出。
 */
public class ExitLoginEvent {
}
