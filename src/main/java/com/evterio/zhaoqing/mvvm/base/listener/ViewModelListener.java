/*
 * Empty marker interface that bounds the listener type of view models.
 */
package com.evterio.zhaoqing.mvvm.base.listener;

public interface ViewModelListener {
}
