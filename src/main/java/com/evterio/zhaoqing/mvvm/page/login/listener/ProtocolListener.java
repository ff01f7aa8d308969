/*
 * Adds to ViewModelListener one callback that receives protocol text with its spans attached.
 */
package com.evterio.zhaoqing.mvvm.page.login.listener;

import android.text.SpannableStringBuilder;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;

public interface ProtocolListener extends ViewModelListener {

    void setProtocolText(SpannableStringBuilder text);
}
