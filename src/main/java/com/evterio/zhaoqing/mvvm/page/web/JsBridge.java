/*
 * Exposes native actions to web page script through methods marked @JavascriptInterface, which
 * WebView runs on its own bridge thread rather than the UI thread. Each method either starts a
 * screen or system intent straight from mContext, or posts work to the main-thread handler so that
 * dialogs and the optional JsCallBack run on the UI thread. mContext is cast to Activity by the
 * picker, permission and exit paths, so the bridge must be built with an Activity there. Picker
 * results come back to that Activity as request codes 30 and 31, and the permission request as
 * code 1.
 */
package com.evterio.zhaoqing.mvvm.page.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melvovel.digital.media.android.tmediapicke.activities.VideoAlbumActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.evterio.zhaoqing.data.bean.BroadcastBean;
import com.evterio.zhaoqing.data.proguard.ShareContentForQZBean;
import com.evterio.zhaoqing.manager.DialogHelper;
import com.evterio.zhaoqing.manager.FloatWindowManager;
import com.evterio.zhaoqing.manager.WxShareHelper;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.activity.SmallLiveActivity;
import com.evterio.zhaoqing.mvvm.page.video.VideoDetailActivity;
import com.evterio.zhaoqing.net.loader.UpdateLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp;
import com.evterio.zhaoqing.net.resp.UpdateResp;
import com.evterio.zhaoqing.service.BroadcastService;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.LogUtils;
import com.evterio.zhaoqing.utils.MessageDispatcher;
import com.evterio.zhaoqing.utils.PrefsUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;

public class JsBridge {
    private final String tag = getClass().getSimpleName();
    private final Context mContext;
    /**
     * Bound to the main looper so that work posted from bridge-thread calls (dialogs, callbacks)
     * runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * May stay null if setCallBack is never called; every use checks it first, and with no
     * callback exit() falls back to finishing the Activity.
     */
    private JsCallBack callBack;

