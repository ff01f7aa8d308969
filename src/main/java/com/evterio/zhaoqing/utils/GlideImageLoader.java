/*
 * Static wrappers around Glide load images into an ImageView from resource ids, GIFs, bitmaps,
 * files or URL strings, and can fit or crop the image before rounding its corners. Glide.with
 * binds each request to the lifecycle of the given context. loadFileWithCallback reports success
 * or failure through the LoadCallback interface. saveImageToFile blocks until a URL is decoded to
 * a bitmap and then hands it to a private writer that closes its stream in a finally block.
 */
package com.evterio.zhaoqing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlideImageLoader {

    /**
     * Tag for the load-failure log in loadFileWithCallback, also exposed through getTag.
     */
    private static final String TAG = "d";
    public static String getTag() {
        return TAG;
    }

    /**
     * 加载Resource资源
     *
     * @param context   Context
     * @param imageView ImageView
     * @param res       res
     */
    public static void loadResource(Context context, ImageView imageView, int res) {
        Glide.with(context)
                .load(res)
                .into(imageView);
    }

    /**
     * 加载GIF动图资源
     *
     * @param context   Context
     * @param imageView ImageView
     * @param res       res
     */
    public static void loadGif(Context context, ImageView imageView, int res) {
        // asGif makes Glide decode the resource as an animated GIF, so a resource that is not a
        // GIF fails to load rather than showing as a still image.
        Glide.with(context)
                .asGif()
                .load(res)
                .into(imageView);
    }

    /**
     * 加载位图
     *
     * @param context   Context
     * @param imageView ImageView
     * @param bitmap    资源图片
     */
    public static void loadBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        Glide.with(context)
                .load(bitmap)
                .into(imageView);
    }

    /**
     * 加载File文件
     *
     * @param context   Context
     * @param imageView ImageView
     * @param file      文件
     */
    public static void loadFile(Context context, ImageView imageView, File file) {
        Glide.with(context)
                .load(file)
                .into(imageView);
    }

    /**
     * 加载URL路径
     *
     * @param context   Context
     * @param imageView ImageView
     * @param filePath  文件路径
     */
    public static void loadUrl(Context context, ImageView imageView, String filePath) {
        Glide.with(context)
                .load(filePath)
                .into(imageView);
    }

    /**
     * 加载URL路径(图片自定义边角圆角)
     *
     * @param context   Context
     * @param imageView ImageView
     * @param filePath  文件路径
     */
    public static void loadCustomCorners(Context context, ImageView imageView, String filePath, int left_top, int left_bottom, int right_top, int right_bottom) {
        // Transformations run in order: CenterInside scales the image down to fit the view without
        // cropping, and the corners of that fitted image are then rounded. GranularRoundedCorners
        // takes pixel radii clockwise from top-left (top-left, top-right, bottom-right,
        // bottom-left), so the arguments are reordered from this method's left_top, left_bottom,
        // right_top, right_bottom order.
        Glide.with(context)
                .load(filePath)
                .apply(new RequestOptions()
                        .transform(new CenterInside()
                                , new GranularRoundedCorners(left_top, right_top, right_bottom, left_bottom)))
                .into(imageView);
    }

    /**
     * 加载URL路径(图片自定义边角圆角)
     *
     * @param context   Context
     * @param imageView ImageView
     * @param filePath  文件路径
     */
    public static void loadCenterCropCorners(Context context, ImageView imageView, String filePath, int left_top, int left_bottom, int right_top, int right_bottom) {
        // Uses the same corner reordering as loadCustomCorners, but CenterCrop first fills the
        // view and trims the overflow, so the rounded corners fall on the view's edges rather than
        // on a fitted image that may be smaller.
        Glide.with(context)
                .load(filePath)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new GranularRoundedCorners(left_top, right_top, right_bottom, left_bottom)))
                .into(imageView);
    }

    /**
     * 加载URL路径(相同点圆角)
     *
     * @param context   Context
     * @param imageView ImageView
     * @param filePath  文件路径
     */
    public static void loadRoundedCorners(Context context, ImageView imageView, String filePath, int roundSize) {
        // One pixel radius is applied to all four corners, after CenterInside has fitted the
        // image.
        Glide.with(context)
                .load(filePath)
                .apply(new RequestOptions()
                        .transform(new CenterInside()
                                , new RoundedCorners(roundSize)))
                .into(imageView);
    }


    /**
     * 加载URL路径(相同点圆角)
     *
     * @param context   Context
     * @param imageView ImageView
     * @param filePath  文件路径
     */
    public static void loadRoundedCornersWithError(Context context, ImageView imageView, String filePath, int roundSize, int err) {
        // err is a drawable resource id that Glide shows in place of the image when the load
        // fails.
        Glide.with(context)
                .load(filePath)
                .apply(new RequestOptions()
                        .transform(new CenterInside()
                                , new RoundedCorners(roundSize)))
                .error(err)
                .into(imageView);
    }


    /**
     * Receives the outcome of loadFileWithCallback: the decoded drawable on success, or a failure
     * signal that carries no cause.
     */
    public interface LoadCallback {
        void onResourceReady(Drawable source);

        void onLoadFailed();
    }

    /**
     * Works like loadFile, but a RequestListener forwards the result to callback, which may be
     * null. Both listener methods return false, so Glide still does its own handling afterwards:
     * it sets the drawable on the view on success and shows any error drawable on failure.
     */
    public static void loadFileWithCallback(Context context, ImageView imageView, File file, LoadCallback callback) {
        Glide.with(context)
                .load(file)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Glide may pass a null exception, so the failure is logged only when one
                        // is present.
                        if (e != null) {
                            LogUtils.logInfo(TAG, "onLoadFailed!!! e=" + e.toString());
                        }
                        if (callback != null)
                            callback.onLoadFailed();

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onResourceReady(resource);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     * 保存网络图片到文件
     *
     * @param context Context
     * @param url     图片地址
     * @param file    目标文件
     */
    public static void saveImageToFile(Context context, String url, File file) throws Exception {
        // A failed download or write is printed and then thrown on to the caller.
        try {
            // 指定下载尺寸, Integer.MIN_VALUE 即原始尺寸
            Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            // Reached only after the blocking get has returned a decoded bitmap. Because that wait
            // blocks the thread, saveImageToFile must run off the main thread, where Glide rejects
            // synchronous loads.
            writeBitmapToFile(bitmap, file);
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing keeps the original exception, such as ExecutionException or
            // InterruptedException from the future or IOException from the write, for the caller
            // to handle.
            throw e;
        }
    }

    /**
     * 以JPEG格式写入文件, 写完后关闭输出流
     *
     * @param bitmap 位图
     * @param file   目标文件
     */
    private static void writeBitmapToFile(Bitmap bitmap, File file) throws IOException {
        // Declared outside the try so the finally block can reach it. It stays null if opening the
        // file fails; in that case there is nothing to close and the FileNotFoundException
        // propagates.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG has no alpha channel, so transparent areas of the bitmap are not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            if (out != null) {
                try {
                    // flush has already run, so a failure while closing is only printed and is not
                    // thrown.
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
