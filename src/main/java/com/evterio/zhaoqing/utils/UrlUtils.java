/*
 * Builds and rewrites addresses for the app's H5 pages and opens them. removeParam strips one
 * query parameter from a URL, the two with*Params methods append status-bar height, app version
 * and user token in the order of PARAM_KEYS, and toAbsoluteUrl prefixes the fixed H5 host onto a
 * permalink. openPushTarget picks between an absolute and a raw permalink by push type and hands
 * the result to WebActivity. PARAM_KEYS pairs by index with the value arrays built inside the two
 * with*Params methods, so both must keep the same order and length.
 */
package com.evterio.zhaoqing.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.jpush.data.JPushBean;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;

public class UrlUtils {
    /**
     * Log tag used by removeParam's trace output.
     */
    private static final String TAG = "p";
    /**
     * 基于网页的一些基本的参数: 都需要拼接上
     * 网页中使用到状态栏: cutoutHeight
     * app当前app的版本: version
     * 用户中心token: ssoToken
     */
    private static final String[] PARAM_KEYS = {"cutoutHeight", "version", "ssoToken"};

    /**
     * 删除指定url 中的参数
     *
     * @param paramName 参数名
     * @param url        地址
     */
    public static String removeParam(String paramName, String url) {
        // A URL with no "?" has no query, so it is returned unchanged.
        if (url.contains("?")) {
            String[] paramsData = url.split("\\?");
            String baseUrl = paramsData[0];
            String params = paramsData.length > 1 ? paramsData[1] : "";
            String tag = "&" + paramName + "=";
            String firstTag = paramName + "=";
            // The "&name=" form is checked first, so a parameter that is not first is cut together
            // with its leading "&". Example: params "a=1&id=5&b=2" with name "id" gives startIndex
            // 3 and endIndex 8, cuts "&id=5" and leaves "a=1&b=2".
            if (params.contains(tag)) {

                int startIndex = params.indexOf(tag);
                int endIndex = params.indexOf("&", startIndex + tag.length());
                if (endIndex == -1) {
                    endIndex = params.length();
                }

                String cutString = params.substring(startIndex, endIndex);
                // String.replace removes every identical copy of the cut piece, not only the one
                // found at startIndex.
                params = params.replace(cutString, "");
                LogUtils.logInfo(TAG, "deleteParamsForUrl params111:" + params);
            } else if (params.startsWith(firstTag)) {

                // Here the parameter opens the query. Example: "id=5&b=2" finds "&" at 4, moves
                // endIndex to 5, cuts "id=5&" and leaves "b=2".
                int startIndex = params.indexOf(firstTag);
                int endIndex = params.indexOf("&", startIndex + firstTag.length());
                // 参数在开头时连同后面的 & 一起删除
                if (endIndex == -1) {
                    endIndex = params.length();
                } else {
                    endIndex = endIndex + 1;
                }

                String cutString = params.substring(startIndex, endIndex);
                params = params.substring(0, startIndex) + params.substring(startIndex + cutString.length());
                LogUtils.logInfo(TAG, "deleteParamsForUrl params222:" + params);
            }
            // If nothing is left, the "?" is dropped too, so "x?id=5" becomes "x" rather than
            // "x?".
            if (TextUtils.isEmpty(params)) {
                url = baseUrl;
            } else {
                url = baseUrl + "?" + params;
            }
            LogUtils.logInfo(TAG, "deleteParamsForUrl url=" + url);
        }
        return url;
    }

    /**
     * 针对普通需要跳转的H5, 拼接web参数 ...
     */
    public static String withBaseParams(String relative) {
        // The relative path is appended to the fixed host exactly as given.
        StringBuilder sbUrl = new StringBuilder("http://h5.example/");
        sbUrl.append(relative);

        // The status-bar height is read in px and sent in dp.
        int cutoutHei = SizeUtils.px2dp(BarUtils.getStatusBarHeight());
        String version = AppUtils.getAppVersionName();
        String token = UserSession.getToken();
        String[] paramValues = {String.valueOf(cutoutHei), version, token};
        for (int i = 0; i < PARAM_KEYS.length; i++) {
            if (sbUrl.toString().contains("?")) {
                sbUrl.append("&" + PARAM_KEYS[i] + "=");
            } else {
                sbUrl.append("?" + PARAM_KEYS[i] + "=");
            }
            sbUrl.append(paramValues[i]);
        }

        return sbUrl.toString();
    }

    /**
     * 针对具体的参数传递: 是比较准确的, 具体的 key 就不在这里声明了 ...
     */
    public static String withCommonParams(String relative) {
        // Unlike withBaseParams, no host is added, so the caller passes a complete address.
        StringBuilder sbUrl = new StringBuilder();
        sbUrl.append(relative);

        int cutoutHei = SizeUtils.px2dp(BarUtils.getStatusBarHeight());
        String version = AppUtils.getAppVersionName();
        String token = UserSession.getToken();
        // 保证 token 至少是 -1 , 不能看到赤裸裸的 token=  ...
        token = TextUtils.isEmpty(token) ? "-1" : token;
        String[] paramValues = {String.valueOf(cutoutHei), version, token};
        for (int i = 0; i < PARAM_KEYS.length; i++) {
            if (sbUrl.toString().contains("?")) {
                sbUrl.append("&" + PARAM_KEYS[i] + "=");
            } else {
                sbUrl.append("?" + PARAM_KEYS[i] + "=");
            }
            sbUrl.append(paramValues[i]);
        }

        return sbUrl.toString();
    }

    /**
     * permalink转详情页全路径
     */
    public static String toAbsoluteUrl(String permalink) {
        String targetUrl = permalink;
        if (!permalink.contains("http://h5.example/")) {
            StringBuilder sb = new StringBuilder();
            sb.append("http://h5.example/");
            if (permalink.startsWith("/")) {
                sb.append(permalink.substring(1, permalink.length()));
            } else {
                sb.append(permalink);
            }
            targetUrl = sb.toString();
        }
        return targetUrl;
    }

    /**
     * Does nothing for a null payload or an empty type. "article" and "goods" are made absolute
     * and opened with false,true. "permalink" and every other type pass the permalink unchanged
     * with true,true.
     */
    public static void openPushTarget(Context context, JPushBean pushTarget) {
        if (pushTarget == null || TextUtils.isEmpty(pushTarget.getType())) {
            return;
        }
        switch (pushTarget.getType()) {
            case "article":
                WebActivity.startComplete(context, toAbsoluteUrl(pushTarget.getPermalink()), false, true);
                break;
            case "goods":
                WebActivity.startComplete(context, toAbsoluteUrl(pushTarget.getPermalink()), false, true);
                break;
            case "permalink":
                WebActivity.startComplete(context, pushTarget.getPermalink(), true, true);
                break;
            default:
                WebActivity.startComplete(context, pushTarget.getPermalink(), true, true);
                break;
        }
    }
}
