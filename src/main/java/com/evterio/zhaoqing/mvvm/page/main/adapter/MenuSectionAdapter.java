/*
 * Renders a menu page's section items as a flat RecyclerView list, reusing the home feed's four
 * row layouts: no picture, one picture, a three-column image grid and a large picture.
 * getItemViewType turns each item's video field and imagetype into a layout code, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder fills that holder, branching
 * on its class. Images come from each item's image_list. Row taps and grid-image taps both report
 * the adapter position to the one OnItemClickListener. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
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

public class MenuSectionAdapter extends RecyclerView.Adapter {

    private final String TAG = getClass().getSimpleName();

    private final Context context;
    /**
     * Not copied. getItemCount treats null as empty, and the other methods are only asked for
     * positions below that count.
     */
    private final List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> data;
    /**
     * Null until setOnItemClickListener is called; until then, both dispatch methods drop taps
     * silently.
     */
    private MenuSectionAdapter.OnItemClickListener listener;

    /**
     * Gets only the position; callers resolve the item from their own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MenuSectionAdapter(Context context, List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * May be called after rows are bound, because the click lambdas read this field when tapped,
     * not when bound.
     */
    public void setOnItemClickListener(MenuSectionAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards taps from the nested ImageGridAdapter as the position of the row that contains the
     * grid.
     */
    private void dispatchItemClick(int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    /**
     * 平铺列表所有子item，就这一层，因此没有multiType，只有Type，根据type进行viewHolder的setData
     */
    private final int typeNoPic = 1;
    /**
     * The codes matter only inside this adapter. The 0 returned for an unlisted imagetype matches
     * none of them.
     */
    private final int typeOnePic = 2;
    private final int typeThreePic = 3;
    private final int typeLarge = 4;

    /**
     * For example, an item with a video and imagetype "single" yields 4, because the video test
     * runs first. "multiple" without a video yields 3.
     */
    @Override
    public int getItemViewType(int position) {
        // 视频文章使用大尺寸图
        if (data.get(position).getInfo().getVideo() != null) {
            return typeLarge;
        }
        switch (data.get(position).getImagetype()) {
            case "single":
                return typeOnePic;
            case "multiple":
                return typeThreePic;
            case "large":
                return typeLarge;
            case "none":
                return typeNoPic;
        }
        // An unlisted imagetype such as "banner" ends here. onCreateViewHolder has no branch for
        // 0, so it falls through to the large-picture layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        // RecyclerView requests no positions for an empty or null list.
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row layout params based on the parent, while
        // leaving attachment to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == typeNoPic) {
            View view = inflater.inflate(R.layout.adapter_home_no_pic, parent, false);
            return new NoPicHolder(view);
        }
        else if (viewType == typeOnePic) {
            View view = inflater.inflate(R.layout.adapter_home_one_pic, parent, false);
            return new OnePicHolder(view);
        }
        else if (viewType == typeThreePic) {
            View view = inflater.inflate(R.layout.adapter_home_three_pic, parent, false);
            return new ThreePicHolder(view);
        }
        // Default for typeLarge and for code 0.
        View view = inflater.inflate(R.layout.adapter_home_large_pic, parent, false);
        return new LargePicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Subtitle used by every layout: the ronghehao name, two spaces, then format_time. For
        // example, "City Desk" and "1h ago" give "City Desk  1h ago", and a null ronghehao leaves
        // "1h ago".
        String ronghehaoTime;
        if(data.get(position).getInfo().getRonghehao() == null){
            ronghehaoTime = data.get(position).getFormat_time();
        }else{
            ronghehaoTime = data.get(position).getInfo().getRonghehao().getName() + "  " + data.get(position).getFormat_time();
        }

        // The holder's class mirrors the code chosen in getItemViewType, so testing the class
        // picks the right fields to fill.
        if (holder instanceof NoPicHolder) {
            NoPicHolder NoPicHolder = (NoPicHolder) holder;
            NoPicHolder.getTitle(NoPicHolder).setText(data.get(position).getTitle());
            NoPicHolder.getRonghehaoName(NoPicHolder).setText(ronghehaoTime);
        }

        else if (holder instanceof OnePicHolder) {
            OnePicHolder onePicHolder = (OnePicHolder) holder;
            onePicHolder.getTitle(onePicHolder).setText(data.get(position).getTitle());
            onePicHolder.getName(onePicHolder).setText(ronghehaoTime);
            // Only the first URL in image_list is used. An empty list clears the ImageView, so a
            // recycled row cannot show another item's picture.
            if (data.get(position).getImage_list().size() > 0) {
                GlideImageLoader.loadUrl(context, onePicHolder.getThumb(onePicHolder), data.get(position).getImage_list().get(0));
            }
            else {
                onePicHolder.getThumb(onePicHolder).setImageResource(0);
            }
        }

        else if (holder instanceof ThreePicHolder) {
            ThreePicHolder threePicHolder = (ThreePicHolder) holder;
            threePicHolder.getTitle(threePicHolder).setText(data.get(position).getTitle());
            threePicHolder.getTime(threePicHolder).setText(ronghehaoTime);

            // 初始化内嵌的imageGrid的recyclerView
            if (threePicHolder.getRecyclerView(threePicHolder).getLayoutManager() == null) {
                threePicHolder.getRecyclerView(threePicHolder).setLayoutManager(new GridLayoutManager(context, 3));
            }
            if (threePicHolder.getRecyclerView(threePicHolder).getItemDecorationCount() == 0) {
                threePicHolder.getRecyclerView(threePicHolder).addItemDecoration(new ItemDecorations.GridSpacingDecoration(0, 0, 3, 3));
            }
            // Rebuilt on every bind from this item's image_list. With three columns, four images
            // wrap as a row of three and a row of one.
            ImageGridAdapter imageAdapter = new ImageGridAdapter(context, data.get(position).getImage_list());
            threePicHolder.getRecyclerView(threePicHolder).setAdapter(imageAdapter);
            // The inner cells consume their own taps, so those taps are forwarded as this row's
            // position. The listener field is read at tap time, so wiring it after setAdapter
            // still works.
            imageAdapter.setOnImageClickListener(() -> dispatchItemClick(position));
        }

        else if (holder instanceof LargePicHolder) {
            LargePicHolder largePicHolder = (LargePicHolder) holder;
            largePicHolder.getTitle(largePicHolder).setText(data.get(position).getTitle());
            largePicHolder.getTime(largePicHolder).setText(ronghehaoTime);
            // An empty image list clears the thumbnail, including for items routed here by the
            // video check or an unknown imagetype. The corner radius comes from SizeUtils.dp2px(4.0F).
            if (data.get(position).getImage_list().size() > 0) {
                GlideImageLoader.loadRoundedCorners(context, largePicHolder.getThumb(largePicHolder), data.get(position).getImage_list().get(0), SizeUtils.dp2px(4.0F));
            }
            else {
                largePicHolder.getThumb(largePicHolder).setImageResource(0);
            }
            // Shown only for video items. Rows that arrive from imagetype "large" or an unlisted
            // type hide it, which also clears an icon a recycled holder showed for an earlier
            // video.
            largePicHolder.getPlayIcon(largePicHolder).setVisibility(data.get(position).getInfo().getVideo() == null ? View.GONE : View.VISIBLE);
        }

        // Replaced on every bind, and closes over this bind's position.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    /**
     * Reports the position through the listener only when one is set; the view is not used.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    /**
     * Finds the title and subtitle once, at creation; the static getters read them from the holder
     * passed in.
     */
    public static class NoPicHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView ronghehaoName;

        public NoPicHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.no_pic_title);
            this.ronghehaoName = itemView.findViewById(R.id.no_pic_ronghehao_name);
        }

        public static TextView getTitle(NoPicHolder holder) {
            return holder.title;
        }

        public static TextView getRonghehaoName(NoPicHolder holder) {
            return holder.ronghehaoName;
        }
    }

    /**
     * The ronghehao name and time go into the name view, next to the title and thumbnail.
     */
    public static class OnePicHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final ImageView thumb;
        private final TextView name;

        public OnePicHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.one_pic_title);
            this.thumb = itemView.findViewById(R.id.one_pic_thumb);
            this.name = itemView.findViewById(R.id.one_pic_name);
        }

        public static TextView getTitle(OnePicHolder holder) {
            return holder.title;
        }

        public static TextView getName(OnePicHolder holder) {
            return holder.name;
        }

        public static ImageView getThumb(OnePicHolder holder) {
            return holder.thumb;
        }
    }

    /**
     * The nested RecyclerView outlives rebinds, so its manager and decoration stay with the
     * holder.
     */
    public static class ThreePicHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView time;
        private final RecyclerView recyclerView;

        public ThreePicHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.three_pic_title);
            this.time = itemView.findViewById(R.id.three_pic_time);
            this.recyclerView = itemView.findViewById(R.id.three_pic_recyclerview);
        }

        public static TextView getTitle(ThreePicHolder holder) {
            return holder.title;
        }

        public static TextView getTime(ThreePicHolder holder) {
            return holder.time;
        }

        public static RecyclerView getRecyclerView(ThreePicHolder holder) {
            return holder.recyclerView;
        }
    }

    /**
     * Covers video items, "large" items and items with an unlisted imagetype, so each bind resets
     * both the thumbnail and the play icon.
     */
    public static class LargePicHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView time;
        private final ImageView thumb;
        private final ImageView playIcon;
        private final TextView videoTime;

        public LargePicHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.large_pic_title);
            this.time = itemView.findViewById(R.id.large_pic_time);
            this.thumb = itemView.findViewById(R.id.large_pic_thumb);
            this.playIcon = itemView.findViewById(R.id.large_pic_play_icon);
            this.videoTime = itemView.findViewById(R.id.large_video_time);
        }

        public static ImageView getThumb(LargePicHolder holder) {
            return holder.thumb;
        }

        public static ImageView getPlayIcon(LargePicHolder holder) {
            return holder.playIcon;
        }

        public static TextView getTitle(LargePicHolder holder) {
            return holder.title;
        }

        public static TextView getTime(LargePicHolder holder) {
            return holder.time;
        }
    }

}
