package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK's old (v4) AuthInfo (plain stand-in, Weibo is not rebuilt): the app's
 * Weibo registration (app key, redirect URL, scope) as given to
 * {@link com.sina.weibo.sdk.WbSdk#install}. Nothing reads its parts: there is no Weibo server.
 */
public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
