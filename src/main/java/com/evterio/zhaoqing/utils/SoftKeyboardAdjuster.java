/*
 * Moves a chosen view up by the keyboard height while the soft keyboard is shown. bind registers a
 * global layout listener on a container view. On each layout pass the listener compares the bottom
 * of the visible window frame with the measured screen height and translates the float view by the
 * gap. unbind removes the listener stored by bind.
 */
package com.evterio.zhaoqing.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardAdjuster {

    private final String tag = getClass().getSimpleName();
    private final Activity activity;
    /**
     * Zero means not yet measured. The first instance measures the default display and the value
     * is then kept for the process, so later size changes such as rotation do not update it.
     */
    private static int screenHeight = 0;
    private View rootView;
    /**
     * Holds a negative difference seen earlier, meaning the visible frame extended past the
     * measured height. It is added back when the keyboard is shown.
     */
    private int translationOffset = 0;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyboardAdjuster(Activity mContext) {
        activity = mContext;
        if (screenHeight == 0) {
            Display display = mContext.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.y;
        }
    }

    private void adjustFloatView(View floatView) {
        Rect r = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(r);
        // The difference is positive when the visible frame ends above the screen bottom, which is
        // how a shown keyboard appears; for example, screen 2200 with bottom 1400 gives 800.
        int heightDifference = screenHeight - r.bottom;
        LogUtils.logInfo(tag, "heightDifference=" + heightDifference);

        if (heightDifference < 0) {
            translationOffset = heightDifference;
        }

        // heightDifference - translationOffset指的是键盘高度

        if (heightDifference > 0) {
            // A duration of 0 moves the view straight into place. For example, a difference of 800
            // with an offset of -48 gives translationY -848.
            floatView.animate().translationY(-heightDifference + translationOffset).setDuration(0).start();
        } else {
            // A zero or negative difference means no keyboard, so the view returns to its resting
            // position with the default animation duration.
            floatView.animate().translationY(0).start();
        }
    }

    public void unbind() {
        if (layoutListener != null && rootView != null)
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * @param containerView 监听布局变化的根View
     * @param floatView     随键盘移动的View
     */
    public void bind(View containerView, View floatView) {
        this.rootView = containerView;
        // The lambda captures floatView and runs on every global layout of the container until
        // unbind removes it.
        layoutListener = () -> adjustFloatView(floatView);
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

}
