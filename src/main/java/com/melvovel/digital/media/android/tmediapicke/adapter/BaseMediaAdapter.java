/*
 * Shared RecyclerView adapter base that holds the item list, the context and an inflater. It
 * routes RecyclerView's create and bind callbacks to the typed createItemHolder and bindItemHolder
 * that subclasses implement. The item count always follows listData, and the replace, add and
 * refresh helpers pair each list change with a matching notify call.
 */
package com.melvovel.digital.media.android.tmediapicke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseMediaAdapter<T, ItemHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed in is kept by reference, so addData also changes the caller's list.
     */
    public List<T>                      listData;

    public Context                      context;

    /**
     * LayoutInflater.
     */
    public final LayoutInflater layoutInflater;


    public BaseMediaAdapter(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData;
        // Subclasses inflate their row layouts through this inflater.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public abstract void bindItemHolder(ItemHolder holder, int position);

    public abstract ItemHolder createItemHolder(ViewGroup parent, int viewType);


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void refresh() {

        notifyDataSetChanged();
    }

    public void replaceData(List<T> listData) {

        this.listData = listData;

        notifyDataSetChanged();
    }

    /**
     * Appends to the current list. With 10 items held and 5 added, startIndex is 10 and endIndex,
     * which is really the added count, is 5, giving notifyItemRangeInserted(10, 5). Starting from
     * an empty list it falls back to a full refresh.
     */
    public void addData(List<T> listData) {
        int startIndex = this.listData.size();
        this.listData.addAll(listData);
        int endIndex = this.listData.size() - startIndex;
        if (startIndex == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startIndex, endIndex);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only source of holders for this adapter.
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


}
