/*
 * Shows a vertical feed of short videos that starts from the single item passed in the "_bean"
 * extra, and routes like, collect, follow, share and comment taps either to the view model or
 * straight to VideoLoader. The view model reports results back through the LiveListListener
 * callbacks, and each callback updates the shared VideoFeedAdapter by item position. EventBus
 * events trigger goods loading and next-page loading, so the registration in initView has to stay
 * paired with the unregister in onDestroy. A comment tap stores infoId and loads comments into the
 * discuss panel, and onSendComment later posts against that stored id.
 */
package com.evterio.zhaoqing.mvvm.page.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.LoadMoreVideoEvent;
import com.evterio.zhaoqing.data.event.LoadVideoEvent;
import com.evterio.zhaoqing.databinding.ActivitySmallLiveBinding;
import com.evterio.zhaoqing.manager.DialogHelper;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.adapter.DiscussAdapter;
import com.evterio.zhaoqing.mvvm.page.main.listener.LiveListListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.video.VideoFeedAdapter;
import com.evterio.zhaoqing.net.loader.VideoLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.CommentListResp;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.ItemDecorations;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmallLiveActivity extends ViewModelActivity<LiveActivityViewModel, ActivitySmallLiveBinding> implements LiveListListener {

    /**
     * Item read from the "_bean" extra; when it is null the feed starts empty.
     */
    private SmallLiveListResp.listRowsBean currentBean;
    /**
     * Backing list handed to VideoFeedAdapter; at launch it holds at most the one item from the
     * intent.
     */
    private List<SmallLiveListResp.listRowsBean> beanList = new ArrayList<>();
    private VideoFeedAdapter adapter;
    /**
     * Info id of the video whose comments were last opened, kept as a string; it stays null until
     * a logged-in comment tap, so onSendComment does nothing before that.
     */
    private String infoId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_small_live;
    }

    @Override
    public void bindViewModel() {
        // The view model gets the binding and this activity as its listener, which is how praise,
        // favorite, follow and paging results come back to the callbacks below.
        viewModel = new LiveActivityViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void initView() {
        DebugLog.logError("微视频页面");
        currentBean = (SmallLiveListResp.listRowsBean) getIntent().getSerializableExtra("_bean");
        if (currentBean != null) {
            beanList.add(currentBean);
        }
        // Needed for the two onMessage handlers to receive events; onDestroy undoes this
        // registration.
        EventBus.getDefault().register(this);
        binding.refreshLayout.finishRefresh();
        adapter = new VideoFeedAdapter(this, beanList);
        adapter.setListener(new VideoFeedAdapter.VideoActionListener() {
            @Override
            public void onLikeClick(SmallLiveListResp.listRowsBean bean, int position) {
                DebugLog.logError("关注对象>" + new Gson().toJson(bean));
                // Like, collect, follow and comment all require a login; without one they open
                // LoginActivity and return, leaving the item unchanged.
                if (!UserSession.isLoggedIn()) {
                    ActivityUtils.startActivity(new Intent(SmallLiveActivity.this, LoginActivity.class));
                    return;
                }
                // An is_like of 1 means the item is already liked, so the tap cancels; any other
                // value, such as 0, sends a praise. The outcome reaches onLiked or onUnliked with
                // the same position.
                if (bean.getIs_like() == 1) {
                    viewModel.cancelPraise(bean, position);
                } else {
                    viewModel.praise(bean, position);
                }
            }

            @Override
            public void onShareClick(SmallLiveListResp.listRowsBean bean, int position) {
                DebugLog.logError("分享对象>" + new Gson().toJson(bean));
                // Shares with the ronghehao name as title, the video URL, the thumbnail and the
                // ronghehao description; no login is required.
                DialogHelper.showShareDialog(SmallLiveActivity.this, bean.getRonghehao().getName(),
                        bean.getVideo().getVideo(), bean.getThumb(), bean.getRonghehao().getDesc());
            }

            @Override
            public void onSaveClick(SmallLiveListResp.listRowsBean bean, int position) {
                DebugLog.logError("收藏对象>" + new Gson().toJson(bean));
                if (!UserSession.isLoggedIn()) {
                    ActivityUtils.startActivity(new Intent(SmallLiveActivity.this, LoginActivity.class));
                    return;
                }
                // Same toggle rule: an is_collect of 1 cancels the favorite, and any other value
                // adds one.
                if (bean.getIs_collect() == 1) {
                    viewModel.cancelFavorite(bean, position);
                } else {
                    viewModel.addFavorite(bean, position);
                }
            }

            @Override
            public void onFocusClick(SmallLiveListResp.listRowsBean bean, int position) {
                DebugLog.logError("关注对象>" + new Gson().toJson(bean));
                if (!UserSession.isLoggedIn()) {
                    ActivityUtils.startActivity(new Intent(SmallLiveActivity.this, LoginActivity.class));
                    return;
                }
                // An is_focus of 1 unfollows, and anything else follows; the results arrive in
                // onFollowed or onUnfollowed.
                if (bean.getIs_focus() == 1) {
                    viewModel.unfollow(bean, position);
                } else {
                    viewModel.follow(bean, position);
                }
            }

            @Override
            public void onAvatarClick(SmallLiveListResp.listRowsBean bean, int position) {

            }


            @Override
            public void onCommentClick(SmallLiveListResp.listRowsBean bean, int position) {
                DebugLog.logError("评论对象>" + new Gson().toJson(bean));
                if (!UserSession.isLoggedIn()) {
                    ActivityUtils.startActivity(new Intent(SmallLiveActivity.this, LoginActivity.class));
                    return;
                }
                VideoLoader loader = new VideoLoader();
                // Set before the request is made, so the send button targets this video even when
                // the comment fetch fails.
                infoId = bean.getInfo_id() + "";
                // Only page 1 of the comments is fetched; bindUntilEvent disposes the request if
                // the activity is destroyed first.
                loader.getComments(bean.getInfo_id(), 1)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new ApiObserver<CommentListResp>() {
                            private void hideDiscussLayout(View view) {
                                binding.discussLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onSuccess(@NonNull final CommentListResp commentResp) {
                                DebugLog.logError("评论内容:" + new Gson().toJson(commentResp.getData()));
                                // The panel opens on every successful fetch, and the close button
                                // only hides it again.
                                binding.discussLayout.setVisibility(View.VISIBLE);
                                binding.closeImage.setOnClickListener(v -> hideDiscussLayout(v));
                                // An empty comment list shows the placeholder text in place of the
                                // recycler.
                                if (commentResp.getData().getList_rows().size() == 0) {
                                    binding.noDiscussText.setVisibility(View.VISIBLE);
                                    binding.discussRecycler.setVisibility(View.GONE);
                                } else {
                                    binding.noDiscussText.setVisibility(View.GONE);
                                    binding.discussRecycler.setVisibility(View.VISIBLE);
                                    binding.discussRecycler.setLayoutManager(new LinearLayoutManager(SmallLiveActivity.this));
                                    // 只添加一次分隔，避免多次打开评论后间距叠加
                                    if (binding.discussRecycler.getItemDecorationCount() == 0) {
                                        binding.discussRecycler.addItemDecoration(new ItemDecorations.VerticalMarginDecoration(0, 7));
                                    }
                                    // A fresh DiscussAdapter is built on every open; this local
                                    // adapter is not the video feed field of the same name.
                                    BaseQuickAdapter<CommentListResp.DataBean.ListRowsBean, BaseViewHolder> adapter =
                                            new DiscussAdapter();
                                    binding.discussRecycler.setAdapter(adapter);
                                    adapter.setNewData(commentResp.getData().getList_rows());
                                }
                            }

                            // Fetch errors are ignored, so the panel keeps whatever visibility it
                            // already had.
                            @Override
                            public void onError(int code, @NonNull String msg) {

                            }
                        });
            }
        });
        // The view model's listener is attached, but both refresh and load-more are disabled;
        // further pages are requested through LoadMoreVideoEvent.
        binding.refreshLayout.setOnRefreshLoadMoreListener(viewModel.createRefreshListener());
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        // Returning true consumes every touch on the comment panel, so taps on it do not reach the
        // video feed underneath.
        binding.discussLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        binding.backImage.setOnClickListener(v -> onBackClick(v));
        binding.addText.setOnClickListener(v -> onSendComment(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSendComment(View view) {
        // A comment can only be sent after a comment panel was opened, because that is what sets
        // infoId.
        if (TextUtils.isEmpty(infoId)) {
            return;
        }
        // The text is only trimmed for this emptiness check; the untrimmed text is what gets
        // posted below.
        if (TextUtils.isEmpty(binding.msgEditText.getText().toString().trim())) {
            ToastUtils.showShort("评论内容不能为空");
            return;
        }
        VideoLoader videoLoader = new VideoLoader();
        videoLoader.publishComment(infoId, "0", binding.msgEditText.getText().toString()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onSuccess(@NonNull final BaseResp baseResp) {
                        ToastUtils.showShort("发表评论成功！");
                        // On success the panel is hidden and the input cleared; the comment list
                        // is not reloaded.
                        binding.discussLayout.setVisibility(View.GONE);
                        binding.msgEditText.setText(null);
                    }

                    @Override
                    public void onError(int code, @NonNull String msg) {
                        // Shows the server's message when one is present, otherwise a fixed
                        // failure text.
                        ToastUtils.showShort(TextUtils.isEmpty(msg) ? "发表评论失败！" : msg);
                    }
                });
    }

    @Override
    public void initListener() {

    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    public static SmallLiveActivity newInstance() {
        return new SmallLiveActivity();
    }


    @Override
    public void setImmersionBar() {
        super.setImmersionBar();
        // Black status bar with fitsSystemWindows so the content starts below it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(true).init();
    }

    @Override
    public void onLiked(int position) {
        DebugLog.logError("点赞成功>" + position);
        // Each result callback passes the position and an action label to updateActionState, which
        // uses the label to decide how that item's state changes.
        adapter.updateActionState(position, "点赞");
    }

    @Override
    public void onUnliked(int position) {
        DebugLog.logError("取消点赞>" + position);
        adapter.updateActionState(position, "取消点赞");
    }

    @Override
    public void onCollected(int position) {
        DebugLog.logError("收藏成功>" + position);
        adapter.updateActionState(position, "收藏");
    }

    @Override
    public void onUncollected(int position) {
        DebugLog.logError("取消收藏>" + position);
        adapter.updateActionState(position, "取消收藏");
    }

    @Override
    public void onFollowed(int position) {
        DebugLog.logError("关注>" + position);
        adapter.updateActionState(position, "关注");
    }

    @Override
    public void showVideoGoods(List<VideoGoodsResp.DataBean> bean) {
        // Receives the goods list that loadGoods fetched for a LoadVideoEvent.
        adapter.updateGoods(bean);
    }

    @Override
    public void appendSmallLiveList(List<SmallLiveListResp.listRowsBean> beanList, int totalPages) {
        binding.refreshLayout.finishRefresh();
        adapter.appendVideos(beanList, totalPages);
        // This is the only place the feed adapter is attached to videoRecycler, so the feed
        // appears once the view model first delivers through this callback.
        binding.videoRecycler.setAdapter(adapter);
    }

    @Override
    public void showSmallLiveList(List<SmallLiveListResp.listRowsBean> rowsBeanList, int totalPages) {
        DebugLog.logError("更多微视频>" + new Gson().toJson(rowsBeanList));
        // Appends a further page to the already attached adapter without re-attaching it.
        adapter.appendVideos(rowsBeanList, totalPages);
    }

    @Override
    public void showLiveList(List<LiveListResp.DataBean> bean) {

    }

    @Override
    public void appendLiveList(List<LiveListResp.DataBean> bean) {

    }

    /**
     * Label for an unfollow.
     */
    @Override
    public void onUnfollowed(int position) {
        DebugLog.logError("取消关注>" + position);
        adapter.updateActionState(position, "取消关注");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoadVideoEvent event) {
        // Events that carry no info id are ignored.
        if (TextUtils.isEmpty(event.getInfoId())) {
            return;
        }
        viewModel.loadGoods(event.getInfoId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoadMoreVideoEvent event) {
        // Every LoadMoreVideoEvent requests one more page; the view model decides which page that
        // is.
        viewModel.loadNextPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The adapter always exists here because initView creates it, so the player can be
        // released unconditionally.
        adapter.releasePlayer();
    }

}
