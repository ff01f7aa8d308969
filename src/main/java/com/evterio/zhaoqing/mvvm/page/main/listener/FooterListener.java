/*
 * Adds nothing to ViewModelListener; it only gives that contract its own type name.
 */
package com.evterio.zhaoqing.mvvm.page.main.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;

public interface FooterListener extends ViewModelListener {
}
