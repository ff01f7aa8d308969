/*
 * Renders news items as rows in four layouts: text only, one thumbnail, a three-image grid, or a
 * large picture that also serves video items. getItemViewType maps each item to a type constant,
 * onCreateViewHolder inflates the layout for that constant, and onBindViewHolder fills the holder
 * it identifies with instanceof. Row taps and taps on images inside the grid both reach the same
 * OnItemClickListener with the row position. dataList is kept by reference, so the caller owns it
 * and must notify the adapter after changing it.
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
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.ItemDecorations;
import com.evterio.zhaoqing.utils.StringTimeUtils;
import com.google.gson.Gson;

import java.util.List;

public class HomeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String tag = this.getClass().getSimpleName();
    private final Context context;
    private final List<TouTiaoListResp.DataBean> dataList;
    /**
     * View-type constants returned by getItemViewType and matched in onCreateViewHolder; unknown
     * imagetype values produce 0, which has no constant of its own.
     */
    private final int TYPE_NO_PIC = 1;
    private final int TYPE_ONE_PIC = 2;
    private final int TYPE_THREE_PIC = 3;
    private final int TYPE_LARGE_PIC = 4;//对应后台 large 和 通过是否有video字段来判断

    public HomeNewsAdapter(Context context, List<TouTiaoListResp.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Holder for text-only rows: a title and a line combining the source name and the time.
     */
    public static class NoPicViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView ronghehaoNameView;

        public NoPicViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.no_pic_title);
            ronghehaoNameView = itemView.findViewById(R.id.no_pic_ronghehao_name);
        }

        public static TextView getTitleView(NoPicViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        public static TextView getRonghehaoNameView(NoPicViewHolder viewHolder) {
            return viewHolder.ronghehaoNameView;
        }
    }

    /**
     * Holder for rows with a single thumbnail beside the title and the source line.
     */
    public static class OnePicViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView nameView;
        private final ImageView thumbView;

        public OnePicViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.one_pic_title);
            nameView = itemView.findViewById(R.id.one_pic_name);
            thumbView = itemView.findViewById(R.id.one_pic_thumb);
        }

        public static TextView getTitleView(OnePicViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        public static TextView getNameView(OnePicViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        public static ImageView getThumbView(OnePicViewHolder viewHolder) {
            return viewHolder.thumbView;
        }
    }

    /**
     * Wraps a nested RecyclerView that shows the item's images as a grid; its layout manager and
     * spacing decoration are set up during binding, not in the constructor.
     */
    public static class ThreePicViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView timeView;
        private final RecyclerView recyclerView;

        public ThreePicViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.three_pic_title);
            timeView = itemView.findViewById(R.id.three_pic_time);
            recyclerView = itemView.findViewById(R.id.three_pic_recyclerview);
        }

        public static TextView getTitleView(ThreePicViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        public static TextView getTimeView(ThreePicViewHolder viewHolder) {
            return viewHolder.timeView;
        }

        public static RecyclerView getRecyclerView(ThreePicViewHolder viewHolder) {
            return viewHolder.recyclerView;
        }
    }

    /**
     * Holder for large-picture rows; the play icon and the duration label are shown only for items
     * that carry a video.
     */
    public static class LargePicViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView timeView;
        private final ImageView thumbView;
        private final ImageView playIconView;
        private final TextView videoTimeView;

        public LargePicViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.large_pic_title);
            timeView = itemView.findViewById(R.id.large_pic_time);
            thumbView = itemView.findViewById(R.id.large_pic_thumb);
            playIconView = itemView.findViewById(R.id.large_pic_play_icon);
            videoTimeView = itemView.findViewById(R.id.large_video_time);

        }

        public static ImageView getThumbView(LargePicViewHolder viewHolder) {
            return viewHolder.thumbView;
        }

        public static ImageView getPlayIconView(LargePicViewHolder viewHolder) {
            return viewHolder.playIconView;
        }

        public static TextView getVideoTimeView(LargePicViewHolder viewHolder) {
            return viewHolder.videoTimeView;
        }

        public static TextView getTitleView(LargePicViewHolder viewHolder) {
            return viewHolder.titleView;
        }

        public static TextView getTimeView(LargePicViewHolder viewHolder) {
            return viewHolder.timeView;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than failing.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A video takes precedence over imagetype: an item with imagetype "single" and a video
        // still gets TYPE_LARGE_PIC.
        if (dataList.get(position).getVideo() != null) {
            return TYPE_LARGE_PIC;
        }
        switch (dataList.get(position).getImagetype()) {
            case "none":
                return TYPE_NO_PIC;
            case "single":
                return TYPE_ONE_PIC;
            case "multiple":
                return TYPE_THREE_PIC;
            case "large":
                return TYPE_LARGE_PIC;

            // An unrecognized string returns 0, which onCreateViewHolder's final branch turns into
            // the large-picture layout.
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Builds the secondary line used by every layout: a source named A with format_time T
        // gives "A  T" with two spaces, and with no source the line is just T.
        String ronghehaoName = "";
        if (dataList.get(position).getRonghehao() == null) {
            ronghehaoName = dataList.get(position).getFormat_time();
        } else {
            ronghehaoName = dataList.get(position).getRonghehao().getName() + "  " + dataList.get(position).getFormat_time();
        }

        if (holder instanceof NoPicViewHolder) {
            NoPicViewHolder.getTitleView((NoPicViewHolder) holder).setText(dataList.get(position).getTitle());
            NoPicViewHolder.getRonghehaoNameView((NoPicViewHolder) holder).setText(ronghehaoName);
        } else if (holder instanceof OnePicViewHolder) {
            OnePicViewHolder.getTitleView((OnePicViewHolder) holder).setText(dataList.get(position).getTitle());
            OnePicViewHolder.getNameView((OnePicViewHolder) holder).setText(ronghehaoName);
            // An empty image list clears the thumbnail, so a recycled view does not keep the
            // previous row's picture.
            if (dataList.get(position).getImage_list().size() > 0) {
                GlideImageLoader.loadUrl(context, OnePicViewHolder.getThumbView((OnePicViewHolder) holder), dataList.get(position).getImage_list().get(0));
            } else {
                OnePicViewHolder.getThumbView((OnePicViewHolder) holder).setImageResource(0);
            }
        } else if (holder instanceof ThreePicViewHolder) {
            ThreePicViewHolder.getTitleView((ThreePicViewHolder) holder).setText(dataList.get(position).getTitle());
            ThreePicViewHolder.getTimeView((ThreePicViewHolder) holder).setText(ronghehaoName);
            // Holders are reused, so the grid manager and the spacing decoration are added only on
            // the first bind. Adding the decoration on every bind would sum its offsets again each
            // time the row is reused.
            if (ThreePicViewHolder.getRecyclerView((ThreePicViewHolder) holder).getLayoutManager() == null) {
                ThreePicViewHolder.getRecyclerView((ThreePicViewHolder) holder).setLayoutManager(new GridLayoutManager(context, 3));
            }
            if (ThreePicViewHolder.getRecyclerView((ThreePicViewHolder) holder).getItemDecorationCount() == 0) {
                ThreePicViewHolder.getRecyclerView((ThreePicViewHolder) holder).addItemDecoration(new ItemDecorations.GridSpacingDecoration(0, 6, 6, 3));
            }
            // A new grid adapter is built on every bind from the item's image list. Its image
            // clicks go to dispatchClick, so tapping a picture acts like tapping the row.
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(context, dataList.get(position).getImage_list());
            ThreePicViewHolder.getRecyclerView((ThreePicViewHolder) holder).setAdapter(imageGridAdapter);
            imageGridAdapter.setOnImageClickListener(new ImageGridAdapter.OnImageClickListener() {
                @Override
                public void onImageClick() {
                    dispatchClick(position);
                }
            });
        } else if (holder instanceof LargePicViewHolder) {
            // Serializes the whole item to JSON for logging on every bind of a large-picture row.
            DebugLog.logError("固定五条新闻列表>" + new Gson().toJson(dataList.get(position)));

            LargePicViewHolder.getTitleView((LargePicViewHolder) holder).setText(dataList.get(position).getTitle());
            LargePicViewHolder.getTimeView((LargePicViewHolder) holder).setText(ronghehaoName);

            if (dataList.get(position).getImage_list().size() > 0) {
                // The first image is loaded with 8dp corners, which SizeUtils converts to pixels;
                // an empty list clears the view instead.
                GlideImageLoader.loadRoundedCorners(context, LargePicViewHolder.getThumbView((LargePicViewHolder) holder), dataList.get(position).getImage_list().get(0), SizeUtils.dp2px(8.0F));
            } else {
                LargePicViewHolder.getThumbView((LargePicViewHolder) holder).setImageResource(0);
            }
            // The "large" imagetype also reaches this branch without a video, so the play icon
            // follows the video field, not the view type.
            LargePicViewHolder.getPlayIconView((LargePicViewHolder) holder).setVisibility(dataList.get(position).getVideo() != null ? View.VISIBLE : View.GONE);
            // The duration label appears only when the video reports a positive duration.
            // Otherwise it is hidden, so a reused view does not show a stale time.
            if (dataList.get(position).getVideo() != null && dataList.get(position).getVideo().getDuration() > 0) {
                LargePicViewHolder.getVideoTimeView((LargePicViewHolder) holder).setVisibility(View.VISIBLE);
                LargePicViewHolder.getVideoTimeView((LargePicViewHolder) holder).setText("" + StringTimeUtils.formatTime(dataList.get(position).getVideo().getDuration()));
            } else {
                LargePicViewHolder.getVideoTimeView((LargePicViewHolder) holder).setVisibility(View.GONE);
            }
        }

        // The listener captures the position given to this bind and reports it when the row is
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(position, v);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only 1, 2 and 3 have layouts of their own; any other value, including 0, falls through
        // to the large-picture layout.
        if (viewType == TYPE_NO_PIC) {
            View inflate = inflater.inflate(R.layout.adapter_home_no_pic, parent, false);
            return new NoPicViewHolder(inflate);
        } else if (viewType == TYPE_ONE_PIC) {
            View inflate = inflater.inflate(R.layout.adapter_home_one_pic, parent, false);
            return new OnePicViewHolder(inflate);
        } else if (viewType == TYPE_THREE_PIC) {
            View inflate = inflater.inflate(R.layout.adapter_home_three_pic, parent, false);
            return new ThreePicViewHolder(inflate);
        } else {
            View inflate = inflater.inflate(R.layout.adapter_home_large_pic, parent, false);
            return new LargePicViewHolder(inflate);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Optional: while it is null, both row taps and image taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void onItemViewClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }


    /**
     * Does the same forwarding as onItemViewClick. The nested image grid uses it because it has no
     * view to pass.
     */
    private void dispatchClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }
}
