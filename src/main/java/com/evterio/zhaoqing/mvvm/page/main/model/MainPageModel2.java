/*
 * Gathers the home screen's requests into one class: weather, home sections, TouTiao lists,
 * MoreZhuanTi, video detail, JieZhen, live lists, sign status, menu pages and RongHeHao lists.
 * Each method builds a new loader, composes the caller's RxLifecycle transformer and subscribes an
 * ApiObserver whose onError and onSuccess are passed straight to the given ResultCallback. The
 * only field any request reads is page, which fetchVideoDetail uses in place of a parameter, so
 * page must be set before that call. The district and key fields and the two LiveData holders are
 * left for callers, since no method here writes them.
 */
package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.ContentLoader;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.loader.LiveLoader;
import com.evterio.zhaoqing.net.loader.RongHeHaoLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.HomeMainResp;
import com.evterio.zhaoqing.net.resp.JieZhenResp;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.LiveRongHeHaoListResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MoreZhuanTiResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoListResp;
import com.evterio.zhaoqing.net.resp.SignStatusResp;
import com.evterio.zhaoqing.net.resp.TouTiaoListResp;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.net.resp.base.WeatherResp;
import com.evterio.zhaoqing.utils.DebugLog;

/**
 * 主页数据
 */
public class MainPageModel2 {
    /**
     * Held for callers only. fetchWeather and fetchJieZhen take their own district argument, which
     * shadows this field, so changing the field does not change what they request.
     */
    public String district;
    /**
     * Likewise shadowed, here by the key parameter of fetchTouTiaoList and fetchTouTiaoSection.
     * Those requests send only the argument, never this field.
     */
    public String key;
    // 视频详情请求使用的页码
    public int page;
    // 请求数据
    public void fetchWeather(String district, com.trello.rxlifecycle4.LifecycleTransformer<WeatherResp> lifecycle,
                             ResultCallback<WeatherResp> apiResultListener){
        new HomeLoader().getWeather(district).compose(lifecycle)
                .subscribe(new ApiObserver<WeatherResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull WeatherResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Both page and sectionId are ints here, whereas fetchTouTiaoList takes its section id as a
     * String. Both values reach HomeLoader.getHomeMain unchanged, and nothing checks that page is
     * positive.
     */
    public void fetchHomeMain(int page, int sectionId, com.trello.rxlifecycle4.LifecycleTransformer<HomeMainResp> lifecycle,
                              ResultCallback<HomeMainResp> apiResultListener){
        new HomeLoader().getHomeMain(page, sectionId).compose(lifecycle)
                .subscribe(new ApiObserver<HomeMainResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull HomeMainResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Goes through RongHeHaoLoader rather than HomeLoader and sends page, section id and key
     * together. fetchTouTiaoSection makes the paged-less variant of this request.
     */
    public void fetchTouTiaoList(int page, String sectionId, String key,
                                 com.trello.rxlifecycle4.LifecycleTransformer<TouTiaoListResp> lifecycle,
                                 ResultCallback<TouTiaoListResp> apiResultListener){
        new RongHeHaoLoader().getTouTiaoList(page, sectionId, key).compose(lifecycle)
                .subscribe(new ApiObserver<TouTiaoListResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull TouTiaoListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * 获取更多专题数据
     */
    public void fetchMoreZhuanTi(int page, int sectionId,
                                 com.trello.rxlifecycle4.LifecycleTransformer<MoreZhuanTiResp> lifecycle,
                                 ResultCallback<MoreZhuanTiResp> apiResultListener){
        // The page and sectionId pair is forwarded as is. Paging across calls is left to the
        // caller, since this class does not remember the last page requested.
        new HomeLoader().getMoreZhuanTi(page, sectionId).compose(lifecycle)
                .subscribe(new ApiObserver<MoreZhuanTiResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull MoreZhuanTiResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Reads the page field instead of taking a page argument, so the field must be set first. Left
     * at its int default of 0, the request goes out for page 0.
     * LiveVideoModel.fetchVideoDetailByPage makes the same request with page passed in.
     */
    public void fetchVideoDetail(String sectionId,
                                 com.trello.rxlifecycle4.LifecycleTransformer<VideoDetailResp> lifecycle,
                                 ResultCallback<VideoDetailResp> apiResultListener){
        new ContentLoader().getVideoDetail(sectionId,page).compose(lifecycle)
                .subscribe(new ApiObserver<VideoDetailResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull VideoDetailResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * currentPageId and stringLiveData are observable holders that no method in this class posts
     * to. Observers see a value only after other code sets one.
     */
    public MutableLiveData<Integer> currentPageId = new MutableLiveData<>();
    public MutableLiveData<String> stringLiveData = new MutableLiveData<>();

    /**
     * The district parameter, not the field, chooses the JieZhen data, and the call goes through
     * LiveLoader rather than HomeLoader.
     */
    public void fetchJieZhen( String district, com.trello.rxlifecycle4.LifecycleTransformer<JieZhenResp> lifecycle,
                              ResultCallback<JieZhenResp> apiResultListener){
        new LiveLoader().getJieZhen(district).compose(lifecycle)
                .subscribe(new ApiObserver<JieZhenResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull JieZhenResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Section form of the TouTiao request. It sends only sectionId and key through
     * getSectionTouTiaoList, with no page, so each call returns what the loader gives for the
     * whole section.
     */
    public void fetchTouTiaoSection(String sectionId, String key,
                                    com.trello.rxlifecycle4.LifecycleTransformer<TouTiaoListResp> lifecycle,
                                    ResultCallback<TouTiaoListResp> apiResultListener){
        new RongHeHaoLoader().getSectionTouTiaoList(sectionId, key).compose(lifecycle)
                .subscribe(new ApiObserver<TouTiaoListResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull TouTiaoListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Fetches the RongHeHao entries for one section id. fetchRongHeHaoList further down asks for
     * the list with no section at all.
     */
    public void fetchRongHeHaoSection(String sectionId,
                                      com.trello.rxlifecycle4.LifecycleTransformer<RongHeHaoListResp> lifecycle,
                                      ResultCallback<RongHeHaoListResp> apiResultListener){
        new RongHeHaoLoader().getSectionRongHeHaoList(sectionId).compose(lifecycle)
                .subscribe(new ApiObserver<RongHeHaoListResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull RongHeHaoListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Takes no request arguments, so every call asks LiveLoader for the same live list. Any
     * difference between calls comes from the loader, not from this class.
     */
    public void fetchLiveList( com.trello.rxlifecycle4.LifecycleTransformer<LiveListResp> lifecycle,
                              ResultCallback<LiveListResp> apiResultListener){
        new LiveLoader().getLiveList().compose(lifecycle)
                .subscribe(new ApiObserver<LiveListResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull LiveListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * 获取电视直播融合号列表
     */
    public void fetchLiveRongHeHaoList(com.trello.rxlifecycle4.LifecycleTransformer<LiveRongHeHaoListResp> lifecycle,
                                       ResultCallback<LiveRongHeHaoListResp> apiResultListener){
        new LiveLoader().getLiveRongHeHaoList().compose(lifecycle)
                .subscribe(new ApiObserver<LiveRongHeHaoListResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull LiveRongHeHaoListResp respData) {
                        // On each success the whole response is serialized with a new Gson
                        // instance and written through DebugLog.logError before the callback runs.
                        // That serialization cost therefore lands on every success, and the
                        // callback only ever runs after the logging step.
                        String str = new com.google.gson.Gson().toJson(respData);
                        DebugLog.logError("电视直播key>"+str);
                        apiResultListener.onSuccess(respData);
                    }
                });
    }



    /**
     * This sends the same read request as RongHeHaoSubscribeModel.readRongHeHao. The
     * result comes back as a plain BaseResp, so callers get no typed payload.
     */
    public void readRongHeHao(String ronghehaoId, com.trello.rxlifecycle4.LifecycleTransformer<BaseResp> lifecycle,
                               ResultCallback<BaseResp> apiResultListener){
        // The id string reaches RongHeHaoLoader.readRongHeHao unchanged. A fresh loader per call
        // means repeated reads for the same id each send their own request.
        new RongHeHaoLoader().readRongHeHao(ronghehaoId).compose(lifecycle)
                .subscribe(new ApiObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Sign status comes from ContentLoader, not HomeLoader. The call takes no arguments, so what
     * it returns depends only on the loader.
     */
    public void fetchSignStatus(com.trello.rxlifecycle4.LifecycleTransformer<SignStatusResp> lifecycle,
                                ResultCallback<SignStatusResp> apiResultListener){
        new ContentLoader().getSignStatus().compose(lifecycle)
                .subscribe(new ApiObserver<SignStatusResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull SignStatusResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Same HomeLoader.getMenuPage call as LiveVideoModel.fetchMenuPageById and
     * MenuUserModel.fetchMenuPageSections, with pageId passed through unchanged.
     */
    public void fetchMenuPage(int pageId, com.trello.rxlifecycle4.LifecycleTransformer<MenuPageResp> lifecycle,
                              ResultCallback<MenuPageResp> apiResultListener){
        new HomeLoader().getMenuPage(pageId).compose(lifecycle)
                .subscribe(new ApiObserver<MenuPageResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull MenuPageResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Requests the full RongHeHao list with no section filter, unlike fetchRongHeHaoSection above.
     */
    public void fetchRongHeHaoList(com.trello.rxlifecycle4.LifecycleTransformer<RongHeHaoListResp> lifecycle,
                                   ResultCallback<RongHeHaoListResp> apiResultListener){
        new RongHeHaoLoader().getRongHeHaoList().compose(lifecycle)
                .subscribe(new ApiObserver<RongHeHaoListResp>() {
                    @Override
                    public void onError(int code, @NonNull String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@NonNull RongHeHaoListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

}
