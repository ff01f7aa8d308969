package com.evterio.zhaoqing.mvvm.page.login.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;

/**
 * Extends ViewModelListener with a countdown value and the agreement checkbox state.
 */
public interface CaptchaListener extends ViewModelListener {

    void setCountdown(int countdown);

    void setAgreeChecked(boolean isChecked);
}
