/*
 * Keeps the app's shared ExoPlayer instances: looping video players gathered in a list, plus one
 * separate live broadcast player with audio focus handling. init must run first with a Context so
 * audioManager exists; before that, the safe calls skip every focus request and abandon. A live
 * stream goes through newBroadcastPlayer and then playBroadcast, which requests focus. A permanent
 * focus loss calls stopBroadcast, which gives focus back, and then removes the float window.
 * preload pulls the first part of a video through the local proxy URL on an IO thread, and
 * getProxyUrl returns the proxy form of an address.
 */
package com.evterio.zhaoqing.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.os.Build
import android.util.Log
import com.evterio.zhaoqing.QyApplication
import com.evterio.zhaoqing.utils.LogUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * All callers share one object through instance, so the player list and broadcast player are
 * global state.
 */
class VideoPlayerManager {
    private val tag = this::class.java.simpleName

    // 使用单例管理视频播放
    private var audioManager: AudioManager? = null
    /**
     * Only the latest broadcast player is held; each newBroadcastPlayer call replaces this
     * reference.
     */
    private var broadcastPlayer: SimpleExoPlayer? = null
    /**
     * Players from newPlayer only; stopAll and releaseAll walk this list, so the broadcast player
     * is never touched by them.
     */
    private val list: ArrayList<SimpleExoPlayer> = ArrayList()

    // 请求音频焦点的监听
    val listener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { i ->
            when (i) {
                AUDIOFOCUS_GAIN -> LogUtils.logInfo(tag, "VideoPlayerManager-->AUDIOFOCUS_GAIN")
                // Only a permanent loss stops playback; the transient cases below just log, so the
                // broadcast keeps playing through them.
                AUDIOFOCUS_LOSS -> {
                    LogUtils.logInfo(tag, "VideoPlayerManager-->AUDIOFOCUS_LOSS")
                    // stopBroadcast also abandons focus, so the listener is unregistered before
                    // the float view is removed.
                    stopBroadcast()
                    // 失去音频焦点则关闭浮窗
                    FloatWindowManager.getInstance().removeFloatView()
                }
                AUDIOFOCUS_LOSS_TRANSIENT -> LogUtils.logInfo(
                    tag,
                    "VideoPlayerManager-->AUDIOFOCUS_LOSS_TRANSIENT"
                )
                AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> LogUtils.logInfo(
                    tag,
                    "VideoPlayerManager-->AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
                )
                else -> {
                }
            }
        }

    fun getBroadcastPlayer(): SimpleExoPlayer? {
        return broadcastPlayer
    }

    // 初始化播放器相关内容
    fun init(context: Context) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    // 创建播放器
    fun newPlayer(context: Context): SimpleExoPlayer {
        // 创建ExoPlayer
        val exoPlayer = SimpleExoPlayer.Builder(context).build()
        // 设置循环播放
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        list.add(exoPlayer)
        return exoPlayer
    }

    // 创建直播的播放器
    fun newBroadcastPlayer(context: Context): SimpleExoPlayer? {
        // 创建ExoPlayer
        val exoPlayer = SimpleExoPlayer.Builder(context).build()
        // 设置循环播放
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        broadcastPlayer = exoPlayer
        return exoPlayer
    }

    /**
     * If no broadcast player was created, every player call is skipped, but focus is still
     * requested.
     */
    fun playBroadcast(url: String) {
        broadcastPlayer?.clearMediaItems()
        broadcastPlayer?.setMediaItem(MediaItem.fromUri(url))
        broadcastPlayer?.prepare()
        broadcastPlayer?.play()
        requestAudioFocus()
    }

    fun pauseBroadcast() {
        broadcastPlayer?.pause()
    }

    fun resumeBroadcast() {
        broadcastPlayer?.play()
    }

    fun stopBroadcast() {
        broadcastPlayer?.stop()

        abandonAudioFocus()
    }

    /**
     * Only players playing right now are stopped and cleared; paused players keep their media
     * item.
     */
    fun stopAll() {
        for (exoPlayer in list) {
            if (exoPlayer.isPlaying) {
                exoPlayer.stop()
                exoPlayer.clearMediaItems()
            }
        }
    }

