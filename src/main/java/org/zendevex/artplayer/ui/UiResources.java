/*
 * Holds fixed int constants, grouped by kind into three nested holder classes (Drawable2, Id and
 * Layout), which callers read as static fields; there is no state to change and no call order to
 * follow. Every field is static final and set to a literal, so each is a compile-time constant
 * that Java copies into the code that reads it, and an edited value only takes effect in callers
 * once they are recompiled too.
 */
package org.zendevex.artplayer.ui;

/**
 * Final with a private constructor, so it serves only as a namespace and can be neither subclassed
 * nor instantiated.
 */
public final class UiResources {
    private UiResources() {
        // NOP
    }

    /**
     * Within each group the values rise in the same order as the alphabetical order of the names,
     * and no value repeats within or across the three groups; keeping both properties when adding
     * an entry stops two names from sharing one number.
     */
    public static final class Drawable2 {
        public static final int progress_custom = 2131231123;
        public static final int salient_bg_btn_corner_stroke_white = 2131231133;
        public static final int salient_bg_loading = 2131231134;
        public static final int salient_bottom_pause = 2131231135;
        public static final int salient_bottom_play = 2131231136;
        public static final int salient_brightness = 2131231137;
        public static final int salient_icon_back = 2131231138;
        public static final int salient_icon_full_screen = 2131231139;
        public static final int salient_icon_narrow = 2131231140;
        public static final int salient_icon_pause = 2131231141;
        public static final int salient_icon_start = 2131231142;
        public static final int salient_icon_volume = 2131231143;
        public static final int salient_icon_volume_hover = 2131231144;
        public static final int salient_seek_bar_video_white = 2131231145;
        public static final int salient_seek_thumb_video_white = 2131231146;
        public static final int salient_selector_bottom_video_play = 2131231147;
        public static final int salient_selector_video_play = 2131231148;
        public static final int salient_selector_volume = 2131231149;
        public static final int salient_video_loading = 2131231150;
        public static final int salient_volume = 2131231151;

        private Drawable2() {
            // NOP
        }
    }

    /**
     * Names mix snake_case and camelCase and must keep these exact spellings, since callers refer
     * to the fields by name.
     */
    public static final class Id {
        public static final int bottom_seek_progress = 2131361957;
        public static final int cbBottomPlay = 2131361984;
        public static final int controlPlane = 2131362038;
        public static final int current = 2131362045;
        public static final int imgOperation = 2131362274;
        public static final int ivLeft = 2131362298;
        public static final int ivRight = 2131362299;
        public static final int ivVolume = 2131362300;
        public static final int layout_bottom = 2131362353;
        public static final int layout_top = 2131362365;
        public static final int llAlert = 2131362396;
        public static final int llOperation = 2131362397;
        public static final int llProgressTime = 2131362398;
        public static final int loading = 2131362428;
        public static final int pbOperation = 2131362609;
        public static final int start = 2131362851;
        public static final int start_layout = 2131362855;
        public static final int total = 2131362962;
        public static final int tvAlert = 2131362973;
        public static final int tvConfirm = 2131362974;
        public static final int tvProgressTime = 2131362977;
        public static final int tvTitle = 2131362979;
        public static final int video_cover = 2131363078;

        private Id() {
            // NOP
        }
    }

    /**
     * Holds a single entry; as with the other holders, its private constructor leaves only the
     * static field usable.
     */
    public static final class Layout {
        public static final int salient_layout_video_control_panel = 2131558721;

        private Layout() {
            // NOP
        }
    }
}
