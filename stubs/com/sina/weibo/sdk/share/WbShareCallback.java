package com.sina.weibo.sdk.share;

/**
 * Stand-in for the Weibo SDK's old (v4) WbShareCallback (plain stand-in, Weibo is not rebuilt): the
 * outcome of a share, reported by {@link WbShareHandler#doResultIntent}.
 */
public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
