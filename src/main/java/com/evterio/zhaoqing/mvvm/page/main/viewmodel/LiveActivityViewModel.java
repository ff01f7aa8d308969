/*
 * Drives a live and short-video list screen hosted by an activity. Each user action becomes a
 * LiveModel request, and each result goes to the LiveListListener or is shown as a short toast.
 * Short-video pages load when the view attaches and on refresh, with pageNo counting the last page
 * requested. Every request is bound to the activity's DESTROY event, so a result arriving after it
 * is not delivered. onClick and openLink open a WebActivity; onClick uses ids that loadLiveList
 * and loadPreviewData store on the shared model from the first item of their responses.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.main.listener.LiveListListener;
import com.evterio.zhaoqing.mvvm.page.main.model.LiveModel;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.trello.rxlifecycle4.android.ActivityEvent;

public class LiveActivityViewModel extends ActivityViewModel<LiveListListener> {

    /**
     * Set to the page number of each loadLiveList call, before its request is sent.
     */
    private int pageType = 1;
    /**
     * Last short-video page requested: starts at 1, is raised by loadNextPage, is reset to 1 by
     * refresh and is lowered again by a failed load.
     */
    private int pageNo = 1;

    /**
     * Besides issuing requests, the model carries liveId, videoId and recommendedLiveList, which
     * the loaders fill and onClick reads.
     */
    public final LiveModel model = new LiveModel();

    public LiveActivityViewModel(com.trello.rxlifecycle4.components.support.RxAppCompatActivity activity, ViewDataBinding viewDataBinding) {
        super(activity, viewDataBinding);
    }

    @Override
    public void onViewAttached() {
        // Starts with the first short-video page, since pageNo is 1 at construction.
        loadSmallLiveList(pageNo);
    }

    /**
     * 上拉加载
     */
    public void loadNextPage() {
        // pageNo advances before the request and onError rolls a failed page back, so the next
        // call asks for it again.
        loadSmallLiveList(++pageNo);
    }
    /**
     * 加载视频内容
     */
    public void loadSmallLiveList(int page) {
        // bindUntilEvent(DESTROY) ends the request stream when the activity is destroyed, so a
        // late reply does not reach the listener of a finished screen.
        model.loadSmallLiveList(page, activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<SmallLiveListResp>() {
            @Override
            public void onSuccess(SmallLiveListResp liveListResp) {
                // The page number chooses the listener call: any page above 1 goes to
                // showSmallLiveList and page 1 goes to appendSmallLiveList, and both calls also
                // receive the page number.
                if (page > 1) {
                    listener.showSmallLiveList(liveListResp.getData().getList_rows(), page);
                } else listener.appendSmallLiveList(liveListResp.getData().getList_rows(),page);
            }

            @Override
            public void onError(int code, String msg) {
                // The pageNo == page check leaves pageNo alone if a refresh changed it while this
                // request was in flight. For example, if refresh sets pageNo to 1 while page 3 is
                // loading, a failing page 3 does not move pageNo to 2. A failed page 1 is never
                // rolled back, so pageNo stays at least 1.
                if (page > 1 && pageNo == page) pageNo = page - 1;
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
                // Resetting before the load makes a later loadNextPage continue from page 2, not
                // from the page reached before the refresh.
                pageNo = 1;
                loadSmallLiveList(pageNo);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

            }
        };
    }
    /**
     * 收藏
     */
    public void addFavorite(SmallLiveListResp.listRowsBean item,int position) {
        // This action and the follow, like and collect actions below hand the list position back
        // on success, so the listener can update just that row. A failure only shows a toast and
        // leaves the row unchanged.
        model.collectLive(item.getInfo_id(), activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<BaseResp>() {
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
        model.unfollowLive(item.getRonghehao_id(), activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<BaseResp>() {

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
        model.followLive(item.getRonghehao_id(), activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<BaseResp>() {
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
        model.likeLive(item.getInfo_id(), activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<BaseResp>() {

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
        model.unlikeLive(item.getInfo_id(), activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<BaseResp>() {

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
        model.uncollectLive(item.getInfo_id(), activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<BaseResp>() {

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
        // Failures are ignored with no toast and no listener call, so the goods view keeps what it
        // showed before.
        model.loadVideoGoods(goodsId, activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<VideoGoodsResp>() {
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
        // itemCount works as the column count of a grid whose cells start at adapter position 1.
        // It must be nonzero, or the modulo below throws ArithmeticException.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Skips the item at position 0, and also any view whose getChildAdapterPosition is
                // -1 because it has no adapter position.
                if (parent.getChildAdapterPosition(view) >= 1) {
                    // Shifting by one makes position 1 the first cell. With itemCount 2, positions
                    // 1, 3 and 5 match here and get 12dp on the left and 5dp on the right.
                    if ((parent.getChildAdapterPosition(view) - 1) % itemCount == 0) {
                        outRect.left = SizeUtils.dp2px(12.0F);
                        outRect.right = SizeUtils.dp2px(5.0F);
                    }
                    // The last column gets 5dp on the left and 12dp on the right, e.g. positions 2
                    // and 4 when itemCount is 2. With itemCount 3, position 2 matches neither test
                    // and gets no side offsets. With itemCount 1 both tests hold, and this later
                    // one wins.
                    if ((parent.getChildAdapterPosition(view) - 1) % itemCount == itemCount - 1) {
                        outRect.left = SizeUtils.dp2px(5.0F);
                        outRect.right = SizeUtils.dp2px(12.0F);
                    }
                    // Every row after the first gets a 20dp top gap, starting at position 3 when
                    // itemCount is 2.
                    if (parent.getChildAdapterPosition(view) >= itemCount + 1) {
                        outRect.top = SizeUtils.dp2px(20.0F);
                    }
                }
            }
        };
    }

    public void onClick(View view) {
        int id = view.getId();
        // Each button opens whichever id the last successful load stored: liveId comes from
        // loadPreviewData and videoId from loadLiveList page 1. Any other view id does nothing.
        if (id == R.id.live_header_live_preview_more) {
            WebActivity.startComplete(activity, model.liveId, false, true);
        } else if (id == R.id.live_header_playback_more) {
            WebActivity.startComplete(activity, model.videoId, false, true);
        }
    }

    public void openLink(LiveListResp.DataBean item) {
        // An empty or null linkurl falls back to app_target_url with a share flag appended. That
        // fallback url must not be null, because contains would throw.
        if (TextUtils.isEmpty(item.getLinkurl())) {
            String url = item.getApp_target_url();
            // The separator depends on whether a query string is already present: page becomes
            // page?showShareBtn=1, and page?id=3 becomes page?id=3&showShareBtn=1.
            if (url.contains("?")) {
                url +=  "&showShareBtn=1";
            } else {
                url += "?showShareBtn=1";
            }
            WebActivity.startComplete(activity, url, true, true);
        } else {
            // A non-empty linkurl is opened as is, without the share flag.
            WebActivity.startComplete(activity, item.getLinkurl(), true, true);
        }
    }

    private void loadLiveList(int page) {
        this.pageType = page;
        model.loadLiveList(page, activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<LiveListResp>() {
            @Override
            public void onSuccess(LiveListResp liveListResp) {
                // Only page 1 replaces the list and updates model.videoId. Later pages are
                // appended and leave videoId as it was.
                if (page == 1) {
                    listener.showLiveList(liveListResp.getData());
                    // The size check avoids get(0) on an empty list. An empty first page leaves
                    // videoId unchanged.
                    if (liveListResp.getData().size() > 0) {
                        model.videoId = liveListResp.getData().get(0).getApp_more_content_url();
                    }
                } else
                    listener.appendLiveList(liveListResp.getData());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void loadPreviewData() {
        model.loadAllLives(activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<LiveListResp>() {
            @Override
            public void onSuccess(LiveListResp liveListResp) {
                // Publishes the whole list through recommendedLiveList, then keeps the first
                // item's app_more_content_url as liveId. An empty list is still published but
                // leaves liveId unchanged.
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
