/*
 * Drives a DLNA renderer from the sending side. It keeps the play list, sends UPnP AVTransport and
 * RenderingControl actions through the inherited device and executeAction, and passes the results
 * to StatusListener callbacks. Each command method builds an ActionListener: on success it updates
 * the fields here and notifies listeners, and on failure it calls notifyError. setMediaList fills
 * the list and timing fields that playMedia, playNext and stopCast later use. A successful
 * playMedia calls startCast, which starts one PositionPollTask; that task runs until stopCast
 * clears castStarted, and PositionUpdateCallback calls playNext or stopDLNA when a track ends.
 */
package com.pelnemex.dlnasender;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.DlnaConstants.LoopMode;
import com.pelnemex.dlnasender.api.DlnaConstants.MediaType;
import com.pelnemex.dlnasender.api.DlnaConstants.PlayState;
import com.pelnemex.dlnasender.api.DlnaConstants.Resolution;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo.MediaUrl;
import com.pelnemex.dlnasender.api.listener.ActionListener;
import com.pelnemex.dlnasender.api.listener.DeviceRegistryListener;
import com.pelnemex.dlnasender.api.listener.StatusListener;
import com.pelnemex.dlnasender.manager.ExecutorManager;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.AESUtils;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.AudioItem;
import org.fourthline.cling.support.model.item.ImageItem;
import org.fourthline.cling.support.model.item.VideoItem;
import org.seamless.util.MimeType;

/**
 * 播放业务处理类
 */
public final class PlayerController extends DlnaController {

    static final String TAG = "s";

    public static final int IDLE_STATE = 0;
    /**
     * Upper bound applied by setVolume; any request above it is sent as this value.
     */
    public int maxVolume = 100;// 最大音量
    /**
     * Last volume the receiver confirmed. setVolume changes it only after the renderer reports
     * success.
     */
    public int currentVolume = 30;

    /**
     * Null means no state is known yet for the current track. startCast resets it to null and
     * PositionPollTask then reports Loading once. PositionUpdateCallback sets Complete at the end
     * of a track, which keeps the end-of-track handling from running twice.
     */
    public PlayState transportState = null;
    /**
     * Latest position reply, stored by PositionUpdateCallback and cleared by startCast and
     * stopCast. PositionPollTask checks it before it asks for the transport state.
     */
    public PositionInfo positionInfo = null;
    /**
     * Set once the head skip for the current track has been handled, so the seek past headDuration
     * happens at most once per track. startCast and stopCast clear it.
     */
    public boolean headSkipped = false;

    /**
     * Held by notifyStateChanged and notifyError while they walk listeners.
     */
    public final Object listenersLock = new Object();

    // 状态回调
    public ArrayList<StatusListener> listeners = new ArrayList<>();

    /**
     * True from the first successful playMedia until stopCast. PositionPollTask loops while it
     * stays true, and startCast uses it so that only one poll task is started per cast.
     */
    public boolean castStarted = false;
    // 是否开启播放进度的回调
    public boolean needPositionCallback = true;
    /**
     * Pause between poll rounds in PositionPollTask, in seconds.
     */
    public int positionIntervalSeconds = 1;
    /**
     * True while the loop in refreshTask runs; refreshDevices does not queue a second task while
     * it is set.
     */
    public boolean searching = false;
    /**
     * Read by playNext: LIST_LOOP wraps from the last entry to the first, and any other mode stops
     * at the end of the list.
     */
    public LoopMode loopMode = LoopMode.NO_LOOP;


