package com.melvovel.digital.media.android.tmediapicke;

/**
 * The picker's resource ids under kind names, read from R (the ids are not compile-time
 * constants, so they are compared with if/else, never in a switch).
 */
public final class Resources2 {

    public static final class IdRes {
        public static final int iv_return = R.id.iv_return;
        public static final int media_select_tablayout = R.id.media_select_tablayout;
        public static final int media_select_title = R.id.media_select_title;
        public static final int media_select_toolbar = R.id.media_select_toolbar;
        public static final int media_select_viewpager = R.id.media_select_viewpager;
        public static final int pb_progress = R.id.pb_progress;
        public static final int recycle_album_select = R.id.recycle_album_select;
        public static final int recycle_audio_select = R.id.recycle_audio_select;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_error = R.id.tv_error;
        public static final int tv_selected = R.id.tv_selected;
        public static final int tv_title = R.id.tv_title;
    }

    public static final class LayoutRes {
        public static final int activity_audio_album = R.layout.activity_audio_album;
        public static final int activity_audio_select = R.layout.activity_audio_select;
        public static final int activity_media_select = R.layout.activity_media_select;
        public static final int activity_photo_album = R.layout.activity_photo_album;
    }

    public static final class StringRes {
        public static final int text_audio_album = R.string.text_audio_album;
        public static final int text_music = R.string.text_music;
        public static final int text_photo_album = R.string.text_photo_album;
        public static final int text_selected = R.string.text_selected;
        public static final int text_selected_limit = R.string.text_selected_limit;
    }

    public static final class ColorRes {
        public static final int home_mainly_white = R.color.home_mainly_white;
        public static final int tMediaPickerDividerLine = R.color.tMediaPickerDividerLine;
    }

    public static final class BoolRes {
        public static final int tMediaPickerIsShowSelected = R.bool.tMediaPickerIsShowSelected;
    }
}
