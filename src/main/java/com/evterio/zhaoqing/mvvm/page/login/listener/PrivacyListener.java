/*
 * Adds to ViewModelListener one callback receiving privacy text as spannable, styled content.
 */
package com.evterio.zhaoqing.mvvm.page.login.listener;

import android.text.SpannableStringBuilder;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;

public interface PrivacyListener extends ViewModelListener {

    void setPrivacyText(SpannableStringBuilder text);
}
