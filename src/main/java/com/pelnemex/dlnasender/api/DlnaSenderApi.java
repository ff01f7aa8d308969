/*
 * Exposes one shared entry object for sending media to DLNA/UPnP renderers through the Cling
 * library on Android. Callers run init first, which stores the app key and checks activation
 * locally and then over the network. They then run initService, which fills the shared DlnaManager
 * state, binds the browser service and creates the PlayerController. Nearly every later call goes
 * through checkInitialized and does nothing, or returns null, 0 or a default, until activation
 * succeeds and the controller exists. Destroy tears down the controller and the manager state so
 * that initService can rebuild them.
 */
package com.pelnemex.dlnasender.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.pelnemex.dlnasender.AppContextHolder;
import com.pelnemex.dlnasender.BrowseRegistryListener;
import com.pelnemex.dlnasender.ConnectivityReceiver;
import com.pelnemex.dlnasender.DlnaController;
import com.pelnemex.dlnasender.DlnaManager;
import com.pelnemex.dlnasender.GetMuteCallback;
import com.pelnemex.dlnasender.GetPositionCallback;
import com.pelnemex.dlnasender.GetVolumeCallback;
import com.pelnemex.dlnasender.MuteCallback;
import com.pelnemex.dlnasender.PlayerController;
import com.pelnemex.dlnasender.SeekToCallback;
import com.pelnemex.dlnasender.SetMuteCallback;
import com.pelnemex.dlnasender.SetMuteResultCallback;
import com.pelnemex.dlnasender.UpnpServiceConnection;
import com.pelnemex.dlnasender.VolumeCallback;
import com.pelnemex.dlnasender.api.bean.DeviceItem;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.bean.PlaybackPosition;
import com.pelnemex.dlnasender.api.listener.DeviceListener;
import com.pelnemex.dlnasender.api.listener.DeviceRegistryListener;
import com.pelnemex.dlnasender.api.listener.ResultCallback;
import com.pelnemex.dlnasender.api.listener.StatusListener;
import com.pelnemex.dlnasender.api.service.DLNABrowserService;
import com.pelnemex.dlnasender.listener.ServiceInitListener;
import com.pelnemex.dlnasender.manager.ExecutorManager;
import com.pelnemex.sdk.manager.WxActiveManager;
import com.pelnemex.sdk.model.ActiveResult;
import com.pelnemex.wxcastcommonlib.WxCastCommonApplication;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.AESUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * Holds one PlayerController at a time. The DLNA service state lives in
 * DlnaManager.Holder.INSTANCE, and this class writes its fields directly.
 */
public class DlnaSenderApi {
    private static final String LOG_TAG = "DLNASender";
    /**
     * Paired with appKey in every activation query made by init, checkInitialized and initService.
     */
    private static final String PRODUCT_ID = "android-dlna-sender";
    private static final String VERSION = "1.1.5";
    /**
     * Null until initService creates it, either in its init listener or in its already-bound
     * branch. Destroy sets it back to null, after which checkInitialized fails again.
     */
    private PlayerController controller;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DlnaSenderApi INSTANCE;
    /**
     * Set from the network activation result in initAndActivate. checkInitialized does not read
     * it; it asks the activation manager instead.
     */
    private static boolean activated;
    /**
     * Reports the result of initService: onSuccess receives 1000 once the controller is ready, and
     * onError receives 1001 when activation has not succeeded.
     */
    public interface OperationCallback {
        /**
         * operate success
         *
         * @param code success code
         */
        void onSuccess(int code);

        /**
         * operate fail
         *
         * @param code     error code
         * @param errorMsg error message
         */
        void onError(int code, String errorMsg);
    }
    /**
     * Written by init and read by every later activation check, because those checks do not take
     * the key as an argument.
     */
    private static String appKey = "";

