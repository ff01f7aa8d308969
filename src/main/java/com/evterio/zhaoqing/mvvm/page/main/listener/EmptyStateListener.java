/*
 * Extends ViewModelListener with one callback, showEmptyState, which takes no data.
 */
package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;

public interface EmptyStateListener extends ViewModelListener {
    void showEmptyState();
}
