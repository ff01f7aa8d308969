/*
 * Lists feed items in four row styles that reuse the home list layouts: text only, one thumbnail,
 * a nested grid of images, or a large thumbnail with a play icon. getItemViewType maps an item to
 * a type code, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row
 * after checking the holder's class. Thumbnails come from the item's image_list, and the source
 * name is left out when an item has none. Taps on the row and on images in the nested grid both
 * reach the one ClickListener with the row position.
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
import com.evterio.zhaoqing.net.resp.TouTiaoListResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.ItemDecorations;

import java.util.List;

public class TouTiaoListAdapter extends RecyclerView.Adapter {

    private final String tag = getClass().getSimpleName();
    private final Context context;
    private final List<TouTiaoListResp.DataBean> items;
    /**
     * These type codes are shared by getItemViewType and onCreateViewHolder, and 0 stands for an
     * unknown image type.
     */
    private final int typeNoPic = 1;
    private final int typeOnePic = 2;
    private final int typeThreePic = 3;
    private final int typeLargePic = 4;

    public interface ClickListener {
        void onItemClick(int pos);

    }

    public TouTiaoListAdapter(Context context, List<TouTiaoListResp.DataBean> data) {

        this.context = context;
        this.items = data;
    }

    private ClickListener listener;

    /**
     * The nested image grid calls this, passing the position of the row that holds the grid.
     */
    private void dispatchClick(int position) {
        if (listener != null) listener.onItemClick(position);
    }

    /**
     * Whole-row taps call this; only the position goes to the listener.
     */
    private void dispatchViewClick(int position, View v) {
        if (listener != null) listener.onItemClick(position);
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // An item with a video becomes a large row regardless of its imagetype.
        if (items.get(position).getVideo() != null) {
            return typeLargePic;
        }

        // For example, "multiple" gives 3 and a ThreePicHolder, while an unlisted string gives 0
        // and the large layout.
        switch (items.get(position).getImagetype()) {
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

    public void setOnItemClickListener(ClickListener l) {
        this.listener = l;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        String uname;
        // Without a source only the formatted time is shown, such as "10:30"; with a source named
        // "City News" the text becomes "City News  10:30".
        if (items.get(position).getRonghehao() == null) {
            uname = items.get(position).getFormat_time();
        } else {
            uname = items.get(position).getRonghehao().getName() + "  " + items.get(position).getFormat_time();
        }


        // The holder's class picks the branch, and it matches the view type because each type
        // creates one holder class.
        if (holder instanceof NoPicHolder) {
            ((NoPicHolder) holder).getTitle().setText(items.get(position).getTitle());
            ((NoPicHolder) holder).getName().setText(uname);
        } else if (holder instanceof OnePicHolder) {
            ((OnePicHolder) holder).getTitle().setText(items.get(position).getTitle());
            ((OnePicHolder) holder).getName().setText(uname);

            // The first URL in image_list is the thumbnail. The list must be non-null, and when it
            // is empty resource 0 clears the image so a recycled row shows no old picture.
            if (items.get(position).getImage_list().size() > 0) {
                GlideImageLoader.loadUrl(context, ((OnePicHolder) holder).getThumb(), items.get(position).getImage_list().get(0));
            } else {
                ((OnePicHolder) holder).getThumb().setImageResource(0);
            }


        } else if (holder instanceof ThreePicHolder) {
            ((ThreePicHolder) holder).getTitle().setText(items.get(position).getTitle());
            ((ThreePicHolder) holder).getTime().setText(uname);

            // Holders are recycled, so the three-column layout manager is set only once.
            if (((ThreePicHolder) holder).getRecyclerView().getLayoutManager() == null)
                ((ThreePicHolder) holder).getRecyclerView().setLayoutManager(new GridLayoutManager(context, 3));

            // Adding the decoration only when none exists keeps rebinds from stacking spacing.
            if (((ThreePicHolder) holder).getRecyclerView().getItemDecorationCount() == 0)
                ((ThreePicHolder) holder).getRecyclerView().addItemDecoration(new ItemDecorations.GridSpacingDecoration(0, 0, 2, 2));

            // A new grid adapter on every bind replaces the previous images with this item's
            // image_list.
            ImageGridAdapter mAdapter = new ImageGridAdapter(context, items.get(position).getImage_list());
            ((ThreePicHolder) holder).getRecyclerView().setAdapter(mAdapter);
            // A tap on an image in the grid reaches the same listener with this row's position,
            // just like a tap on the row.
            mAdapter.setOnImageClickListener(() -> dispatchClick(position));

        } else if (holder instanceof LargePicHolder) {
            ((LargePicHolder) holder).getTitle().setText(items.get(position).getTitle());
            ((LargePicHolder) holder).getTime().setText(uname);

            // image_list must be non-null for large rows. An empty list clears the thumbnail
            // with resource 0 so a recycled row does not keep an old picture.
            if (items.get(position).getImage_list().size() > 0) {
                // Rounds the thumbnail corners by 4 dp, converted to pixels; the play icon below
                // is visible only when the item has a video.
                GlideImageLoader.loadRoundedCorners(context, ((LargePicHolder) holder).getThumb(), items.get(position).getImage_list().get(0), SizeUtils.dp2px(4.0F));
            } else {
                ((LargePicHolder) holder).getThumb().setImageResource(0);
            }

            ((LargePicHolder) holder).getPlayIcon().setVisibility(items.get(position).getVideo() == null ? View.GONE : View.VISIBLE);
        }

        // The listener receives the position captured at this bind.
        holder.itemView.setOnClickListener(v -> dispatchViewClick(position, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // Types 1 to 3 get their own layouts; every other code, including typeLargePic and the 0
        // for unknown types, gets the large layout.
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
     * Holds the title and the source-and-time text of a text-only row.
     */
    public static class NoPicHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView name;

        public NoPicHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.no_pic_title);
            name = itemView.findViewById(R.id.no_pic_ronghehao_name);

        }

        public TextView getTitle() {
            return title;
        }

        public TextView getName() {
            return name;
        }
    }

    /**
     * Holds the title, the thumbnail and the source-and-time text of a one-image row.
     */
    public static class OnePicHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView thumb;
        private final TextView name;

        public OnePicHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.one_pic_title);
            thumb = itemView.findViewById(R.id.one_pic_thumb);
            name = itemView.findViewById(R.id.one_pic_name);

        }

        public TextView getTitle() {
            return title;
        }

        public TextView getName() {
            return name;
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
     * item's video.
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
}
