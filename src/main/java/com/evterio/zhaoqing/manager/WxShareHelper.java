/*
 * Sends content to WeChat through its open SDK from one shared instance. A caller passes a context
 * to setContext, then calls register, which builds the api from that context and keeps the app
 * registered. After that it can open a mini program, ask for auth, or share an image, link,
 * mini-program card or video. Each share gets its picture or thumbnail on the RxJava io thread,
 * builds the message on the main thread and hands it to api.sendReq, with failures going to
 * shareFailed. launchMiniProgram, requestAuth and the mini-program card send use api directly, so
 * register must run before them.
 */
package com.evterio.zhaoqing.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.utils.LogUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;

public class WxShareHelper {
    /**
     * Weak so this long-lived singleton does not keep an Activity alive; get() returns null once
     * the context is collected, and register and the launcher-icon thumbnail paths dereference it
     * directly.
     */
    private WeakReference<Context> contextRef;
    /**
     * Null until register runs; every send goes through it.
     */
    private IWXAPI api;
    /**
     * Set by register; re-registers the app id each time WeChat's refresh broadcast arrives.
     */
    private BroadcastReceiver receiver;
    private final String tag = getClass().getSimpleName();

    public static WxShareHelper getInstance() {
        return WxShareHelper.SingletonHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, on the first
     * getInstance call, and JVM class initialization makes that happen once even across threads.
     */
    public static class SingletonHolder {
        private static final WxShareHelper INSTANCE = new WxShareHelper();

        private SingletonHolder() {
        }

        public static WxShareHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Replaces any earlier reference; call before register, which reads it immediately, and keep
     * the context alive while thumbnails may still fall back to the launcher icon.
     */
    public void setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Opens the release build of the mini program with the given original id at path; api must
     * already be set by register.
     */
    public void launchMiniProgram(String originId, String path) {
        LogUtils.logInfo(tag, "originId=" + originId + " path=" + path);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId; // 填小程序原始id
        req.path = path;                  // 拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        api.sendReq(req);
    }

    /**
     * Uses the context from setContext, so that must be called first. Registers the app id now,
     * and again from the receiver whenever WeChat broadcasts its refresh action.
     */
    public void register() {
        this.api = WXAPIFactory.createWXAPI(this.contextRef.get(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Runs on each refresh broadcast, reusing the api built above.
                WxShareHelper.this.api.registerApp("YOUR_WX_APP_ID");
            }
        };
        // WeChat sends it from its own app, so the receiver is exported (Android 14 requires the flag).
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            contextRef.get().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            contextRef.get().registerReceiver(receiver, filter);
        }
    }

    /** Downloads and decodes a picture, closing the connection either way. */
    private static Bitmap downloadBitmap(String url) throws IOException {
        // decodeStream returns null rather than throwing for bytes it cannot decode, so callers
        // see either an IOException or a null bitmap.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** A share that failed: logged, and the user is told. */
    private void shareFailed(String share, Throwable e) {
        // The share name only labels the log entry; the toast is the same for every kind of share.
        Log.e(tag, share + " failed", e);
        ToastUtils.showShort("分享失败！");
    }

    /**
     * Downloads on the io thread and sends on the main thread. A failed download or decode reaches
     * onError, which logs it and tells the user; nothing is shared. A null bitmap ends there too,
     * because RxJava 3 rejects null items.
     */
    public void shareImage(final int scene, String imageUrl) {
        // Any exception thrown inside create, such as an IOException from the download, is turned
        // into onError by RxJava instead of escaping the io thread.
        final Observable<Bitmap> bitmap1Observable = Observable.<Bitmap>create(
                emitter -> {
                    Bitmap bmp = downloadBitmap(imageUrl);
                    emitter.onNext(bmp);
                    emitter.onComplete();
                }
        );
        bitmap1Observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bmp) {
                        // The full downloaded bitmap is the shared image; only the thumbnail is
                        // shrunk.
                        WXImageObject imgObj = new WXImageObject(bmp);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        // The thumbnail is the image scaled to 100x100, as the link shares do,
                        // then re-encoded down to the limit.
                        msg.thumbData = compressBitmap(Bitmap.createScaledBitmap(bmp, 100, 100, true), 30);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "";
                        req.message = msg;
                        req.scene = scene;
                        // If register never ran, the share is dropped without a message.
                        if (api != null) {
                            api.sendReq(req);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        shareFailed("shareImage", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 逐步降低 JPEG 质量，直到大小不超过 maxKB（KB）或质量降到 10
    public static byte[] compressBitmap(Bitmap bmp, int maxKB) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts from a lossless PNG and switches to JPEG only when that is too large, so a small
        // thumbnail is returned as PNG unchanged.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int options = 100;
        // Size is counted in whole KB by integer division, so with maxKB 30 a 31,000-byte result
        // (30 KB) already passes. Quality goes 100, 90, and so on to 20; after the quality-20 try
        // options becomes 10 and the loop stops, and that result is returned even if still over.
        // Example: a 45 KB PNG is re-encoded at 100, then 90, stopping at the first JPEG of 30 KB
        // or less.
        while (baos.toByteArray().length / 1024 > maxKB && options != 10) {
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos.toByteArray();
    }

    public void shareToSession(String shareUrl, String title, String iconUrl) {
        // The four public link shares differ only in scene (chat session or timeline) and in
        // passing a description; the "" they pass for none makes dispatchWebpage use its default
        // text.
        shareLink(SendMessageToWX.Req.WXSceneSession, shareUrl, title, iconUrl, "");
    }

    public void shareToSessionWithDesc(String shareUrl, String title, String iconUrl, String desc) {
        shareLink(SendMessageToWX.Req.WXSceneSession, shareUrl, title, iconUrl, desc);
    }

    public void shareToTimeline(String shareUrl, String title, String iconUrl) {
        shareLink(SendMessageToWX.Req.WXSceneTimeline, shareUrl, title, iconUrl, "");
    }

    public void shareToTimelineWithDesc(String shareUrl, String title, String iconUrl, String desc) {
        shareLink(SendMessageToWX.Req.WXSceneTimeline, shareUrl, title, iconUrl, desc);
    }

    /**
     * The thumbnail is fetched on the io thread and the message is built on the main thread. Any
     * failure goes to onError, which logs it and tells the user, and the share is dropped.
     */
    private void shareLink(final int scene, final String shareUrl, final String title, final String iconUrl, final String desc) {
        Log.i(tag, "shareToWx-->shareUrl=" + shareUrl + " title=" + title + " iconUrl=" + iconUrl + " desc=" + desc);
        Observable<ByteArrayOutputStream> observable = Observable.create(new ObservableOnSubscribe<ByteArrayOutputStream>() {
            @Override
            public void subscribe(ObservableEmitter<ByteArrayOutputStream> emitter) throws Throwable {
                // The emitter is handed down so fetchWebpageThumb emits one thumbnail and
                // completes; an exception it throws becomes onError.
                fetchWebpageThumb(iconUrl, emitter);
            }
        });
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ByteArrayOutputStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ByteArrayOutputStream thumbBaos) {
                        // Runs on the main thread with the finished PNG bytes.
                        dispatchWebpage(scene, shareUrl, title, desc, thumbBaos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        shareFailed("shareLink", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * An empty or null iconUrl uses the app's launcher icon at its own size, unscaled; otherwise
     * the icon is downloaded and scaled to 100x100. Both are encoded as PNG, for which the quality
     * 100 is ignored since PNG is lossless.
     */
    private void fetchWebpageThumb(String iconUrl, ObservableEmitter<ByteArrayOutputStream> emitter) throws Throwable {
        if (TextUtils.isEmpty(iconUrl)) {
            // Needs the context from setContext to still be alive.
            Bitmap thumbBmp = BitmapFactory.decodeResource(contextRef.get().getResources(), R.mipmap.ic_launcher);
            ByteArrayOutputStream thumbBaos = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, thumbBaos);
            emitter.onNext(thumbBaos);
            emitter.onComplete();
        } else {
            Bitmap bmp = downloadBitmap(iconUrl);
            // A null from downloadBitmap makes createScaledBitmap throw here, which ends the share
            // through onError.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            ByteArrayOutputStream thumbBaos = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, thumbBaos);
            emitter.onNext(thumbBaos);
            emitter.onComplete();
        }
    }

    /**
     * The thumbnail bytes go in as they are, without compressBitmap's size limit, and an empty
     * desc is replaced by a fixed default description.
     */
    private void dispatchWebpage(int scene, String shareUrl, String title, String desc, ByteArrayOutputStream baos) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = title;
        msg.thumbData = baos.toByteArray();
        msg.mediaObject = wxWebpageObject;
        msg.description = TextUtils.isEmpty(desc) ? "示例平台助力融媒突围" : desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = scene;
        if (api != null) {
            api.sendReq(req);
        }
    }

    /**
     * Asks WeChat for authorization with the snsapi_userinfo scope and a fixed state value; api is
     * used directly, so register must have run.
     */
    public void requestAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "test";
        api.sendReq(req);
    }

    /**
     * Always ends in a chat session; fetchMiniProgramThumb picks the thumbnail the same way link
     * shares do.
     */
    public void shareMiniProgramCard(final String url, final String path,
                                     final String title, final String desc, final String iconUrl) {
        Log.i(tag, "shareToMiniProgram-->url=" + url + " path=" + path + " title=" + title + "desc="
                + desc + " iconUrl=" + iconUrl);
        Observable<ByteArrayOutputStream> observable = Observable.create(new ObservableOnSubscribe<ByteArrayOutputStream>() {
            @Override
            public void subscribe(ObservableEmitter<ByteArrayOutputStream> emitter) throws Throwable {
                fetchMiniProgramThumb(iconUrl, emitter);
            }
        });
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ByteArrayOutputStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ByteArrayOutputStream baos) {
                        sendMiniProgram(url, path, title, desc, baos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        shareFailed("shareMiniProgramCard", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same thumbnail rules as fetchWebpageThumb: the launcher icon when iconUrl is empty, else a
     * downloaded icon scaled to 100x100, both as PNG.
     */
    private void fetchMiniProgramThumb(String iconUrl, ObservableEmitter<ByteArrayOutputStream> emitter) throws Throwable {
        if (TextUtils.isEmpty(iconUrl)) {
            Bitmap thumbBmp = BitmapFactory.decodeResource(contextRef.get().getResources(), R.mipmap.ic_launcher);
            ByteArrayOutputStream thumbBaos = new ByteArrayOutputStream();
            thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, thumbBaos);
            emitter.onNext(thumbBaos);
            emitter.onComplete();
            // Keeps the download branch from running after the fallback has already emitted and
            // completed.
            return;
        }
        Bitmap bmp = downloadBitmap(iconUrl);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        ByteArrayOutputStream thumbBaos = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, thumbBaos);
        emitter.onNext(thumbBaos);
        emitter.onComplete();
    }

    /**
     * Builds a release-type mini-program card for a fixed origin id, with url as its webpage URL
     * and path as the page, and sends it to a chat session; api must already be set by register.
     */
    private void sendMiniProgram(String url, String path, String title, String desc, ByteArrayOutputStream baos) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        object.userName = "YOUR_MINI_PROGRAM_ORIGIN_ID";
        object.webpageUrl = url;
        object.path = path;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(object);
        wxMediaMessage.title = title;
        wxMediaMessage.description = desc;
        wxMediaMessage.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram";
        req.message = wxMediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * The video is shared by URL only; one frame of it, read on the io thread, becomes the
     * thumbnail. The video object is built before subscribing and captured by onNext.
     */
    public void shareVideo(int scene, String videoUrl, String title) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                Bitmap bitmap;
                try {
                    // The form with a header map accepts network URLs; the empty map adds no
                    // headers.
                    media.setDataSource(videoUrl, new HashMap<>());
                    bitmap = media.getFrameAtTime();
                } finally {
                    // In finally so the retriever is freed even when setDataSource or
                    // getFrameAtTime throws.
                    media.release();
                }
                // A null frame becomes an IllegalArgumentException through onError, since RxJava 3
                // rejects null items, so the user still sees the failure toast.
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new IllegalArgumentException());
                }
            }
        });
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        WXMediaMessage wxMsg = new WXMediaMessage();
                        wxMsg.mediaObject = video;
                        // Scaled and limited to 30 as in shareImage. See compressBitmap for how far
                        // it shrinks.
                        wxMsg.thumbData = compressBitmap(Bitmap.createScaledBitmap(bitmap, 100, 100, true), 30);
                        wxMsg.title = title;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "";
                        req.message = wxMsg;
                        req.scene = scene;
                        if (api != null) {
                            api.sendReq(req);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        shareFailed("shareVideo", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
