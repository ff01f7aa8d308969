/*
 * Data binding adapters for the imageUrl attribute that pass the load to GlideImageLoader, chosen
 * by the bound value: an int resource id, a URL string, or a URL together with imageRadius for
 * rounded corners.
 */
package com.evterio.zhaoqing.mvvm.utils;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.LogUtils;

public class ImageBindingAdapter {

    private static final String TAG = "a";

    @BindingAdapter("imageUrl")
    public static void loadImageRes(ImageView imageView, int resId) {
        LogUtils.logInfo(TAG,"loadImage-->resId=" + resId);
        GlideImageLoader.loadResource(imageView.getContext(), imageView, resId);
    }

    @BindingAdapter("imageUrl")
    public static void loadImageUrl(ImageView imageView, String url) {
        LogUtils.logInfo(TAG,"loadImage-->url=" + url);
        GlideImageLoader.loadUrl(imageView.getContext(), imageView, url);
    }

    @BindingAdapter({"imageUrl","imageRadius"})
    public static void loadRoundedImage(ImageView imageView, String url, int radius) {
        LogUtils.logInfo(TAG,"loadImage-->url=" + url + " radius=" + radius);
        // The radius is taken in dp and converted to pixels; for example, 8 dp on a density-2
        // screen becomes 16 px.
        GlideImageLoader.loadRoundedCorners(imageView.getContext(), imageView, url, SizeUtils.dp2px(radius));
    }

}
