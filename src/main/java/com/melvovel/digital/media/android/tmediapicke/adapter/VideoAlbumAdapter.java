/*
 * Shows video albums in a RecyclerView, each row with the bucket name, item count and a cover that
 * Glide loads from the album's preview URI. BaseMediaAdapter drives row creation and binding. Each
 * bind attaches a click handler that passes the row, album and bound position to the current
 * OnItemClickListener. clear releases the list and context once the adapter is no longer needed.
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
import com.melvovel.digital.media.android.tmediapicke.models.VideoAlbum;
import com.bumptech.glide.Glide;

import java.util.List;

public class VideoAlbumAdapter extends BaseMediaAdapter<VideoAlbum, VideoAlbumAdapter.VideoAlbumViewHolder> {

    /**
     * Null until setOnItemClickListener is called; it is checked on each click, so unset means
     * clicks are ignored.
     */
    private OnItemClickListener                 onItemClickListener;


    public VideoAlbumAdapter(Context context, List<VideoAlbum> listData) {
        super(context, listData);
    }

    @Override
    public void bindItemHolder(VideoAlbumViewHolder videoAlbumViewHolder, int position) {

        videoAlbumViewHolder.bind(context, listData.get(position), position);
    }

    @Override
    public VideoAlbumViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Shares the album row layout with PhotoAlbumAdapter, so the holder looks up the same view
        // ids.
        return new VideoAlbumViewHolder(layoutInflater.inflate(R.layout.recycle_album_select_item, parent, false));
    }

    public class VideoAlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView titleView;
        public TextView countView;
        public ImageView arrowView;

        public VideoAlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = (ImageView)itemView.findViewById(R.id.iv_album_image);
            titleView = (TextView)itemView.findViewById(R.id.tv_album_name);
            countView = (TextView)itemView.findViewById(R.id.tv_album_count);
            arrowView = (ImageView)itemView.findViewById(R.id.iv_album_arrow);

        }
        public void bind(Context context, final VideoAlbum album, final int position) {
            titleView.setText(album.getBucketName());
            countView.setText(album.getCount() + "");
            // The placeholder stays until the preview loads, and the cover is center-cropped to
            // fill its view.
            Glide.with(context)
                    .load(album.getPreviewUri())
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(coverView);

            // Replaced on every bind, so a recycled row reports the album and position it was last
            // bound to, not an earlier one.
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
     * After this getItemCount and bindItemHolder would read a null listData, so call it only once
     * the list is no longer displayed.
     */
    public void clear() {

        listData = null;
        context = null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View itemView, VideoAlbum album, int position);
    }
}
