package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGABaseAdapter's BGARecyclerViewAdapter (cn.bingoogolapple:bga-baseadapter, not
 * served by any registry). Written from this app's callers: a RecyclerView adapter over a list,
 * one item layout, rows filled by {@link #fillData}, and header views through
 * {@link #getHeaderAndFooterAdapter()} (the adapter to hand to the RecyclerView once headers are
 * used).
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {

    protected Context mContext;
    protected int mDefaultItemLayoutId;
    protected List<M> mData = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    private BGAHeaderAndFooterAdapter mHeaderAndFooterAdapter;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    /** Fills one row; position is the model's index in {@link #getData()}. */
    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @NonNull
    @Override
    public BGARecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mDefaultItemLayoutId, parent, false);
        return new BGARecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BGARecyclerViewHolder holder, int position) {
        fillData(holder.getViewHolderHelper(), position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    /** Replaces the rows with a copy of the given list; null empties the adapter. */
    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<M>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** Appends the given rows after the present ones. */
    public void addMoreData(List<M> data) {
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /** The adapter that shows the header views above this adapter's rows. */
    public BGAHeaderAndFooterAdapter getHeaderAndFooterAdapter() {
        if (mHeaderAndFooterAdapter == null) {
            mHeaderAndFooterAdapter = new BGAHeaderAndFooterAdapter(this);
        }
        return mHeaderAndFooterAdapter;
    }

    public void addHeaderView(View headerView) {
        getHeaderAndFooterAdapter().addHeaderView(headerView);
    }
}
