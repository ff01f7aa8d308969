/*
 * TabLayout subclass that adds no behavior of its own; the two-argument constructor lets it be
 * inflated from layout XML.
 */
package com.evterio.zhaoqing.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * 电视直播的频道标签栏。
 */
public class LiveTabLayout extends TabLayout {

    public LiveTabLayout(Context context) {
        super(context);
    }

    public LiveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
