/*
 * Holds names and codes shared across the sender: PlayState values kept in the controller's
 * transport state, ActionName strings that tag state-change and error notifications, enums for
 * loop mode, media type and resolution, and ErrorCode2 integer codes grouped into ranges by cause.
 */
package com.pelnemex.dlnasender.api;

public class DlnaConstants {
    /**
     * TransportStateCallback sets Play, Pause and Complete; a STOPPED transport becomes Complete,
     * not Stop.
     */
    public enum PlayState {
        Loading,
        Play,
        Pause,
        Stop,
        Complete,
    }

    /**
     * Plain string keys naming which action a notification belongs to; the callbacks here pass
     * GET_MUTE, SET_MUTE, GET_VOLUME and GET_STATE as the first argument of notifyStateChanged and
     * notifyError.
     */
    public static class ActionName {
        public final static String START = "Start";
        public final static String GET_MUTE = "GetMute";
        public final static String SET_MUTE = "SetMute";
        public final static String GET_VOLUME = "GetVolume";
        public final static String SET_VOLUME = "SetVolume";
        public final static String SEEK_TO = "SeekTo";
        public final static String GET_POSITION = "GetPosition";
        public final static String PLAY = "Play";
        public final static String PAUSE = "Pause";
        public final static String STOP = "Stop";

        public final static String UPDATE_POSITION = "UpdatePosition";
        /**
         * Tags the transport state changes reported by TransportStateCallback, not a single user
         * command.
         */
        public final static String GET_STATE = "GetState";
    }

    public enum LoopMode {
        NO_LOOP,
        LIST_LOOP,
    }

    public enum MediaType {
        PIC,
        AUDIO,
        VIDEO,
        UNKNOWN,
    }

    /**
     * MediaUrl uses STD when no resolution is set.
     */
    public enum Resolution {
        LOW_HIGH,//极清
        STD,//标清
        HIGH,//高清
        HD,//超清
        S_HD,//超高清
    }
    /**
     * Codes fall in blocks of a thousand: 1xxx for bad arguments or state, 2xxx for device
     * problems with 21xx for services, and 3xxx for failed actions with 31xx for media-specific
     * failures such as seek, volume or URI errors.
     */
    public static class ErrorCode2 {
        // ==================== 参数错误 (1000-1999) ====================
        /** 无效的参数 */
        public static final int INVALID_ARGS = 1000;

        public static final int INVALID_STATE = 1001;           // 无效的状态（如重复操作）


        // ==================== 设备错误 (2000-2999) ====================
        /** 设备未找到 */
        public static final int DEVICE_NOT_FOUND = 2000;
        public static final int DEVICE_OFFLINE = 2001;          // 设备连接超时/离线
        public static final int DEVICE_TIMEOUT = 2002;          // 设备连接超时
        public static final int DEVICE_BUSY = 2003;             // 设备忙（正在执行其他操作）

        // 服务错误 (21xx)
        public static final int SERVICE_UNAVAILABLE = 2100;     // 服务不可用

        // ==================== 功能/指令错误 (3000-3999) ====================
        /** 操作失败 */
        public static final int ACTION_FAILED = 3000;
        public static final int ACTION_TIMEOUT = 3001;           // 操作超时
        public static final int ACTION_CANCELLED = 3002;         // 操作被取消
        public static final int ACTION_UNSUPPORTED = 3003;       // 操作不支持

        // 媒体相关错误
        public static final int MEDIA_NOT_FOUND = 3101;         // 读取文件失败
        public static final int MEDIA_UNSUPPORTED = 3102;       // 不支持的媒体格式
        public static final int MEDIA_LOAD_FAILED = 3103;       // 媒体加载失败
        public static final int MEDIA_PLAY_FAILED = 3104;       // 媒体播放失败
        public static final int SEEK_FAILED = 3105;             // 跳转失败
        public static final int VOLUME_FAILED = 3106;           // 设置音量失败
        public static final int MUTE_FAILED = 3107;             // 静音失败
        public static final int URI_FAILED = 3108;              // 设置 URI 失败
        public static final int STATE_FAILED = 3109;            // 获取状态失败
    }
}
