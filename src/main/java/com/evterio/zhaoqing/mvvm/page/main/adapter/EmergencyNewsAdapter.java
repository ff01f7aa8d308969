/*
 * Shows at most the first three sections as rows, each with an icon and a title, and reports taps
 * by position. onCreateViewHolder inflates the one row layout, and the holder looks up its icon
 * and title once. onBindViewHolder picks the icon from the section type, sets the title and routes
 * the row tap through dispatchClick to the listener given to setOnItemClickListener.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;

import java.util.List;

public class EmergencyNewsAdapter extends RecyclerView.Adapter<EmergencyNewsAdapter.EmergencyNewsHolder> {

    private final String tag = getClass().getSimpleName();
    private final Context context;
    private final List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> items;

    public EmergencyNewsAdapter(Context context, List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> data) {
        this.context = context;
        this.items = data;
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    private ItemClickListener listener;

    /**
     * Does nothing while no listener is set, so taps before setOnItemClickListener are dropped.
     */
    private void dispatchClick(int pos, View v) {
        if (listener != null)
            listener.onItemClick(pos);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (items == null) return 0;
        // Caps the rows at three: five sections show only indices 0 to 2, while two sections show
        // both.
        return Math.min(items.size(), 3);
    }

    @Override
    public void onBindViewHolder(@NonNull EmergencyNewsHolder holder, int position) {

        // getItemCount never exceeds items.size(), so position is below the size and pos equals
        // position; with five sections, row 2 gives 2 % 5 = 2.
        int pos = position % items.size();

        // Type "url" gets the link icon and any other type gets the news icon; both branches load
        // an icon, so a recycled row never keeps the previous one.
        if (items.get(pos).getType().equals("url")) {
            GlideImageLoader.loadResource(context, holder.getIcon(), R.mipmap.home_item_link);
        } else {
            GlideImageLoader.loadResource(context, holder.getIcon(), R.mipmap.home_item_news);
        }

        holder.getTitle().setText(items.get(pos).getTitle());

        // The lambda captures pos at bind time, and the listener receives that index.
        holder.itemView.setOnClickListener(v -> dispatchClick(pos, v));
    }

    @NonNull
    @Override
    public EmergencyNewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_emergency_news, parent, false);
        return new EmergencyNewsHolder(v);
    }

    public void setOnItemClickListener(ItemClickListener l) {
        this.listener = l;
    }

    public static class EmergencyNewsHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;

        public EmergencyNewsHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.emergency_news_icon);
            title = itemView.findViewById(R.id.emergency_news_title);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }
    }

}
