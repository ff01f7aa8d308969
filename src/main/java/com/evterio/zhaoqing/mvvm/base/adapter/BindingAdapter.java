/*
 * RecyclerView adapter base that works through each item's data binding. onCreateViewHolder
 * inflates getLayoutId into a binding and lets the subclass wrap its root. Every bind, attach and
 * detach then fetches that binding back from the item view and sets the item at that position as
 * variable 1. It runs the pending bindings at once and hands the binding to bindItem, bindPayload,
 * onAttach or onDetach.
 */
package com.evterio.zhaoqing.mvvm.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * BindingAdapter基类
 *
 * @param <T> ViewHolder
 * @param <U> ViewDataBinding
 * @param <V> 数据对象Model
 */
public abstract class BindingAdapter<T extends RecyclerView.ViewHolder, U extends ViewDataBinding, V>
        extends RecyclerView.Adapter<T> implements BindingAdapterContract<T, U> {

    public final String tag = this.getClass().getSimpleName();
    public LayoutInflater inflater;
    /**
     * Held weakly so the adapter does not keep the context alive; the inflater is taken from it
     * once, in the constructor.
     */
    public WeakReference<Context> contextRef;

    public List<V> data;

    public BindingAdapter(Context context, List<V> data) {
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.contextRef = new WeakReference<>(context);
    }


    /**
     * If the item view has no data binding, the step is skipped and the callback never runs;
     * data.get throws if position is outside the list.
     */
    private void executeBinding(@NonNull T holder, int position, @NonNull BindingConsumer<U> andThen) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setVariable(1, data.get(position));
            binding.executePendingBindings();
            andThen.accept((U) binding);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    private void bindItemAt(int position, ViewDataBinding binding) {
        this.bindItem((U) binding, position);
    }

    private void bindPayloadAt(int position, List payloadsIt, ViewDataBinding binding) {
        this.bindPayload((U) binding, position, payloadsIt);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        this.executeBinding(holder, position, (binding) -> this.bindItemAt(position, binding));
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        return createViewHolder(binding.getRoot(), viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull T holder) {
        // Attach and detach can arrive for holders no longer bound to an adapter position; those
        // are skipped instead of reading data at NO_POSITION.
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            executeBinding(holder, holder.getAdapterPosition(), this::onAttach);
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull T holder) {
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            executeBinding(holder, holder.getAdapterPosition(), this::onDetach);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind; otherwise bindPayload gets the payload list for a
        // partial refresh, e.g. notifyItemChanged(2, "like") reaches bindPayload with position 2
        // and payloads ["like"].
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            this.executeBinding(holder, position, (binding) -> this.bindPayloadAt(position, payloads, binding));
        }
    }

    @Override
    public void bindPayload(U dataBinding, int position, List<Object> payloads) {
        // 自行重写局部刷新
    }

    @Override
    public void onAttach(U dataBinding) {

    }

    @Override
    public void onDetach(U dataBinding) {

    }


    public interface BindingConsumer<U> {
        void accept(U binding);
    }
}
