/*
 * Orders SortModel items by their sortLetters, with "#" items placed after all others.
 */
package com.evterio.zhaoqing.widget.sortListView;

import java.util.Comparator;

/**
 * 按首字母A-Z排序，"#"排在最后。
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 || other2) {
            // Example: "#" against "A" gives Boolean.compare(true, false) = 1, so "#" sorts later,
            // and two "#" items compare equal. Otherwise both sortLetters must be non-null.
            return Boolean.compare(other1, other2);
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
