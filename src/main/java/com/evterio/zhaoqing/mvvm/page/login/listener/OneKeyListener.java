/*
 * Declares nothing beyond ViewModelListener and serves only as a distinct type.
 */
package com.evterio.zhaoqing.mvvm.page.login.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;

public interface OneKeyListener extends ViewModelListener {

}
