/*
 * Static entry points that each build a new share or update dialog and show it at once. No state
 * is kept between calls.
 */
package com.evterio.zhaoqing.manager;

import android.content.Context;

import com.evterio.zhaoqing.mvvm.dialog.ShareDialog;
import com.evterio.zhaoqing.mvvm.dialog.UpdateDialog;
import com.evterio.zhaoqing.net.resp.UpdateResp;

/**
 * 弹框入口：分享弹框和版本更新弹框。
 */
public class DialogHelper {

    /**
     * 普通分享：微信、朋友圈、复制链接。
     */
    public static void showShareDialog(Context context, String title, String url, String iconUrl, String desc) {
        new ShareDialog(context, title, url, iconUrl, desc).show();
    }

    /**
     * 带名片/海报的分享，type见ShareDialog.SHARE_TYPE_*。
     */
    public static void showPostShareDialog(Context context, String title, String url, String iconUrl, String desc, int type, String posterId) {
        new ShareDialog(context, title, url, iconUrl, desc, type, posterId).show();
    }

    /**
     * 分享后记录分享次数，记录成功回调callback。
     */
    public static void showShareDialogWithListener(Context context, String title, String url, String iconUrl, String desc, String infoId, ShareDialog.ShareCallback callback) {
        new ShareDialog(context, title, url, iconUrl, desc, infoId, callback).show();
    }

    /**
     * 版本更新：show之后才有控件，再填入版本信息。
     */
    public static void showUpdateDialog(Context context, UpdateResp updateResp) {
        UpdateDialog dialog = new UpdateDialog(context);
        dialog.show();
        // updateResp must not be null, because getData is called on it directly after the dialog
        // is already on screen.
        dialog.bindUpdate(updateResp.getData());
    }
}
