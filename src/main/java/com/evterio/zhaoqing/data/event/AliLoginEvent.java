/*
 * Immutable carrier of one token string, set in the constructor. A null token is stored as given.
 */
package com.evterio.zhaoqing.data.event;

/**
 * 一键登录拿到的token，由OneKeyLoginManager发出，LoginActivity收到后去换登录态。
 */
public class AliLoginEvent {
    private final String token;

    public AliLoginEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
