/*
 * Adds to ViewModelListener one callback that hands over agreement text with its spans intact.
 */
package com.evterio.zhaoqing.mvvm.page.login.listener;

import android.text.SpannableStringBuilder;

import com.evterio.zhaoqing.mvvm.base.listener.ViewModelListener;

public interface AgreementListener extends ViewModelListener {

    void setAgreementText(SpannableStringBuilder text);
}
