package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;

/**
 * Stand-in for the QQ SDK's Tencent entry point (com.tencent.tauth; QQ Connect is not served by any
 * registry and is not rebuilt). A plain stand-in: a share hands the title, summary and link as text
 * to the QQ client and reports completion; without the client it reports an error.
 */
public class Tencent {

    /** The QQ client's package. */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** Error code reported when the QQ client is not installed. */
    private static final int ERROR_QQ_NOT_INSTALLED = -6;

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{QQShare.SHARE_TO_QQ_TITLE, QQShare.SHARE_TO_QQ_SUMMARY,
                QQShare.SHARE_TO_QQ_TARGET_URL}) {
            String part = params.getString(key);
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.getString(QQShare.SHARE_TO_QQ_TITLE))
                .putExtra(Intent.EXTRA_TEXT, text.toString())
                .setPackage(QQ_PACKAGE);
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            if (listener != null) {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed"));
            }
            return;
        }
        activity.startActivity(send);
        if (listener != null) {
            listener.onComplete(null);
        }
    }
}