    /**
     * The list is cleared after releasing so later stopAll calls never reach a released player.
     */
    fun releaseAll() {
        for (exoPlayer in list) {
            exoPlayer.release()
        }
        list.clear()
    }

    /**
     * 通过HTTP代理服务器预缓存视频
     * @param context Context对象.
     * @param url     视频地址.
     */
    fun preload(context: Context?, url: String) {
        //使用拉流的方法做预加载，通过从服务器获取指定大小的视频片段来实现预加载，与分段加载时边拉流边播有相同的效果。
        Observable.create<String> { emitter: ObservableEmitter<String> ->
            val httpServer = QyApplication.getProxy(context!!)
            // A null proxy throws here; Observable.create catches it and routes it to onError,
            // like an exception from execute.
            val proxyUrl = httpServer!!.getProxyUrl(url)
            val request = Request.Builder().url(proxyUrl).build()
            val response = OkHttpClient().newCall(request).execute()
            // A missing response body becomes an error event instead of a read loop.
            val inputStream = if (response.body != null) response.body!!.byteStream() else null
            if (inputStream == null) {
                emitter.onError(IllegalStateException("input stream is null!"))
                return@create
            }
            Log.i(tag, "开始预加载：url=$url")
            val buffer = ByteArray(8 * 1024)
            var length = -1
            var readLength = -1
            try {
                // Reading stops at end of stream or once readLength reaches PRELOAD_SIZE; starting
                // from -1 with full 8192-byte reads, 128 reads give 1048575, so a 129th read is
                // needed to pass 1048576.
                while (inputStream.read(buffer).also { length = it } != -1) {
                    Log.i(tag, "预加载中...：read=$readLength")
                    readLength += length
                    if (readLength >= PRELOAD_SIZE) {
                        Log.i(tag, "结束预加载：url=$url")
                        break
                    }
                }
                // readLength is still -1 only when the first read already returned end of stream.
                if (readLength == -1) {
                    inputStream.close()
                }
            } finally {
                response.close()
            }
            // The original url, not the proxy URL, is emitted.
            emitter.onNext(url)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(s: String) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 获取本地代理服务器地址.
     *
     * @param context  Context对象.
     * @param videoUrl 原视频地址.
     */
    fun getProxyUrl(context: Context, videoUrl: String): String {
        val httpServer = QyApplication.getProxy(context)
        // When getProxy returns null, the safe call gives null and toString turns it into the text
        // "null".
        return httpServer?.getProxyUrl(videoUrl).toString()
    }


    // 获取声音焦点
    fun requestAudioFocus(){
        // From Android O on, focus goes through an AudioFocusRequest carrying media attributes and
        // this listener; older versions use the stream-based call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
            val focusRequest = AudioFocusRequest.Builder(AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(listener)
                .setAudioAttributes(audioAttributes)
                .build()
            audioManager?.requestAudioFocus(focusRequest)
        } else {
            // 请求音频焦点
            audioManager?.requestAudioFocus(
                listener, AudioManager.STREAM_MUSIC, AUDIOFOCUS_GAIN
            )
        }
    }

    // 释放声音焦点
    fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
            // A request with the same gain, listener and attributes as in requestAudioFocus is
            // built again for the abandon call.
            val focusRequest = AudioFocusRequest.Builder(AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(listener)
                .setAudioAttributes(audioAttributes)
                .build()
            audioManager?.abandonAudioFocusRequest(focusRequest)
        } else {
            // 释放音频焦点
            audioManager?.abandonAudioFocus(
                listener
            )
        }
    }

    // 判断直播播放器是否在播放
    fun getIsBroadcastPlaying(): Boolean {
        // Returns false when no broadcast player has been created.
        return broadcastPlayer?.isPlaying ?: false
    }

    companion object {
        // 设置预加载大小1M
        private const val PRELOAD_SIZE = 1024 * 1024

        /**
         * Reads the holder's single VideoPlayerManager when the companion is initialized, so every
         * caller gets that same object.
         */
        @JvmStatic
        val instance: VideoPlayerManager = SingleHolder.instance
    }

    private object SingleHolder {
        val instance = VideoPlayerManager()
    }
}
