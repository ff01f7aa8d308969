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
 * installed; otherwise, unless only the client is allowed, to the system share sheet. A text share
 * brings no answer back, so there is never a result to report.
 */
public class WbShareHandler {

    /** The Weibo client's package. */
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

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

    /** The answer to a share: a text share gets none, so the callback is never called. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
