/*
 * Loads a video list in two steps. onViewAttached fetches menu page model.id, stores the id of
 * that page's first object in model.page, and loads list page 1. After that, refresh and load-more
 * reuse model.page with list page 1 or page + 1. Page 1 replaces the list through the listener,
 * and any later page is appended.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.mvvm.base.viewmodel.FragmentViewModel;
import com.evterio.zhaoqing.mvvm.page.main.listener.VideoDetailListener;
import com.evterio.zhaoqing.mvvm.page.main.model.LiveVideoModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

public class VideoListViewModel extends FragmentViewModel<VideoDetailListener> {

    /**
     * Holds the last loaded page number for load-more. loadVideos sets it from its second
     * argument when the reply arrives, so a failed page is asked for again.
     */
    private int page = 1;

    public final LiveVideoModel model = new LiveVideoModel();

    public VideoListViewModel(RxFragment fragment, ViewDataBinding binding) {
        super(fragment, binding);
    }

    /**
     * The id of the first object on the page becomes model.page, the first argument of every later
     * video request. The list then loads from page 1; an empty objects list loads nothing.
     */
    private void loadFirstSection(int id) {
        model.fetchMenuPageById(id, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<MenuPageResp>() {
            @Override
            public void onSuccess(MenuPageResp data) {
                if (data.getData().getObjects().isEmpty()) {
                    return;
                }
                model.page = data.getData().getObjects().get(0).getId();
                loadVideos(model.page, 1);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * The first argument, named page, carries model.page to the request. The second, named id, is
     * the list page number: it is stored in this.page and decides between replace and append.
     */
    private void loadVideos(int page, int id) {
        model.fetchVideoDetailByPage(page,id, fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW), new ResultCallback<VideoDetailResp>() {
            @Override
            public void onSuccess(VideoDetailResp data) {
                // Worked example: with the field at 2, load-more calls loadVideos(model.page, 3).
                // Success sets the field to 3, while failure leaves it at 2, so the next load-more
                // asks for 3 again.
                VideoListViewModel.this.page = id;
                if (id == 1) {
                    listener.showVideoDetails(data.getData().getList_rows());
                } else {
                    listener.appendVideoDetails(data.getData().getList_rows());
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void onViewAttached() {
        // model.id is read from the model here, so it has to be set before the view attaches.
        loadFirstSection(model.id);
    }


    public OnRefreshLoadMoreListener createRefreshListener() {
        return new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadVideos(model.page, page + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh reuses the model.page chosen at attach and does not fetch the menu page
                // again.
                loadVideos(model.page, 1);
            }
        };
    }
}
