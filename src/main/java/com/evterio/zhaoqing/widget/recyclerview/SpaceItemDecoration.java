/*
 * Item decoration that puts a fixed left gap, in pixels, before every item except the adapter's
 * first.
 */
package com.evterio.zhaoqing.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表项之间的间距（像素），第一项前不留。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The first item has position 0, and a view no longer in the adapter gives -1, so both
        // keep outRect at the zero offsets RecyclerView passes in.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
