/*
 * Listener type for the settings view model, adding nothing to ViewModelListener.
 */
package com.evterio.zhaoqing.mvvm.page.setting.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;

public interface SettingListener extends ViewModelListener {
}