    public static DlnaSenderApi getInstance() {
        // Double-checked locking. The outer test skips the lock once the instance exists. The
        // inner test, made under the lock, stops two threads that both saw null from each building
        // an instance.
        if (INSTANCE == null) {
            synchronized (DlnaSenderApi.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DlnaSenderApi();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private DlnaSenderApi() {

    }

    /**
     * init sdk and activation
     *
     * @param application    application
     * @param wxAppId        app id
     * @param wxAppKey       appKey
     * @param resultCallback result callback
     */
    public static void init(final Application application, final String wxAppId, final String wxAppKey, final ResultCallback resultCallback) {
        initAndActivate(application, wxAppId, wxAppKey, resultCallback);
    }

    /**
     * init sdk and activation
     *
     * @param application    application
     * @param wxAppId        app id
     * @param wxAppKey       appKey
     * @param resultCallback result callback
     */
    private static void initAndActivate(final Application application, final String wxAppId, final String wxAppKey, final ResultCallback resultCallback) {
        // Stored before anything else because checkInitialized and initService read this field
        // rather than receiving the key.
        appKey = wxAppKey;
        // The holder keeps a strong reference to the Application and a weak reference to its
        // context. initService reads that context back through holder.getContext().
        AppContextHolder holder = AppContextHolder.Holder.INSTANCE;
        holder.application = application;
        holder.contextRef = new WeakReference<>(application.getApplicationContext());
        WxCastCommonApplication.getInstance().init(holder.application);

        // Uses a one-element array so the anonymous Runnable below can read and overwrite the
        // local result. A plain local boolean would have to be effectively final to be captured.
        final boolean[] localActivateResult = {WxActiveManager.getInstance(application).isActive(wxAppKey, PRODUCT_ID).isSuccess()};
        WXCastLog.d(LOG_TAG, "local active：" + localActivateResult[0]);
        // A local success reports to the caller at once. The later network step then skips its
        // callback because localActivateResult[0] is already true, so one init call produces at
        // most one callback.
        if (localActivateResult[0]) {
            if (resultCallback != null) {
                resultCallback.onSuccess();
            }
        } else {
            activated = false;
        }
        // On a first call the flag is still false, so network activation runs even after a local
        // success. The method returns early only when an earlier network activation set the flag
        // and the local check passed again.
        if (activated) {
            return;
        }
        // Runs on the executor named "init", so init returns before network activation finishes.
        // The callback from this step comes from that executor, not from the caller's thread.
        ExecutorManager.getExecutor("init").execute(new Runnable() {
            @Override
            public void run() {
                // Calls active first and then asks isActive again to read the outcome. The outcome
                // sets the static flag whether or not the local check passed.
                WxActiveManager.getInstance(application).active(application, wxAppId, wxAppKey, PRODUCT_ID, VERSION);
                ActiveResult internetActivateResult = WxActiveManager.getInstance(application).isActive(wxAppKey, PRODUCT_ID);
                activated = internetActivateResult.isSuccess();
                //When the local activation is unsuccessful, the callback is called according to the activation result
                if (!localActivateResult[0]) {
                    localActivateResult[0] = internetActivateResult.isSuccess();
                    if (localActivateResult[0]) {
                        if (resultCallback != null) {
                            resultCallback.onSuccess();
                        }
                    }else {
                        if (resultCallback != null) {
                            // The failure code and message are passed straight from the
                            // ActiveResult to the caller.
                            resultCallback.onError(internetActivateResult.getFailCode(), internetActivateResult.getFailMsg());
                        }
                    }
                    WXCastLog.d(LOG_TAG, "net active" + localActivateResult[0]);
                }
            }
        });
    }


    /**
     * whether be initialized and activated
     *
     * @return true if activated and the controller is ready
     */
    private boolean checkInitialized() {
        // This local variable shadows the static activated flag. The answer comes from the
        // activation manager on every call, using the stored appKey.
        boolean activated = WxActiveManager.getInstance(AppContextHolder.Holder.INSTANCE.application).isActive(appKey, PRODUCT_ID).isSuccess();
        if (!activated) {
            WXCastLog.e(LOG_TAG, "please init first!!!");
            return false;
        } else if (controller == null) {
            WXCastLog.e(LOG_TAG, "mDLNAController is null, please wait initService finish");
            return false;
        }
        return true;
    }

    /**
     * whether be initialized and activated
     */
    public boolean isInitialized() {
        return checkInitialized();
    }

    /**
     * init DLNA service
     *
     * @param operationCallback callback for initialize result
     */
    public void initService(OperationCallback operationCallback) {
        // Passes no registry listener, so registerDeviceListener later receives null from this
        // overload.
        initService(null, operationCallback);
    }

    /**
     * init DLNA service
     *
     * @param listener callback for initialize success
     * @param operationCallback callback for initialize result
     */
    public void initService(final DeviceRegistryListener listener, final OperationCallback operationCallback) {
        WXCastLog.d(LOG_TAG, "initService");
        AppContextHolder holder = AppContextHolder.Holder.INSTANCE;
        // Rejected with code 1001 before any service work when activation has not succeeded.
        if (!WxActiveManager.getInstance(holder.application).isActive(appKey, PRODUCT_ID).isSuccess()) {
            WXCastLog.e(LOG_TAG, "please init first!!!");
            if (operationCallback != null) {
                operationCallback.onError(1001, "please init first");
            }
            return;
        }
        // There are two paths. With no bound UPnP service, full setup runs on the "initService"
        // executor and success is reported from the init listener. With a service already present,
        // the controller is made here and 1000 is reported at once on the caller's thread.
        if (DlnaManager.Holder.INSTANCE.upnpService == null) {
            ExecutorManager.getExecutor("initService").execute(new Runnable() {
                @Override
                public void run() {
                    //init DLNA service
                    DlnaManager manager = DlnaManager.Holder.INSTANCE;
                    Context context = AppContextHolder.Holder.INSTANCE.getContext();
                    // Called when the manager finishes starting. It creates the controller only if
                    // none exists, so a repeated initService keeps the existing controller and
                    // just adds the listener. It then refreshes the device list before reporting
                    // 1000.
                    ServiceInitListener initListener = new ServiceInitListener() {
                        @Override
                        public void onInitFinished() {
                            WXCastLog.d(LOG_TAG, "DLNAManager init over");
                            if (controller == null) {
                                controller = new PlayerController(AppContextHolder.Holder.INSTANCE.getContext());
                            }
                            controller.registerDeviceListener(listener);
                            controller.refreshDevices();
                            if (operationCallback != null) {
                                operationCallback.onSuccess(1000);
                            }
                        }
                    };
                    // A non-null manager context means an earlier setup has not been torn down by
                    // destroy, which nulls it. In that case nothing is set up, and this call's
                    // init listener is never stored or called.
                    if (manager.context != null) {
                        WXCastLog.e("f", "context can not be null !!!");
                    } else {
                        WXCastLog.i("f", "init");
                        // A ContextThemeWrapper, such as an Activity, is replaced by its
                        // application context before being stored on the process-wide manager.
                        manager.context = context instanceof ContextThemeWrapper ? context.getApplicationContext() : context;
                        manager.initListener = initListener;
                        WXCastLog.i("f", "initData");
                        // The handler is tied to the main looper, so anything posted through it
                        // runs on the UI thread even though this setup runs on a worker.
                        manager.handler = new Handler(Looper.getMainLooper());
                        manager.deviceListeners = new ArrayList<>();
                        // The registry listener and the connectivity receiver are both built
                        // around the manager itself, after its context, handler and listener list
                        // are set.
                        manager.registryListener = new BrowseRegistryListener(manager);
                        manager.connectivityReceiver = new ConnectivityReceiver(manager);
                        // If the local media server fails to start, the exception is logged and
                        // setup continues on to binding the service.
                        try {
                            manager.startLocalMediaServer();
                        } catch (Exception e) {
                            e.printStackTrace();
                            WXCastLog.e(e, "start local Media server error !");
                        }
                        WXCastLog.i("f", "startService");
                        if (manager.upnpService != null) {
                            //service already bound, go straight to listener
                            ServiceInitListener serviceInitListener = manager.initListener;
                            if (serviceInitListener != null) {
                                serviceInitListener.onInitFinished();
                            }
                        } else {
                            // Otherwise the service is bound with BIND_AUTO_CREATE, which creates
                            // it if needed. The init listener stays in manager.initListener, and
                            // the UpnpServiceConnection built here wraps the same manager.
                            manager.serviceConnection = new UpnpServiceConnection(manager);
                            manager.context.bindService(new Intent(manager.context, DLNABrowserService.class), manager.serviceConnection, Context.BIND_AUTO_CREATE);
                        }
                        WXCastLog.i("f", "registerBroadcastReceiver");
                        // Registers for the system connectivity-change broadcast. Destroy
                        // unregisters this same receiver, so the two calls must stay paired.
                        if (!manager.isContextNull()) {
                            manager.context.registerReceiver(manager.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                        }
                        WXCastLog.i("f", "init end");
                    }
                }
            });
        } else {
            // Unlike the init listener, this already-running path does not call refreshDevices.
            if (controller == null) {
                controller = new PlayerController(holder.getContext());
            }
            controller.registerDeviceListener(listener);
            if (operationCallback != null) {
                operationCallback.onSuccess(1000);
            }
        }
    }

    /**
     * whether service is initialized
     *
     * @return true if service alreay initialized
     */
    public boolean isServiceRunning() {
        // Reads the manager's flag directly without checkInitialized, so it answers even before
        // activation.
        return DlnaManager.Holder.INSTANCE.serviceRunning;
    }

    /**
     * add device list listener
     *
     * @param listener
     */
    public void addListener(DeviceRegistryListener listener) {
        // Like most methods below, it only writes a log line and does nothing when
        // checkInitialized fails.
        if (checkInitialized()) {
            controller.registerDeviceListener(listener);
        }
    }

    /**
     * remove device list listener
     *
     * @param listener
     */
    public void unregisterListener(DeviceRegistryListener listener) {
        // Removes the listener from the Cling registry and from the manager's device listener
        // list. It needs a non-null service and a non-null listener; otherwise nothing changes.
        if (checkInitialized()) {
            WXCastLog.i("s", "unregisterListener");
            DlnaManager manager = DlnaManager.Holder.INSTANCE;
            AndroidUpnpService upnpService = manager.upnpService;
            if (upnpService != null && listener != null) {
                upnpService.getRegistry().removeListener(listener);
                ArrayList deviceListeners = manager.deviceListeners;
                if (deviceListeners != null) {
                    deviceListeners.remove(listener);
                }
            }
        }
    }

    /**
     * set player method callback
     *
     * @param callback
     */
    public DlnaSenderApi addMethodCallback(StatusListener callback) {
        // Returns this for chaining even when rejected, so each chained call still makes its own
        // check. Null callbacks are ignored rather than stored.
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "addMethodCallback");
            if (callback != null) {
                player.methodCallbacks.add(callback);
            }
        }
        return this;
    }

    /**
     * remove player method callback
     *
     * @param callback
     */
    public void removeMethodCallback(StatusListener callback) {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "removeMethodCallback");
            if (callback != null) {
                player.methodCallbacks.remove(callback);
            }
        }
    }

