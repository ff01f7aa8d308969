/*
 * Typed view references and the row being shown for the adapter_subscribe_attention_header layout.
 * The static inflate and bind methods build or attach a binding for that layout through
 * ViewDataBinding. The concrete subclass passes the views it found into the constructor and
 * implements setAdapterData, and the row that method stores is what getAdapterData returns.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class SubscribeAttentionHeaderAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView attentionHeaderImage;

  @NonNull
  public final ImageView isFollowImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout quanLayout;

  /**
   * Row read by the subclass during its binding pass. Assign it through setAdapterData, because
   * writing the field directly schedules no rebind.
   */
  @Bindable
  public RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean mAdapterData;

  /**
   * The subclass passes the views it found in the inflated layout. _localFieldCount is handed to
   * ViewDataBinding as the number of observed fields, which is zero for this layout.
   */
  public SubscribeAttentionHeaderAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView attentionHeaderImage, ImageView isFollow,
      LinearLayout ll, RelativeLayout rlQuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionHeaderImage = attentionHeaderImage;
    this.isFollowImage = isFollow;
    this.headerLayout = ll;
    this.quanLayout = rlQuan;
  }

  public abstract void setAdapterData(
      @Nullable RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean adapterData);

  @Nullable
  public RongHeHaoSubscribeHeaderResp.DataBean.ListRowsBean getAdapterData() {
    return mAdapterData;
  }

  @NonNull
  public static SubscribeAttentionHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscribeAttentionHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscribeAttentionHeaderAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_subscribe_attention_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubscribeAttentionHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_subscribe_attention_header, null, false, component);
  }

  public static SubscribeAttentionHeaderAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeAttentionHeaderAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated, and the cast assumes that view came from
    // adapter_subscribe_attention_header.
    return (SubscribeAttentionHeaderAdapterBinding)bind(component, view, R.layout.adapter_subscribe_attention_header);
  }
}
