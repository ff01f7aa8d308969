package com.evterio.zhaoqing.mvvm.page.login.listener;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;

/**
 * Extends ViewModelListener with the login type switch and the login/register tab style.
 */
public interface CaptchaListener extends ViewModelListener {

    void onLoginTypeChanged(int type);

    void setAgreeChecked(boolean isChecked);
}
