/*
 * Shows home-page banner slides from section entries and turns a tap on a slide into navigation.
 * onCreateHolder inflates each slide, onBindView loads its image and attaches a click listener,
 * and handleItemClick picks the target from the entry's type and URL fields. The context is held
 * weakly and read at each use.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.manager.WxShareHelper;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class BannerHomeAdapter extends BannerAdapter<MenuPageResp.DataBean.ObjectsBean.SectionListBean, BannerHomeAdapter.BannerViewHolder> {
    private final String tag = this.getClass().getSimpleName();

    /**
     * Held weakly so the adapter does not keep the context alive; get() returns null once the
     * context has been collected.
     */
    private final WeakReference<Context> contextRef;

    public BannerHomeAdapter(Context context, List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> datas) {
        super(datas);
        this.contextRef = new WeakReference<>(context);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.adapter_banner_image);
        }


        public static ImageView getImageView(BannerViewHolder holder) {
            return holder.imageView;
        }
    }

    @Override
    public void onBindView(BannerViewHolder holder, MenuPageResp.DataBean.ObjectsBean.SectionListBean data, int position, int size) {
        // The 6dp corner radius is converted to pixels by SizeUtils, and the listener is set again
        // on every bind so a reused view opens the current entry.
        GlideImageLoader.loadRoundedCorners(contextRef.get(), BannerViewHolder.getImageView(holder), data.getImage(), SizeUtils.dp2px(6.0F));
        holder.itemView.setOnClickListener(v -> handleItemClick(data, v));
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.adapter_banner_home, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Type "wxapp" launches a mini program from the entry's app id and path; any other type opens
     * a web page, but only when app_target_url is non-empty.
     */
    private void handleItemClick(MenuPageResp.DataBean.ObjectsBean.SectionListBean data, View view) {
        if (data.getType().equals("wxapp")) {
            WxShareHelper.getInstance().launchMiniProgram(data.getWx_applet_appid(), data.getWx_applet_path());
        } else {
            // The third argument is computed from the raw target, not the prefixed URL: a relative
            // target such as news/1 gives true. The fourth argument is always true.
            if (!TextUtils.isEmpty(data.getApp_target_url())) {
                // relative targets are resolved against the H5 host
                WebActivity.startComplete(
                        contextRef.get(),
                        data.getApp_target_url().startsWith("http") ? data.getApp_target_url() : "http://h5-portal.example/"+ data.getApp_target_url(),
                        !data.getApp_target_url().contains("http://h5-portal.example/"),
                        true
                );
            }
        }
    }
}
