/*
 * Singleton that builds and shows the update and share dialogs; every call creates a new dialog,
 * so no dialog state carries over between calls.
 */
package com.evterio.zhaoqing.manager;

import android.content.Context;

import com.evterio.zhaoqing.net.resp.UpdateResp;
import com.evterio.zhaoqing.ui.dialog.ShareDialog;
import com.evterio.zhaoqing.ui.dialog.UpdateDialog;

public class DialogManager {

    public static DialogManager getInstance() {
        return SingleHolder.instance;
    }

    /**
     * The JVM loads this nested class only on the first getInstance call, so the instance is
     * created lazily and thread-safely without explicit locking.
     */
    private static class SingleHolder {
        private static DialogManager instance = new DialogManager();
    }

    private DialogManager() {

    }

    /**
     * 显示版本更新窗
     *
     * @param context
     * @param bean
     */
    public void showUpdateDialog(Context context, UpdateResp bean) {
        UpdateDialog dialog = new UpdateDialog(context);
        // show runs before showLogic receives the data; a null bean throws NullPointerException at
        // getData.
        dialog.show();
        dialog.showLogic(bean.getData());
    }

    public void showShareDialog(Context context, String shareTitle, String shareContent) {
        // Delegates to the same dialog constructor as the four-argument overload, passing an empty
        // action URL.
        ShareDialog dialog = new ShareDialog(context, shareTitle, shareContent, "");
        dialog.show();
    }

    /**
     * 显示分享窗口
     *
     * @param context
     * @param title      分享标题
     * @param content    分享内容
     * @param actionUrl  分享地址
     */
    public void showShareDialog(Context context, String title, String content, String actionUrl) {
        ShareDialog dialog = new ShareDialog(context, title, content, actionUrl);
        dialog.show();
    }
}
