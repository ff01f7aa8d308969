package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for BGABaseAdapter's BGARecyclerViewHolder (not served by any registry): the row holder
 * of {@link BGARecyclerViewAdapter}, carrying its {@link BGAViewHolderHelper}.
 */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {

    private final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(View itemView) {
        super(itemView);
        mViewHolderHelper = new BGAViewHolderHelper(this);
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }
}
