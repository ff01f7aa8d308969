/*
 * Callback for a BusEvent delivered from the event bus; the event may be null.
 */
package com.evterio.zhaoqing.mvvm.base.activity;

import androidx.annotation.Nullable;

import com.evterio.zhaoqing.bus.BusEvent;

public interface BusEventListener {
    /**
     * 接受到BusEvent事件
     *
     * @param busEvent 事件对象
     */
    void onBusEvent(@Nullable BusEvent busEvent);
}
