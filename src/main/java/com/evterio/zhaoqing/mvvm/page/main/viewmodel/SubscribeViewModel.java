/*
 * Drives the subscription tab. On attach, a logged-in user goes through checkRecommendNeeded,
 * which shows either recommendations or the subscribed-accounts header, and anyone else gets a
 * login prompt. The subscribed list is paged through the page field: refresh re-runs the recommend
 * check and load-more asks for page + 1. Recommendations are paged by recommendPage, which wraps
 * to 1 when the server reports no next page. One-key subscribe sends one request per selected id
 * and counts the successes against subscribeTotal. Like and collect actions report the item
 * position to the listener on success and toast on failure. All requests are bound to
 * DESTROY_VIEW.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.main.listener.SubscribeListener;
import com.evterio.zhaoqing.mvvm.page.main.model.RongHeHaoSubscribeModel;
import com.evterio.zhaoqing.mvvm.page.ronghehao.activity.RongHeHaoListActivity;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.CheckNeedRecommendResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoRecommendListResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.LogUtils;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.List;

public class SubscribeViewModel extends FragmentViewModel<SubscribeListener> {

    /**
     * page is the last requested subscribed-list page, and recommendPage is the next
     * recommendation page to ask for. subscribedCount and subscribeTotal track the progress of the
     * current one-key subscribe batch.
     */
    private int page = 1, recommendPage = 1, subscribedCount = 0, subscribeTotal;
    /**
     * Read by onLoadMore, so later pages are requested with whatever order was last stored here.
     */
    public int readOrder = 1;

    public final RongHeHaoSubscribeModel model = new RongHeHaoSubscribeModel();

    public SubscribeViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    /**
     * The header reply is dropped when no listener is attached.
     */
    private void loadSubscribeHeader() {
        model.fetchSubscribeHeader(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<RongHeHaoSubscribeHeaderResp>() {
            @Override
            public void onSuccess(RongHeHaoSubscribeHeaderResp data) {
                if (listener != null) {
                    listener.showSubscribeHeader(data);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * Only successful replies are counted. The toast and header reload fire only when the count
     * equals subscribeTotal exactly, so a failure anywhere in the batch means neither happens. The
     * count is cleared when a batch starts.
     */
    private void subscribeRonghehao(int id) {
        model.subscribeRongHeHao(id, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                subscribedCount++;
                // Worked example: with three ids, the successes raise the count to 1, 2 and then
                // 3. Only the third one matches subscribeTotal 3, so it shows the toast and
                // reloads the header.
                if (subscribedCount == subscribeTotal) {
                    Toast.makeText(fragment.getContext(), "订阅成功！", Toast.LENGTH_SHORT).show();
                    loadSubscribeHeader();
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * The field is updated before the request so load-more continues from here, and is stepped
     * back when a later page fails. The callback reads the field rather than the argument, so it
     * sees the latest requested page.
     */
    public void loadSubscribeList(int page, int readOrder) {
        this.page = page;
        model.fetchSubscribeList(page, readOrder, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<RongHeHaoSubscribeResp>() {
            @Override
            public void onSuccess(RongHeHaoSubscribeResp data) {
                // Suppose page 2 is requested and then page 1 before page 2's reply arrives. The
                // page-2 reply then sees the field at 1 and replaces the list instead of
                // appending.
                if (SubscribeViewModel.this.page == 1) {
                    listener.showSubscribeList(data.getData().getList_rows());
                } else {
                    listener.appendSubscribeList(data.getData().getList_rows());
                }
            }

            @Override
            public void onError(int code, String message) {
                // Worked example: load-more for page 3 fails while the field is still 3, so the
                // field goes back to 2 and the next load-more asks for 3 again. A failed page 1 is
                // never stepped down to 0.
                if (page > 1 && SubscribeViewModel.this.page == page) SubscribeViewModel.this.page = page - 1;
            }
        });
    }

    /**
     * Both outcomes are ignored, and nothing on screen changes after this call.
     */
    public void readRongHeHao(String id) {
        model.readRongHeHao(id, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public OnRefreshLoadMoreListener createRefreshListener() {
        return new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Builds on the field, so each load-more continues from the last requested page.
                loadSubscribeList(page + 1, readOrder);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh does not request list pages itself. It only re-runs the recommend check,
                // which leads either to recommendations or to a header reload.
                checkRecommendNeeded();
            }
        };
    }

    public void loadRecommendList() {
        LogUtils.logInfo(tag, "recommendPage=" + recommendPage);
        model.fetchRecommendList(recommendPage, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<RongHeHaoRecommendListResp>() {
            @Override
            public void onSuccess(RongHeHaoRecommendListResp data) {
                // Worked example: if pages 1 and 2 return has_next 1 and page 3 returns 0, the
                // next "change another" asks for page 1 again. Any other has_next value leaves
                // recommendPage as it is.
                if (data.getData().getHas_next() == 1) {
                    recommendPage++;
                } else if (data.getData().getHas_next() == 0) {
                    recommendPage = 1;
                }
                // The rows are published on every success, whichever way recommendPage moved.
                model.recommendList.setValue(data.getData().getList_rows());
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public void like(String id, int position) {
        model.like(id, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                if (listener != null) {
                    listener.onLiked(position);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort("点赞失败！");
            }
        });
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.subscribe_recommend_more) {
            // Opens the list screen for a result, with request code 11 sent through the fragment's
            // host activity.
            ActivityUtils.startActivityForResult(fragment.getActivity(), new Intent(fragment.getContext(), RongHeHaoListActivity.class), 11);
        } else if (viewId == R.id.subscribe_recommend_one_key_subscribe) {
            if (listener == null) {
                return;
            }
            // subscribeTotal and subscribedCount are set before any request goes out, so the
            // callbacks compare against this batch's size. An empty list makes no requests and
            // never shows the toast.
            List<Integer> list = listener.getSubscribeIds();
            subscribeTotal = list.size();
            subscribedCount = 0;
            for (int i = 0; i < list.size(); i++) {
                subscribeRonghehao(list.get(i));
            }
        } else if (viewId == R.id.subscribe_recommend_change_another) {
            loadRecommendList();
        } else if (viewId == R.id.subscribe_login_btn) {
            ActivityUtils.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
        }
    }

    /**
     * Clears only the success count. subscribeTotal keeps the size of the last batch.
     */
    public void resetSubscribedCount() {
        subscribedCount = 0;
    }

    public void checkRecommendNeeded() {
        model.fetchRecommendCheck(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<CheckNeedRecommendResp>() {
            @Override
            public void onSuccess(CheckNeedRecommendResp data) {
                DebugLog.logError("订阅>>>>>" + new Gson().toJson(data.getData()));
                // A need_recommend value of 1 shows recommendations, and any other value loads the
                // subscribed header.
                if (data.getData().getNeed_recommend() == 1) {
                    listener.showRecommend();
                } else {
                    loadSubscribeHeader();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Only code 401 leads to the login prompt, and every other error is ignored.
                if (code == 401) {
                    listener.showLoginPrompt();
                }
            }
        });
    }

    public void collect(String id, int position) {
        model.collect(id, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                if (listener != null) {
                    listener.onCollected(position);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort("收藏失败！");
            }
        });
    }

    public void uncollect(String id, int position) {
        model.cancelCollect(id, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                if (listener != null) {
                    listener.onUncollected(position);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort("取消收藏失败！");
            }
        });
    }

    public void unlike(String id, int position) {
        model.cancelLike(id, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                if (listener != null) {
                    listener.onUnliked(position);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showShort("取消点赞失败！");
            }
        });
    }

    @Override
    public void onViewAttached() {
        // Users who are not logged in skip the network entirely and get only the login prompt.
        if (UserSession.isLoggedIn()) {
            checkRecommendNeeded();
        } else {
            if (listener != null) {
                listener.showLoginPrompt();
            }
        }
    }

}
