/*
 * Draws separators between RecyclerView rows, either from a Drawable or as filled rectangles from
 * a Paint. getItemOffsets reserves dividerHeight pixels under every item. onDraw then paints by
 * orientation: vertical draws a strip to the right of each child across the padded height, and
 * horizontal draws a strip under each child across the padded width. The constructor chosen
 * decides what is drawn: the theme's list divider, a given drawable, or a colored paint in
 * addition to the theme divider.
 */
package com.melvovel.digital.media.android.tmediapicke.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Resolved against the context's theme in the base constructor to get the default listDivider
     * drawable.
     */
    private static final int[] ATTRS = new int[] {
            android.R.attr.listDivider
    };

    private Drawable divider;

    /**
     * Thickness in pixels of each divider and of the gap reserved below each item; 2 unless a
     * constructor sets it.
     */
    private int dividerHeight = 2;

    private Paint dividerPaint;

    private int orientation;

    private boolean drawLastDivider = false;

    public DividerItemDecoration(Context context, int orientation) {
        // Any value other than RecyclerView.VERTICAL or RecyclerView.HORIZONTAL throws
        // IllegalArgumentException before anything is loaded.
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been read from it.
        a.recycle();

    }

    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, drawableId);
        // The reserved gap takes the drawable's own intrinsic height.
        dividerHeight = divider.getIntrinsicHeight();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor, boolean drawLastDivider) {
        // The theme divider loaded by the delegated constructor stays set, so each gap gets both
        // that drawable and the painted rectangle.
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);

        this.drawLastDivider = drawLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The offset always goes below the item, whichever orientation was chosen.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == RecyclerView.VERTICAL) {
            drawVerticalDividers(c, parent);
        } else {
            drawHorizontalDividers(c, parent);
        }
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingLeft();
        int bottom = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // When drawLastDivider is false the loop stops one child early, so with 5 children only 4
        // dividers are drawn. Only this horizontal branch reads the flag.
        int drawLastDividerChild = 0;
        if (!drawLastDivider) {
            drawLastDividerChild = 1;
        }

        for (int i = 0; i < childCount - drawLastDividerChild; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each strip starts just past the child's bottom margin and is dividerHeight tall;
            // here top and bottom hold the left and right edges.
            final int top2 = child.getBottom() + params.bottomMargin;
            final int bottom2 = top2 + dividerHeight;
            if (divider != null) {
                divider.setBounds(top, top2, bottom, bottom2);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(top, top2, bottom, bottom2, dividerPaint);
            }
        }
    }

    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each strip starts just past the child's right margin and is dividerHeight wide,
            // spanning the parent's height inside its padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