    public JsBridge(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void loadWXMiniPro(String programID, String route) {
        WxShareHelper.getInstance().launchMiniProgram(programID, route);
    }

    @JavascriptInterface
    public void toLogin() {
        LogUtils.logInfo(tag, "toLogin!!!");
        Intent intent = new Intent(mContext, LoginActivity.class);
        ActivityUtils.startActivity(intent);
    }

    public void setCallBack(JsCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; nothing is dialled until the
     * user confirms.
     */
    @JavascriptInterface
    public void call(String phoneNum) {
        LogUtils.logInfo(tag, "phoneNum is:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void easyShow(String url, boolean flag) {
        LogUtils.logInfo(tag, "easyShow url is:" + url);
        // The last argument is true only for URLs starting with "http"; a relative path such as
        // "news/1" gives false.
        WebActivity.startComplete(mContext, url, flag, url.startsWith("http"));
    }

    @JavascriptInterface
    public void easyShow(String url, boolean isShowTitle, boolean isShowHeader) {
        LogUtils.logInfo(tag, "easyShow url is:" + url + " isShowTitle=" + isShowTitle + " isShowHeader=" + isShowHeader);
        WebActivity.startWithHeader(mContext, url, isShowTitle, url.startsWith("http"), isShowHeader);
    }

    /**
     * Both overloads pass true for the last argument whatever the URL is; the one-argument form
     * also forces flag to true.
     */
    @JavascriptInterface
    public void showExtenalLink(String url) {
        LogUtils.logInfo(tag, "showExtenalLink url is:" + url);
        WebActivity.startComplete(mContext, url, true, true);
    }

    @JavascriptInterface
    public void showExtenalLink(String url, boolean flag) {
        LogUtils.logInfo(tag, "showExtenalLink url is:" + url + " isShowTitle is：" + flag);
        WebActivity.startComplete(mContext, url, flag, true);
    }

    @JavascriptInterface
    public void openVideoChoose() {
        LogUtils.logInfo(tag, "openVideoChoose!!!");
        // The cast needs mContext to be an Activity; the picked video comes back to its
        // onActivityResult with request code 31, as in nativeVidChoose.
        Intent intent = new Intent(mContext, VideoAlbumActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 31);
    }

    @JavascriptInterface
    public void openFileChoose(int count) {
        // When storage permission is missing, this only asks for it with request code 1 and opens
        // no picker during this call.
        if (ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // count caps the selection; the chosen images come back to the Activity with request
            // code 30.
            ImageSelector.builder().useCamera(false)
                    .setSingle(false)
                    .canPreview(false)
                    .setMaxSelectCount(count)
                    .start((Activity) mContext, 30);
        }
    }

    @JavascriptInterface
    public void nativePicChoose() {
        if (ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            // Same flow as openFileChoose with the cap fixed at 1, so only one image can be
            // picked.
            ImageSelector.builder().useCamera(false)
                    .setSingle(false)
                    .canPreview(false)
                    .setMaxSelectCount(1)
                    .start((Activity) mContext, 30);
        }
    }

    @JavascriptInterface
    public void nativeVidChoose() {
        LogUtils.logInfo(tag, "nativeVidChoose!!!");
        Intent intent = new Intent(mContext, VideoAlbumActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 31);
    }

    private void checkUpdate() {
        UpdateLoader updateLoader = new UpdateLoader();
        // A dialog appears only when the server version encodes to a larger number than the
        // installed one; equal or older versions show nothing.
        updateLoader.checkUpdate().subscribe(new ApiObserver<UpdateResp>() {
            @Override
            public void onSuccess(@NonNull UpdateResp result) {
                String curVersion = AppUtils.getAppVersionName();
                int curVersionInt = getVersionInt(curVersion);
                int newVersionInt = getVersionInt(result.getData().getVersion());
                if (newVersionInt > curVersionInt) {
                    DialogHelper.showUpdateDialog(mContext, result);
                }
            }

            // Failures are dropped here, so a failed check looks the same to the user as having no
            // update.
            @Override
            public void onError(int errorCode, @NonNull String errorMsg) {

            }
        });
    }

    private int getVersionInt(String version) {
        // 每段三位：2.0 → 2000000，1.9.9 → 1009009
        String[] parts = version.split("\\.");
        int v = 0;
        // Missing segments count as 0, and each segment must stay below 1000 to keep its slot;
        // "2.10" gives (2·1000+10)·1000+0 = 2010000.
        for (int i = 0; i < 3; i++) v = v * 1000 + (i < parts.length ? Integer.parseInt(parts[i]) : 0);
        return v;
    }

    @JavascriptInterface
    public void getShareIcon(String url) {
        LogUtils.logInfo(tag, "getShareIcon!!! iconUrl=" + url);
        if (callBack != null) {
            // Posted to the main thread so the callback can touch views; url is passed through
            // unchanged.
            handler.post(() -> callBack.onShareIconUrl(url));
        }
    }

    @JavascriptInterface
    public void exit() {
        LogUtils.logInfo(tag, "exit!!!");
        if (callBack != null) {
            // The callback decides how to close the page; without one the Activity is finished
            // directly.
            handler.post(() -> callBack.onExit());
        } else {
            ((Activity) mContext).finish();
        }
    }

    @JavascriptInterface
    public void getVideoUrl(String url, String title) {
        LogUtils.logInfo(tag, "url----" + url + "---title---" + title);
        // The title is posted before the url, so when both are non-empty onVideoTitle runs before
        // onVideoUrl; an empty value skips only its own callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(title)) {
                    handler.post(() -> sendVideoTitle(title));
                }
                if (!TextUtils.isEmpty(url)) {
                    handler.post(() -> sendVideoUrl(url));
                }
            }

            private void sendVideoTitle(String videoTitle) {
                if (callBack != null) callBack.onVideoTitle(videoTitle);
            }

            private void sendVideoUrl(String videoUrl) {
                if (callBack != null) callBack.onVideoUrl(videoUrl);
            }
        });
    }

    @JavascriptInterface
    public void toTab(int tabIndex) {
        LogUtils.logInfo(tag, "toTab!!! index=" + tabIndex);
    }

    @JavascriptInterface
    public void checkNewVersion() {
        LogUtils.logInfo(tag, "checkNewVersion!!!");
        checkUpdate();
    }

    @JavascriptInterface
    public void share(String shareContent) {
        LogUtils.logInfo(tag, "share!!! shareContent=" + shareContent);
        // All parsing and dialog work runs on the main thread because share dialogs need the UI
        // thread.
        handler.post(() -> {
            ShareContentForQZBean bean = null;
            try {
                bean = GsonUtils.fromJson(shareContent, ShareContentForQZBean.class);
            } catch (Exception e) {
                Log.e(tag, "GsonUtils.fromJson(shareContent, ShareContentForQZBean.class)----", e);
            }

            // Malformed JSON is logged above and ends up here as null, so the call is silently
            // ignored.
            if (bean == null) {
                return;
            }

            // isHide equal to 1 takes priority over every poster field: no dialog is shown and the
            // bean goes only to onShareHidden.
            if (bean.getIsHide() == 1) {
                if (callBack != null) callBack.onShareHidden(bean);
                return;
            }

            // If either posterType or posterID is null, the plain share dialog is shown instead of
            // a poster dialog.
            if (bean.getPosterType() == null || bean.getPosterID() == null) {
                DialogHelper.showShareDialog(mContext, bean.getTitle(), bean.getUrl(), bean.getIconUrl(), bean.getDesc());
            } else {
                if (!TextUtils.isEmpty(bean.getPosterType())){
                    // Poster type codes: a posterType containing "ronghehao" gives 1, otherwise
                    // one containing "article" gives 3, e.g. "article_detail" → 3; an empty or
                    // other posterType shows no dialog at all.
                    if (bean.getPosterType().contains("ronghehao")){
                        int type = 0;
                        if (bean.getPosterType().contains("ronghehao")){
                            type=1;
                        }
                        DialogHelper.showPostShareDialog(mContext, bean.getTitle(), bean.getUrl(), bean.getIconUrl(), bean.getDesc(),
                                type, bean.getPosterID());
                    }else if (bean.getPosterType().contains("article")){
                        int type = 0;
                        if (bean.getPosterType().contains("article")){
                            type=3;
                        }
                        DialogHelper.showPostShareDialog(mContext, bean.getTitle(), bean.getUrl(), bean.getIconUrl(), bean.getDesc(),
                                type, bean.getPosterID());
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void startBroadcast(String broadcast) {
        LogUtils.logInfo(tag, "startBroadcast json=" + broadcast);
        BroadcastBean bean = GsonUtils.fromJson(broadcast, BroadcastBean.class);
        // Expects broadcast to hold a JSON object; the floating window's detail link is detailPath
        // appended to a fixed H5 base address.
        FloatWindowManager.getInstance().setDetailInfo("http://h5.media-portal.example/" + bean.getDetailPath(), bean.getDetailInfo());
        BroadcastService.startBroadcast(mContext, bean);
    }

    @JavascriptInterface
    public void stopBroadcast() {
        LogUtils.logInfo(tag, "stopBroadcast!!!");
        BroadcastService.stopBroadcast(mContext);
    }

    @JavascriptInterface
    public void appOpenShortVideo(String section_content_id, int videoShowType) {

        LogUtils.logInfo(tag, "appOpenShortVideo section_content_id=" + section_content_id + " videoShowType=" + videoShowType);

        Intent intent = new Intent(mContext, VideoDetailActivity.class);
        // The detail screen reads these two extras by these exact keys.
        intent.putExtra("video_id", section_content_id);
        intent.putExtra("video_show_type", videoShowType);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void intentSmallLiveActivity(String _jsonString){
        if(TextUtils.isEmpty(_jsonString)){
            return;
        }
        Gson gson = new Gson();
        // The JSON must match the fields of listRowsBean; the result is handed to
        // SmallLiveActivity as a Serializable extra under "_bean".
        SmallLiveListResp.listRowsBean SmallLiveBean = gson.fromJson(_jsonString, SmallLiveListResp.listRowsBean.class);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("_bean",SmallLiveBean);
        intent.putExtras(bundle);
        intent.setClass(mContext, SmallLiveActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @JavascriptInterface
    public void requestEvent(boolean isForbiddenNativeSliding) {
        DebugLog.logError("禁止原生滑动>" + isForbiddenNativeSliding);
        // Sends the flag under message code 6, so whatever listens for that code can allow or
        // block native swiping while the page handles gestures.
        MessageDispatcher.sendObjMessage(6, isForbiddenNativeSliding);
    }

    @JavascriptInterface
    public String setAddress(String content) {
        DebugLog.logError("定位地址>" + PrefsUtils.getString("ADDRESS"));
        // Returns the address saved under the "ADDRESS" preference to the page as the call's
        // return value.
        return PrefsUtils.getString("ADDRESS");
    }

    /**
     * Hooks through which the hosting screen reacts to page requests; the bridge always invokes
     * them on the main thread.
     */
    public interface JsCallBack {
        void onExit();

        void onShareIconUrl(String url);

        void onVideoUrl(String url);

        void onVideoTitle(String title);

        void onShareHidden(ShareContentForQZBean bean);
    }
}