    public PlayerController(@NonNull Context context) {
        super(context);

        // The starting currentVolume is read from the STREAM_MUSIC volume. If the audio service is
        // not available, the default of 30 stays.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * 播放和音量信息回调
     *
     * @param state 状态
     * @param value 值，状态对应的数据
     */
    public final void notifyStateChanged(String state, Object value) {
        if (listeners != null) {
            // Each non-null listener gets onDataChanged in list order while the lock is held, so a
            // listener that blocks delays all the listeners after it.
            synchronized (listenersLock) {
                for (int i = 0; i < this.listeners.size(); i++) {
                    if (this.listeners.get(i) != null) {
                        this.listeners.get(i).onDataChanged(state, value);
                    }
                }
            }
        }
    }

    /**
     * 错误状态回调
     *
     * @param action    action
     * @param errorCode 错误状态码
     * @param error     错误信息
     */
    public final void notifyError(String action, int errorCode, String error) {
        // Logs the failure, then passes it to each non-null listener under the same lock that
        // notifyStateChanged uses.
        WXCastLog.e(TAG, action + ", " + errorCode + ", " + error);
        if (listeners != null) {
            synchronized (listenersLock) {
                for (int i = 0; i < listeners.size(); i++) {
                    if (listeners.get(i) != null) {
                        listeners.get(i).onStatus(action, errorCode, error);
                    }
                }
            }
        }
    }


    /*============ 播放列表控制 API   ============*/

    /**
     * 设置播放列表
     *
     * @param mediaList    播放列表
     * @param startMediaID 开始播放的mediaInfoID
     * @param period       播放时长（秒），超过后不再自动切换下一首
     * @param headDuration 头部豁免时间，在这段时间内会自动跳过，并只会跳过一次，
     * @param tailDuration 尾部豁免时间，距结束多少秒内会切换到下一首
     */
    public final void setMediaList(List<MediaInfo> mediaList, String startMediaID, int period, int headDuration, int tailDuration) {
        WXCastLog.i(TAG, "setMediaList startMediaID:" + startMediaID);
        // A null or empty list is ignored, and the current list, media and URL stay as they were.
        if (mediaList == null || mediaList.size() == 0) {
            WXCastLog.e(TAG, "mediaList is empty !!!");
            return;
        }
        // The previous list and selection are cleared before the new list is scanned. A start ID
        // that matches nothing therefore leaves both mediaInfo and mediaUrl null.
        mediaInfoList.clear();
        mediaInfo = null;
        mediaUrl = null;
        String key;
        for (MediaInfo mediaInfo : mediaList) {
            if (isValidMediaInfo(mediaInfo)) {
                List<MediaUrl> urls = mediaInfo.getMediaUrls();
                for (MediaUrl mediaUrl : urls) {
                    // An unplayable URL is only logged. It is still rewritten below and stays in
                    // the list.
                    if (!isPlayable(mediaUrl)) {
                        WXCastLog.e(TAG, "mediaUrl is invalid :" + mediaUrl);
                    }
                    // An entry without an ID gets the Base64 (NO_WRAP) of its URI as its ID. This
                    // runs before the URI is replaced by the proxy URL, so the ID comes from the
                    // source address.
                    if (TextUtils.isEmpty(mediaUrl.getMediaId())) {
                        key = Base64.encodeToString(mediaUrl.getUri().getBytes(), Base64.NO_WRAP);
                        mediaUrl.setMediaId(key);
                    }
                    // With no start ID, the first URL seen becomes current and mediaInfo stays
                    // null. With an ID, the last URL whose ID matches wins, together with its
                    // MediaInfo.
                    if (TextUtils.isEmpty(startMediaID)) {
                        if (this.mediaUrl == null) {
                            this.mediaUrl = mediaUrl;
                        }
                    } else {
                        if (startMediaID.equals(mediaUrl.getMediaId())) {
                            this.mediaInfo = mediaInfo;
                            this.mediaUrl = mediaUrl;
                        }
                    }
                    // Every URL is marked VIDEO, so playMedia takes its VIDEO branch for any list
                    // set here.
                    mediaUrl.setMediaType(MediaType.VIDEO);
                    // A non-empty subtitle or cover URL field is replaced by AESUtils.encrypt of
                    // its value; empty fields are left alone.
                    if (!TextUtils.isEmpty(mediaUrl.getSubtitleUrl())) {
                        mediaUrl.setSubtitleUrl(AESUtils.encrypt(mediaUrl.getSubtitleUrl()));
                    }
                    if (!TextUtils.isEmpty(mediaUrl.getCoverUrl())) {
                        mediaUrl.setCoverUrl(AESUtils.encrypt(mediaUrl.getCoverUrl()));
                    }
                    // The URI that is later sent to the renderer is the proxy URL built from the
                    // source URI.
                    mediaUrl.setUri(DlnaManager.buildProxyUrl(context, mediaUrl.getUri()));
                    // Only positive durations overwrite the values the URL already holds; zero or
                    // a negative number keeps them.
                    if (headDuration > 0) {
                        mediaUrl.setHeadDuration(headDuration);
                    }
                    if (tailDuration > 0) {
                        mediaUrl.setTailDuration(tailDuration);
                    }
                }
            }
        }
        // The whole list is stored, including entries that failed isValidMediaInfo and were not
        // rewritten.
        mediaInfoList.addAll(mediaList);
        // period and timestamp set the cast time limit that playNext and PositionUpdateCallback
        // check. For example, with period 600, no next track is started once more than 600 s have
        // passed since this call.
        this.period = period;
        timestamp = System.currentTimeMillis();
    }


    /*============ 收发双方信息 API ============*/

    public final void setVolume(int volumePercent) {
        // 确保不能超过最大值
        WXCastLog.i(TAG, "setCurrentVolume :" + volumePercent);
        // Only the upper bound is applied: 150 with maxVolume 100 sends 100, while 40 is sent
        // unchanged.
        long volume = volumePercent > maxVolume ? maxVolume : volumePercent;
        final int newVolume = (int) volume;
        final ActionListener listener = new ActionListener() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                // The stored volume changes only after the renderer confirms, and listeners then
                // get the new value under SetVolume.
                currentVolume = newVolume;
                notifyStateChanged("SetVolume", currentVolume);
            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                notifyError("SetVolume", errorCode, errorMsg);
            }

            @Override
            public void onResponse(@Nullable ActionInvocation invocation, @Nullable Object... objects) {

            }
        };
        // With no device, or when checkServiceReady returns true for the RenderingControl service,
        // the method returns without sending anything.
        if (isDeviceNull()) {
            return;
        }
        Service service = device.findService(renderingControlType);
        if (checkServiceReady(service, listener)) {
            return;
        }
        // The clamped value goes to SetVolumeCallback. The same listener is given to both the
        // callback and executeAction.
        executeAction(new SetVolumeCallback(this, service, volume, listener), listener);
    }

    public final void seekTo(final long positionSeconds) {
        WXCastLog.i(TAG, "seekTo:" + positionSeconds);
        // The target is sent as the hours, minutes and seconds string from ModelUtil.toTimeString;
        // for example, 75 s becomes 1 minute 15 seconds.
        String time = ModelUtil.toTimeString(positionSeconds);
        final ActionListener listener = new ActionListener() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                // Listeners get the position that was requested, not a value read back from the
                // renderer.
                notifyStateChanged("SeekTo", positionSeconds);
            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                notifyError("SeekTo", errorCode, errorMsg);
            }

            @Override
            public void onResponse(@Nullable ActionInvocation invocation, @Nullable Object... objects) {

            }
        };
        if (isDeviceNull()) {
            return;
        }
        // The seek goes to the AVTransport service. Nothing is sent when there is no device or
        // when checkServiceReady returns true.
        Service service = device.findService(avTransportType);
        if (checkServiceReady(service, listener)) {
            return;
        }
        executeAction(new SeekCallback(this, service, time, listener), listener);
    }


    /**
     * 注册设备变化监听，并立即回调当前设备列表
     *
     * @param deviceListener 设备监听
     */
    public final void registerDeviceListener(DeviceRegistryListener deviceListener) {
        WXCastLog.i(TAG, "registerDeviceListener");
        DlnaManager manaer = DlnaManager.getInstance();
        // Registration is skipped while the UPnP service is missing, or for a null listener.
        if (manaer.isUpnpServiceNull() || deviceListener == null) {
            return;
        }
        // The listener is added to the shared list in DlnaManager and is called at once with the
        // devices now in the registry, so it does not wait for the next change.
        manaer.deviceListeners.add(deviceListener);
        deviceListener.onDevicesChanged(manaer.upnpService.getRegistry().getDevices());
    }

    /**
     * Keeps refreshTask looping. refreshDevices sets it, and the loop checks it only once per 10 s
     * round.
     */
    public boolean refreshRunning = false;

    public final void refreshDevices() {
        // The flag is set before searching is checked, so a call made during a running search
        // keeps that loop going instead of starting another.
        refreshRunning = true;
        if (!searching) {
            try {
                // The task runs on the executor named refreshDevices. If it cannot be queued, the
                // failure is logged and searching stays false.
                ExecutorManager.getExecutor("refreshDevices").execute(refreshTask);
            } catch (Exception e) {
                WXCastLog.e(e, "refreshDevice error");
            }
        } else {
            WXCastLog.e(TAG, "is searching...");
        }
    }

    /**
     * Every 10 s while refreshRunning is true, it starts discovery if the browser is off, removes
     * devices that have no AVTransport service, and probes the rest with
     * GetCurrentTransportActions, removing any device whose probe fails. Nothing runs if
     * upnpService is null when the task starts.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            WXCastLog.i(TAG, "refreshDevice");
            if (upnpService != null) {
                searching = true;
                while (refreshRunning) {
                    DlnaManager manager = DlnaManager.getInstance();
                    WXCastLog.i("f", "startBrowser");
                    // Discovery is started here only when DlnaManager reports the browser as not
                    // started, by adding its registry listener and sending a search.
                    if (!manager.isBrowserStarted()) {
                        manager.upnpService.getRegistry().addListener(manager.registryListener);
                        manager.upnpService.getControlPoint().search();
                    }
                    List<Device<?, ?, ?>> oldDeviceList = new ArrayList<>();

                    // If the UPnP service is gone between rounds, the task ends and clears
                    // searching so that refreshDevices can start it again.
                    if (upnpService == null) {
                        searching = false;
                        WXCastLog.i(TAG, "refreshDevice end, mUpnpService is null");
                        return;
                    }
                    WXCastLog.d(TAG, "refreshDevice:" + upnpService.getRegistry().getDevices().size());
                    for (final Device<?, ?, ?> devices : upnpService.getRegistry().getDevices()) {
                        Service<?, ?> service = devices.findService(avTransportType);
                        // Devices without AVTransport cannot receive a cast. They are collected
                        // here and removed after the loop, so this loop does not change the
                        // collection it is walking.
                        if (service == null) {
                            oldDeviceList.add(devices);
                            continue;
                        }
                        // The probe runs with no ActionListener. Only its failure callback changes
                        // state, by removing the device from the registry through its concrete
                        // type.
                        executeAction(new ActionCallback(new ActionInvocation<>(service.getAction("GetCurrentTransportActions"))) {

                            @Override
                            public void success(ActionInvocation invocation) {
                                WXCastLog.d(TAG, "success device:" + devices.getDetails().getFriendlyName());
                            }

                            @Override
                            public void failure(ActionInvocation actionInvocation, UpnpResponse upnpResponse, String exception) {
                                WXCastLog.e(TAG, "failure device:" + devices.getDetails().getFriendlyName() + ", " + upnpResponse + ", " + exception);
                                if (devices instanceof RemoteDevice) {
                                    upnpService.getRegistry().removeDevice((RemoteDevice) devices);
                                }

                                if (devices instanceof LocalDevice) {
                                    upnpService.getRegistry().removeDevice((LocalDevice) devices);
                                }
                            }
                        }, null);
                    }

                    for (Device<?, ?, ?> device : oldDeviceList) {
                        WXCastLog.d(TAG, "remove device:" + device);
                        if (device instanceof RemoteDevice) {
                            upnpService.getRegistry().removeDevice((RemoteDevice) device);
                        }

                        if (device instanceof LocalDevice) {
                            upnpService.getRegistry().removeDevice((LocalDevice) device);
                        }
                    }

                    // An interrupted sleep is only logged, so the loop keeps running while
                    // refreshRunning is true.
                    try {
                        Thread.sleep(10 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // searching is cleared only when the loop ends, or earlier when the service
                // disappears.
                searching = false;
            }
            WXCastLog.i(TAG, "refreshDevice end");
        }
    };


    /*============ 发送指令 API ============*/

    public final void playMedia(final MediaUrl mediaUrl) {
        WXCastLog.i(TAG, "start");
        final ActionListener listener = new ActionListener() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                WXCastLog.d(TAG, "startPlay success");
                try {
                    // On success, the URL that was sent becomes current, its MediaInfo is looked
                    // up, and startCast resets the per-track state. Start is notified in finally,
                    // so listeners hear it even if this throws; in that case mediaInfo may be
                    // null.
                    mediaInfo = findMediaInfo(mediaUrl);
                    PlayerController.this.mediaUrl = mediaUrl;
                    startCast(PlayerController.this);
                } catch (Exception e) {
                    WXCastLog.e(e, TAG + " start onSuccess something wrong ");
                } finally {
                    notifyStateChanged("Start", mediaInfo);
                }
            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                notifyError("Start", errorCode, errorMsg);
            }

            @Override
            public void onResponse(@Nullable ActionInvocation invocation, @Nullable Object... objects) {

            }
        };
        WXCastLog.d("i", "start");
        if (isDeviceNull()) {
            return;
        }
        // 推送媒体地址和元数据到接收端
        WXCastLog.d("i", "pushMediaToRender");
        // An empty string is the value when mediaUrl is null. It is not the null error marker, so
        // that case goes on to the service and URL checks and ends as error 3001 or 3002.
        String metadata = "";
        if (mediaUrl == null) {
            WXCastLog.e("i", "currentMediaUrl == null");
        } else {
            // The resource carries the URI with a wildcard MIME type and size 0. The title comes
            // from the owning MediaInfo when one is found and otherwise stays empty.
            Res res = new Res(new MimeType("*", "*"), 0L, mediaUrl.getUri());
            String title = "";
            MediaInfo info = findMediaInfo(mediaUrl);
            if (info != null) {
                title = info.getTitle();
            } else {
                WXCastLog.e("i", "mediaInfo == null");
            }
            // The item class follows the media type. Each item uses the media ID as its ID, "0" as
            // its parent and "unknow" as its creator. Any other type sets metadata to null, which
            // becomes error 3003 below.
            switch (mediaUrl.getMediaType()) {
                case PIC:
                    metadata = createMetadata(new ImageItem(mediaUrl.getMediaId(), "0", title, "unknow", res));
                    break;
                case VIDEO: {
                    VideoItem videoItem = new VideoItem(mediaUrl.getMediaId(), "0", title, "unknow", res);
                    // Video items also carry the subtitle and cover URL fields as the decrypt IV
                    // and key, and the URL's request headers, before they are serialized.
                    videoItem.setDecryptIV(mediaUrl.getSubtitleUrl());
                    videoItem.setDecryptKey(mediaUrl.getCoverUrl());
                    videoItem.setHeaders(mediaUrl.getHeaders());
                    metadata = createMetadata(videoItem);
                    break;
                }
                case AUDIO:
                    metadata = createMetadata(new AudioItem(mediaUrl.getMediaId(), "0", title, "unknow", res));
                    break;
                default:
                    WXCastLog.e("i", "getMediaType == unknown");
                    metadata = null;
                    break;
            }
        }
        // Problems found before sending are reported synchronously through the same listener's
        // onFailure, so every error takes the notifyError path: 3003 for no metadata, 3001 for no
        // AVTransport service, 3002 for no URL.
        int errorCode;
        String errorMsg;
        if (metadata == null) {
            errorCode = 3003;
            errorMsg = "invalid media type";
        } else {
            Service service = device.findService(avTransportType);
            if (service == null) {
                errorCode = 3001;
                errorMsg = "avtService is null";
            } else {
                if (mediaUrl != null) {
                    // SetUriCallback sends the URI with its metadata. The result arrives later on
                    // the listener, which returns here before the error path.
                    executeAction(new SetUriCallback(this, service, mediaUrl.getUri(), metadata, listener), listener);
                    return;
                }
                errorCode = 3002;
                errorMsg = "url is null";
            }
        }
        listener.onFailure(null, errorCode, errorMsg);
    }

    public final void stopDLNA() {
        WXCastLog.i(TAG, "stopDLNA");
        try {
            ActionListener listener = new ActionListener() {

                @Override
                public void onSuccess(@Nullable ActionInvocation invocation) {
                    // The local cast state is reset only after the renderer confirms Stop. On
                    // failure the list and position stay as they were.
                    stopCast();
                }

                @Override
                public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                    notifyError("Stop", errorCode, errorMsg);
                }

                @Override
                public void onResponse(@Nullable ActionInvocation invocation, @Nullable Object... objects) {

                }
            };

            // A true result from checkState(3, ...) ends the call without sending Stop.
            if (isDeviceNull()) {
                return;
            }
            Service service = device.findService(avTransportType);
            if (checkState(3, service, listener)) {
                return;
            }
            executeAction(new StopCallback(this, service, listener), listener);
        } catch (Exception e) {
            e.printStackTrace();
            notifyError("Stop", 3104, "error:" + e.getMessage());
        }
    }

    public final void pauseOrPlay(final boolean play) {
        WXCastLog.i(TAG, "pauseOrPlay:" + play);
        ActionListener listener = new ActionListener() {
            @Override
            public void onSuccess(@Nullable ActionInvocation invocation) {
                notifyStateChanged(play ? "Play" : "Pause", null);
            }

            @Override
            public void onFailure(@Nullable ActionInvocation invocation, int errorCode, @Nullable String errorMsg) {
                notifyError(play ? "Play" : "Pause", errorCode, errorMsg);
            }

            @Override
            public void onResponse(@Nullable ActionInvocation invocation, @Nullable Object... objects) {

            }
        };
        // Play goes through the inherited play method with this listener. Pause sends
        // PauseCallback to AVTransport unless checkState(2, ...) returns true. Listeners hear Play
        // or Pause with a null value.
        if (play) {
            play(listener);
        } else {
            if (isDeviceNull()) {
                return;
            }

            Service service = device.findService(avTransportType);
            if (checkState(2, service, listener)) {
                return;
            }
            executeAction(new PauseCallback(this, service, listener), listener);
        }
    }

    /**
     * Clears all per-cast state. Setting castStarted to false ends the PositionPollTask loop after
     * its current round, period -1 turns off the time limit, and the emptied list makes playNext
     * return false until setMediaList runs again. Listeners get GetState with Stop, then Stop.
     */
    private void stopCast() {
        WXCastLog.i(TAG, "stopCast");
        castStarted = false;
        positionInfo = null;
        transportState = null;

        timestamp = 0;
        period = -1;
        mediaInfoList.clear();
        mediaInfo = null;
        mediaUrl = null;
        headSkipped = false;

        notifyStateChanged("GetState", PlayState.Stop);
        WXCastLog.i(TAG, "stopCast end");
        notifyStateChanged("Stop", null);
    }

    /**
     * Returns true once playMedia has been called for the next entry; it does not wait for
     * playback to start.
     */
    public final boolean playNext() {
        WXCastLog.i(TAG, "playNext");
        // The time limit applies only when period is not -1. With period 600, 601 s after
        // setMediaList gives false, while 600.9 s does not, because the integer division rounds it
        // down to 600.
        if ((System.currentTimeMillis() - timestamp) / 1000 > period && period != -1) {
            WXCastLog.e(TAG, "playNext error mPeriod is over time:" + period);
            return false;
        }

        // A list of one entry has nothing to move to, even in LIST_LOOP.
        if (mediaInfoList.size() <= 1) {//列表中没有其他的媒资，返回false
            WXCastLog.e(TAG, "playNext error mediaInfoList.size() == " + mediaInfoList.size());
            return false;
        }
        // -1 means the current mediaInfo is not in the list, for example while it is still null
        // after setMediaList ran with no start ID.
        int infoIndex = mediaInfoList.indexOf(mediaInfo);

        // In a list of 3 with LIST_LOOP, index 2 wraps to 0; in other modes index 2 returns false.
        // Index -1 returns false in both cases.
        if (loopMode == LoopMode.LIST_LOOP) {    //列表循环
            if (infoIndex == -1) {
                WXCastLog.e(TAG, "playNext error mMediaInfo index == -1");
                return false;
            }
            if (infoIndex + 1 < mediaInfoList.size()) {
                infoIndex++;
            } else {
                infoIndex = 0;
            }
        } else {
            if (infoIndex == -1 || infoIndex + 1 >= mediaInfoList.size()) {
                WXCastLog.e(TAG, "playNext error mMediaInfo index ：" + infoIndex + ", list size:" + mediaInfoList.size());
                return false;
            }
            infoIndex++;
        }
        MediaInfo mediaInfo = mediaInfoList.get(infoIndex);
        // The next entry is played at the current URL's resolution, or at STD when no URL is
        // current; findItemByResolution picks its URL.
        Resolution res = Resolution.STD;
        if (mediaUrl != null) {
            res = mediaUrl.getResolution();
        }
        playMedia(findItemByResolution(mediaInfo, res));
        return true;
    }


    /**
     * Resets the per-track state on each successful play, so the head skip, Loading and completion
     * run again for the new track. The poll task is started only while castStarted is still false,
     * that is, on the first play of a cast.
     */
    public static void startCast(PlayerController player) {
        player.positionInfo = null;
        player.transportState = null;
        player.headSkipped = false;
        if (!player.castStarted) {
            player.castStarted = true;
            WXCastLog.d(TAG, "startCast needPositionCallback:" + player.needPositionCallback);
            // With needPositionCallback false, no PositionPollTask is started for this cast.
            if (player.needPositionCallback) {
                ExecutorManager.getExecutor("DLNA_positionInfo").execute(new PositionPollTask(player));
            }
        }
    }

    /**
     * The current position comes from the argument. Backward seeks below zero fail with 3104, for
     * example at position 5 s with a step of 10. Forward seeks are allowed up to the track length
     * in the given positionInfo. With a 100 s length and position 95 s, a step of 5 seeks and a
     * step of 6 fails.
     */
    public final void seekRelative(boolean forward, int stepSecond, PositionInfo positionInfo) {
        if (positionInfo != null) {
            // The relative time string is parsed into whole seconds before the step is added or
            // subtracted.
            long currentSeconds = ModelUtil.fromTimeString(positionInfo.getRelTime());
            WXCastLog.d(TAG, "getPositionInfo onReceived:" + currentSeconds);
            if (!forward) {
                long toTime = currentSeconds - stepSecond;
                if (toTime < 0) {
                    WXCastLog.e(TAG, "toTime < 0 ");
                    notifyError("SeekTo", 3104, "toTime < 0 ");
                    return;
                }
                seekTo(toTime);
            } else {
                long toTime = currentSeconds + stepSecond;
                if (positionInfo.getTrackDurationSeconds() >= toTime) {
                    seekTo(toTime);
                } else {
                    WXCastLog.e(TAG, "toTime > DurationSeconds ");
                    notifyError("SeekTo", 3104, "toTime > DurationSeconds");
                }
            }
        } else {
            notifyError("SeekTo", 3104, "positionInfo is null");
        }
    }

}
