/*
 * Lists sections in four row styles: text only, one thumbnail, a nested grid of images, or a large
 * thumbnail with a play icon. getItemViewType maps a section to a type code, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills the row after checking the
 * holder's class. Every row shows the title and a line that joins the source name and the
 * formatted time, and a tap on a row reaches the listener with its position. ImageListAdapter
 * feeds the nested grid of the image-grid rows.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.ItemDecorations;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter {

    private final String tag = getClass().getSimpleName();
    private final Context context;
    private final List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> sections;
    /**
     * These type codes are shared by getItemViewType and onCreateViewHolder. getItemViewType
     * returns 0 for an unknown image type, and no constant here uses 0.
     */
    private final int typeNoPic = 1;
    private final int typeOnePic = 2;
    private final int typeThreePic = 3;
    private final int typeLargePic = 4;

    public HomeListAdapter(Context context, List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> data) {
        this.context = context;
        this.sections = data;
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    private ItemClickListener listener;

    private void dispatchClick(int pos, View v) {
        if (listener != null)
            listener.onItemClick(pos);
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows. The other methods index sections without a null check and are
        // only called for positions below this count.
        return sections != null ? sections.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // A section with a video becomes a large row whatever its imagetype says, so that the play
        // icon can be shown.
        if (sections.get(position).getInfo().getVideo() != null) {
            return typeLargePic;
        }

        // For example, "single" gives 2 and an OnePicHolder, while any string not listed gives 0,
        // which onCreateViewHolder treats like a large row.
        switch (sections.get(position).getImagetype()) {
            case "none":
                return typeNoPic;
            case "single":
                return typeOnePic;
            case "multiple":
                return typeThreePic;
            case "large":
                return typeLargePic;
            default:
                return 0;
        }
    }

    public void setOnItemClickListener(ItemClickListener l) {
        this.listener = l;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Joins the source name and the time with two spaces, so name "City News" and time "10:30"
        // give "City News  10:30". getInfo().getRonghehao() is called for every row, so both must
        // be non-null.
        String uname = sections.get(position).getInfo().getRonghehao().getName() + "  " + sections.get(position).getFormat_time();

        // The holder's class, not the view type, picks the branch; the two agree because
        // onCreateViewHolder creates one holder class per type.
        if (holder instanceof NoPicHolder) {
            ((NoPicHolder) holder).getTitle().setText(sections.get(position).getTitle());
            ((NoPicHolder) holder).getTime().setText(uname);
        } else if (holder instanceof OnePicHolder) {
            ((OnePicHolder) holder).getTitle().setText(sections.get(position).getTitle());
            ((OnePicHolder) holder).getTime().setText(uname);
            // Loads the section image with 8 dp rounded corners, converted to pixels for the
            // screen density.
            GlideImageLoader.loadRoundedCorners(context, ((OnePicHolder) holder).getThumb(), sections.get(position).getImage(), SizeUtils.dp2px(8.0F));
        } else if (holder instanceof ThreePicHolder) {
            ((ThreePicHolder) holder).getTitle().setText(sections.get(position).getTitle());
            ((ThreePicHolder) holder).getTime().setText(uname);

            // Holders are recycled, so the three-column layout manager is set only on the first
            // bind.
            if (((ThreePicHolder) holder).getRecyclerView().getLayoutManager() == null)
                ((ThreePicHolder) holder).getRecyclerView().setLayoutManager(new GridLayoutManager(context, 3));

            // The spacing decoration is added only when none exists, so rebinding a recycled row
            // does not stack extra spacing on the nested grid.
            if (((ThreePicHolder) holder).getRecyclerView().getItemDecorationCount() == 0)
                ((ThreePicHolder) holder).getRecyclerView().addItemDecoration(new ItemDecorations.GridSpacingDecoration(0, 6, 6, 3));

            // A new adapter on every bind replaces the images of the row's previous section with
            // this section's image_list.
            ImageListAdapter mAdapter = new ImageListAdapter(context, sections.get(position).getImage_list());
            ((ThreePicHolder) holder).getRecyclerView().setAdapter(mAdapter);
        } else if (holder instanceof LargePicHolder) {
            ((LargePicHolder) holder).getTitle().setText(sections.get(position).getTitle());
            ((LargePicHolder) holder).getTime().setText(uname);
            // Uses the same 8 dp rounded load as the one-thumbnail row. The play icon below is
            // visible only when the section has a video, so a large row reached through "large" or
            // an unknown imagetype keeps it hidden.
            GlideImageLoader.loadRoundedCorners(context, ((LargePicHolder) holder).getThumb(), sections.get(position).getImage(), SizeUtils.dp2px(8.0F));
            ((LargePicHolder) holder).getPlayIcon().setVisibility(sections.get(position).getInfo().getVideo() == null ? View.GONE : View.VISIBLE);
        }

        // The listener receives the position captured at this bind.
        holder.itemView.setOnClickListener(v -> dispatchClick(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // Types 1 to 3 get their own layouts; every other code, including typeLargePic and the 0
        // for unknown types, falls through to the large layout.
        if (viewType == typeNoPic) {
            View v = inflater.inflate(R.layout.adapter_home_no_pic, parent, false);
            return new NoPicHolder(v);
        } else if (viewType == typeOnePic) {
            View v = inflater.inflate(R.layout.adapter_home_one_pic, parent, false);
            return new OnePicHolder(v);
        } else if (viewType == typeThreePic) {
            View v = inflater.inflate(R.layout.adapter_home_three_pic, parent, false);
            return new ThreePicHolder(v);
        }

        View v = inflater.inflate(R.layout.adapter_home_large_pic, parent, false);
        return new LargePicHolder(v);
    }

    /**
     * Holds the title and the source-and-time text of a text-only row, looked up once per inflated
     * view.
     */
    public static class NoPicHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView time;

        public NoPicHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.no_pic_title);
            time = itemView.findViewById(R.id.no_pic_ronghehao_name);
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getTime() {
            return time;
        }
    }

    /**
     * Holds the title, the source-and-time text and the thumbnail of a one-image row.
     */
    public static class OnePicHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView time;
        private final ImageView thumb;

        public OnePicHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.one_pic_title);
            time = itemView.findViewById(R.id.no_pic_ronghehao_name);
            thumb = itemView.findViewById(R.id.one_pic_thumb);
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getTime() {
            return time;
        }

        public ImageView getThumb() {
            return thumb;
        }
    }

    /**
     * Holds the nested RecyclerView that onBindViewHolder sets up once and refills on every bind.
     */
    public static class ThreePicHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView time;
        private final RecyclerView recyclerView;

        public ThreePicHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.three_pic_title);
            time = itemView.findViewById(R.id.three_pic_time);
            recyclerView = itemView.findViewById(R.id.three_pic_recyclerview);
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getTime() {
            return time;
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }
    }

    /**
     * Holds the large thumbnail and the play icon, whose visibility onBindViewHolder sets from the
     * section's video.
     */
    public static class LargePicHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView time;
        private final ImageView thumb;
        private final ImageView playIcon;

        public LargePicHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.large_pic_title);
            time = itemView.findViewById(R.id.large_pic_time);
            thumb = itemView.findViewById(R.id.large_pic_thumb);
            playIcon = itemView.findViewById(R.id.large_pic_play_icon);
        }

        public ImageView getThumb() {
            return thumb;
        }

        public ImageView getPlayIcon() {
            return playIcon;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getTime() {
            return time;
        }
    }


    /**
     * Shows a list of image URLs, one image per cell, inside the nested grid of the image-grid
     * rows.
     */
    public static class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageHolder> {
        private final Context context;
        private final List<String> images;

        public ImageListAdapter(Context context, List<String> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty grid.
            return images != null ? images.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            // Loads the URL at this position into the cell through GlideImageLoader.
            GlideImageLoader.loadUrl(context, holder.getImage(), images.get(position));
        }

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.adapter_image, parent, false);
            return new ImageHolder(v);
        }

        /**
         * Holds the single image view of a grid cell.
         */
        public static class ImageHolder extends RecyclerView.ViewHolder {
            private final ImageView image;

            public ImageHolder(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.adapter_image);
            }

            public ImageView getImage() {
                return image;
            }
        }
    }

}
