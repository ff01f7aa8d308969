/*
 * A ViewFlipper that cycles through a supplied list of views, using the R.anim in and out
 * animations. It flips every 3000 ms unless setInterval changes that. setViews replaces the
 * children, gives each a click handler that reports its index to the single listener, and starts
 * flipping.
 */
package com.evterio.zhaoqing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.evterio.zhaoqing.R;

import java.util.List;

public class UpRollView extends ViewFlipper {

    public interface OnItemClickListener {

        public void onItemClick(int position, View view);
    }

    /**
     * 轮播的时间间隔
     */
    private int interval = 3000;

    private Context context;

    private OnItemClickListener listener;

    public UpRollView(Context context) {
        super(context);
        init(context);
    }

    public UpRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The click handlers read the listener through this at click time. A listener set after
     * setViews therefore still receives clicks, and a null one makes clicks do nothing.
     */
    public static OnItemClickListener getOnItemClickListener(UpRollView upRollView) {
        return upRollView.listener;
    }

    /**
     * 初始化控件
     */
    private void init(Context context) {
        this.context = context;
        // The flip interval is in milliseconds.
        setFlipInterval(interval);
        setInAnimation(context, R.anim.in);
        setOutAnimation(context, R.anim.out);
    }

    /**
     * 设置循环轮播的时间间隔
     */
    public void setInterval(int interval) {
        this.interval = interval;
        setFlipInterval(interval);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置轮播的view数组
     */
    public void setViews(final List<View> views) {
        // A null or empty list returns early, so the current children and flipping state stay as
        // they were.
        if (views == null || views.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Each handler keeps its own final copy of the index. The handler replaces any click
            // listener the view already had.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemClickListener(UpRollView.this) != null) {
                        getOnItemClickListener(UpRollView.this).onItemClick(position, views.get(position));
                    }
                }
            });
            // Each view must not already have a parent, because addView rejects a child that has
            // one.
            addView(views.get(i));
        }
        // Flipping starts only after all children are added.
        startFlipping();
    }
}
