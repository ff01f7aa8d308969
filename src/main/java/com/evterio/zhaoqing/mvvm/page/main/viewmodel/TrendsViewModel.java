/*
 * Fetches the trends page when the view attaches and sets model.trendsList to the response data.
 * The request is bound to DESTROY_VIEW, so a reply that arrives after the view is destroyed is
 * dropped, and a failure leaves trendsList unchanged.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.main.listener.FooterListener;
import com.evterio.zhaoqing.mvvm.page.main.model.TrendsModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.TrendsPageResp;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

public class TrendsViewModel extends FragmentViewModel<FooterListener> {
    public final TrendsModel model = new TrendsModel();

    public TrendsViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    private void loadTrends() {
        model.fetchTrends(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<TrendsPageResp>() {
            @Override
            public void onSuccess(TrendsPageResp data) {
                // This sets the list on every success and replaces whatever it held, because the
                // fetch has no paging.
                model.trendsList.setValue(data.getData());
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void onViewAttached() {
        loadTrends();
    }

}
