/*
 * Plain holder for one sortable entry. sortLetters is read by PinyinComparator and SortAdapter,
 * which both need it set and non-empty before sorting or display.
 */
package com.evterio.zhaoqing.widget.sortListView;

/**
 * 排序列表的一项：名称、id和拼音首字母（非字母为"#"）。
 */
public class SortModel {
    private String name;
    private int id;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
