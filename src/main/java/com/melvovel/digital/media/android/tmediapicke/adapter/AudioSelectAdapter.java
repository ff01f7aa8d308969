/*
 * Lists audio items with a check box per row and keeps a multi-selection capped by selectLimit.
 * Selection state lives in the adapter rather than in the recycled holders. selectedPaths holds
 * the chosen item ids, selectedPositions holds the adapter positions they were bound at, and bind
 * reads selectedPaths to set each check box. A row click toggles its item, tells the
 * OnItemSelectedListener the new count, then asks every still-selected position to rebind.
 * getSelectedItems rebuilds the chosen items from listData by id.
 */
package com.melvovel.digital.media.android.tmediapicke.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovel.digital.media.android.tmediapicke.R;
import com.melvovel.digital.media.android.tmediapicke.models.AudioItem2;

import java.util.ArrayList;
import java.util.List;

public class AudioSelectAdapter extends BaseMediaAdapter<AudioItem2, AudioSelectAdapter.AudioSelectViewHolder> {

    /**
     * Holds the values of AudioItem2.getId, and membership is tested with indexOf, a linear scan.
     */
    private ArrayList<String>       selectedPaths;

    /**
     * Positions as captured at the row's last bind. Removal uses Integer.valueOf so the int is
     * matched as a value, not taken as an index.
     */
    private ArrayList<Integer>      selectedPositions;

    private OnItemSelectedListener  onItemSelectedListener;

    /**
     * Maximum number of selected items; 0 means no cap, as the click check shows.
     */
    private int                     selectLimit;


    public AudioSelectAdapter(Context context, List<AudioItem2> listData, int selectLimit) {
        super(context, listData);
        this.selectLimit = selectLimit;
        selectedPaths = new ArrayList<>();
        selectedPositions = new ArrayList<>();
    }

    @Override
    public void bindItemHolder(AudioSelectViewHolder audioSelectViewHolder, int position) {
        audioSelectViewHolder.bind(context, listData.get(position), position);
    }

    @Override
    public AudioSelectViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new AudioSelectViewHolder(layoutInflater.inflate(R.layout.recycle_audio_select_item, parent, false));
    }

    /**
     * Triggers a rebind of each selected row so its check box is redrawn from selectedPaths.
     */
    private void refreshSelectedItems() {
        for (Integer position : selectedPositions) {
            notifyItemChanged(position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedClickListener) {
        this.onItemSelectedListener = onItemSelectedClickListener;
    }

    /**
     * Returns items in listData order, not click order: selecting item 5 and then item 2 yields
     * item 2 followed by item 5. A selected id with no matching item in listData adds nothing.
     */
    public ArrayList<AudioItem2> getSelectedItems() {
        ArrayList<AudioItem2> list = new ArrayList<>();

        for(AudioItem2 mediaItem : listData){
            if (selectedPaths.indexOf(mediaItem.getId()) != -1) {
                list.add(mediaItem);
            }
        }
        return list;
    }

    public class AudioSelectViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        private TextView titleView;

        private StringBuilder textBuilder;


        public AudioSelectViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            checkBox = (CheckBox)itemView.findViewById(R.id.cb_select);
            textBuilder = new StringBuilder();
        }

        public void bind(Context context, final AudioItem2 item, final int position){
            textBuilder = new StringBuilder();
            textBuilder.append(item.getDisplayName());
            checkBox.setChecked(selectedPaths.indexOf(item.getId()) != -1);
            titleView.setText(textBuilder);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With selectLimit 3 and three ids held, clicking a fourth, unselected row
                    // returns at once and no listener is called. Clicking an already selected row
                    // still passes, so it can be deselected.
                    if (selectedPaths.size() == selectLimit && selectedPaths.indexOf(item.getId()) == -1 && selectLimit != 0) {
                        return;
                    }
                    if (selectedPaths.indexOf(item.getId()) != -1) {

                        selectedPaths.remove(item.getId());
                        selectedPositions.remove(Integer.valueOf(position));

                        // The deselected position has just left selectedPositions, so
                        // refreshSelectedItems would not reach it; it is notified here instead.
                        notifyItemChanged(position);
                    } else {
                        selectedPaths.add(item.getId());
                        selectedPositions.add(position);
                    }
                    // Called after the lists change, so selectedItemCount is the count after this
                    // click.
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(v, selectedPaths.size(), item, position);
                    }
                    refreshSelectedItems();

                    // Flips this holder's check box to mirror the toggle just applied to
                    // selectedPaths.
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View itemView, int selectedItemCount, AudioItem2 item, int position);
    }

}
