package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's old (v4) BaseMediaObject (plain stand-in, Weibo is not rebuilt):
 * the shared content of a {@link WeiboMultiMessage}.
 */
public abstract class BaseMediaObject {
    public String actionUrl;
    public String title;
    public String description;
    public byte[] thumbData;
}
