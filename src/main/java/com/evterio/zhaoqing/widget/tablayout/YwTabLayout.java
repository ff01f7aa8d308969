/*
 * Adds nothing to TabLayout; it only supplies the context constructor and the attribute-set
 * constructor used when inflating from XML.
 */
package com.evterio.zhaoqing.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * 首页等顶部的分类标签栏。
 */
public class YwTabLayout extends TabLayout {

    public YwTabLayout(Context context) {
        super(context);
    }

    public YwTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
