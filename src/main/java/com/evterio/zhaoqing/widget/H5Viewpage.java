/*
 * ViewPager whose paging can be switched off. While locked is true, touch events bypass the
 * ViewPager's own intercept and touch handling, so swipes stay with the child views.
 */
package com.evterio.zhaoqing.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可锁定左右滑动的ViewPager：H5页面里有横向滑动的内容时锁住，避免翻页。
 */
public class H5Viewpage extends ViewPager {

    private boolean locked;

    public H5Viewpage(Context context) {
        super(context);
    }

    public H5Viewpage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, the short-circuit returns false without calling super, so the gesture is
        // never taken from the child.
        return !locked && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }
}
