package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's old (v4) WeiboMultiMessage (plain stand-in, Weibo is not rebuilt):
 * what one share sends.
 */
public class WeiboMultiMessage {
    public BaseMediaObject mediaObject;
}
