/*
 * Shows image albums in a RecyclerView, each row with the bucket name, item count and a cover
 * image that Glide loads from the album's preview path. Rows come from BaseMediaAdapter's create
 * and bind flow. Each bind hooks a click handler that forwards the row, album and bound position
 * to the current OnItemClickListener. clear drops the list and context so the adapter no longer
 * holds references to them.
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
import com.melvovel.digital.media.android.tmediapicke.models.ImageAlbum;
import com.bumptech.glide.Glide;

import java.util.List;

public class PhotoAlbumAdapter extends BaseMediaAdapter<ImageAlbum, PhotoAlbumAdapter.PhotoAlbumViewHolder> {


    /**
     * Null until setOnItemClickListener is called; it is checked at click time, so clicks with no
     * listener set do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public PhotoAlbumAdapter(Context context, List<ImageAlbum> listData) {
        super(context, listData);
    }

    @Override
    public void bindItemHolder(PhotoAlbumViewHolder photoAlbumViewHolder, int position) {

        photoAlbumViewHolder.bind(context, listData.get(position), position);
    }

    @Override
    public PhotoAlbumViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as VideoAlbumAdapter, so both share the view ids looked up in
        // the holder.
        return new PhotoAlbumViewHolder(layoutInflater.inflate(R.layout.recycle_album_select_item, parent, false));
    }

    public class PhotoAlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView countView;
        public ImageView arrowView;

        public PhotoAlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = (ImageView)itemView.findViewById(R.id.iv_album_image);
            nameView = (TextView)itemView.findViewById(R.id.tv_album_name);
            countView = (TextView)itemView.findViewById(R.id.tv_album_count);
            arrowView = (ImageView)itemView.findViewById(R.id.iv_album_arrow);
        }

        public void bind(Context context, final ImageAlbum album, final int position) {
            nameView.setText(album.getBucketName());
            countView.setText(album.getCount() + "");
            // Glide shows the placeholder until the cover loads, then crops the image to fill the
            // view. Each rebind starts a new load into the same ImageView.
            Glide.with(context)
                    .load(album.getPreviewPath())
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .into(coverView);

            // The handler is replaced on every bind, so it reports the album and position this
            // holder was last bound to.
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
     * After this call getItemCount and bindItemHolder would read a null listData, so it belongs
     * only after the adapter is no longer shown.
     */
    public void clear() {

        listData = null;
        context = null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View itemView, ImageAlbum album, int position);
    }
}
