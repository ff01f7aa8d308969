package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Stand-in for the Weibo SDK's old (v4) WbShareHandler (plain stand-in, Weibo is not rebuilt).
 * A share hands the message's title, description and link as text to the Weibo client when it is
 * installed; otherwise, unless only the client is allowed, to the system share sheet. A result
 * intent carrying a Weibo response code ({@link #EXTRA_RESPONSE_CODE}) is reported to the callback.
 */
public class WbShareHandler {

    /** The Weibo client's package. */
    static final String WEIBO_PACKAGE = "com.sina.weibo";
    /** Response code in a result intent: {@link #RESPONSE_OK}, {@link #RESPONSE_CANCEL} or {@link #RESPONSE_FAIL}. */
    public static final String EXTRA_RESPONSE_CODE = "weibo_share_response_code";
    public static final int RESPONSE_OK = 0;
    public static final int RESPONSE_CANCEL = 1;
    public static final int RESPONSE_FAIL = 2;

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** True when the app has been registered with {@link WbSdk#install}. */
    public boolean registerApp() {
        return WbSdk.getAuthInfo() != null;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        BaseMediaObject media = message.mediaObject;
        if (media == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{media.title, media.description, media.actionUrl}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, media.title)
                .putExtra(Intent.EXTRA_TEXT, text.toString())
                .setPackage(WEIBO_PACKAGE);
        if (send.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(send);
        } else if (!clientOnly) {
            send.setPackage(null);
            activity.startActivity(Intent.createChooser(send, media.title));
        }
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(EXTRA_RESPONSE_CODE)) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_RESPONSE_CODE, RESPONSE_FAIL)) {
            case RESPONSE_OK:
                callback.onWbShareSuccess();
                break;
            case RESPONSE_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
