/*
 * Image view that, when it has a drawable, takes the width offered by the parent and derives its
 * height from the drawable's aspect ratio. Without a drawable, normal measuring applies.
 */
package com.evterio.zhaoqing.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ResizablieImageview extends AppCompatImageView {

    public ResizablieImageview(@NonNull Context context) {
        super(context);
    }

    public ResizablieImageview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizablieImageview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The width is taken from the spec whatever its mode, so an UNSPECIFIED spec of size 0
            // measures as 0.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // The float ratio is rounded up to whole pixels. Example: width 1080 and a 400x300
            // drawable give ceil(1080*300/400) = 810.
            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
