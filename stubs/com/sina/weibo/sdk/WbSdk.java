package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Weibo SDK's old (v4) entry point (com.sina.weibo.sdk.WbSdk; the Weibo SDK that
 * registries serve has another API). Weibo is not rebuilt: this plain stand-in only keeps the
 * app's registration, which {@link com.sina.weibo.sdk.share.WbShareHandler#registerApp()} checks.
 */
public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo authInfo) {
        WbSdk.authInfo = authInfo;
    }

    /** The registration given to {@link #install}, or null before it. */
    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
