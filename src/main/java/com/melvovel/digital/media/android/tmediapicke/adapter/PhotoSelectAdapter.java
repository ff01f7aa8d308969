/*
 * Shows image thumbnails in a RecyclerView and keeps a numbered multi-selection capped by
 * selectLimit. selectedPaths keeps the chosen item ids in click order, and bind shows each
 * selected item's 1-based place in that list as a badge. selectedPositions keeps the positions to
 * rebind when that numbering shifts. A click toggles the item, rebinds the affected rows, then
 * reports the new count to the OnItemClickListener. getSelectedItems returns the chosen items in
 * list order.
 */
package com.melvovel.digital.media.android.tmediapicke.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovel.digital.media.android.tmediapicke.R;
import com.melvovel.digital.media.android.tmediapicke.models.ImageItem2;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends BaseMediaAdapter<ImageItem2, PhotoSelectAdapter.PhotoSelectViewHolder> {

    /**
     * Item ids in the order they were selected; an id's index plus one is the number shown on its
     * badge.
     */
    private ArrayList<String> selectedPaths;

    /**
     * Positions captured at bind time, used only to know which rows to rebind.
     */
    private ArrayList<Integer> selectedPositions;

    private OnItemClickListener onItemClickListener;

    /**
     * Maximum number of selections; 0 lifts the cap, as the click check shows.
     */
    private int selectLimit;


    public PhotoSelectAdapter(Context context, List<ImageItem2> photoInfoList, int selectLimit) {
        super(context, photoInfoList);
        this.selectLimit = selectLimit;
        selectedPaths = new ArrayList<>();
        selectedPositions = new ArrayList<>();
    }

    @Override
    public void bindItemHolder(PhotoSelectViewHolder photoSelectViewHolder, int position) {
        photoSelectViewHolder.bind(context, listData.get(position), position);
    }

    @Override
    public PhotoSelectViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new PhotoSelectViewHolder(layoutInflater.inflate(R.layout.recycle_photo_select_item, parent, false));
    }

    /**
     * Needed because removing one id shifts the badge number of every later selection, and each of
     * those rows must redraw.
     */
    private void refreshSelectedItems() {
        for (Integer position : selectedPositions) {
            notifyItemChanged(position);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Follows listData order, not the badge numbers: if item 7 was picked first and item 3 second,
     * the result lists item 3 and then item 7.
     */
    public ArrayList<ImageItem2> getSelectedItems() {
        ArrayList<ImageItem2> list = new ArrayList<>();

        for (ImageItem2 mediaItem : listData) {
            if (selectedPaths.indexOf(mediaItem.getId()) != -1) {
                list.add(mediaItem);
            }
        }
        return list;
    }

    public class PhotoSelectViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverView;

        public TextView selectNumberView;


        public PhotoSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.iv_image);
            selectNumberView = (TextView) itemView.findViewById(R.id.tv_select);
        }

        public void bind(Context context, final ImageItem2 item, final int position) {
            if (selectedPaths.indexOf(item.getId()) != -1) {
                // Selecting A, B and C shows 1, 2 and 3. Deselecting A makes B show 1 and C show 2
                // once they rebind.
                selectNumberView.setText((selectedPaths.indexOf(item.getId()) + 1) + "");
                selectNumberView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
                // change size.
                selectNumberView.setVisibility(View.INVISIBLE);
            }

            Glide.with(context)
                    .load(item.getThumbnailsData())
                    .placeholder(R.drawable.image_placeholder)
                    .into(coverView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At the cap, clicking an unselected item returns without any change or
                    // callback, while clicking a selected one still goes through and deselects it.
                    if (selectedPaths.size() == selectLimit &&
                            selectedPaths.indexOf(item.getId()) == -1 && selectLimit != 0) {
                        return;
                    }
                    if (selectedPaths.indexOf(item.getId()) != -1) {

                        selectedPaths.remove(item.getId());
                        selectedPositions.remove(Integer.valueOf(position));

                        // The deselected position has already left selectedPositions, so it is
                        // notified here to hide its badge.
                        notifyItemChanged(position);
                    } else {
                        selectedPaths.add(item.getId());
                        selectedPositions.add(position);
                    }

                    refreshSelectedItems();

                    // The listener runs after the selection is updated, so selectedItemCount is
                    // the count after this click.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, item, selectedPaths.size(), position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, ImageItem2 item, int selectedItemCount, int position);

    }
}
