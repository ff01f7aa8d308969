package com.evterio.zhaoqing.data.event;

/**
 * 登录成功后发出。
 */
public class LoginSuccessEvent {
}
