/*
 * Observable text for the settings layout: the formatted cache size and the version label.
 */
package com.evterio.zhaoqing.mvvm.page.setting.model;

import androidx.databinding.ObservableField;

public class SettingModel {
    public ObservableField<String> cacheSize = new ObservableField<>();
    public ObservableField<String> version = new ObservableField<>();
}
