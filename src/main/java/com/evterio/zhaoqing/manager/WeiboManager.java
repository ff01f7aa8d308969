/*
 * Singleton that shares a web page link to Weibo through the Weibo SDK. init installs the SDK and
 * creates the share handler bound to an activity, and shareToSina and doResultIntent both rely on
 * them afterward. Calling either one before init throws NullPointerException. The activity is held
 * weakly. The callback stored by setWeiBoCallback receives the share outcome when doResultIntent
 * forwards the activity's result intent.
 */
package com.evterio.zhaoqing.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evterio.zhaoqing.R;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

public class WeiboManager {

    private WbShareHandler mWbShareHandler;

    private WbShareCallback callback;

    private WeakReference<Activity> mRef;

    public static WeiboManager getInstance() {
        return SingleHolder.instance;
    }

    private static class SingleHolder {
        private static WeiboManager instance = new WeiboManager();
    }

    public void init(Activity activity) {
        mRef = new WeakReference<>(activity);

        WbSdk.install(activity,new AuthInfo(activity,
                "YOUR_WEIBO_APP_KEY",
                "https://www.example",""));

        mWbShareHandler = new WbShareHandler(activity);
        mWbShareHandler.registerApp();
    }

    public void shareToSina(String title, String content, String url) {
        // 创建微博分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // The launcher icon is encoded as a full-quality PNG and used as the link thumbnail; this
        // needs the activity passed to init to still be reachable through the weak reference.
        Bitmap bitmap = BitmapFactory.decodeResource(mRef.get().getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.title = title;
        mediaObject.description = content;
        mediaObject.actionUrl = url;
        mediaObject.thumbData = baos.toByteArray();
        weiboMessage.mediaObject = mediaObject;

        mWbShareHandler.shareMessage(weiboMessage, false);
    }

    public void setWeiBoCallback(WbShareCallback callback){
        this.callback=callback;
    }

    public void doResultIntent(Intent intent) {
        // Uses whichever callback was set last; if none was set, null is handed to the share
        // handler.
        this.mWbShareHandler.doResultIntent(intent,callback);
    }
}
