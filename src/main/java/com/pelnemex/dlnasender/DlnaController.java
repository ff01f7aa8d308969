/*
 * Drives one UPnP media renderer through the Cling control point: it prepares a playlist for
 * casting, builds DIDL-Lite metadata and sends AVTransport actions. setDataSource rewrites each
 * media URL in place and picks the current item, while play and getPositionInfo check the device,
 * the cached state and the service before handing a callback to executeAction. Results come back
 * on an ActionListener, and each action callback's failure goes through handleActionFailure, which
 * sets currentState to 5 and maps the UPnP error to a numeric code. The device field must be set
 * before any action can run.
 */
package com.pelnemex.dlnasender;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.pelnemex.dlnasender.api.DlnaConstants;
import com.pelnemex.dlnasender.api.bean.DeviceItem;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.ActionListener;
import com.pelnemex.dlnasender.api.listener.DeviceListener;
import com.pelnemex.dlnasender.api.util.MediaFileUtil;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.AESUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ErrorCode;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.VideoItem;
import org.json.JSONObject;

public class DlnaController {
    public static final int STATE_IDLE = 0x0;

    public Context context;
    /**
     * Cached transport state: -1 unknown, 1 after Play succeeds, 2 after Pause, 3 after Stop, 5
     * after any action fails; checkServiceReady refuses to send anything while it is -1.
     */
    public int currentState = -1;
    /**
     * Service types looked up on the device; hasAction chooses among these three by action name.
     */
    public UDAServiceType avTransportType;
    public UDAServiceType renderingControlType;
    public UDAServiceType connectionManagerType;
    /**
     * Taken once from DlnaManager in the constructor; if it was null then, every executeAction
     * reports 3101 until the field is reassigned.
     */
    public AndroidUpnpService upnpService;
    /**
     * Target renderer; each action path returns early, or reports false, while it is null.
     */
    public Device device;
    /**
     * When set, it is given the new state number through setPosition each time this class's
     * callbacks change currentState.
     */
    public DeviceItem stateCallback;
    public DeviceListener eventListener;
    public MediaInfo mediaInfo;
    /**
     * Item chosen by setDataSource; it is non-null after setDataSource completes on valid input.
     */
    public MediaInfo.MediaUrl currentItem;
    /**
     * Raw list that findMediaInfo reads as MediaInfo objects; while it is empty, findMediaInfo
     * falls back to mediaInfo.
     */
    public final CopyOnWriteArrayList mediaInfoList = new CopyOnWriteArrayList<>();
    /**
     * Reset to -1 by setDataSource for each new playlist.
     */
    public long position = -1L;
    public long timestamp = -1L;

    public DlnaController(@NonNull Context context) {
        this.context = context;
        avTransportType = new UDAServiceType("AVTransport");
        renderingControlType = new UDAServiceType("RenderingControl");
        connectionManagerType = new UDAServiceType("ConnectionManager");
        upnpService = DlnaManager.getInstance().getUpnpService();
    }