    /**
     * clear player method callback
     */
    public void clearMethodCallback() {
        // Empties the list but keeps the list object. Destroy, by contrast, also sets it to null.
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "clearMethodCallback");
            ArrayList<StatusListener> methodCallbacks = player.methodCallbacks;
            if (methodCallbacks != null) {
                methodCallbacks.clear();
            }
        }
    }

    /**
     * set multiple video
     *
     * @param mediaInfoList
     * @param url
     * @param position
     * @param headDuration
     * @param tailDuration
     * @return
     */
    public DlnaSenderApi setMediaList(List<MediaInfo> mediaInfoList, String url, int position, int headDuration, int tailDuration) {
        // The null check comes before checkInitialized, so a null list is refused with its own
        // message even when the controller is ready.
        if (mediaInfoList == null) {
            WXCastLog.e(LOG_TAG, "Media List cannot be null !!!");
            return this;
        }
        if (checkInitialized()) {
            controller.setMediaList(mediaInfoList, url, position, headDuration, tailDuration);
        }
        return this;
    }

    /**
     * append multiple media data
     *
     * @param mediaInfoList
     * @param headDuration
     * @param tailDuration
     * @return
     */
    public DlnaSenderApi appendMediaList(List<MediaInfo> mediaInfoList, int position, int headDuration, int tailDuration) {
        if (mediaInfoList == null) {
            WXCastLog.e(LOG_TAG, "Media List cannot be null !!!");
            return this;
        }
        // Each URL of every valid MediaInfo is prepared the same way. It is typed as video, its
        // header and cookie are encrypted when present, and its URI is passed through
        // DlnaManager.convertUrl. Head or tail duration is overwritten only when the argument is
        // above zero, so 0 keeps the URL's own value.
        if (checkInitialized()) {
            DlnaController player = controller;
            WXCastLog.i("s", "appendMediaList");
            if (mediaInfoList.size() == 0) {
                WXCastLog.e("s", "mediaList is empty !!!");
            } else {
                for (MediaInfo mediaInfo : mediaInfoList) {
                    if (player.isMediaInfoValid(mediaInfo)) {
                        for (MediaInfo.MediaUrl mediaUrl : mediaInfo.getMediaUrls()) {
                            // An invalid URL is logged but still goes through all the preparation
                            // steps below.
                            if (!player.isMediaUrlValid(mediaUrl)) {
                                WXCastLog.e("s", "mediaUrl is invalid :" + mediaUrl);
                            }
                            mediaUrl.setMediaType(DlnaConstants.MediaType.VIDEO);
                            if (!TextUtils.isEmpty(mediaUrl.getHeader())) {
                                mediaUrl.setHeader(AESUtils.encrypt(mediaUrl.getHeader()));
                            }
                            if (!TextUtils.isEmpty(mediaUrl.getCookie())) {
                                mediaUrl.setCookie(AESUtils.encrypt(mediaUrl.getCookie()));
                            }
                            mediaUrl.setUri(DlnaManager.convertUrl(player.context, mediaUrl.getUri()));
                            if (headDuration > 0) {
                                mediaUrl.setHeadDuration(headDuration);
                            }
                            if (tailDuration > 0) {
                                mediaUrl.setTailDuration(tailDuration);
                            }
                        }
                    }
                }
                // Appends every entry, including ones that failed isMediaInfoValid and so were not
                // prepared above.
                player.mediaInfoList.addAll(mediaInfoList);
                // position becomes period, and the time is stamped. playPrevious allows stepping
                // back only while the seconds since this stamp are no more than period, or when
                // period is -1.
                player.period = position;
                player.mediaListTime = System.currentTimeMillis();
            }
        }
        return this;
    }

    /**
     * set loop mode
     *
     * @param loopMode
     */
    public void setLoopMode(DlnaConstants.LoopMode loopMode) {
        // A null loop mode is refused before the initialization check.
        if (loopMode == null) {
            WXCastLog.e(LOG_TAG, "loopMode cannot be null !!");
            return;
        }
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "setLoopMode:" + loopMode);
            player.loopMode = loopMode;
        }
    }

    /**
     * set maxVolume
     *
     * @param maxVolume
     */
    public DlnaSenderApi setMaxVolume(int maxVolume) {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "setMaxVolume:" + maxVolume);
            player.maxVolume = maxVolume;
        }
        return this;
    }

    /**
     * set volume
     *
     * @param currentVolume
     */
    public DlnaSenderApi setVolume(int currentVolume) {
        if (checkInitialized()) {
            controller.setVolume(currentVolume);
        }
        return this;
    }

    /**
     * set next or previous current volume
     *
     * @param setUp
     * @param volumeBias
     */
    public void adjustVolume(boolean setUp, int volumeBias) {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "setVolume up:" + setUp + ", delta:" + volumeBias);
            // Example: current 5, setUp false and bias 8 give -3, which the clamp below turns into
            // 0. Only the lower bound is clamped in this method; maxVolume is not applied here.
            player.currentVolume = setUp ? player.currentVolume + volumeBias : player.currentVolume - volumeBias;
            if (player.currentVolume < 0) {
                player.currentVolume = 0;
            }
            player.setVolume(player.currentVolume);
        }
    }

    /**
     * set mute
     *
     * @param mute
     */
    public void setMute(boolean mute) {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "setMute :" + mute);
            // The result callback is built first because both the missing-service check and
            // executeAction take it. Nothing is sent when the device is unavailable or the
            // rendering control service is not found.
            SetMuteResultCallback resultCallback = new SetMuteResultCallback(player, mute);
            if (!player.isDeviceUnavailable()) {
                Service service = player.device.findService(player.renderingControlType);
                if (!player.isServiceMissing(service, resultCallback)) {
                    player.executeAction(new SetMuteCallback(player, service, mute, resultCallback), resultCallback);
                }
            }
        }
    }

    /**
     * get mute
     */
    public void queryMute() {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "getMute");
            // Checks that the device offers GetMute before using it. When the action is absent,
            // 3107 is reported through notifyError and no request is sent.
            if (player.hasAction("GetMute")) {
                MuteCallback muteCallback = new MuteCallback(player);
                if (!player.isDeviceUnavailable()) {
                    Service service = player.device.findService(player.renderingControlType);
                    if (!player.isServiceMissing(service, muteCallback)) {
                        player.executeAction(new GetMuteCallback(player, service, muteCallback), muteCallback);
                    }
                }
            } else {
                player.notifyError("GetMute", 3107, "dont have action:GetMute");
            }
        }
    }

    /**
     * get current volume
     */
    public void queryVolume() {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "getVolume");
            // Same pattern as queryMute: a missing GetVolume action is reported as 3107, otherwise
            // the rendering control service receives the request.
            if (!player.hasAction("GetVolume")) {
                player.notifyError("GetVolume", 3107, "dont have action:GetVolume");
            } else {
                VolumeCallback volumeCallback = new VolumeCallback(player);
                if (!player.isDeviceUnavailable()) {
                    Service service = player.device.findService(player.renderingControlType);
                    if (!player.isServiceMissing(service, volumeCallback)) {
                        player.executeAction(new GetVolumeCallback(player, service, volumeCallback), volumeCallback);
                    }
                }
            }
        }
    }

    /**
     * Finds a URL and plays it only if findMediaInfo can place it in a MediaInfo. An empty id
     * means the first URL of the current media. Otherwise the current media is searched first,
     * then every valid list entry, and the first URL whose media id matches is used.
     */
    public void playMedia(String mediaId) {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "playMedia:" + mediaId);
            MediaInfo.MediaUrl mediaUrl;
            // The labeled block lets break found leave both nested loops as soon as a match is
            // set. It skips the null assignments that end each path.
            found:
            {
                if (TextUtils.isEmpty(mediaId)) {
                    if (player.isMediaInfoValid(player.mediaInfo)) {
                        mediaUrl = player.mediaInfo.getMediaUrls().get(0);
                    } else {
                        WXCastLog.e("i", "getMediaUrl is null !!!");
                        mediaUrl = null;
                    }
                } else {
                    // look in the current media first, then in the whole list
                    if (player.isMediaInfoValid(player.mediaInfo)) {
                        for (MediaInfo.MediaUrl url : player.mediaInfo.getMediaUrls()) {
                            if (mediaId.equals(url.getMediaId())) {
                                mediaUrl = url;
                                break found;
                            }
                        }
                    }
                    // Reached only when the current media is invalid or holds no URL with this id.
                    if (player.mediaInfoList.size() > 0) {
                        for (MediaInfo mediaInfo : player.mediaInfoList) {
                            if (player.isMediaInfoValid(mediaInfo)) {
                                for (MediaInfo.MediaUrl url : mediaInfo.getMediaUrls()) {
                                    if (mediaId.equals(url.getMediaId())) {
                                        mediaUrl = url;
                                        break found;
                                    }
                                }
                            }
                        }
                        WXCastLog.e("i", "getMediaUrl is null !!!");
                        mediaUrl = null;
                    } else {
                        WXCastLog.e("i", "getMediaUrl is null !!!");
                        mediaUrl = null;
                    }
                }
            }
            // A URL found by id can still be rejected when findMediaInfo returns null for it. Both
            // kinds of failure only write a log line.
            if (mediaUrl != null) {
                if (player.findMediaInfo(mediaUrl) != null) {
                    player.playMediaUrl(mediaUrl);
                    return;
                }
                WXCastLog.e("s", "playMedia error mediaInfo is null, mediaId:" + mediaId);
            } else {
                WXCastLog.e("s", "playMedia error mediaUrl is null, mediaId:" + mediaId);
            }
        }
    }

    /**
     * disable auto play
     */
    public void disableAutoPlay() {
        if (checkInitialized()) {
            // This class never sets autoPlay back to true.
            controller.autoPlay = false;
        }

    }

    /**
     * set progress at intervals
     *
     * @param interval
     */
    public DlnaSenderApi setRequestInterval(int interval) {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "setRequestInterval:" + interval);
            // Stored on the controller as given, with no range check.
            player.requestInterval = interval;
        }
        return this;
    }

    /**
     * get progress at intervals
     */
    public int getRequestInterval() {
        if (checkInitialized()) {
            return controller.requestInterval;
        }
        return 0;
    }

    /**
     * set whether the progress callback is needed
     *
     * @param needPositionCallback
     */
    public DlnaSenderApi setNeedPositionCallback(boolean needPositionCallback) {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "setNeedPositionCallback:" + needPositionCallback);
            player.needPositionCallback = needPositionCallback;
        }
        return this;
    }

    public boolean isNeedPositionCallback() {
        if (checkInitialized()) {
            return controller.needPositionCallback;
        }
        // Returns true, not false, when checkInitialized fails.
        return true;
    }

    /**
     * get AvTransport progress info
     */
    public void queryPosition() {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "getPosition");
            // With position callbacks on, the stored positionInfo is reported, or error 3104 if
            // none is stored. With them off, a request goes to the device and GetPositionCallback
            // handles the reply.
            if (player.needPositionCallback) {
                PositionInfo positionInfo = player.positionInfo;
                if (positionInfo == null) {
                    player.notifyError("GetPosition", 3104, "currentPosition == null !!!");
                } else {
                    player.notifySuccess("GetPosition", new PlaybackPosition(positionInfo));
                }
            } else {
                player.requestPosition(new GetPositionCallback(player));
            }
        }
    }

    /**
     * set AvTransport progress
     *
     * @param position
     */
    public void seek(long position) {
        if (checkInitialized()) {
            controller.seekTo(position);
        }
    }

    /**
     * TV connected operation
     *
     * @param deviceInfo
     * @param eventListener
     */
    public void connectDevice(DeviceItem deviceInfo, DeviceListener eventListener) {
        // A null device is refused with a log line and no callback, before the initialization
        // check.
        if (deviceInfo == null) {
            WXCastLog.e(LOG_TAG, "connectDevice error deviceInfo == null");
            return;
        }
        if (checkInitialized()) {
            DlnaController player = controller;
            // The listener is stored before any other check. Destroy later sends its disconnect to
            // this same listener even when this connect fails.
            player.deviceListener = eventListener;
            WXCastLog.i("i", "connect");
            DeviceListener listener;
            int code;
            // Result codes: 2002 means no context, 2003 means the device is unavailable, 2000
            // means connected with a UPnP service present, and 2001 means the device was accepted
            // without one. Only 2000 marks the item connected and sets state 0.
            if (player.context == null) {
                WXCastLog.e("i", "context is null !!!");
                listener = player.deviceListener;
                code = 2002;
            } else {
                player.deviceItem = deviceInfo;
                player.device = deviceInfo.getDevice();
                if (!player.isDeviceUnavailable()) {
                    DeviceListener connectListener;
                    DeviceItem connectedItem;
                    int connectCode;
                    if (player.upnpService != null) {
                        player.connectState = 0;
                        player.deviceItem.setState(0);
                        player.deviceItem.setConnected(true);
                        connectListener = player.deviceListener;
                        // With no listener there is nobody to notify, so the method returns after
                        // the state change.
                        if (connectListener == null) {
                            return;
                        }
                        connectedItem = player.deviceItem;
                        connectCode = 2000;
                    } else {
                        connectListener = player.deviceListener;
                        if (connectListener == null) {
                            return;
                        }
                        connectedItem = player.deviceItem;
                        connectCode = 2001;
                    }
                    connectListener.onConnect(connectedItem, connectCode);
                    return;
                }
                // device and deviceItem keep the values just assigned, even though the result is
                // 2003.
                listener = player.deviceListener;
                code = 2003;
            }
            // For codes 2002 and 2003 the item passed in is reported, not the controller's item.
            if (listener != null) {
                listener.onConnect(deviceInfo, code);
            }
        }
    }

    /**
     * disconnect TV
     */
    public void stopDlna() {
        // Logged before the check, so the call appears in logs even when it is ignored.
        WXCastLog.d(LOG_TAG, "stopDLNA");
        if (checkInitialized()) {
            controller.stopDLNA();
        }
    }

    /**
     * Switch resolution
     *
     * @param resolution
     */
    public void changeResolution(DlnaConstants.Resolution resolution) {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "changeResolution:" + resolution);
            // Does nothing when the current URL already has this resolution or the current media
            // is invalid.
            if (resolution != null) {
                MediaInfo.MediaUrl currentUrl = player.mediaUrl;
                if ((currentUrl == null || !resolution.equals(currentUrl.getResolution())) && player.isMediaInfoValid(player.mediaInfo)) {
                    for (MediaInfo.MediaUrl mediaUrl : player.mediaInfo.getMediaUrls()) {
                        if (resolution.equals(mediaUrl.getResolution())) {
                            // continue from the current playback position
                            if (player.positionInfo != null) {
                                // The relative time string is converted to seconds and stored as
                                // the new URL's head duration; for example, 00:01:30 becomes 90.
                                // Without a stored position, the URL's head duration is left as it
                                // was.
                                mediaUrl.setHeadDuration((int) ModelUtil.fromTimeString(player.positionInfo.getRelTime()));
                            }
                            player.playMediaUrl(mediaUrl);
                            return;
                        }
                    }
                    // Logged when no URL of the current media has the requested resolution.
                    WXCastLog.e("s", "this mediaInfo " + player.mediaInfo.getMediaName() + " dont have this resolution:" + resolution);
                }
            }
        }
    }

    /**
     * jump position
     *
     * @param relative
     * @param value
     */
    public void refreshPosition(boolean relative, int value) {
        if (checkInitialized()) {
            PlayerController player = controller;
            // Same split as queryPosition. With callbacks on, the stored position is used
            // directly. Otherwise the position is fetched first, and SeekToCallback receives
            // relative and value to apply to the reply.
            if (player.needPositionCallback) {
                player.refreshPosition(relative, value, player.positionInfo);
            } else {
                player.requestPosition(new SeekToCallback(player, relative, value));
            }
        }
    }

    /**
     * Play next media
     */
    public void playNext() {
        if (checkInitialized()) {
            controller.playNext();
        }
    }

    /**
     * Play previous media
     */
    public void playPrevious() {
        if (checkInitialized()) {
            PlayerController player = controller;
            WXCastLog.i("s", "playPrevious");
            // Example: period 20 with the list set 30 seconds ago gives elapsed 30, which is above
            // 20, so stepping back is refused. Period -1 removes the time limit. Integer division
            // drops fractions, so 20.9 seconds counts as 20.
            long elapsedSeconds = (System.currentTimeMillis() - player.mediaListTime) / 1000L;
            long period = player.period;
            String errorMsg;
            if (elapsedSeconds <= period || period == -1L) {
                // A list of one item or none has nothing before the current item.
                if (player.mediaInfoList.size() <= 1) {
                    WXCastLog.e("s", "playPrevious error mediaInfoList.size() == " + player.mediaInfoList.size());
                    return;
                }
                // indexOf gives -1 when the current media is not in the list. LIST_LOOP refuses
                // that directly; in other modes -1 - 1 = -2 also fails the index check.
                int index = player.mediaInfoList.indexOf(player.mediaInfo);
                MediaInfo previousMedia;
                DlnaConstants.Resolution resolution;
                MediaInfo.MediaUrl currentUrl;
                // In LIST_LOOP the index wraps, so at index 0 the previous item is the last one,
                // index 3 in a list of 4. In other modes index 0 gives -1 and is refused.
                if (player.loopMode == DlnaConstants.LoopMode.LIST_LOOP) {
                    if (index != -1) {
                        int previousIndex = index - 1;
                        CopyOnWriteArrayList<MediaInfo> mediaInfoList = player.mediaInfoList;
                        previousMedia = mediaInfoList.get(previousIndex < 0 ? mediaInfoList.size() - 1 : previousIndex);
                        // The previous media is played at the current URL's resolution, or STD
                        // when no URL is set, picked through getMediaUrl.
                        resolution = DlnaConstants.Resolution.STD;
                        currentUrl = player.mediaUrl;
                        if (currentUrl != null) {
                            resolution = currentUrl.getResolution();
                        }
                        player.playMediaUrl(player.getMediaUrl(previousMedia, resolution));
                        return;
                    }
                    errorMsg = "playPrevious error mMediaInfo index == -1";
                } else {
                    int previousIndex = index - 1;
                    if (previousIndex >= 0) {
                        previousMedia = player.mediaInfoList.get(previousIndex);
                        resolution = DlnaConstants.Resolution.STD;
                        currentUrl = player.mediaUrl;
                        if (currentUrl != null) {
                            resolution = currentUrl.getResolution();
                        }
                        player.playMediaUrl(player.getMediaUrl(previousMedia, resolution));
                        return;
                    }
                    errorMsg = "playPrevious error mMediaInfo index ：" + index + ", list size:" + player.mediaInfoList.size();
                }
            } else {
                errorMsg = "playPrevious error mPeriod is over time:" + player.period;
            }
            WXCastLog.e("s", errorMsg);
        }
    }

    /**
     * replay current MediaUrl
     */
    public void replay() {
        if (checkInitialized()) {
            PlayerController player = controller;
            // Passes the current URL unchanged, and it can be null.
            player.playMediaUrl(player.mediaUrl);
        }
    }

    /**
     * get DLNA device list
     */
    public List<DeviceItem> getDeviceList() {
        if (checkInitialized()) {
            List<DeviceItem> devicesInfoList = new ArrayList<>();
            // Reads the controller's own service reference. A new list is built on each call: it
            // is empty when no renderer is known and null only when not initialized.
            Collection<Device> remoteDeviceCollection = controller.upnpService.getRegistry().getDevices();
            for (Device device : remoteDeviceCollection) {
                // Skips devices whose renderer lookup finds nothing.
                if (device.findDevices(DeviceRegistryListener.RENDERER_TYPE).length == 0) {
                    continue;
                }
                DeviceItem deviceItem = new DeviceItem(device, DeviceRegistryListener.getDeviceName(device));
                devicesInfoList.add(deviceItem);
            }
            return devicesInfoList;
        }
        return null;
    }

    /**
     * get current media
     */
    public MediaInfo getCurrentMediaInfo() {
        if (checkInitialized()) {
            // Returns the controller's own object, not a copy, so changes made by the caller alter
            // the controller's state.
            return controller.mediaInfo;
        }
        return null;
    }

    /**
     * get current media url
     */
    public MediaInfo.MediaUrl getCurrentMediaUrl() {
        if (checkInitialized()) {
            return controller.mediaUrl;
        }
        return null;
    }

    /**
     * get rendering volume
     */
    public int getVolume() {
        if (checkInitialized()) {
            // Returns the stored value without asking the device; queryVolume is the call that
            // sends a request.
            return controller.currentVolume;
        }
        return 0;
    }

    /**
     * get maxVolume
     */
    public int getMaxVolume() {
        if (checkInitialized()) {
            return controller.maxVolume;
        }
        return 0;
    }

    /**
     * get playback position
     */
    public PlaybackPosition getPositionInfo() {
        if (checkInitialized()) {
            // positionInfo can be null here and is passed to PlaybackPosition as is, so a non-null
            // wrapper comes back whenever initialized.
            PositionInfo positionInfo = controller.positionInfo;
            return new PlaybackPosition(positionInfo);
        }
        return null;
    }

    /**
     * @param mediaInfo
     * @return
     */
    @Deprecated
    public DlnaSenderApi setMedia(MediaInfo mediaInfo) {
        // Behaves like setMediaInfo with a null name.
        if (mediaInfo == null) {
            WXCastLog.e(LOG_TAG, "MediaInfo cannot be null !!!");
            return this;
        }
        if (checkInitialized()) {
            controller.setDataSource(mediaInfo, null);
        }
        return this;
    }

    /**
     * @param mediaInfo
     * @return
     */
    public DlnaSenderApi setMediaInfo(MediaInfo mediaInfo, String name) {
        if (mediaInfo == null) {
            WXCastLog.e(LOG_TAG, "MediaInfo cannot be null !!!");
            return this;
        }
        if (checkInitialized()) {
            controller.setDataSource(mediaInfo, name);
        }
        return this;
    }

    /**
     * set play url.
     *
     * @param mediaUrl
     * @return
     */
    public DlnaSenderApi setDataSource(String mediaUrl, String name) {
        if (TextUtils.isEmpty(mediaUrl)) {
            WXCastLog.e(LOG_TAG, "setDataSource url cannot be null !!!");
            return this;
        }
        // The single-URL MediaInfo is built before checkInitialized. The name goes on the
        // MediaInfo, while setDataSource receives null as its separate name.
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaName(name);
        MediaInfo.MediaUrl mediaItem = new MediaInfo.MediaUrl();
        mediaItem.setUri(mediaUrl);
        ArrayList<MediaInfo.MediaUrl> mediaUrls = new ArrayList<>();
        mediaUrls.add(mediaItem);
        mediaInfo.setMediaUrls(mediaUrls);
        if (checkInitialized()) {
            controller.setDataSource(mediaInfo, null);
        }
        return this;
    }

    /**
     * get media data array
     *
     * @return
     */
    public List<MediaInfo> getMediaList() {
        if (checkInitialized()) {
            // Returns the controller's live CopyOnWriteArrayList. Caller edits change the
            // controller's list, and iteration works on a snapshot.
            return controller.mediaInfoList;
        }
        return null;
    }

    /**
     * clear media data array
     */
    public void clearMediaList() {
        if (checkInitialized()) {
            DlnaController player = controller;
            WXCastLog.i("s", "clearMediaList");
            player.mediaInfoList.clear();
        }
    }

    /**
     * get rendering LOOP mode
     *
     * @return
     */
    public DlnaConstants.LoopMode getLoopMode() {
        if (checkInitialized()) {
            return controller.loopMode;
        }
        return null;
    }

    /**
     * release player
     */
    public void destroy() {
        if (checkInitialized()) {
            // Teardown runs in a set order. First the controller's volume and callbacks are reset.
            // Then the manager's listeners, receiver, local web server, registry, service binding
            // and handler are released, and the manager fields are cleared. Last, the device is
            // disconnected and reported. Nulling manager.context and manager.upnpService lets a
            // later initService take its full setup path again.
            PlayerController player = controller;
            WXCastLog.i("s", "destroy");
            player.maxVolume = 0;
            player.currentVolume = 0;
            player.pendingTask = null;
            ArrayList<StatusListener> methodCallbacks = player.methodCallbacks;
            if (methodCallbacks != null) {
                methodCallbacks.clear();
                // The list is set to null, not just emptied; the controller itself is dropped at
                // the end of this method.
                player.methodCallbacks = null;
            }
            DlnaManager manager = DlnaManager.Holder.INSTANCE;
            WXCastLog.i("f", "destroy");
            ArrayList deviceListeners = manager.deviceListeners;
            if (deviceListeners != null) {
                deviceListeners.clear();
            }
            // Undoes the registerReceiver call made in initService.
            if (!manager.isContextNull()) {
                manager.context.unregisterReceiver(manager.connectivityReceiver);
            }
            try {
                // Finds the web server's static stopServer method by reflection, so a missing
                // class only logs the exception and teardown continues.
                Class.forName("com.pelnemex.dlnalocal.webserver.SimpleWebServer").getMethod("stopServer").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
                WXCastLog.e(e, "get webServer error");
            }
            WXCastLog.i("f", "stopBrowser");
            if (!manager.isUpnpServiceNull()) {
                manager.upnpService.getRegistry().removeListener(manager.registryListener);
            }
            AndroidUpnpService upnpService = manager.upnpService;
            // Listener removal and registry shutdown happen before unbinding, while the service
            // reference is still set.
            if (upnpService != null) {
                upnpService.getRegistry().removeListener(manager.registryListener);
                manager.upnpService.getRegistry().shutdown();
            }
            UpnpServiceConnection serviceConnection = manager.serviceConnection;
            if (serviceConnection != null) {
                Context context = manager.context;
                if (context != null) {
                    // Unbinds only when both the connection and the context are present, then
                    // clears the stored connection.
                    context.unbindService(serviceConnection);
                    manager.serviceConnection = null;
                    WXCastLog.i("f", "unbindService");
                }
            }
            Handler handler = manager.handler;
            if (handler != null) {
                // A null token removes every pending callback and message, so nothing queued runs
                // after the fields below are cleared.
                handler.removeCallbacksAndMessages(null);
                manager.handler = null;
            }
            manager.deviceListeners = null;
            manager.registryListener = null;
            manager.connectivityReceiver = null;
            manager.initListener = null;
            manager.context = null;
            manager.upnpService = null;
            WXCastLog.i("f", "destroy end");
            WXCastLog.i("i", "destroy");
            // State 6 and code 2100 mark the disconnect. The listener receives the item before
            // deviceItem is nulled below.
            player.connectState = 6;
            DeviceItem deviceItem = player.deviceItem;
            if (deviceItem != null) {
                deviceItem.setState(6);
                player.deviceItem.setConnected(false);
            }
            DeviceListener deviceListener = player.deviceListener;
            if (deviceListener != null) {
                deviceListener.onDisconnect(player.deviceItem, 2100);
            }
            player.upnpService = null;
            player.deviceListener = null;
            player.deviceItem = null;
            player.device = null;
            player.mediaInfo = null;
            player.mediaUrl = null;
            player.avTransportType = null;
            player.renderingControlType = null;
            player.context = null;
            WXCastLog.i("s", "destroy end");
            // With controller null, every method that uses checkInitialized refuses until
            // initService creates a new controller.
            controller = null;
        }
    }

    /**
     * refresh DLNA device list
     */
    public void refreshDevices() {
        if (checkInitialized()) {
            controller.refreshDevices();
        }
    }

    /**
     * play
     */
    public void play() {
        if (checkInitialized()) {
            // play and pause share pauseOrPlay, which receives true for play and false for pause.
            controller.pauseOrPlay(true);
        }
    }

    /**
     * pause
     */
    public void pause() {
        if (checkInitialized()) {
            controller.pauseOrPlay(false);
        }
    }

}
