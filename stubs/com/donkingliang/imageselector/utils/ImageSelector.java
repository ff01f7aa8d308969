package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Stand-in for donkingliang ImageSelector's entry point (com.donkingliang:ImageSelector, not served
 * by any registry). Written from this app's callers: a builder that opens
 * {@link ImageSelectorActivity}, where images on the device are picked; their file paths come back
 * to onActivityResult as a String ArrayList under {@link #SELECT_RESULT}.
 */
public class ImageSelector {

    /** Result key: ArrayList&lt;String&gt; of the picked images' file paths. */
    public static final String SELECT_RESULT = "select_result";

    public static final String KEY_MAX_SELECT_COUNT = "max_select_count";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    /** The callers ask for several images, with no camera entry and no preview: this stand-in offers neither. */
    public static class ImageSelectorBuilder {
        private int maxSelectCount = 0;

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean isSingle) {
            return this;
        }

        public ImageSelectorBuilder canPreview(boolean canPreview) {
            return this;
        }

        /** Most images that can be picked; 0 or less means no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(KEY_MAX_SELECT_COUNT, maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