    /**
     * Builds DIDL-Lite metadata for the item, writing only its first resource. Only the artist has
     * angle brackets replaced with underscores. The title and resource value are XML-escaped;
     * every other value is written as given.
     */
    public final String buildDidlMetadata(DIDLObject item) {
        Res res = item.getFirstResource();
        StringBuilder metadata = new StringBuilder();
        metadata.append("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"no\"?>")
                .append("<DIDL-Lite")
                .append(" xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"")
                .append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"")
                .append(" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"")
                .append(" xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\"")
                .append(">");

        // restricted is written as 1 or 0 rather than true or false.
        metadata.append(String.format("<item id=\"%s\" parentID=\"%s\" restricted=\"%s\">",
                item.getId(),
                item.getParentID(),
                (item.isRestricted() ? "1" : "0")));

        //title
        metadata.append(String.format("<dc:title>%s</dc:title>", escapeXml(item.getTitle())));

        //artist
        String artist = item.getCreator();
        // Angle brackets become underscores, so "A<b>" is written as "A_b_"; ampersands and quotes
        // are left as they are.
        if (artist != null) {
            artist = artist.replaceAll("<", "_").replaceAll(">", "_");
        }
        // A null creator is formatted as the literal text null.
        metadata.append(String.format("<upnp:artist>%s</upnp:artist>", artist));

        //class
        metadata.append(String.format("<upnp:class>%s</upnp:class>", item.getClazz().getValue()));

        //date
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The date is the moment the metadata is built, not any date stored on the item.
        String dateStr = dateFormat.format(new Date());
        metadata.append(String.format("<dc:date>%s</dc:date>", dateStr));

        // These extra elements are added only for a VideoItem, each only when its value is
        // non-empty; the headers map is turned into JSON and encrypted with AESUtils before it is
        // written.
        if (item instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) item;
            if (!TextUtils.isEmpty(videoItem.getDecryptIV())) {
                metadata.append(String.format("<wx:decryptIV>%s</wx:decryptIV>", videoItem.getDecryptIV()));
            }
            if (!TextUtils.isEmpty(videoItem.getDecryptKey())) {
                metadata.append(String.format("<wx:decryptKey>%s</wx:decryptKey>", videoItem.getDecryptKey()));
            }
            if (videoItem.getHeaders() != null) {
                metadata.append(String.format("<wx:headers>%s</wx:headers>", AESUtils.encrypt(new JSONObject(videoItem.getHeaders()).toString())));
            }
        }

        //res
        if (res != null) {
            // The protocol info is written as protocol:network:mime:additional, for example
            // http-get:*:video/mp4:*.
            ProtocolInfo protocolInfo = res.getProtocolInfo();

            // Each missing attribute leaves an empty slot, so a resource with no protocol info,
            // resolution or duration opens as "<res   >".
            metadata.append(String.format("<res %s %s %s>",
                    //protocolInfo
                    protocolInfo == null ? "" :
                            String.format("protocolInfo=\"%s:%s:%s:%s\"",
                                    protocolInfo.getProtocol(),
                                    protocolInfo.getNetwork(),
                                    protocolInfo.getContentFormatMimeType(),
                                    protocolInfo.getAdditionalInfo()),
                    //分辨率
                    (res.getResolution() == null ||
                            res.getResolution().length() <= 0 ? "" :
                            String.format("resolution=\"%s\"", res.getResolution())),
                    //时长
                    (res.getDuration() == null ||
                            res.getDuration().length() <= 0 ? "" :
                            String.format("duration=\"%s\"", res.getDuration()))
            ));

            // The resource value is written XML-escaped as the element text.
            metadata.append(escapeXml(res.getValue()));
            metadata.append("</res>");
        }

        metadata.append("</item>");
        metadata.append("</DIDL-Lite>");
        WXCastLog.d("i", metadata.toString());

        return metadata.toString();
    }

    /**
     * Invalid input (null, or no URLs) returns without touching the existing state. Because the
     * caller's MediaUrl objects are changed in place, passing the same MediaInfo again runs
     * encryption and proxying a second time over values that were already rewritten.
     */
    public final void setDataSource(@NonNull MediaInfo mediaInfo, String mediaId) {
        if (!isValidMediaInfo(mediaInfo)) {
            return;
        }

        // Cleared before the loop; mediaInfo is published only after every URL has been rewritten.
        this.mediaInfo = null;
        this.currentItem = null;
        position = -1L;
        for (MediaInfo.MediaUrl url : mediaInfo.getMediaUrls()) {
            //加密
            if (!TextUtils.isEmpty(url.getSubtitleUrl())) {
                url.setSubtitleUrl(AESUtils.encrypt(url.getSubtitleUrl()));
            }
            if (!TextUtils.isEmpty(url.getCoverUrl())) {
                url.setCoverUrl(AESUtils.encrypt(url.getCoverUrl()));
            }

            // The URI is replaced by the proxy URL first, so the generated id and the inferred
            // media type below both come from the proxied form.
            url.setUri(DlnaManager.buildProxyUrl(context, url.getUri()));

            // An id is generated only for URLs that had none, and such URLs are never matched
            // against mediaId; among URLs that already carry an id, the last one equal to mediaId
            // wins. Example: ids [null, "a", "b"] with mediaId "b" select the third URL, and
            // mediaId "z" matches nothing, so the first URL is used.
            if (TextUtils.isEmpty(url.getMediaId())) {
                // NO_WRAP keeps the id on one line; getBytes uses the platform default charset.
                url.setMediaId(Base64.encodeToString(url.getUri().getBytes(), Base64.NO_WRAP));
            } else if (mediaId != null && mediaId.equals(url.getMediaId())) {
                currentItem = url;
            }

            if (url.getMediaType() == DlnaConstants.MediaType.UNKNOWN) {
                url.setMediaType(MediaFileUtil.getMediaType(url.getUri()));
            }
        }
        // Fallback when mediaId is null or matched nothing; the list is non-empty because
        // validation passed.
        if (currentItem == null) {
            currentItem = mediaInfo.getMediaUrls().get(0);
        }

        this.mediaInfo = mediaInfo;
        WXCastLog.d("i", "setDataSource :" + mediaInfo.getMediaName() + ", id:" + currentItem.getMediaId() + ", resolution:" + currentItem.getResolution());
    }

