/*
 * Android service that downloads a file in the foreground and asks the system to install it when
 * the download finishes. start packs the URL and the app's download directory into an intent.
 * onStartCommand posts a progress notification and hands the work to the DownloadManager
 * singleton. Each callback is mirrored into the notification and an EventBus
 * DownloadProgressEvent, and on success into AppUtils.installApp. The started and downloading
 * flags together drop new start commands while a download is requested or running.
 */
package com.evterio.zhaoqing.net.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.melvovel.digital.media.android.tmediapicke.utils.StorageManager;
import com.blankj.utilcode.util.AppUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.DownloadProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class DownLoadService extends Service {

    public static final String EXTRA_FILE_URL = "file_url";
    public static final String EXTRA_LOCAL_PATH = "local_path";


    private final String TAG = getClass().getSimpleName();
    /**
     * One fixed id is reused, so every update replaces the same notification instead of adding
     * another.
     */
    private final int NOTIFICATION_ID = 101;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * downloading is true from onStart until success or failure; started covers the gap between
     * the request and onStart.
     */
    private boolean downloading = false;
    private boolean started = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through startService.
        return null;
    }



    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * 创建一个通知
     */
    private Notification createNotification(){
        // Notification channels exist from API 26, where a notification must name a registered
        // channel; creating an existing channel again has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("download_channel_01",
                    "download",NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder = new NotificationCompat.Builder(this,"download_channel_01");
        notificationBuilder.setContentTitle(getResources().getString(R.string.app_name));
        notificationBuilder.setContentText("开始下载安装包...");
        // The maximum is 100 and the bar is determinate, so progress values are the 0–100
        // percentages the downloader reports.
        notificationBuilder.setProgress(100,0,false);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        return notificationBuilder.build();
    }


    /**
     * 开启下载服务
     * @param context 上下文
     * @param url 下载地址
     */
    public static void start(Context context,String url){
        Intent intent = new Intent(context,DownLoadService.class);
        intent.putExtra(EXTRA_FILE_URL,url);
        // The target directory is fixed here from StorageManager; DownloadManager then appends the
        // file name taken from the URL.
        intent.putExtra(EXTRA_LOCAL_PATH,StorageManager.getInstance(context).getDownloadDir());
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A command that arrives while a download is pending or running is ignored, and
        // START_NOT_STICKY is still returned.
        if (!downloading && !started) {
            started = true;
            String url = intent.getStringExtra(EXTRA_FILE_URL);
            String localPath = intent.getStringExtra(EXTRA_LOCAL_PATH);
            // Promotes the service to the foreground with the progress notification before the
            // download begins.
            startForeground(NOTIFICATION_ID,createNotification());
            DownloadManager.getInstance().download(url, localPath, new DownloadListener() {
                @Override
                public void onProgress(int progress) {
                    // DownloadManager posts every callback to the main thread, so the shared
                    // builder is touched only there.
                    notificationBuilder.setProgress(100,progress, false);
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                    //更新进度
                    EventBus.getDefault().post(new DownloadProgressEvent(progress));
                }

                @Override
                public void onSuccess(String path) {
                    Log.i(TAG, "path=" + path);
                    notificationBuilder.setContentText("下载完成！");
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                    downloading = false;
                    // The install is requested first. stopForeground(true) then removes the
                    // notification, so the "download complete" text shows only briefly.
                    AppUtils.installApp(path);
                    stopForeground(true);
                }

                @Override
                public void onStart(long fileSize) {
                    Toast.makeText(getApplicationContext(),"开始下载安装包！",Toast.LENGTH_LONG).show();
                    downloading = true;
                    // started can be cleared because downloading now blocks repeat commands on its
                    // own.
                    started = false;
                    notificationBuilder.setContentText("正在下载...");
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                }

                @Override
                public void onFail(String errMsg) {
                    Log.i(TAG, "onFail errMsg=" + errMsg);
                    downloading = false;
                    started = false;
                    // Both flags are reset so that a later start command can retry.
                    stopForeground(true);
                }
            });
        }

        // If the system kills the service it is not restarted, so an interrupted download needs a
        // new start call.
        return START_NOT_STICKY;
    }
}
