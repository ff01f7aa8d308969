package com.lmx.library.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the adapter base of the lmx short-video pager library (com.lmx.library.media, not
 * served by any registry): the adapter of a {@link VideoPlayRecyclerView}, told which page has
 * become the current one.
 */
public abstract class VideoPlayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Called when the page at itemPosition has settled as the current page (also for the first
     * page once it is laid out); itemView is that page's view.
     */
    public abstract void onPageSelected(int itemPosition, View itemView);
}