    /**
     * Returns the first URL whose resolution equals the requested one, or else the first URL as a
     * default, or null for invalid input. Example: resolutions [r1, r2] asked for r3 return the r1
     * entry.
     */
    public final MediaInfo.MediaUrl findItemByResolution(MediaInfo mediaInfo, DlnaConstants.Resolution resolution) {
        if (!isValidMediaInfo(mediaInfo)) {
            return null;
        }
        for (MediaInfo.MediaUrl url : mediaInfo.getMediaUrls()) {
            boolean isExist = url.getResolution() == resolution;
            if (isExist) {
                return url;
            }
        }

        return mediaInfo.getMediaUrls().get(0);
    }

    /**
     * With an empty mediaInfoList it returns the current mediaInfo without checking that the URL
     * belongs to it. Otherwise it returns the first valid MediaInfo holding an entry with the same
     * media id, skipping invalid ones, or null if none has one.
     */
    public final MediaInfo findMediaInfo(MediaInfo.MediaUrl mediaUrl) {
        if (mediaUrl == null) {
            WXCastLog.e("i", "getMediaInfo is null! mediaUrl is null");
            return null;
        }
        if (mediaInfoList.size() == 0) {
            return mediaInfo;
        }

        for (Object o : mediaInfoList) {
            MediaInfo m = (MediaInfo) o;
            if (!isValidMediaInfo(m)) {
                continue;
            }
            for (MediaInfo.MediaUrl url : m.getMediaUrls()) {
                if (url.getMediaId().equals(mediaUrl.getMediaId())) {
                    return m;
                }
            }
        }
        WXCastLog.e("i", "getMediaInfo is null! mediaUrl:" + mediaUrl);
        return null;
    }

