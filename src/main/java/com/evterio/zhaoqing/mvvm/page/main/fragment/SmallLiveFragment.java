/*
 * Shows a list of short videos through VideoListAdapter and handles each item's buttons. Follow,
 * like and save go to LiveFragmentViewModel, share opens a dialog, and comments are fetched and
 * posted directly through VideoLoader. The view model reports loaded pages and successful
 * interactions back through the LiveListListener methods, and the fragment passes them on to the
 * adapter by row position. EventBus events, handled on the main thread, load goods for a video and
 * pass player state changes to the adapter. The comment panel remembers the last opened video in
 * infoId so that sendComment posts to it.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.LoadVideoEvent;
import com.evterio.zhaoqing.data.event.SmallVideoPlayEvent;
import com.evterio.zhaoqing.databinding.SmallLiveBinding;
import com.evterio.zhaoqing.manager.DialogHelper;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.adapter.DiscussAdapter;
import com.evterio.zhaoqing.mvvm.page.main.listener.LiveListListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.LiveFragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.video.VideoListAdapter;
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
import com.trello.rxlifecycle4.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微视频Tab
 */
public class SmallLiveFragment extends BaseViewModelFragment<LiveFragmentViewModel, SmallLiveBinding>
        implements LiveListListener {

    /**
     * The list is handed to the adapter when it is built; later pages reach the adapter through
     * updateVideoList, not through this field.
     */
    private List<SmallLiveListResp.listRowsBean> videoList = new ArrayList<>();

    /**
     * Created in initData. The SmallVideoPlayEvent handler and onDestroy use it without a null
     * check, so they rely on initData having run first.
     */
    private VideoListAdapter adapter;

    private SmallLiveFragment instance;

    /**
     * Takes no arguments; initArguments ignores whatever bundle arrives.
     */
    public static SmallLiveFragment newInstance() {
        return new SmallLiveFragment();
    }

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_small_live;
    }

    @Override
    public void initData() {
        DebugLog.logError("微视频tab");
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber is
        // registered twice, so this must not run again unless the view was destroyed in between.
        EventBus.getDefault().register(this);
        // Stops any refresh indicator before the list exists; appendSmallLiveList does the same
        // when a page arrives.
        binding.smartRefreshLayout.finishRefresh();
        adapter = new VideoListAdapter(getActivity(), videoList);
        // Each callback receives the row's bean and its adapter position. The position is passed
        // through the view model so the success callback can update the same row.
        adapter.setListener(new VideoListAdapter.VideoActionListener() {
            @Override
            public void onVideoAction(SmallLiveListResp.listRowsBean listRowsBean, int position) {
            }

            @Override
            public void onFollow(SmallLiveListResp.listRowsBean listRowsBean, int position) {
                DebugLog.logError("关注对象>" + new Gson().toJson(listRowsBean));
                if (!UserSession.isLoggedIn()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    ActivityUtils.startActivity(intent);
                    return;
                }
                //判断是否关注过
                if (listRowsBean.getIs_focus() == 1) {
                    //取消关注
                    viewModel.unfollow(listRowsBean, position);
                } else {
                    //关注
                    viewModel.follow(listRowsBean, position);
                }
            }

            @Override
            public void onShare(SmallLiveListResp.listRowsBean listRowsBean, int position) {
                DebugLog.logError("分享对象>" + new Gson().toJson(listRowsBean));
                //弹出分享框
                DialogHelper.showShareDialog(getActivity(), listRowsBean.getRonghehao().getName(), listRowsBean.getVideo().getVideo(), listRowsBean.getThumb(), listRowsBean.getRonghehao().getDesc());
            }

            @Override
            public void onLike(SmallLiveListResp.listRowsBean listRowsBean, int position) {
                DebugLog.logError("关注对象>" + new Gson().toJson(listRowsBean));

                // Liking needs a signed-in user. Otherwise the login screen opens and no request
                // is sent; following, commenting and saving do the same.
                if (!UserSession.isLoggedIn()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    ActivityUtils.startActivity(intent);
                    return;
                }

                //判断是否点赞过
                if (listRowsBean.getIs_like() == 1) {
                    //取消点赞
                    viewModel.cancelPraise(listRowsBean, position);
                } else {
                    //点赞
                    viewModel.praise(listRowsBean, position);
                }
            }

            @Override
            public void onComment(SmallLiveListResp.listRowsBean listRowsBean, int position) {
                DebugLog.logError("评论对象>" + new Gson().toJson(listRowsBean));

                if (!UserSession.isLoggedIn()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    ActivityUtils.startActivity(intent);
                    return;
                }

                VideoLoader loader = new VideoLoader();
                // Stored as a string for sendComment. For example, info_id 42 becomes "42", so the
                // next post goes to the video whose comments were opened last, even if the load
                // below fails.
                infoId = listRowsBean.getInfo_id() + "";
                // Only page 1 of the comments is requested; the panel shows that page and nothing
                // more.
                loader.getComments(listRowsBean.getInfo_id(), 1)
                        .compose(SmallLiveFragment.this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new ApiObserver<CommentListResp>() {
                            @Override
                            public void onSuccess(@NonNull CommentListResp resp) {
                                DebugLog.logError("评论内容:" + new Gson().toJson(resp.getData()));

                                //显示评论列表界面
                                binding.discussLayout.setVisibility(View.VISIBLE);

                                //设置关闭按钮监听器，点击按钮时调用
                                binding.closeButton.setOnClickListener(
                                        (view) -> hideDiscussLayout(view)
                                );

                                // With zero comments the placeholder text replaces the list;
                                // otherwise the list is shown and the text hidden.
                                if (resp.getData().getList_rows().size() == 0) {
                                    //当前没有任何评论时，显示提示消息
                                    binding.noDiscussText.setVisibility(View.VISIBLE);
                                    binding.discussList.setVisibility(View.GONE);
                                } else {
                                    binding.noDiscussText.setVisibility(View.GONE);
                                    binding.discussList.setVisibility(View.VISIBLE);

                                    //加载评论列表
                                    binding.discussList.setLayoutManager(
                                            new LinearLayoutManager(getContext()));
                                    // 每次打开评论都会走到这里，间隔只加一次
                                    if (binding.discussList.getItemDecorationCount() == 0) {
                                        binding.discussList.addItemDecoration(
                                                new ItemDecorations.VerticalMarginDecoration(0, 7));
                                    }

                                    // A fresh adapter is set on each opening, so the previous
                                    // video's comments are replaced rather than appended.
                                    BaseQuickAdapter<CommentListResp.DataBean.ListRowsBean, BaseViewHolder>
                                            discussAdapter = new DiscussAdapter();
                                    binding.discussList.setAdapter(discussAdapter);
                                    discussAdapter.setNewData(resp.getData().getList_rows());
                                }
                            }

                            // Errors are ignored: the panel stays hidden and no message is shown,
                            // although infoId was already set above.
                            @Override
                            public void onError(int code, @NonNull String msg) {

                            }
                        });
            }

            @Override
            public void onSave(SmallLiveListResp.listRowsBean listRowsBean, int position) {
                DebugLog.logError("收藏对象>" + new Gson().toJson(listRowsBean));

                //判断是否登陆
                if (!UserSession.isLoggedIn()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    ActivityUtils.startActivity(intent);
                    return;
                }

                //判断是否已经收藏
                if (listRowsBean.getIs_collect() == 1) {
                    //取消收藏
                    viewModel.cancelFavorite(listRowsBean, position);
                } else {
                    //收藏
                    viewModel.addFavorite(listRowsBean, position);
                }
            }
        });
        // The view model's listener is attached, but refresh and load-more are then both disabled,
        // so pull gestures do nothing and data arrives only through the view model's own calls.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(viewModel.createRefreshListener());
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setEnableRefresh(false);

        // 评论面板消费全部触摸事件
        binding.discussLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so taps and swipes on the panel never reach
                // the video list beneath it.
                return true;
            }
        });

        //设置发送按键
        binding.addButton.setOnClickListener((view) -> sendComment(view));
    }

    /**
     * Null until comments have been opened at least once; sendComment does nothing while it is
     * empty.
     */
    private String infoId;

    /**
     * 发表评论
     */
    private void sendComment(final View view) {
        if (TextUtils.isEmpty(infoId)) return;
        // Whitespace-only input is rejected with a toast, but the untrimmed text is what gets
        // posted.
        if (TextUtils.isEmpty(binding.messageEdit.getText().toString().trim())) {
            ToastUtils.showShort("评论内容不能为空");
            return;
        }
        new VideoLoader().publishComment(infoId, "0", binding.messageEdit.getText().toString())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(@NonNull BaseResp resp) {
                ToastUtils.showShort("发表评论成功！");
                // On success the panel closes and the input is cleared. On error both stay as they
                // are, so the user can send again.
                binding.discussLayout.setVisibility(View.GONE);
                binding.messageEdit.setText(null);
            }

            @Override
            public void onError(int code, @NonNull String msg) {
                ToastUtils.showShort(TextUtils.isEmpty(msg) ? "发表评论失败！" : msg);
            }
        });
    }


    /**
     * 隐藏评论列表界面
     */
    private void hideDiscussLayout(final View view) {
        binding.discussLayout.setVisibility(View.GONE);
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void bindViewModel() {
        // Built here with this fragment and the binding. Setting the listener routes every view
        // model result to the LiveListListener methods below.
        viewModel = new LiveFragmentViewModel(this, binding);
        viewModel.setListener(this);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoadVideoEvent event) {
        // Events without an info id are dropped, and no goods request is made.
        if (TextUtils.isEmpty(event.getInfoId())) {
            return;
        }
        viewModel.loadGoods(event.getInfoId());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SmallVideoPlayEvent event) {
        DebugLog.logError("接收视频通知");
        // The adapter receives the main tab id and the item tab id and decides which player
        // changes state.
        adapter.onPlayerStatusChanged(event.getMainTabId(), event.getItemTabId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, not in onDestroy, stops events from reaching a fragment whose view
        // and binding are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released in onDestroy, after onDestroyView, so its players outlive the
        // view until the fragment itself is destroyed.
        adapter.release();
    }

    @Override
    public void appendLiveList(List<LiveListResp.DataBean> data) {
    }

    @Override
    public void appendSmallLiveList(List<SmallLiveListResp.listRowsBean> data, int page) {
        // Ends the refresh state, passes the page number on to the adapter, and sets the adapter
        // on the RecyclerView each time a page arrives.
        binding.smartRefreshLayout.finishRefresh();
        adapter.updateVideoList(data, page);
        binding.videoList.setAdapter(adapter);
    }

    @Override
    public void onUnfollowed(int position) {
        DebugLog.logError("取消关注>" + position);
        adapter.updateInteraction(position, "取消关注");
    }

    @Override
    public void onCollected(int position) {
        DebugLog.logError("收藏成功>" + position);
        adapter.updateInteraction(position, "收藏");
    }

    @Override
    public void onUncollected(int position) {
        DebugLog.logError("取消收藏>" + position);
        adapter.updateInteraction(position, "取消收藏");
    }

    @Override
    public void onLiked(int position) {
        DebugLog.logError("点赞成功>" + position);
        adapter.updateInteraction(position, "点赞");
    }

    @Override
    public void onUnliked(int position) {
        DebugLog.logError("取消点赞>" + position);
        adapter.updateInteraction(position, "取消点赞");
    }

    @Override
    public void onFollowed(int position) {
        DebugLog.logError("关注>" + position);
        adapter.updateInteraction(position, "关注");
    }

    @Override
    public void showLiveList(List<LiveListResp.DataBean> data) {
    }

    @Override
    public void showSmallLiveList(List<SmallLiveListResp.listRowsBean> data, int page) {
        adapter.updateVideoList(data, page);
    }

    @Override
    public void showVideoGoods(List<VideoGoodsResp.DataBean> dataBeans) {
        adapter.setGoodsList(dataBeans);
    }
}
