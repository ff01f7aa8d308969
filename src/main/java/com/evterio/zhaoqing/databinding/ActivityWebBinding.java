/*
 * Typed binding for the activity_web layout that exposes fourteen of its views as public final
 * fields. Among them are a title bar, a WebView from the com.tencent.smtt.sdk package, a JzvdStd
 * player, a VideoView and a volume ToggleButton. It declares no bindable variable, so callers use
 * it only to reach views. The constructor takes the views in a fixed order under layout-id names
 * and stores them under descriptive names. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.activity_web, and the bind overloads attach to a
 * view already inflated from that layout.
 */
package com.evterio.zhaoqing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.evterio.zhaoqing.R;
import com.tencent.smtt.sdk.WebView;

import org.zendevex.artplayer.VideoView;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final VideoView videoParticularsPlay;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleBarLayout;

  /**
   * This WebView type comes from com.tencent.smtt.sdk, not android.webkit, so its API follows that
   * library.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView livingGif;

  @NonNull
  public final LinearLayout videoParticularsLayout;

  @NonNull
  public final LinearLayout videoViewLayout;

  /**
   * Mind the naming: videoPlayer is the JzvdStd passed as the videoView parameter, while
   * videoParticularsPlay is the org.zendevex.artplayer VideoView.
   */
  @NonNull
  public final JzvdStd videoPlayer;

  @NonNull
  public final ToggleButton volumeToggle;

  @NonNull
  public final FrameLayout webVideoContainer;

  /**
   * The subclass's bindings array fixes the argument order; rootLayout receives activityWebRoot,
   * which is slot 0, the layout root.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView VideoParticularsPlay, ImageButton activityWebBack,
      ProgressBar activityWebProgressbar, RelativeLayout activityWebRoot,
      TextView activityWebShare, TextView activityWebTitle, RelativeLayout activityWebTitleBar,
      WebView activityWebWebview, ImageView liveLivingGif, LinearLayout llVideoParticularsPlay,
      LinearLayout llVideoView, JzvdStd videoView, ToggleButton volumeToggleBtn,
      FrameLayout webVideoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoParticularsPlay = VideoParticularsPlay;
    this.backButton = activityWebBack;
    this.progressBar = activityWebProgressbar;
    this.rootLayout = activityWebRoot;
    this.shareText = activityWebShare;
    this.titleText = activityWebTitle;
    this.titleBarLayout = activityWebTitleBar;
    this.webView = activityWebWebview;
    this.livingGif = liveLivingGif;
    this.videoParticularsLayout = llVideoParticularsPlay;
    this.videoViewLayout = llVideoView;
    this.videoPlayer = videoView;
    this.volumeToggle = volumeToggleBtn;
    this.webVideoContainer = webVideoLayout;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, returns the layout detached, built with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for a view of activity_web.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
