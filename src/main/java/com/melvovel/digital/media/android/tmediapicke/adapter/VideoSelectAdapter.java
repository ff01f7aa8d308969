/*
 * Shows video items with a thumbnail, a duration label and a selection badge, and lets the user
 * toggle them on and off up to a limit. Selection state lives in two lists inside the adapter. One
 * holds item ids in tap order, and an id's index there gives its 1-based badge number. The other
 * holds the adapter positions of those items, which are redrawn after each toggle so the numbers
 * stay in step. Each tap goes to an optional listener with the new selection count, and
 * getSelectedVideos maps the ids back to items.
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
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectAdapter extends BaseMediaAdapter<VideoItem2, VideoSelectAdapter.VideoSelectViewHolder> {

    /**
     * Ids of selected videos in the order they were tapped; an item's index here plus one is the
     * number on its badge.
     */
    private ArrayList<String> selectedPaths;

    /**
     * Adapter positions of the selected items, kept alongside the ids so those rows can be redrawn
     * when their badge numbers change.
     */
    private ArrayList<Integer> selectedPositions;

    private OnItemClickListener onItemClickListener;

    /**
     * Maximum number of picks; 0 turns the cap off (see the click handler).
     */
    private int selectLimit;

    public VideoSelectAdapter(Context context, List<VideoItem2> data, int selectLimit) {
        super(context, data);
        this.selectLimit = selectLimit;
        this.selectedPaths = new ArrayList<>();
        this.selectedPositions = new ArrayList<>();
    }

    /**
     * Redraws every still-selected row, so after a deselection the remaining badges renumber, e.g.
     * removing the first of three picks turns 2 and 3 into 1 and 2.
     */
    private void notifySelectedPositions(){
        for (Integer position : selectedPositions) {
            notifyItemChanged(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and drops leftover milliseconds, giving
     * H:MM:SS with unpadded hours. Example: 3723500 gives 1 h, 2 min, 3 s, so "1:02:03"; 65000
     * gives "0:01:05".
     */
    public String formatDuration(long duration) {
        long millisPerHour = 60 * 60 * 1000;
        long millisPerMinute = 60 * 1000;
        long millisPerSecond = 1000;

        long hours = duration / millisPerHour;
        duration %= millisPerHour;

        long minutes = duration / millisPerMinute;
        duration %= millisPerMinute;

        long seconds = duration / millisPerSecond;

        String format = "";

        if (minutes < 10) {
            format = hours + ":0" + minutes;
        } else {
            format = hours + ":" + minutes;
        }

        if (seconds < 10) {
            format += ":0" + seconds;
        } else {
            format += ":" + seconds;
        }

        return format;
    }


    /**
     * Result follows listData order, not tap order, and leaves out ids that match no loaded item.
     */
    public ArrayList<VideoItem2> getSelectedVideos() {
        ArrayList<VideoItem2> selectedItems = new ArrayList<>();
        for (VideoItem2 videoItem : listData) {
            int index = selectedPaths.indexOf(videoItem.getId());
            if (index != -1) {
                selectedItems.add(videoItem);
            }
        }
        return selectedItems;
    }

    @Override
    public void bindItemHolder(VideoSelectViewHolder holder, int position) {
        holder.bind(context,listData.get(position), position);
    }

    @Override
    public VideoSelectAdapter.VideoSelectViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new VideoSelectViewHolder(layoutInflater.inflate(R.layout.recycle_video_select_item, parent, false));
    }

    public class VideoSelectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView selectIndexView;
        public TextView durationView;

        public VideoSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.iv_video);
            selectIndexView = itemView.findViewById(R.id.tv_select);
            durationView = itemView.findViewById(R.id.tv_time);
        }

        /**
         * position is the adapter position at bind time; the click listener captures it and is
         * replaced on each bind.
         */
        public void bind(Context context,final VideoItem2 item, final int position) {
            // A selected item shows its tap order; others hide the badge with INVISIBLE, so the
            // cell keeps its space.
            if (selectedPaths.indexOf(item.getId()) != -1 ) {
                selectIndexView.setText(selectedPaths.indexOf(item.getId()) + 1 + "");
                selectIndexView.setVisibility(View.VISIBLE);
            } else {
                selectIndexView.setVisibility(View.INVISIBLE);
            }

            durationView.setText(formatDuration(item.getDuration()));

            Glide.with(context)
                    .load(item.getThumbnailsData())
                    .placeholder(R.drawable.image_placeholder)
                    .into(thumbnailView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a limit of 0 means no limit
                    if (selectedPaths.size() == selectLimit) {
                        // Only a new pick is blocked at the cap; tapping an already selected item
                        // still deselects it.
                        if (selectedPaths.indexOf(item.getId()) == -1) {
                            if (selectLimit != 0) {
                                return;
                            }
                        }
                    }
                    if (selectedPaths.indexOf(item.getId()) != -1) {
                        selectedPaths.remove(item.getId());
                        // Boxing forces remove(Object); a plain int would call remove(int index)
                        // and drop the entry at that index instead of this value.
                        selectedPositions.remove(Integer.valueOf(position));
                        // This row has just left selectedPositions, so it is redrawn here to hide
                        // its badge; the loop below covers only rows still selected.
                        notifyItemChanged(position);
                    } else {
                        selectedPaths.add(item.getId());
                        // The new position is now in the list, so the loop below redraws this row
                        // with its badge.
                        selectedPositions.add(position);
                    }
                    notifySelectedPositions();
                    if(onItemClickListener != null){
                        // selectedSize is the count after this toggle.
                        onItemClickListener.onItemClick(itemView,item,selectedPaths.size(),position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, VideoItem2 entity, int selectedSize, int currentPosition);
    }
}
