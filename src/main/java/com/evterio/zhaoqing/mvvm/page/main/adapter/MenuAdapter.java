/*
 * Shows a grid of menu entries, each an icon loaded from a URL with a title label, and reports a
 * tap by handing the entry's data object to OnMenuItemClickListener. items is kept by reference
 * and getItemCount returns its size, so every entry gets a cell. Because holders are reused, each
 * bind resets the label visibility and click listener.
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

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private final Context context;
    private final List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> items;
    private final int MAX_MENU_ITEMS = 8;

    public MenuAdapter(Context context, List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> items) {
        this.context = context;
        this.items = items;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.home_cube_icon);
            titleView = itemView.findViewById(R.id.home_cube_name);
        }

        public static ImageView getIconView(MenuViewHolder viewHolder) {
            return viewHolder.iconView;
        }

        public static TextView getTitleView(MenuViewHolder viewHolder) {
            return viewHolder.titleView;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells.
        return items != null  ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // For positions past the end of items, the else branch clears the icon, the text and the
        // click listener, so a reused cell shows nothing and ignores taps.
        if (position < items.size()) {
            GlideImageLoader.loadUrl(context, MenuViewHolder.getIconView(holder), items.get(position).getImage());
            // a title of "1" hides the label
            if (items.get(position).getTitle().equals("1")) {
                MenuViewHolder.getTitleView(holder).setVisibility(View.GONE);
            } else {
                MenuViewHolder.getTitleView(holder).setVisibility(View.VISIBLE);
            }
            // The text is set even when the label is hidden, so a "1" title still becomes the
            // view's text.
            MenuViewHolder.getTitleView(holder).setText(items.get(position).getTitle());
            // The lambda captures this bind's position and looks the item up again in items when
            // tapped.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(position, v));
        } else {
            MenuViewHolder.getIconView(holder).setImageResource(0);
            MenuViewHolder.getTitleView(holder).setText("");
            holder.itemView.setOnClickListener(null);
        }

    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_home_menu9, parent, false);
        return new MenuViewHolder(inflate);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuPageResp.DataBean.ObjectsBean.SectionListBean item);
    }

    /**
     * Receives the item itself rather than its position; while it is null, taps are ignored.
     */
    private OnMenuItemClickListener clickListener;

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.clickListener = listener;
    }

    private void dispatchItemClick(int position, View view) {
        if (clickListener != null) {
            clickListener.onMenuItemClick(items.get(position));
        }
    }
}
