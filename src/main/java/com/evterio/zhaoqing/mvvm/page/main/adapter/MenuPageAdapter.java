/*
 * Splits a flat list of menu sections into pages of eight and shows each page as a four-column
 * grid inside one outer RecyclerView item. For each page position, onBindViewHolder copies that
 * page's slice into a fresh MenuAdapter. Clicks from every page go through notifySectionClick to
 * the one listener set on this adapter.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.ItemDecorations;

import java.util.ArrayList;
import java.util.List;

public class MenuPageAdapter extends RecyclerView.Adapter<MenuPageAdapter.PageViewHolder> {

    private final Context context;
    /**
     * The list is read on every count and bind and is never copied here; a null list gives zero
     * pages.
     */
    private final List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> sections;
    private final String tag = getClass().getSimpleName();

    public MenuPageAdapter(Context context, List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> sections) {
        this.context = context;
        this.sections = sections;
    }

    public static class PageViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.home_cube_page_recyclerview);
        }

        public static RecyclerView getRecyclerView(PageViewHolder holder) {
            return holder.recyclerView;
        }
    }

    // One page per eight sections, rounded up
    @Override
    public int getItemCount() {
        if (sections == null) {
            return 0;
        }
        if (sections.size() == 0) {
            return 0;
        }
        // Ceiling division by eight: 17 sections give (16 / 8) + 1 = 3 pages, and exactly 8 give
        // (7 / 8) + 1 = 1.
        return ((sections.size() - 1) / 8) + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
        // Holders are recycled, so the inner grid gets its layout manager and spacing decoration
        // only on first bind; without the count check each rebind would add another decoration and
        // stack the spacing.
        if (PageViewHolder.getRecyclerView(holder).getLayoutManager() == null) {
            PageViewHolder.getRecyclerView(holder).setLayoutManager(new GridLayoutManager(context, 4));
        }

        if (PageViewHolder.getRecyclerView(holder).getItemDecorationCount() == 0) {
            PageViewHolder.getRecyclerView(holder).addItemDecoration(new ItemDecorations.GridSpacingDecoration(15, 0, 0, 4));
        }
        List<MenuPageResp.DataBean.ObjectsBean.SectionListBean> pageSections = new ArrayList<>();
        // Indices run from position * 8 up to the next page's start; with 17 sections, page 2
        // tries 16 to 23 and keeps only index 16.
        for (int i = position * 8; i < (position + 1) * 8; i++) {
            if (sections.size() > i) {
                pageSections.add(sections.get(i));
            }
        }
        // A new inner adapter per bind replaces whatever the recycled holder showed before.
        MenuAdapter adapter = new MenuAdapter(context, pageSections);
        PageViewHolder.getRecyclerView(holder).setAdapter(adapter);
        adapter.setOnMenuItemClickListener(this::notifySectionClick);
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_cube_page, parent, false);
        return new PageViewHolder(view);
    }

    private OnSectionClickListener listener;

    public void setSectionClickListener(OnSectionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks are dropped while no listener is set.
     */
    private void notifySectionClick(MenuPageResp.DataBean.ObjectsBean.SectionListBean bean) {
        if (listener != null) {
            listener.onSectionClick(bean);
        }
    }

    public interface OnSectionClickListener {
        void onSectionClick(MenuPageResp.DataBean.ObjectsBean.SectionListBean sectionBean);
    }
}
