/*
 * Binds the same subscription feed rows as a BaseQuickAdapter, with one convert pass per row.
 * convert logs the item as JSON, registers five child views for the library's child-click
 * callback, sets the like and collect icons, and fills or hides the source header. It then uses
 * one switch on image_type both to pick the visible container and to fill it through the matching
 * bind helper. Click handling is left to whatever item-child-click listener is set on the adapter,
 * which receives the clicked view and position.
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

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.ItemDecorations;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubscribeCardAdapter extends BaseQuickAdapter<RongHeHaoSubscribeResp.DataBean.ListRowsBean, BaseViewHolder> {
    /**
     * These are the four image_type values, compile-time constants, so the switch in convert can
     * use them as case labels.
     */
    private final String imageTypeNone = "none";
    private final String imageTypeSingle = "single";
    private final String imageTypeMultiple = "multiple";
    private final String imageTypeLarge = "large";

    public SubscribeCardAdapter() {
        // This layout is used for every row; no other view type is declared.
        super(R.layout.item_subsrcribe);
    }

    @Override
    public void convert(BaseViewHolder helper, RongHeHaoSubscribeResp.DataBean.ListRowsBean item) {

        // Serializes the whole item with a new Gson on each bind and passes the JSON to the error
        // log.
        DebugLog.logError(new com.google.gson.Gson().toJson(item));
        // Registered ids are reported through the adapter's item-child-click listener, so a
        // handler must tell them apart by view id.
        helper.addOnClickListener(R.id.ll);
        helper.addOnClickListener(R.id.ll_fenxiang);
        helper.addOnClickListener(R.id.ll_pinglun);
        helper.addOnClickListener(R.id.ll_dianzan);
        helper.addOnClickListener(R.id.ll_shoucang);
        ImageView iv_dianzan = helper.getView(R.id.iv_dianzan);
        ImageView iv_shoucang = helper.getView(R.id.iv_shoucang);
        // Zero shows the plain icon and any other value the highlighted one; both branches set a
        // resource, so a recycled row never keeps the previous row's state.
        if (item.getIs_like() == 0) {
            iv_dianzan.setBackgroundResource(R.mipmap.dianzan);
        }else{
            iv_dianzan.setBackgroundResource(R.mipmap.dianzan_y);
        }
        if (item.getIs_collect() == 0) {
            iv_shoucang.setBackgroundResource(R.mipmap.shoucang);
        }else{
            iv_shoucang.setBackgroundResource(R.mipmap.shoucang_y);
        }
        bindRonghehaoHeader(helper, item);

        // Each case shows exactly one container and fills only that one; the other containers keep
        // their old text but stay hidden.
        View noPicLayout = helper.getView(R.id.subscribe_attention_no_pic_layout);
        View onePicLayout = helper.getView(R.id.subscribe_attention_one_pic_layout);
        View threePicLayout = helper.getView(R.id.subscribe_attention_three_pic_layout);
        View largePicLayout = helper.getView(R.id.subscribe_attention_large_pic_layout);

        String type = item.getImage_type();
        // A null image_type throws NullPointerException from the String switch; a value matching
        // no case changes neither visibility nor content.
        switch (type) {
            case imageTypeNone:
                noPicLayout.setVisibility(View.VISIBLE);
                onePicLayout.setVisibility(View.GONE);
                threePicLayout.setVisibility(View.GONE);
                largePicLayout.setVisibility(View.GONE);
                bindNoPicItem(helper, item);
                break;
            case imageTypeSingle:
                noPicLayout.setVisibility(View.GONE);
                onePicLayout.setVisibility(View.VISIBLE);
                threePicLayout.setVisibility(View.GONE);
                largePicLayout.setVisibility(View.GONE);
                bindSinglePicItem(helper, item);
                break;
            case imageTypeMultiple:
                noPicLayout.setVisibility(View.GONE);
                onePicLayout.setVisibility(View.GONE);
                threePicLayout.setVisibility(View.VISIBLE);
                largePicLayout.setVisibility(View.GONE);
                bindThreePicItem(helper, item);
                break;
            case imageTypeLarge:
                noPicLayout.setVisibility(View.GONE);
                onePicLayout.setVisibility(View.GONE);
                threePicLayout.setVisibility(View.GONE);
                largePicLayout.setVisibility(View.VISIBLE);
                bindLargePicItem(helper, item);
                break;
        }
    }

    private void bindLargePicItem(BaseViewHolder helper, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        // Large rows get title, time and one wide thumbnail.
        helper.setText(R.id.subscribe_attention_large_pic_title, model.getTitle());
        helper.setText(R.id.subscribe_attention_large_pic_time, model.getUpdatetime());
        GlideImageLoader.loadUrl(mContext, helper.getView(R.id.subscribe_attention_large_pic_thumb), model.getThumb());
    }

    private void bindThreePicItem(BaseViewHolder helper, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        helper.setText(R.id.subscribe_attention_three_pic_title, model.getTitle());
        helper.setText(R.id.subscribe_attention_three_pic_time, model.getUpdatetime());
        RecyclerView rv = helper.getView(R.id.subscribe_attention_three_pic_recyclerview);
        // The guards keep a recycled row's grid from getting a second layout manager or stacked
        // spacing decorations; the image adapter is still rebuilt on each bind.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new ItemDecorations.GridSpacingDecoration(0, 0, 3, 3));
        }
        // Uses this class's own nested ImageListAdapter, which treats a null image_list as empty.
        ImageListAdapter imageListAdapter = new ImageListAdapter(mContext, model.getImage_list());
        rv.setAdapter(imageListAdapter);
    }

    private void bindSinglePicItem(BaseViewHolder helper, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        helper.setText(R.id.subscribe_attention_one_pic_title, model.getTitle());
        helper.setText(R.id.subscribe_attention_one_pic_time, model.getUpdatetime());
        // A non-null video routes the thumb URL to iv_video inside rl_video and hides the plain
        // thumbnail; otherwise the reverse happens, so only one of the two is visible.
        if (model.getVideo() != null) {
            helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
            helper.getView(R.id.subscribe_attention_one_pic_thumb).setVisibility(View.GONE);
            GlideImageLoader.loadUrl(mContext, helper.getView(R.id.iv_video), model.getThumb());
        } else {
            helper.getView(R.id.rl_video).setVisibility(View.GONE);
            helper.getView(R.id.subscribe_attention_one_pic_thumb).setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrl(mContext, helper.getView(R.id.subscribe_attention_one_pic_thumb), model.getThumb());
        }
    }

    /**
     * No-picture rows carry only title and update time.
     */
    private void bindNoPicItem(BaseViewHolder helper, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        helper.setText(R.id.subscribe_attention_no_pic_title, model.getTitle());
        helper.setText(R.id.subscribe_attention_no_pic_time, model.getUpdatetime());
    }

    private void bindRonghehaoHeader(BaseViewHolder helper, RongHeHaoSubscribeResp.DataBean.ListRowsBean model) {
        ImageView image = helper.getView(R.id.subscribe_attention_ronghehao_image);
        TextView name = helper.getView(R.id.subscribe_attention_ronghehao_name);
        TextView desc = helper.getView(R.id.subscribe_attention_ronghehao_desc);

        // Without a ronghehao object the header views are hidden and left unfilled. With one, the
        // description reads update time, a middle dot, then the name.
        if (model.getRonghehao() != null) {
            image.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
            GlideImageLoader.loadUrl(mContext, helper.getView(R.id.subscribe_attention_ronghehao_image), model.getRonghehao().getImage());
            helper.setText(R.id.subscribe_attention_ronghehao_name, model.getRonghehao().getName());
            helper.setText(R.id.subscribe_attention_ronghehao_desc, model.getUpdatetime() + "·" + model.getRonghehao().getName());
        } else {
            image.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one URL per grid cell; it behaves like the nested adapter of the same name in
     * SubscribeAttentionAdapter but is a separate class.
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
            // A null URL list counts as zero items, so onBindViewHolder never indexes into it.
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            // position is within getItemCount's range, so get stays in bounds.
            GlideImageLoader.loadUrl(context, ImageViewHolder.getImageView(holder), imageUrls.get(position));
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view is not attached to parent here; RecyclerView adds it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_image, parent, false);
            return new ImageViewHolder(view);
        }
    }
}
