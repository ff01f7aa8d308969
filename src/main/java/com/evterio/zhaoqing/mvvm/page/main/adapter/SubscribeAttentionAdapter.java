/*
 * Binds rows of a subscription feed. Each row shows one of four content layouts chosen by its
 * image_type, plus a source header and four action areas. fillData runs the steps in order:
 * bindImageLayouts picks the visible container, bindRonghehaoHeader fills or hides the header, and
 * bindContentByType fills the chosen container; then the like and collect icons and the click
 * handlers are set. Every click reports only the adapter position captured at bind time to the
 * single ItemActionListener, or is dropped when none is set. The nested ImageListAdapter feeds the
 * three-image grid.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.ItemDecorations;

import java.util.List;

public class SubscribeAttentionAdapter extends BGARecyclerViewAdapter<RongHeHaoSubscribeResp.DataBean.ListRowsBean> {
    /**
     * These are the four image_type values; as final fields with literal values they are
     * constants, which lets both switch statements use them as case labels.
     */
    private final String imageTypeNone = "none";
    private final String imageTypeSingle = "single";
    private final String imageTypeMultiple = "multiple";
    private final String imageTypeLarge = "large";

    public SubscribeAttentionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_subscribe_attention);
    }

    /**
     * For the four known types exactly one container is made visible. A type matching none of them
     * leaves the visibility set by whichever row this recycled view showed before, and a null
     * image_type throws NullPointerException from the String switch.
     */
    private void bindImageLayouts(BGAViewHolderHelper helper, int position, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        View noPicLayout = helper.getView(R.id.subscribe_attention_no_pic_layout);
        View onePicLayout = helper.getView(R.id.subscribe_attention_one_pic_layout);
        View threePicLayout = helper.getView(R.id.subscribe_attention_three_pic_layout);
        View largePicLayout = helper.getView(R.id.subscribe_attention_large_pic_layout);

        String type = model.getImage_type();
        switch (type) {
            case imageTypeNone:
                noPicLayout.setVisibility(View.VISIBLE);
                onePicLayout.setVisibility(View.GONE);
                threePicLayout.setVisibility(View.GONE);
                largePicLayout.setVisibility(View.GONE);
                break;
            case imageTypeSingle:
                noPicLayout.setVisibility(View.GONE);
                onePicLayout.setVisibility(View.VISIBLE);
                threePicLayout.setVisibility(View.GONE);
                largePicLayout.setVisibility(View.GONE);
                break;
            case imageTypeMultiple:
                noPicLayout.setVisibility(View.GONE);
                onePicLayout.setVisibility(View.GONE);
                threePicLayout.setVisibility(View.VISIBLE);
                largePicLayout.setVisibility(View.GONE);
                break;
            case imageTypeLarge:
                noPicLayout.setVisibility(View.GONE);
                onePicLayout.setVisibility(View.GONE);
                threePicLayout.setVisibility(View.GONE);
                largePicLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Large rows show title, update time and a single wide thumbnail.
     */
    private void bindLargePicItem(BGAViewHolderHelper helper, int position, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        helper.getTextView(R.id.subscribe_attention_large_pic_title).setText(model.getTitle());
        helper.getTextView(R.id.subscribe_attention_large_pic_time).setText(model.getUpdatetime());

        GlideImageLoader.loadUrl(mContext, helper.getImageView(R.id.subscribe_attention_large_pic_thumb), model.getThumb());
    }

    private void bindThreePicItem(BGAViewHolderHelper helper, int position, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        helper.getTextView(R.id.subscribe_attention_three_pic_title).setText(model.getTitle());
        helper.getTextView(R.id.subscribe_attention_three_pic_time).setText(model.getUpdatetime());

        RecyclerView rv = helper.getView(R.id.subscribe_attention_three_pic_recyclerview);

        // Layout manager and spacing are attached only on the first bind of a recycled view, so
        // rebinding never stacks decorations; the image adapter below is still replaced on every
        // bind.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new ItemDecorations.GridSpacingDecoration(0,
                    0, 3, 3));
        }

        // A null image_list shows an empty grid, since ImageListAdapter counts null as zero items.
        ImageListAdapter imageListAdapter = new ImageListAdapter(mContext, model.getImage_list());
        rv.setAdapter(imageListAdapter);
    }

    private void bindSinglePicItem(BGAViewHolderHelper helper, int position, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        helper.getTextView(R.id.subscribe_attention_one_pic_title).setText(model.getTitle());
        helper.getTextView(R.id.subscribe_attention_one_pic_time).setText(model.getUpdatetime());

        // A non-null video swaps the plain thumbnail for the rl_video block and loads the same
        // thumb URL into iv_video; both branches set both visibilities, so a recycled row never
        // shows both.
        if (model.getVideo() != null) {
            helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
            helper.getView(R.id.subscribe_attention_one_pic_thumb).setVisibility(View.GONE);
            GlideImageLoader.loadUrl(mContext, helper.getImageView(R.id.iv_video), model.getThumb());
        } else {
            helper.getView(R.id.rl_video).setVisibility(View.GONE);
            helper.getView(R.id.subscribe_attention_one_pic_thumb).setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrl(mContext, helper.getImageView(R.id.subscribe_attention_one_pic_thumb), model.getThumb());
        }
    }

    /**
     * No-picture rows carry only title and update time.
     */
    private void bindNoPicItem(BGAViewHolderHelper helper, int position, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        helper.getTextView(R.id.subscribe_attention_no_pic_title).setText(model.getTitle());
        helper.getTextView(R.id.subscribe_attention_no_pic_time).setText(model.getUpdatetime());
    }

    private void bindRonghehaoHeader(BGAViewHolderHelper helper, int position, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        ImageView image = helper.getView(R.id.subscribe_attention_ronghehao_image);
        TextView name = helper.getView(R.id.subscribe_attention_ronghehao_name);
        TextView desc = helper.getView(R.id.subscribe_attention_ronghehao_desc);

        // Without a ronghehao object the whole header is hidden. With one, the description joins
        // update time and name with a middle dot, so time T and name N show as "T·N".
        if (model.getRonghehao() != null) {
            image.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrl(mContext, helper.getImageView(R.id.subscribe_attention_ronghehao_image), model.getRonghehao().getImage());
            helper.getTextView(R.id.subscribe_attention_ronghehao_name).setText(model.getRonghehao().getName());
            helper.getTextView(R.id.subscribe_attention_ronghehao_desc).setText(model.getUpdatetime() + "·" + model.getRonghehao().getName());
        } else {
            image.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        }
    }

    /**
     * This repeats the switch in bindImageLayouts, so a new image_type must be added to both to be
     * shown and filled; an unmatched type fills nothing.
     */
    private void bindContentByType(BGAViewHolderHelper helper, int position, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        String type = model.getImage_type();
        switch (type) {
            case imageTypeNone:
                bindNoPicItem(helper, position, model);
                break;
            case imageTypeSingle:
                bindSinglePicItem(helper, position, model);
                break;
            case imageTypeMultiple:
                bindThreePicItem(helper, position, model);
                break;
            case imageTypeLarge:
                bindLargePicItem(helper, position, model);
                break;
        }
    }

    /**
     * The five handlers share one rule: forward the bound position to itemActionListener if one is
     * set, otherwise do nothing; the view argument is not passed on.
     */
    private void handleItemClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onItemClick(position);
        }
    }

    private void handleShareClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onShareClick(position);
        }
    }

    private void handleCommentClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onCommentClick(position);
        }
    }

    private void handleLikeClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onLikeClick(position);
        }
    }

    private void handleCollectClick(int position, View view) {
        if (itemActionListener != null) {
            itemActionListener.onCollectClick(position);
        }
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        bindImageLayouts(helper, position, model);
        bindRonghehaoHeader(helper, position, model);
        bindContentByType(helper, position, model);
        // Each listener captures the position of this bind, so a row reports where it was when
        // last bound.
        helper.getRecyclerViewHolder().itemView.setOnClickListener(view -> {
            handleItemClick(position, view);
        });
        // These fields are reassigned on every bind, so they only ever point at the most recently
        // bound row's views; each click listener below is attached right after lookup.
        llShare = helper.getView(R.id.ll_fenxiang);
        llComment = helper.getView(R.id.ll_pinglun);
        llLike = helper.getView(R.id.ll_dianzan);
        llCollect = helper.getView(R.id.ll_shoucang);
        likeIcon = helper.getView(R.id.iv_dianzan);
        collectIcon = helper.getView(R.id.iv_shoucang);
        // Zero shows the plain like icon; any other value shows the highlighted one. The same rule
        // drives the collect icon.
        if (model.getIs_like() == 0) {
            likeIcon.setBackgroundResource(R.mipmap.dianzan);
        } else {
            likeIcon.setBackgroundResource(R.mipmap.dianzan_y);
        }
        if (model.getIs_collect() == 0) {
            collectIcon.setBackgroundResource(R.mipmap.shoucang);
        } else {
            collectIcon.setBackgroundResource(R.mipmap.shoucang_y);
        }
        llShare.setOnClickListener(view -> {
            handleShareClick(position, view);
        });
        llComment.setOnClickListener(view -> {
            handleCommentClick(position, view);
        });
        llLike.setOnClickListener(view -> {
            handleLikeClick(position, view);
        });
        llCollect.setOnClickListener(view -> {
            handleCollectClick(position, view);
        });
    }

    /**
     * These are per-bind scratch references shared by all rows; nothing outside fillData reads
     * them.
     */
    private LinearLayout llShare;
    private LinearLayout llLike;
    private LinearLayout llCollect;
    private LinearLayout llComment;
    private ImageView likeIcon;
    private ImageView collectIcon;
    /**
     * This receives all five click kinds; it stays null until setItemActionListener is called, and
     * clicks are dropped until then.
     */
    private ItemActionListener itemActionListener;

    /**
     * Shows a list of image URLs, one ImageView per item, in the three-image grid.
     */
    public static class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
        private final Context context;
        private final List<String> imageUrls;

        public ImageListAdapter(Context context, List<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        public static class ImageViewHolder extends RecyclerView.ViewHolder {
            private final ImageView imageView;

            public ImageViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.adapter_image);
            }

            public static ImageView getImageView(ImageViewHolder holder) {
                return holder.imageView;
            }
        }

        @Override
        public int getItemCount() {
            // A null URL list counts as empty, so onBindViewHolder is never called to index into
            // it.
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            // position stays within getItemCount's range, so get(position) stays in bounds.
            GlideImageLoader.loadUrl(context, ImageViewHolder.getImageView(holder), imageUrls.get(position));
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is inflated with attachToRoot false, because RecyclerView attaches it
            // itself.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_image, parent, false);
            return new ImageViewHolder(view);
        }
    }

    /**
     * This replaces any earlier listener; rows already bound use the new one, because the handlers
     * read the field at click time.
     */
    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * Each callback receives the adapter position captured when the row was bound, not the model.
     */
    public interface ItemActionListener {
        void onItemClick(int position);

        void onShareClick(int position);

        void onCommentClick(int position);

        void onLikeClick(int position);

        void onCollectClick(int position);
    }
}
