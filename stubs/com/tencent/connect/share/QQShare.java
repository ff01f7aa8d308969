package com.tencent.connect.share;

/**
 * Stand-in for the QQ SDK's QQShare keys (com.tencent.connect.share; QQ Connect is not served by
 * any registry and is not rebuilt): the Bundle keys and the share type that
 * {@link com.tencent.tauth.Tencent#shareToQQ} reads.
 */
public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "qq_share_type";
    /** A link share: title, summary, target URL and image. */
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TITLE = "qq_share_title";
    public static final String SHARE_TO_QQ_SUMMARY = "qq_share_summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "qq_share_target_url";
    public static final String SHARE_TO_QQ_IMAGE_URL = "qq_share_image_url";
    public static final String SHARE_TO_QQ_APP_NAME = "qq_share_app_name";
}
