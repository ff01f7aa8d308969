package com.evterio.zhaoqing.net.download;

/**
 * 进度监听器
 */

public interface DownloadListener {

    /**
     * 返回下载进度  0-100
     * @param progress 进度
     */
    void onProgress(int progress);

    /**
     * 下载结束
     * @param path 文件路径
     */
    void onSuccess(String path);

    /**
     * 开始下载
     * @param fileSize 文件大小
     */
    void onStart(long fileSize);

    /**
     * 下载失败
     * @param err 错误信息
     */
    void onFail(String err);
}
