/*
 * Hooks a BindingAdapter subclass supplies: item layout, holder creation, full and partial
 * binding, and attach and detach callbacks.
 */
package com.evterio.zhaoqing.mvvm.base.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * BindingAdapter 需要实现的接口
 * 相对于BaseQuickAdapter的方便之处在于参数位置全部以DataBinding或者RecyclerView.ViewHolder形式提供
 * 可以很方便地控制dataBinding.executePendingBindings();
 */
public interface BindingAdapterContract<T extends RecyclerView.ViewHolder, U extends ViewDataBinding> {

    int getLayoutId();

    /**
     * 创建ViewHolder
     */
    T createViewHolder(View itemView, int viewType);

    /**
     * 绑定数据
     */
    void bindItem(U dataBinding, int position);

    /**
     * 局部刷新
     */
    void bindPayload(U dataBinding, int position, List<Object> payloads);


    /**
     * Called as the item view attaches to or detaches from the window, with the binding already
     * holding that position's item.
     */
    void onAttach(U dataBinding);

    void onDetach(U dataBinding);

}
