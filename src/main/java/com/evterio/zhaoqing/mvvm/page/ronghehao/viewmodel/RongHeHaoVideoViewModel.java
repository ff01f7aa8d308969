/*
 * Drives the page that publishes a video and lists goods in pages. publishVideo hands every field
 * to the model and reports success to the listener, and failure by toast and log. loadGoods feeds
 * the same listener from the refresh layout's callbacks, with page as the shared cursor between
 * refresh, load-more and error handling. Both requests are bound to the activity until it is
 * destroyed, and nothing loads on attach.
 */
package com.evterio.zhaoqing.mvvm.page.ronghehao.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.ronghehao.listener.RongHeHaoVideoListener;
import com.evterio.zhaoqing.mvvm.page.ronghehao.model.RongHeHaoVideoModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.VideoGoodResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

public class RongHeHaoVideoViewModel extends ActivityViewModel<RongHeHaoVideoListener> {
    public boolean loading = false;
    public final RongHeHaoVideoModel model = new RongHeHaoVideoModel();
    /**
     * Holds the last page index requested. It is set before the response arrives and stepped back
     * when a later page fails, and load-more asks for this plus one.
     */
    private int page;

    public RongHeHaoVideoViewModel(com.trello.rxlifecycle4.components.support.RxAppCompatActivity activity, ViewDataBinding binding) {
        super(activity, binding);
    }

    /**
     * Left empty, so the goods list stays empty until a refresh, a load-more or a direct loadGoods
     * call.
     */
    @Override
    public void onViewAttached() {
    }

    /**
     * The seven strings go to submitVideo unchanged and in the same order, and no field is checked
     * here.
     */
    public void publishVideo(String title, String cover, String video, String duration, String size, String goods_id,
                             String goods_title) {
        model.submitVideo(title, cover, video, duration, size, goods_id, goods_title, activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                if (listener != null) {
                    listener.onVideoSubmitted(resp);
                }
            }

            @Override
            public void onError(int i, String errorMsg) {
                // The server message is appended as is, so a null message shows as the text null.
                ToastUtils.showShort("发布视频失败" + errorMsg);
                DebugLog.logError("发布视频失败" + errorMsg);
            }
        });
    }

    public OnRefreshLoadMoreListener getRefreshListener() {
        return new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadGoods(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page at 3, load-more requests page 4. After a failed page 4 the cursor
                // falls back to 3, so the next load-more asks for 4 again.
                loadGoods(page + 1);
            }
        };
    }

    /**
     * page is set before sending, so two quick calls leave it at the later index whatever order
     * their responses come back in.
     */
    public void loadGoods(int index) {
        this.page = index;
        model.getVideoGoods(index, activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<VideoGoodResp>() {
            @Override
            public void onSuccess(VideoGoodResp videoGoods) {
                if (listener != null) {
                    // Page 1 goes to onMoreVideoGoodsLoaded and every later page to
                    // onVideoGoodsLoaded, each with the whole response.
                    if (index == 1) {
                        listener.onMoreVideoGoodsLoaded(videoGoods);
                    } else {
                        listener.onVideoGoodsLoaded(videoGoods);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort("获取商品失败:" + msg);
                // The page == index check stops a stale failure from undoing a newer request: if
                // page 2 fails after page 3 was sent, page stays 3. A failed page 1 never moves
                // it.
                if (index > 1 && page == index) page = index - 1;
            }
        });

    }

    public void onBackClicked(View view) {
        // Only the view with the back id finishes the activity, and clicks from other views are
        // ignored.
        if (view.getId() == R.id.ronghehao_list_back) {
            activity.finish();
        }
    }
}
