/*
 * Base binding for the comment row layout. It holds the two id-only views, the bindable
 * adapterData field and the static factories, and the generated subclass supplies setAdapterData
 * and the text binding. The inflate and bind overloads that take no component look up
 * DataBindingUtil's default component and delegate, so every path ends in inflateInternal or bind
 * with R.layout.adapter_comment.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.CommentListResp;

/**
 * Binds one row of adapter_comment to a comment. avatarView and timeView are filled by
 * CommentAdapter; the nickname and the content come from adapterData.
 */
public abstract class CommentAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView timeView;

  /**
   * Read by the subclass's executeBindings. Set it through setAdapterData, which also marks it
   * dirty and requests a rebind; writing the field directly skips both.
   */
  @Bindable
  public CommentListResp.DataBean.ListRowsBean adapterData;

  public CommentAdapterBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView avatarView,
      TextView timeView) {
    // The count of observable fields the binding watches. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.timeView = timeView;
  }

  public abstract void setAdapterData(@Nullable CommentListResp.DataBean.ListRowsBean adapterData);

  @Nullable
  public CommentListResp.DataBean.ListRowsBean getAdapterData() {
    return adapterData;
  }

  @NonNull
  public static CommentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it,
    // which is what a RecyclerView adapter needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentAdapterBinding>inflateInternal(inflater, R.layout.adapter_comment, root, attachToRoot, component);
  }

  @NonNull
  public static CommentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommentAdapterBinding>inflateInternal(inflater, R.layout.adapter_comment, null, false, component);
  }

  /**
   * The view must be the root of an inflated adapter_comment layout.
   */
  public static CommentAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommentAdapterBinding)bind(component, view, R.layout.adapter_comment);
  }
}
