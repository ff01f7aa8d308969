package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's old (v4) WebpageObject (plain stand-in, Weibo is not rebuilt): a
 * link share, with its title, description, URL (actionUrl) and thumbnail.
 */
public class WebpageObject extends BaseMediaObject {
}
