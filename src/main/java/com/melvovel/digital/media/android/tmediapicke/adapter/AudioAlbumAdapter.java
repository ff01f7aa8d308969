/*
 * Shows audio albums as a RecyclerView list, one row per PlainAlbum with its bucket name and item
 * count. BaseMediaAdapter calls createItemHolder to inflate a row and bindItemHolder to fill it.
 * Each bind attaches a click handler that forwards the row view, album and position to whichever
 * OnItemClickListener is set at click time. Clicks made while no listener is set are dropped.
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
import com.melvovel.digital.media.android.tmediapicke.models.PlainAlbum;

import java.util.List;

public class AudioAlbumAdapter extends BaseMediaAdapter<PlainAlbum, AudioAlbumAdapter.AudioAlbumViewHolder> {

    /**
     * Null until setOnItemClickListener is called; it is read only when a row is clicked, so a
     * listener set after rows were bound still receives their clicks.
     */
    private OnItemClickListener     onItemClickListener;


    public AudioAlbumAdapter(Context context, List<PlainAlbum> listData) {
        super(context, listData);
    }

    @Override
    public void bindItemHolder(AudioAlbumViewHolder audioAlbumViewHolder, int position) {
        audioAlbumViewHolder.bind(context, listData.get(position),position);
    }

    @Override
    public AudioAlbumViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the inflated row unattached, because RecyclerView adds it to parent
        // itself.
        return new AudioAlbumViewHolder(layoutInflater.inflate(R.layout.recycle_audio_album_select_item, parent, false));
    }

    public class AudioAlbumViewHolder extends RecyclerView.ViewHolder {

        public TextView                         albumNameView;

        public TextView                         albumCountView;

        public ImageView                        albumArrowView;

        public AudioAlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            albumNameView = (TextView) itemView.findViewById(R.id.tv_album_name);
            albumCountView = (TextView) itemView.findViewById(R.id.tv_album_count);
            albumArrowView = (ImageView) itemView.findViewById(R.id.iv_album_arrow);
        }
        /**
         * The same holder is rebound to many albums as rows scroll, so each call replaces the
         * click handler, and the position it reports is the one captured at this bind.
         */
        public void bind(Context context, final PlainAlbum album, final int position) {
            albumNameView.setText(album.getBucketName());
            albumCountView.setText(album.getCount() + "");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, album, position);
                    }
                }
            });
        }
    }
    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View itemView, PlainAlbum album, int position);
    }

}
