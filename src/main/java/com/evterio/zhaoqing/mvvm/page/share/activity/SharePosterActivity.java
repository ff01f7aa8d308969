/*
 * Runs the share-poster screen. The launching intent's extras fill the view model's ShareModel.
 * The view model then fetches a poster and hands it back through showPoster, which loads the image
 * into the layout. handleIntent writes through viewModel, so bindViewModel must have run first, or
 * viewModel is still null.
 */
package com.evterio.zhaoqing.mvvm.page.share.activity;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.SharePosterBinding;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.page.share.listener.ShareListener;
import com.evterio.zhaoqing.mvvm.page.share.viewmodel.SharePosterViewModel;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.gyf.immersionbar.ImmersionBar;

public class SharePosterActivity extends ViewModelActivity<SharePosterViewModel, SharePosterBinding>
        implements ShareListener {
    /**
     * Extra keys that handleIntent reads. Callers put String values under them.
     */
    public static final String POSTER_ID_KEY = "poster_id";
    public static final String TITLE_KEY = "title";
    public static final String DESC_KEY = "desc";
    public static final String ICON_KEY = "icon";
    public static final String URL_KEY = "url";

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra leaves its field null. An empty posterId sends SharePosterViewModel down
        // the generic poster path with url; otherwise url picks the poster request.
        viewModel.shareModel.posterId = intent.getStringExtra(POSTER_ID_KEY);
        viewModel.shareModel.title = intent.getStringExtra(TITLE_KEY);
        viewModel.shareModel.desc = intent.getStringExtra(DESC_KEY);
        viewModel.shareModel.icon = intent.getStringExtra(ICON_KEY);
        viewModel.shareModel.url = intent.getStringExtra(URL_KEY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_poster;
    }

    @Override
    public void showPoster(String poster, String shareUrl) {
        // Logs both values at error level. Only the poster is shown on screen.
        DebugLog.logError("分享poster>"+poster+"   shareUrl>"+shareUrl);
        // Only the image is displayed. The view model keeps shareUrl itself for the share buttons.
        GlideImageLoader.loadUrl(this, binding.posterImage, poster);
    }

    @Override
    public void setImmersionBar() {
        // Uses dark status bar icons so they stay readable on a light layout.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void bindViewModel() {
        viewModel = (new SharePosterViewModel(this, binding));
        // Registering this activity is what routes the view model's showPoster calls back here.
        viewModel.setListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public Toolbar getToolbar() {
        // Returns null because this screen has no toolbar.
        return null;
    }
}
