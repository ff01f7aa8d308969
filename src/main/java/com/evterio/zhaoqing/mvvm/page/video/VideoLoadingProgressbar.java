/*
 * Draws a looping loading indicator: a horizontal line centered in the view that widens outward,
 * fades as it grows, and then snaps back. A Handler message re-posts itself every interval
 * milliseconds and invalidates the view each time, and each onDraw widens the line by 30 px.
 * onSizeChanged makes the stroke as thick as the view is tall. Becoming visible restarts the loop,
 * while hiding or detaching the view removes its messages.
 */
package com.evterio.zhaoqing.mvvm.page.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoLoadingProgressbar extends View {
    private int width, height;

    /**
     * offset is the length of the drawn line in pixels, and resetValue is the length it restarts
     * from after exceeding the width.
     */
    private int offset = 100;
    private int resetValue = 100;
    private int color = Color.WHITE;
    private int interval = 20;


    private Paint paint = new Paint();

    private Handler handler;


    public VideoLoadingProgressbar(Context context) {
        this(context, null);
    }

    public VideoLoadingProgressbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setColor(color);

        // The no-argument Handler uses the constructing thread's Looper. Because each message
        // posts the next one, a single message keeps the loop running until its messages are
        // removed.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                invalidate();
                sendEmptyMessageDelayed(1, interval);
            }
        };

        // Starts the loop at construction if the view is already visible; later changes go through
        // onVisibilityChanged.
        if (getVisibility() == VISIBLE) {
            handler.sendEmptyMessageDelayed(1, interval);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        paint.setStrokeWidth(height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 线条从中间向两侧扩展，越宽越透明
        offset += 30;
        // With width 600, the lengths run 130, 160, … 580, then 610 exceeds the width and the
        // length resets to 100.
        if (offset > width) {
            offset = resetValue;
        }

        // Integer division: at offset 300 of 600 the alpha is 255 - 127 = 128. At 580 it would be
        // 9, so the floor of 30 applies.
        int alpa = 255 - 255 * offset / width;
        if (alpa < 30) {
            alpa = 30;
        }

        paint.setAlpha(alpa);

        canvas.drawLine(width / 2f - offset / 2f, height / 2f, width / 2f + offset / 2f, height / 2f, paint);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears every queued message so the loop stops once the view leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            // Removing pending message 1 first keeps repeated VISIBLE callbacks from starting a
            // second loop that would double the speed.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, interval);
        } else {
            handler.removeCallbacksAndMessages(null);
        }

    }
}
