/*
 * Holds one observable title, null until set, for data-bound views.
 */
package com.evterio.zhaoqing.mvvm.page.login.model;

import androidx.databinding.ObservableField;

public class PhoneModel {
    public ObservableField<String> title = new ObservableField<>();
}
