/*
 * Singleton front end for FileDownloader. download creates the target directory, builds the save
 * path from the URL's last segment and starts the transfer. FileDownloader fires its callbacks on
 * background and main threads. Each one is re-posted to the main looper before it reaches the
 * current DownloadListener, so listener methods run on the main thread. Only one listener is kept,
 * and each download call replaces it.
 */
package com.evterio.zhaoqing.net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 管理器 下载器的封装管理
 */

public class DownloadManager {

    private final Handler handler;
    private final FileDownloader downloader;
    /**
     * Read again when a posted task runs, so a later download call redirects pending and future
     * events of a running download to the new listener.
     */
    private DownloadListener listener;

    public static DownloadManager getInstance(){
        return InstanceHolder.getInstance();
    }

    private DownloadManager(){
        handler = new Handler(Looper.getMainLooper());
        downloader = new FileDownloader(new FileDownloader.ProgressCallback() {
            private void notifySuccess(String path){
                listener.onSuccess(path);
            }

            private void notifyFail(String err){
                listener.onFail(err);
            }

            private void notifyProgress(int progress) { listener.onProgress(progress); }

            private void notifyStart(long fileSize){ listener.onStart(fileSize); }

            @Override
            public void onProgress(int progress) {
                // The null check only decides whether to post; the listener is looked up again
                // inside the posted runnable.
                if(listener != null) postToMain(() -> notifyProgress(progress));
            }

            @Override
            public void onSuccess(String path) {
                if (listener != null) postToMain(() -> notifySuccess(path));
            }

            @Override
            public void onStart(long fileSize) {
                if(listener != null) postToMain(() -> notifyStart(fileSize));
            }

            @Override
            public void onFail(String err) {
                if (listener != null) postToMain(() -> notifyFail(err));
            }
        });

    }

    private void postToMain(Runnable runnable){
        handler.post(runnable);
    }


    public void download(String url,String localPath,DownloadListener listener){
        this.listener = listener;
        File dir = new File(localPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Example: localPath "/d" and a URL ending in "/app.apk" give "/d/app.apk", because the
        // substring keeps the leading slash.
        String savePath = localPath + url.substring(url.lastIndexOf("/"));
        downloader.download(url, savePath);
    }



    public static class InstanceHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();

        private InstanceHolder(){}

        public static DownloadManager getInstance(){
            return INSTANCE;
        }
    }
}
