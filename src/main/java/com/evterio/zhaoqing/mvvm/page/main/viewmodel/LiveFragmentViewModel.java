/*
 * Drives a fragment's live screen with two independent pagers: videoPage for the short-video list
 * and pageNo for the live list, plus a preview list that is not paged. Attaching the view and
 * pulling to refresh both load page 1 of short videos, the preview list and page 1 of lives.
 * Pulling up loads the next live page, and a local "loadMoreVideo" broadcast loads the next
 * short-video page. All requests, and the broadcast registration, end with the fragment's
 * DESTROY_VIEW event. Like, follow and collect actions and their reversals report the row position
 * to the listener on success and show a toast on failure.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.main.listener.LiveListListener;
import com.evterio.zhaoqing.mvvm.page.main.model.LiveModel;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.trello.rxlifecycle4.android.FragmentEvent;

public class LiveFragmentViewModel extends FragmentViewModel<LiveListListener> {

    /**
     * Created and registered in the constructor, and unregistered on the first DESTROY_VIEW.
     */
    private LoadMoreReceiver receiver;

    /**
     * Live-list page last requested. loadLiveList sets it, onLoadMore advances it and a failed
     * load rolls it back.
     */
    private int pageNo;
    /**
     * Short-video page last requested. LoadMoreReceiver advances it, refresh resets it to 1 and a
     * failed load rolls it back.
     */
    private int videoPage;

    public final LiveModel model = new LiveModel();

    /**
     * Delivers in-process broadcasts only. It is obtained from fragment.getActivity(), so the
     * fragment must be attached when this view model is built.
     */
    public  LocalBroadcastManager broadcastManager;

    public  LiveFragmentViewModel(com.trello.rxlifecycle4.components.support.RxFragment  fragment, ViewDataBinding viewDataBinding) {
        super(fragment, viewDataBinding);
        pageNo = 1;
        videoPage = 1;
        receiver = new LoadMoreReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(fragment.getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("loadMoreVideo");
        // Registration happens at construction, so broadcasts are handled from then until the view
        // is destroyed.
        broadcastManager.registerReceiver(receiver, filter);
        // take(1) runs the unregister on the first DESTROY_VIEW only and then ends the
        // subscription, so the receiver is unregistered exactly once.
        fragment.lifecycle().filter(event -> event == FragmentEvent.DESTROY_VIEW).take(1).subscribe(event -> broadcastManager.unregisterReceiver(receiver));
    }

    @Override
    public void onViewAttached() {
        // The three loads run independently, and their results may arrive in any order.
        loadSmallLiveList(videoPage);
        loadPreviewData();
        loadLiveList(1);
    }

    /**
     * 收到加载更多广播时加载下一页视频
     */
    public class LoadMoreReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's contents are ignored: each broadcast asks for one more page. Two
            // broadcasts before any reply request two consecutive pages.
            videoPage++;
            loadSmallLiveList(videoPage);
        }
    }

    /**
     * 加载视频内容
     */
    public void loadSmallLiveList(int page) {
        // Bound to DESTROY_VIEW rather than DESTROY, so a reply that arrives after the fragment's
        // view is gone is not delivered, even if the fragment itself lives on.
        model.loadSmallLiveList(page, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<SmallLiveListResp>() {
            @Override
            public void onSuccess(SmallLiveListResp liveListResp) {
                if (page > 1) {
                    listener.showSmallLiveList(liveListResp.getData().getList_rows(), page);
                } else listener.appendSmallLiveList(liveListResp.getData().getList_rows(),page);
            }

            @Override
            public void onError(int code, String msg) {
                // Rolls back only a failed page above 1 that is still the newest request. For
                // example, if a refresh reset videoPage to 1 while page 4 was loading, a failing
                // page 4 leaves videoPage at 1.
                if (page > 1 && videoPage == page) videoPage = page - 1;
            }
        });
    }
    /**
     * 刷新
     */
    public com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener createRefreshListener(){
        return new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                DebugLog.logError("刷新");
                // Only videoPage is reset here. pageNo is reset inside loadLiveList(1).
                videoPage = 1;
                loadSmallLiveList(videoPage);
                loadPreviewData();
                loadLiveList(1);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Pulling up pages only the live list, since short videos page through the
                // broadcast instead. pageNo advances before the call, and a failed load rolls it
                // back.
                loadLiveList(++pageNo);
            }
        };
    }
    /**
     * 收藏
     */
    public void addFavorite(SmallLiveListResp.listRowsBean item,int position) {
        // On success the listener gets the row position, and on failure a toast is shown. The
        // actions below follow the same pattern.
        model.collectLive(item.getInfo_id(), fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                if (listener != null) {
                    listener.onCollected(position);
                }
            }
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("收藏失败！");

            }
        });
    }

    /**
     * 取消关注
     */
    public void unfollow(SmallLiveListResp.listRowsBean item,int position){
        // Follow and unfollow send getRonghehao_id(), while like and collect send getInfo_id().
        model.unfollowLive(item.getRonghehao_id(), fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {

            @Override
            public void onSuccess(BaseResp baseResp) {
                if (listener != null) {
                    listener.onUnfollowed(position);
                }
            }
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("取消关注失败！");
            }
        });
    }
    /**
     * 关注
     */
    public void follow(SmallLiveListResp.listRowsBean item,int position){
        model.followLive(item.getRonghehao_id(), fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                if (listener != null) {
                    listener.onFollowed(position);
                }

            }
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("关注失败！");
            }
        });
    }

    /**
     * 点赞
     */
    public void praise(SmallLiveListResp.listRowsBean item, int position){
        model.likeLive(item.getInfo_id(), fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {

            @Override
            public void onSuccess(BaseResp baseResp) {
                if (listener != null) {
                    listener.onLiked(position);
                }
            }
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("点赞失败！");
            }
        });
    }

    /**
     * 取消点赞
     */
    public void cancelPraise(SmallLiveListResp.listRowsBean item, int position){
        model.unlikeLive(item.getInfo_id(), fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {

            @Override
            public void onSuccess(BaseResp baseResp) {
                if (listener != null) {
                    listener.onUnliked(position);
                }
            }
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("取消点赞失败！");
            }
        });
    }

    /**
     * 取消收藏
     */
    public void cancelFavorite(SmallLiveListResp.listRowsBean item, int position){
        model.uncollectLive(item.getInfo_id(), fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {

            @Override
            public void onSuccess(BaseResp baseResp) {
                if (listener != null) {
                    listener.onUncollected(position);
                }
            }
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("取消收藏失败！");
            }
        });
    }

    /**
     * 展示相关商品
     */
    public void loadGoods(String goodsId) {
        // A failure shows nothing and makes no listener call.
        model.loadVideoGoods(goodsId, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<VideoGoodsResp>() {
            @Override
            public void onSuccess(VideoGoodsResp menuPageResp) {
                if (listener != null) {
                    listener.showVideoGoods(menuPageResp.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

    }

    /**
     * 网格列表的左右间距与行间距，首项（位置 0）不设间距
     */
    public RecyclerView.ItemDecoration createItemDecoration(int itemCount) {
        // itemCount is the column count of a grid that starts at position 1, and it must be
        // nonzero for the modulo. With itemCount 3, position 1 gets 12dp left and 5dp right,
        // position 2 gets no side offsets, and position 3 gets 5dp left and 12dp right. Positions
        // 4 and above also get a 20dp top gap.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) >= 1) {
                    if ((parent.getChildAdapterPosition(view) - 1) % itemCount == 0) {
                        outRect.left = SizeUtils.dp2px(12.0F);
                        outRect.right = SizeUtils.dp2px(5.0F);
                    }
                    if ((parent.getChildAdapterPosition(view) - 1) % itemCount == itemCount - 1) {
                        outRect.left = SizeUtils.dp2px(5.0F);
                        outRect.right = SizeUtils.dp2px(12.0F);
                    }
                    if (parent.getChildAdapterPosition(view) >= itemCount + 1) {
                        outRect.top = SizeUtils.dp2px(20.0F);
                    }
                }
            }
        };
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.live_header_live_preview_more) {
            // Opens liveId, stored by loadPreviewData, or videoId, stored by loadLiveList page 1.
            // Any other view id does nothing.
            WebActivity.startComplete(fragment.getContext(), model.liveId, false, true);
        } else if (id == R.id.live_header_playback_more) {
            WebActivity.startComplete(fragment.getContext(), model.videoId, false, true);
        }
    }

    public void openLink(LiveListResp.DataBean item) {
        if (TextUtils.isEmpty(item.getLinkurl())) {
            String url = item.getApp_target_url();
            // Appends the share flag with & if a query string exists, otherwise with ?: page?id=3
            // becomes page?id=3&showShareBtn=1. A non-empty linkurl is opened unchanged instead.
            if (url.contains("?")) {
                url +=  "&showShareBtn=1";
            } else {
                url += "?showShareBtn=1";
            }
            WebActivity.startComplete(fragment.getContext(), url, true, true);
        } else {
            WebActivity.startComplete(fragment.getContext(), item.getLinkurl(), true, true);
        }
    }

    private void loadLiveList(int page) {
        // Writing pageNo here keeps it in step with each request, so the refresh's loadLiveList(1)
        // also resets the pull-up pager.
        this.pageNo = page;
        model.loadLiveList(page, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<LiveListResp>() {
            @Override
            public void onSuccess(LiveListResp liveListResp) {
                // Page 1 replaces the list and takes videoId from its first item, if there is one.
                // Later pages are only appended.
                if (page == 1) {
                    listener.showLiveList(liveListResp.getData());
                    if (liveListResp.getData().size() > 0) {
                        model.videoId = liveListResp.getData().get(0).getApp_more_content_url();
                    }
                } else
                    listener.appendLiveList(liveListResp.getData());
            }

            @Override
            public void onError(int code, String msg) {
                // The pageNo == page check skips the rollback when a refresh has already set
                // pageNo back to 1 while this page was loading.
                if (page > 1 && pageNo == page) pageNo = page - 1;
            }
        });
    }

    private void loadPreviewData() {
        model.loadAllLives(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<LiveListResp>() {
            @Override
            public void onSuccess(LiveListResp liveListResp) {
                // The full preview list is published for observers, and liveId is updated only
                // when the list is non-empty.
                model.recommendedLiveList.setValue(liveListResp.getData());
                if (liveListResp.getData().size() > 0) {
                    model.liveId = liveListResp.getData().get(0).getApp_more_content_url();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
