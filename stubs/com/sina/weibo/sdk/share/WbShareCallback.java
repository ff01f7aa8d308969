package com.sina.weibo.sdk.share;

/**
 * Stand-in for the Weibo SDK's old (v4) WbShareCallback (plain stand-in, Weibo is not rebuilt): what
 * the app hands {@link WbShareHandler#doResultIntent}. The stand-in's text shares bring no answer,
 * and the app implements none of its callbacks, so it declares none.
 */
public interface WbShareCallback {
}
