/*
 * Callback that gives the share screen a loaded poster image and share url.
 */
package com.evterio.zhaoqing.mvvm.page.share.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;

public interface ShareListener extends ViewModelListener {

    public void showPoster(String poster, String shareUrl);
}
