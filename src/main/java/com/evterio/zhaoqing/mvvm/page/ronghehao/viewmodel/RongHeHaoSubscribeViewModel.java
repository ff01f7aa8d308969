package com.evterio.zhaoqing.mvvm.page.ronghehao.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.ronghehao.listener.RongHeHaoListListener;
import com.evterio.zhaoqing.mvvm.page.ronghehao.model.RongHeHaoModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

/**
 * View model for the subscription list. It handles paging, search and subscribe/unsubscribe
 * actions.
 */
public class RongHeHaoSubscribeViewModel extends ActivityViewModel<RongHeHaoListListener> {

    public boolean loading = false;
    public final RongHeHaoModel model = new RongHeHaoModel();
    private int page;

    public RongHeHaoSubscribeViewModel(com.trello.rxlifecycle4.components.support.RxAppCompatActivity activity, ViewDataBinding binding) {
        super(activity, binding);
    }

    /**
     * Each call sends the model's current search value along with the page, so search results and
     * paging share one query.
     */
    private void loadSubscribeList(int index) {
        this.page = index;
        model.loadRongHeHaoList(index, model.searchText.get(), activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<RongHeHaoSubscribeHeaderResp>() {
            @Override
            public void onSuccess(RongHeHaoSubscribeHeaderResp rongHeHaoSubscribeHeaderResp) {
                if (listener != null) {
                    // Page 1 replaces the list through onRefreshSuccess, and any other page is
                    // appended through onLoadMoreSuccess. On error the list stays as it was.
                    if (index == 1) {
                        listener.onRefreshSuccess(rongHeHaoSubscribeHeaderResp.getData().getList_rows());
                    } else {
                        listener.onLoadMoreSuccess(rongHeHaoSubscribeHeaderResp.getData().getList_rows());
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (index > 1 && page == index) {
                    page = index - 1;
                }
            }
        });
    }


    @Override
    public void onViewAttached() {
        // The first page loads as soon as the view is attached.
        loadSubscribeList(1);
    }

    public OnRefreshLoadMoreListener getRefreshListener() {
        return new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSubscribeList(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page holds the last index requested that has not failed, so this asks for
                // the one after it.
                loadSubscribeList(page + 1);
            }
        };
    }

    public TextWatcher getSearchWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts from page 1 with the new text, so each keystroke sends its
                // own request. This watcher runs before the binding's own one, so the text is taken
                // from the edit itself.
                model.searchText.set(editable.toString());
                loadSubscribeList(1);
            }
        };
    }

    public void onBackClicked(View view) {
        if (view.getId() == R.id.ronghehao_list_back) {
            activity.finish();
        }
    }

    public void subscribe(int id) {
        // Success and failure each give feedback. The list is not reloaded here, so shown
        // subscription state is left to the view.
        model.subscribe(id, activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {

                Toast.makeText(activity, "订阅成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int i, String s) {
                Toast.makeText(activity, "订阅失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void unsubscribe(int id) {
        model.unsubscribe(id, activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {

                Toast.makeText(activity, "取消订阅成功！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }
}