    /**
     * A null device returns without calling the listener. If currentState is already 1, the
     * listener gets onSuccess(null) and nothing is sent; if the state is still -1 or the device
     * lacks AVTransport, onFailure reports 3105 or 3106 instead.
     */
    public final void play(@NonNull ActionListener listener) {
        if (isDeviceNull()) {
            return;
        }

        Service avtService = device.findService(avTransportType);

        // 1: playing
        if (checkState(1, avtService, listener)) {
            return;
        }

        executeAction(new Play(avtService) {
            @Override
            public final void success(ActionInvocation invocation) {
                super.success(invocation);
                // The state changes to 1 before the listener runs, so a listener that reads
                // currentState sees playing.
                currentState = 1;
                listener.onSuccess(invocation);

                if (stateCallback != null) {
                    stateCallback.setPosition(1);
                }
            }

            @Override
            public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                handleActionFailure(DlnaController.this, invocation, operation, defaultMsg, listener);
            }
        }, listener);
    }

    /**
     * Unlike play, it has no already-in-state shortcut, but it still refuses while currentState is
     * -1; a successful query leaves the state unchanged.
     */
    public final void getPositionInfo(@NonNull ActionListener listener) {
        if (isDeviceNull()) {
            return;
        }

        Service service = device.findService(avTransportType);

        if (checkServiceReady(service, listener)) {
            return;
        }

        executeAction(new GetPositionInfo(service) {
            @Override
            public final void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                handleActionFailure(DlnaController.this, invocation, operation, defaultMsg, listener);
            }

            @Override
            public final void success(ActionInvocation invocation) {
                // Cling's GetPositionInfo.success parses the output and calls received, so the
                // listener gets onResponse with the PositionInfo before onSuccess.
                super.success(invocation);
                listener.onSuccess(invocation);
            }

            @Override
            public final void received(ActionInvocation actionInvocation, PositionInfo positionInfo) {
                listener.onResponse(actionInvocation, positionInfo);
            }
        }, listener);
    }

    /**
     * Hands the callback to Cling's control point, which runs the action asynchronously; results
     * arrive through the callback's success or failure. When upnpService is null, the listener, if
     * any, gets 3101 and the callback never runs.
     */
    public final void executeAction(@NonNull ActionCallback callback, ActionListener listener) {
        if (upnpService == null) {
            WXCastLog.e("i", "AndroidUPnpService is null");
            if (listener != null)
                listener.onFailure(null, 3101, "AndroidUPnpService is null !");
            return;
        }

        upnpService.getControlPoint().execute(callback);
    }

    /**
     * TextUtils.htmlEncode escapes <, >, &, quotes and apostrophes; null passes through and
     * String.format later writes it as the text null.
     */
    private static String escapeXml(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    public final boolean isDeviceNull() {
        if (device == null) {
            WXCastLog.e("i", "device is null !!!");
            return true;
        }

        return false;
    }

    /**
     * Judged from the URI alone, not from the stored media type: a null or empty URI, a picture or
     * an unrecognised type is not playable.
     */
    public final boolean isPlayable(MediaInfo.MediaUrl url) {
        if (TextUtils.isEmpty(url.getUri())) {
            return false;
        }
        DlnaConstants.MediaType type = MediaFileUtil.getMediaType(url.getUri());
        return type != DlnaConstants.MediaType.PIC && type != DlnaConstants.MediaType.UNKNOWN;
    }

    public final boolean isValidMediaInfo(MediaInfo info) {
        boolean result = true;

        if (info == null) {
            WXCastLog.e("i", "mediaInfo is null !!!");
            result = false;
        } else if (info.getMediaUrls() == null || info.getMediaUrls().size() <= 0) {
            WXCastLog.e("i", "mediaInfo urls is error !!!");
            result = false;
        }

        return result;
    }

    /**
     * The service is chosen by the first ServiceActions set that names the action, checked in
     * transport, rendering, connection order. A name found in none of them returns false without
     * touching the device.
     */
    public final boolean hasAction(String actionName) {
        WXCastLog.d("i", "hasAction : " + actionName);
        ServiceType serviceId;
        if (ServiceActions.transportActions.contains(actionName)) {
            serviceId = avTransportType;
        } else if (ServiceActions.renderingActions.contains(actionName)) {
            serviceId = renderingControlType;
        } else if (ServiceActions.connectionActions.contains(actionName)) {
            serviceId = connectionManagerType;
        } else {
            return false;
        }

        return hasServiceAction(serviceId, actionName);
    }

    public final boolean hasServiceAction(ServiceType serviceType, String actionName) {
        if (isDeviceNull()) {
            return false;
        }
        Service service = device.findService(serviceType);
        return service != null && service.getAction(actionName) != null;
    }

    /**
     * Returns true when the action must not be sent, so true means not ready. An unknown state
     * (-1) is checked first and reported as 3105, and a missing service as 3106; the listener may
     * be null here.
     */
    public final boolean checkServiceReady(Service service, ActionListener listener) {
        boolean result = false;
        if (currentState == -1) {
            result = true;
            if (listener != null)
                listener.onFailure(null, 3105, "currentState == UNKNOWN !!!");
        } else if (service == null) {
            result = true;
            if (listener != null)
                listener.onFailure(null, 3106, "avtService == null !!!");
        }
        return result;
    }

    /**
     * Returns true when the caller should stop: either the state already equals expectState, which
     * is reported as onSuccess with a null invocation, or checkServiceReady refused. The listener
     * must be non-null, because onSuccess is called without a null check.
     */
    public final boolean checkState(int expectState, Service service, ActionListener listener) {
        WXCastLog.d("i", "currentState:" + currentState + " expectState:" + expectState);

        if (currentState == expectState) {
            listener.onSuccess(null);
            return true;
        } else {
            return checkServiceReady(service, listener);
        }
    }

    /**
     * The state is set to 5 and pushed to stateCallback before the listener hears of the failure.
     */
    public static void handleActionFailure(final DlnaController controller, ActionInvocation invocation, UpnpResponse operation, String msg, ActionListener listener) {
        controller.currentState = 5;
        if (controller.stateCallback != null) {
            controller.stateCallback.setPosition(5);
        }

        if (listener != null) {
            // A null response is reported as 3102, with the message passed through unchanged.
            if (operation == null) {
                listener.onFailure(invocation, 3102, msg);
            } else {
                // With a response the default is 3103; UPnP error 501 maps to 3109, 401 to 3107,
                // and 402 or Cling's INVALID_ARGS code to 3108. Example: a reply carrying 401
                // yields onFailure(invocation, 3107, msg).
                int code = 3103;
                if (invocation != null) {
                    WXCastLog.e("i", invocation.getFailure().getErrorCode() + "");
                    switch (invocation.getFailure().getErrorCode()) {
                        case 501:
                            code = 3109;
                            break;
                        case 401:
                            code = 3107;
                            break;
                        case 402:
                            code = 3108;
                            break;
                        default:
                            if (invocation.getFailure().getErrorCode() == ErrorCode.INVALID_ARGS.getCode()) {
                                code = 3108;
                            }
                    }
                }

                listener.onFailure(invocation, code, msg);
            }
        }
    }
}
