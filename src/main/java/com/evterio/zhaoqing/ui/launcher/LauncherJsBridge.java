/*
 * Exposes methods to page JavaScript and turns each call into an app action. LauncherActivity
 * registers it under the name "Android". Actions include opening WebActivity or HomeActivity,
 * finishing the host activity, sending coded messages through MessageDispatcher, posting EventBus
 * events, and writing to the clipboard or preferences; some methods only log. Codes 1 and 6 match
 * the handler in VideoFragment. Methods that use mContext need the two-argument constructor, and
 * those that cast it to Activity need an Activity there.
 */
package com.evterio.zhaoqing.ui.launcher;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.evterio.zhaoqing.bean.ShareContentBean;
import com.evterio.zhaoqing.bean.eventbus.OpenWxEntity;
import com.evterio.zhaoqing.bean.eventbus.RefreshShareInfoEntity;
import com.evterio.zhaoqing.bean.pay.WxDataBean;
import com.evterio.zhaoqing.bean.pay.YPLBean;
import com.evterio.zhaoqing.bean.pay.YPLRespBean;
import com.evterio.zhaoqing.manager.PayManager;
import com.evterio.zhaoqing.manager.PreferenceManager;
import com.evterio.zhaoqing.ui.home.HomeActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.utils.AppUtils;
import com.evterio.zhaoqing.utils.JsonUtils;
import com.evterio.zhaoqing.utils.MessageDispatcher;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LauncherJsBridge {
    private final String tag = getClass().getSimpleName();

    /**
     * Owned by the caller; invoke writes into it, and a null map turns invoke into a no-op.
     */
    private final Map<String, String> mDelayExecFuncCache;

    private Context mContext;
    /**
     * Leaves mContext null, so only methods that never touch the context work with this form.
     */
    public LauncherJsBridge(Map<String, String> cache) {
        this.mDelayExecFuncCache = cache;
    }
    public LauncherJsBridge(Map<String, String> cache, Context context) {
        this.mDelayExecFuncCache = cache;
        mContext = context;
    }

    @JavascriptInterface
    public void invoke(String key, String value) {
        if (mDelayExecFuncCache!=null){
            mDelayExecFuncCache.put(key, value);
        }
    }
    /**
     * 记录用户已同意
     */
    @JavascriptInterface
    public void changeHasAgreeFlag(String flagName) {
        // Stores true whatever flagName holds.
        AppUtils.getInstance().setHasAgree(mContext,true);
    }
    @JavascriptInterface
    public void finishPage(){
        ((Activity) mContext).finish();
    }
    @JavascriptInterface
    public void showAd() {
        Log.i(tag, "showAd is call");
    }

    @JavascriptInterface
    public void switchNavGradually(int from, int end) {
        // Sent as code 1 with arg1=from and arg2=end. VideoFragment acts only when from is 100,
        // and then selects the tab whose menu id equals end.
        MessageDispatcher.sendMessageWithArg2(1, from, end);
    }

    @JavascriptInterface
    public void easyShow(String url, boolean isShowTitle) {
        Log.i(tag, "easyShow url is:" + url);
        WebActivity.start(mContext, url, isShowTitle);
    }

    @JavascriptInterface  //区分指定域名的链接和其他外链
    public void showExtenalLink(String url) {
        Log.i(tag, "showExtenalLink url is:" + url);
        // Links with one fixed prefix open with the last flag true, all others with it false; the
        // remaining flags are the same in both branches.
        if(url.startsWith("https://dazzle.portal.example/")){
            WebActivity.launchWebActivity(mContext, url, true, true, true, true, WebActivity.class);
        }else {
            WebActivity.launchWebActivity(mContext, url, true, true, true, false, WebActivity.class);
        }

    }

    @JavascriptInterface
    public void showExtenalLink(String url, boolean showNav) {
        Log.i(tag, "showExtenalLink url is:" + url + " isShowTitle is：" + showNav);
        // Unlike the one-argument form, the navigation flag comes from the page, and the last flag
        // is always false.
        WebActivity.launchWebActivity(mContext, url, showNav, true, true, false, WebActivity.class);
    }

    @JavascriptInterface
    public void exit(){
        ((Activity) mContext).finish();
    }

    @JavascriptInterface
    public void loadWXMiniPro(String originId, String path) {
        Log.i(tag, "originId is:" + originId + "  path is:" + path);
        Map<String, String> map = new HashMap<String, String>();
        map.put("originId", originId);
        map.put("path", path);
        // The two values travel in obj as a map under the keys originId and path, for whichever
        // handler is registered for code 7.
        MessageDispatcher.sendObjMessage(7, map);
    }

    @JavascriptInterface
    public void toNewsDetail(String url) {
        Log.i(tag, "toNewsDetail url is:" + url);
        WebActivity.start(mContext, url, true);
    }

    @JavascriptInterface
    public void showAdDetail(String url) {
        Log.i(tag, "showAdDetail url is:" + url);
        // Same launcher as showExtenalLink, but with the third flag false.
        WebActivity.launchWebActivity(mContext, url, true, true, false, false, WebActivity.class);
    }

    @JavascriptInterface
    public void toMainPage() {
        Log.i(tag, "toMainPage");
        // The launcher finishes after starting HomeActivity, so Back does not return to the start
        // page.
        mContext.startActivity(new Intent(mContext, HomeActivity.class));
        ((Activity) mContext).finish();
    }

    @JavascriptInterface
    public void toast(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void toLogin() {
        Log.i(tag, "toLogin");
        WebActivity.start(mContext, "#/login", false);
    }

    @JavascriptInterface
    public void showSystemSetting() {
        Log.i(tag, "showSystemSetting");
        // The "/" action is replaced by VIEW below; the explicit component targets the platform
        // Settings app.
        Intent intent = new Intent("/");
        ComponentName comp = new ComponentName("com.android.settings",
                "com.android.settings.Settings");
        intent.setComponent(comp);
        intent.setAction("android.intent.action.VIEW");
        ((Activity) mContext).startActivity(intent);
    }

    @JavascriptInterface
    public void setLightStatus(String arg1, String arg2) {
        Log.i(tag, "setLightStatus");
    }

    @JavascriptInterface
    public void shareToWXSession(String shareContent) {
        Log.i(tag, "shareToWXSession shareContent is:" + shareContent);
        // The JSON string is forwarded unparsed. Codes 2 to 5 each carry one share target's
        // content to its handler.
        MessageDispatcher.sendObjMessage(2, shareContent);
    }

    @JavascriptInterface
    public void shareToWXTimeLine(String shareContent) {
        Log.i(tag, "shareToWXTimeLine");
        MessageDispatcher.sendObjMessage(3, shareContent);
    }

    @JavascriptInterface
    public void shareToQQSession(String shareContent) {
        Log.i(tag, "shareToQQSession");
        MessageDispatcher.sendObjMessage(4, shareContent);
    }

    @JavascriptInterface
    public void shareToSinaWb(String arg) {
        Log.i(tag, "shareToSinaWb");
        MessageDispatcher.sendObjMessage(5, arg);
    }

    @JavascriptInterface
    public void copyLink(String shareContent) {
        Log.i(tag, "copyUrl=" + shareContent);
        try {
            Gson gson = new Gson();
            // Empty input makes Gson return null, so getUrl throws, and malformed JSON throws
            // inside fromJson. Both cases end in the catch block, so the page gets the failure
            // toast instead of a crash.
            ShareContentBean content = gson.fromJson(shareContent, ShareContentBean.class);
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", content.getUrl());
            cm.setPrimaryClip(clipData);
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "复制失败", Toast.LENGTH_SHORT).show();
        }
    }

    @JavascriptInterface
    public void qqLogin() {
        Log.i(tag, "qqLogin");
    }

    @JavascriptInterface
    public void wxLogin() {
        Log.i(tag, "wxLogin");
        // Sends an empty message with code 10, whereas qqLogin and sinaWbLogin only log.
        MessageDispatcher.sendEmptyMessage(10);
    }

    @JavascriptInterface
    public void sinaWbLogin() {
        Log.i(tag, "sinaWbLogin");
    }

    @JavascriptInterface
    public void cancelLogin() {
        Log.i(tag, "cancelLogin");
    }

    @JavascriptInterface
    public void loginFailed() {
        Log.i(tag, "loginFailed");
    }

    @JavascriptInterface
    public void loginSuccess() {
        Log.i(tag, "loginSuccess");
        ((Activity) mContext).finish();
    }

    @JavascriptInterface
    public void refreshUserInfo() {
        Log.i(tag, "refreshUserInfo");
    }

    @JavascriptInterface
    public void clearCache() {
        Log.i(tag, "clearCache");
    }

    @JavascriptInterface
    public void logout() {
        Log.i(tag, "logout");
    }

    @JavascriptInterface
    public void toPhotoLibrary() {
        Log.i(tag, "toPhotoLibrary");
    }

    @JavascriptInterface
    public void placeOrder(String json) {
        Log.i(tag, "placeOrder json=" + json);
        // Parsed before the request so the callback can take the amount from the original order.
        // The response supplies the customer code, trade number and token.
        final YPLBean yplBean = JsonUtils.fromJson(json, YPLBean.class);
        // Only onSuccess is overridden. The assembled WxDataBean is posted as an OpenWxEntity to
        // whatever EventBus subscriber handles that type.
        PayManager.getInstance().getYPLRespData(json, new PayManager.DataCallback() {
            @Override
            public void onSuccess(String jsonData) {
                YPLRespBean yplRespBean = JsonUtils.fromJson(jsonData, YPLRespBean.class);
                WxDataBean wxDataBean = new WxDataBean();
                wxDataBean.setCustomerCode(yplRespBean.getCustomerCode());
                wxDataBean.setOutTradeNo(yplRespBean.getOutTradeNo());
                wxDataBean.setOrderToken(yplRespBean.getOrderToken());
                wxDataBean.setAmount(yplBean.getPayAmount());

                OpenWxEntity openWxEntity = new OpenWxEntity();
                openWxEntity.setWxDataBean(wxDataBean);
                EventBus.getDefault().post(openWxEntity);
            }
        });
    }

    @JavascriptInterface
    public void refreshToken() {
        Log.i(tag, "refreshToken");
    }
    @JavascriptInterface
    public void showDialogContainer(String url) {
        Log.i(tag, "showDialogContainer url is:" + url);
    }

    @JavascriptInterface
    public void closeDialogContainer() {
        Log.i(tag, "closeDialogContainer");
    }

    @JavascriptInterface
    public void enablePush(boolean flag) {
        Log.i(tag, "enablePush flag is:" + flag);
    }

    @JavascriptInterface
    public void requestEvent(boolean flag) {
        Log.i(tag, "requestEvent flag is:" + flag);
        // Boxed so it can travel in obj. VideoFragment's code 6 handler casts it back and passes
        // it to the pager's setLocked.
        MessageDispatcher.sendObjMessage(6, Boolean.valueOf(flag));
    }

    @JavascriptInterface //检测是否是APP内
    public void isAppInner() {
        Log.i(tag, "isAppInner!!!");
    }
    @JavascriptInterface //保存个人用户信息
    public void getUserInfo(String json) {
        Log.i(tag, "getUserInfo!!!");
        // Stores the page's JSON string unchanged under the key user_info.
        PreferenceManager.getInstance().pushString("user_info",json);
    }

    @JavascriptInterface
    public void shareWithInfo(String title, String icon) {
        Log.i(tag, "shareWithInfo--> title=" + title + " icon=" + icon);
        // Title and icon are posted in a RefreshShareInfoEntity on the default EventBus.
        EventBus.getDefault().post(new RefreshShareInfoEntity(title, icon));
    }
}
