/*
 * Shows a list of image URLs as adapter_image cells, one per URL, for the nested grids inside feed
 * rows. Each bind loads the URL through GlideImageLoader and attaches a click listener. That
 * listener reports only that some image was tapped, not which one; the host adapter turns this
 * into its own row position.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {

    private final Context context;
    /**
     * Held as given; null means no cells.
     */
    private final List<String> data;
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        /**
         * Carries no index, so every image in one grid reports the same event.
         */
        void onImageClick();
    }

    public ImageGridAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    private void dispatchItemClick(View view) {
        if (listener != null) {
            listener.onImageClick();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells, so onBindViewHolder is never asked for a position.
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Each bind loads the URL into the recycled ImageView, replacing whatever the holder
        // showed before.
        GlideImageLoader.loadUrl(context, holder.getImage(holder), data.get(position));
        // The listener is replaced on every bind; the view argument is not used when dispatching.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(view));
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {

        private final ImageView image;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.adapter_image);
        }

        public static ImageView getImage(ImageHolder holder) {
            return holder.image;
        }
    }
}
