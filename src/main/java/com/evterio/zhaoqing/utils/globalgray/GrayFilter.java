/*
 * Turns the app's windows grayscale by reaching into the framework's WindowManagerGlobal through
 * reflection. It replaces that class's list of root views with an ObservableList whose listener
 * gives each inserted view a hardware layer. That layer is painted through a color filter. The
 * views that already exist are copied in through addAll, which fires the same listener, so they
 * are grayed at once. Any reflection or cast failure is caught and only printed.
 */
package com.evterio.zhaoqing.utils.globalgray;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class GrayFilter {

    /**
     * flag 为 0 或 2 时不处理, 为 1 时整体置灰
     */
    public static void applyGrayscale(boolean gray, int flag) {
        if (!gray) {
            return;
        }
        try {
            final Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            // Flag 0 or 2 returns before anything is touched, and 1 sets saturation to zero. Any
            // other value keeps the identity matrix, so views still get a hardware layer but keep
            // their colors.
            switch (flag) {
                case 0:
                    return;
                case 1:
                    colorMatrix.setSaturation(0);
                    break;
                case 2:
                    return;
                default:
                    break;
            }

            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

            Class<?> windowManagerGLobalClass = Class.forName("android.view.WindowManagerGlobal");
            final Method getInstanceMethod = windowManagerGLobalClass.getDeclaredMethod("getInstance");
            getInstanceMethod.setAccessible(true);
            // getInstance is static, so the receiver passed to invoke is ignored.
            final Object mGlobal = getInstanceMethod.invoke(windowManagerGLobalClass);

            Field mViewsField = windowManagerGLobalClass.getDeclaredField("mViews");
            mViewsField.setAccessible(true);
            Object mViewsObject = mViewsField.get(mGlobal);
            // This cast and the one at addAll assume the field holds an ArrayList. Otherwise the
            // ClassCastException lands in the catch below.
            Log.d("GlobalGray", "((ArrayList<View>) mViewsObject).size()---" + ((ArrayList<View>) mViewsObject).size());
            ObservableList<View> viewLayerTypeList = new ObservableList<>();
            // viewLayerTypeList 集合改变的时候添加监听, 确保新增的View都设置Paint
            viewLayerTypeList.addListener(new ObservableList.Listener() {
                @Override
                public void onInserted(ArrayList list, int start, int count) {
                    Log.d("GlobalGray", "onAdd--start--" + start);
                    Log.d("GlobalGray", "onAdd--count--" + count);
                    // The list here is the observable list itself, and start..start+count are the
                    // entries just added. Indexes past the end and null entries are skipped.
                    for (int i = start; i < start + count; i++) {
                        if (i >= list.size() || list.get(i) == null) {
                            continue;
                        }
                        View decorView = (View) list.get(i);
                        if (decorView != null) {
                            // The paint's color filter is applied when the hardware layer is
                            // composited, which grays the whole view tree under that root.
                            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                        }
                    }
                }

                @Override
                public void onRemoved(ArrayList list, int start, int count) {

                }

                @Override
                public void onChanged(ArrayList list, int start, int count) {

                }
            });
            // The existing views are copied first, which grays them through onInserted. Then the
            // framework field is pointed at the new list, so views later added through its add
            // methods get the same paint.
            viewLayerTypeList.addAll((ArrayList<View>) mViewsObject);
            mViewsField.set(mGlobal, viewLayerTypeList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
