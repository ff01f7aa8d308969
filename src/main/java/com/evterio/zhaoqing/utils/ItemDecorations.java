/*
 * RecyclerView item decorations add spacing around each child. Margins are given in dp and
 * converted to pixels through SizeUtils on every offset query. The horizontal and vertical
 * variants pad every item the same way. The grid variant uses the item's adapter position and the
 * span count to leave out the top gap on the first row, the left gap on the first column and the
 * right gap on the last column.
 */
package com.evterio.zhaoqing.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class ItemDecorations {
    /**
     * 水平间距RecyclerView装饰器
     */
    public static class HorizontalMarginDecoration extends RecyclerView.ItemDecoration {
        private final int leftMargin;
        private final int rightMargin;

        public HorizontalMarginDecoration(int leftMargin, int rightMargin) {
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every item gets the same left and right offsets, including the first and the last,
            // so neighbours end up leftMargin plus rightMargin apart; for example, 4 and 4 dp give
            // 8 dp between items.
            outRect.left = SizeUtils.dp2px(leftMargin);
            outRect.right = SizeUtils.dp2px(rightMargin);
        }
    }

    /**
     * 垂直间距RecyclerView装饰器
     */
    public static class VerticalMarginDecoration extends RecyclerView.ItemDecoration {
        private final int topMargin;
        private final int bottomMargin;

        public VerticalMarginDecoration(int topMargin, int bottomMargin) {
            this.topMargin = topMargin;
            this.bottomMargin = bottomMargin;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // As with the horizontal variant, the gaps between neighbours add up: a top of 5 dp
            // and a bottom of 5 dp give 10 dp between rows.
            outRect.top = SizeUtils.dp2px(topMargin);
            outRect.bottom = SizeUtils.dp2px(bottomMargin);
        }
    }

    /**
     * 网格间距装饰器
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int topMargin;
        private final int leftMargin;
        private final int rightMargin;

        public GridSpacingDecoration(int topMargin, int leftMargin, int rightMargin, int rawSize) {
            this.topMargin = topMargin;
            this.leftMargin = leftMargin;
            this.rightMargin = rightMargin;
            // The last argument is the number of columns. Every position test below divides by it,
            // so it must be positive.
            this.spanCount = rawSize;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Integer division gives the row, which assumes that each item takes one span. With
            // spanCount 3, positions 0 to 2 are row 0 and get no top offset, while position 4 is
            // in row 1 and gets one.
            if (parent.getChildAdapterPosition(view) / spanCount > 0) {
                outRect.top = SizeUtils.dp2px(topMargin);
            }
            // The remainder gives the column. With spanCount 3, position 4 is column 1 and gets
            // both side offsets, column 0 gets no left offset and column 2 gets no right offset. A
            // view with no adapter position (-1) has remainder -1, so it gets both side offsets
            // and no top offset.
            if (parent.getChildAdapterPosition(view) % spanCount != 0) {
                outRect.left = SizeUtils.dp2px(leftMargin);
            }

            if (parent.getChildAdapterPosition(view) % spanCount != spanCount - 1) {
                outRect.right = SizeUtils.dp2px(rightMargin);
            }
        }
    }
}
