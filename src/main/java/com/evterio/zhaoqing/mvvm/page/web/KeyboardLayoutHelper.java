/*
 * Resizes an Activity's content view so it stays within the area the soft keyboard leaves visible.
 * attach registers a global layout listener on the first child of the content frame. The first
 * layout records that child's height, and on every later layout the visible window height is
 * compared with the root view height. When more than a quarter of the root is hidden, the child is
 * shrunk to fit; otherwise its saved height is restored.
 */
package com.evterio.zhaoqing.mvvm.page.web;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.evterio.zhaoqing.utils.DebugLog;

public class KeyboardLayoutHelper {
    /**
     * Added to the shrunk height on KitKat and later, as passed in by the caller.
     */
    private int statusBarHeight;
    /**
     * The child's height at the first layout pass, restored whenever the keyboard gap drops to a
     * quarter of the root or less.
     */
    private int savedHeight;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private boolean needsLayout = true;
    /**
     * Starts at 0, so the first layout pass always sets an explicit height.
     */
    private int lastVisibleHeight;

    private KeyboardLayoutHelper(Activity activity, int statusBarHeight) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        this.statusBarHeight = statusBarHeight;

        DebugLog.logError("高度>" + statusBarHeight);
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Only the first child of the content frame is resized.
        this.contentView = content.getChildAt(0);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (needsLayout) {
                            savedHeight = contentView.getHeight();
                            needsLayout = false;
                        }
                        adjustContentHeight();
                    }
                }
        );
        // A child of the content FrameLayout holds FrameLayout.LayoutParams; the listener only
        // fires on a later layout pass, after this field is set.
        this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
    }

    public static void attach(Activity activity, int statusBarHeight) {
        // No reference needs to be kept, because the registered layout listener holds the helper
        // for as long as the view tree exists.
        new KeyboardLayoutHelper(activity, statusBarHeight);
    }

    private int getVisibleHeight() {
        Rect frame = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(frame);
        // Height of the window area not covered by system bars or the keyboard.
        return (frame.bottom - frame.top);
    }

    // Shrinks the content to the visible area while the soft keyboard covers more than a quarter of the screen
    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        // Changing the height triggers another layout pass; this check makes that pass do nothing
        // and stops a relayout loop.
        if (visibleHeight != this.lastVisibleHeight) {
            int rootViewHeight = this.contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - visibleHeight;
            // With a root of 2000 and a visible height of 1200, the difference is 800, which
            // exceeds 500, so the height becomes 1200 plus statusBarHeight, e.g. 1260 for a bar of
            // 60.
            if (heightDifference > (rootViewHeight / 4)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this.contentParams.height = rootViewHeight - heightDifference + this.statusBarHeight;
                } else {
                    this.contentParams.height = rootViewHeight - heightDifference;
                }
            } else {
                // Small gaps such as the navigation bar alone (e.g. 2000 − 1900 = 100) are not
                // treated as a keyboard.
                this.contentParams.height = this.savedHeight;
            }
            this.contentView.requestLayout();
            this.lastVisibleHeight = visibleHeight;
        }
    }

}
