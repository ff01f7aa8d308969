/*
 * Draws outlined text by keeping a second TextView that is never attached to the layout. That view
 * uses a black 3px stroke paint and is drawn onto the same canvas before this view's own text.
 * Each constructor builds the twin from the same arguments and then styles it through setupStroke.
 * Text, layout params, measure specs and bounds are copied onto the twin during measure, layout
 * and setLayoutParams.
 */
package com.evterio.zhaoqing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带描边的文字
 */
public class StrokeTextView extends AppCompatTextView {

    // 绘制在底层的描边文字
    private TextView textView;

    public StrokeTextView(Context context) {
        super(context);
        init(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context) {
        textView = new TextView(context);
        setupStroke();
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        textView = new TextView(context, attrs, defStyle);
        setupStroke();
    }

    private void init(Context context, AttributeSet attrs) {
        textView = new TextView(context, attrs);
        setupStroke();
    }

    /**
     * 设置描边样式
     */
    public void setupStroke() {
        // The twin shares this view's attributes, but setupStroke overrides its paint style and
        // color. Gravity is copied only here, so a later setGravity on this view is not mirrored.
        TextPaint tp = textView.getPaint();
        tp.setStrokeWidth(3);
        tp.setStyle(Paint.Style.STROKE);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stroke is drawn first so this view's fill text lands on top. Reversing the order
        // would cover the fill with the outline.
        textView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        textView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence cs = textView.getText();
        // The twin's text is resynced only when it differs, and a redraw is queued so the outline
        // follows text changes.
        if (cs == null || !cs.equals(getText())) {
            textView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The twin is measured with the same specs so its text wraps like this view's.
        textView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Both views hold the same LayoutParams object.
        textView.setLayoutParams(params);
    }
}
