package com.lmx.library.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the lmx short-video pager library's VideoPlayRecyclerView (com.lmx.library.media,
 * not served by any registry): a vertical RecyclerView that pages one item at a time and tells its
 * {@link VideoPlayAdapter} which page is current, after each settled scroll and for the first page
 * once it is laid out.
 */
public class VideoPlayRecyclerView extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int currentPosition = NO_POSITION;

    public VideoPlayRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        currentPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (currentPosition == NO_POSITION && getChildCount() > 0) {
            // After the layout pass, because the adapter may add views to the page it is told of.
            post(this::selectSnappedPage);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            selectSnappedPage();
        }
    }

    /** Tells the adapter about the page the pager rests on, if it differs from the current one. */
    private void selectSnappedPage() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || !(getAdapter() instanceof VideoPlayAdapter)) {
            return;
        }
        View pageView = snapHelper.findSnapView(layoutManager);
        if (pageView == null) {
            return;
        }
        int position = getChildAdapterPosition(pageView);
        if (position != NO_POSITION && position != currentPosition) {
            currentPosition = position;
            ((VideoPlayAdapter<?>) getAdapter()).onPageSelected(position, pageView);
        }
    }
}
