/*
 * List adapter that shows SortModel items grouped by first letter, with a header above each
 * group's first item. The list must already be sorted so that items sharing a first char are
 * adjacent, because a group's start is found by scanning for the first item with that char. Rows
 * are built in code and reused through a holder kept in the view's tag.
 */
package com.evterio.zhaoqing.widget.sortListView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 按首字母分组的列表：每组第一项上方显示该组字母。
 */
public class SortAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list is held by reference, not copied, and updateListView swaps in a new one.
     */
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 数据变化（如搜索过滤）后刷新列表。
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            holder = new ViewHolder();
            holder.letterView = new TextView(context);
            holder.letterView.setBackgroundColor(Color.parseColor("#eeeeee"));
            holder.letterView.setTextColor(Color.parseColor("#666666"));
            holder.letterView.setPadding(30, 6, 30, 6);
            holder.nameView = new TextView(context);
            holder.nameView.setTextColor(Color.parseColor("#333333"));
            holder.nameView.setTextSize(15);
            holder.nameView.setPadding(30, 24, 30, 24);
            layout.addView(holder.letterView);
            layout.addView(holder.nameView);
            // The tag carries the holder, so a recycled row skips building its views again.
            layout.setTag(holder);
            convertView = layout;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SortModel model = list.get(position);
        // 该组的第一项显示字母
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(model.getSortLetters());
        } else {
            holder.letterView.setVisibility(View.GONE);
        }
        holder.nameView.setText(model.getName());
        return convertView;
    }

    /**
     * position所在组的首字母的char值。
     */
    public int getSectionForPosition(int position) {
        // This returns the raw char without upper-casing it, while getPositionForSection
        // upper-cases the items' chars. Headers therefore match only for sortLetters that start
        // with an upper-case letter or a non-letter such as "#".
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 首字母为section的第一项的位置，没有时返回-1。
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    private static class ViewHolder {
        TextView letterView;
        TextView nameView;
    }
}
