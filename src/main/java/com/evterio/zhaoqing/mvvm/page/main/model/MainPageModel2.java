package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.j0;
import androidx.lifecycle.q;

import com.evterio.zhaoqing.net.callback.ApiResultListener;
import com.evterio.zhaoqing.net.loader.ContentLoader;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.loader.LiveLoader;
import com.evterio.zhaoqing.net.loader.RongHeHaoLoader;
import com.evterio.zhaoqing.net.observer.BaseObserver;
import com.evterio.zhaoqing.net.resp.HomeMainResp;
import com.evterio.zhaoqing.net.resp.JieZhenResp;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.LiveRongHeHaoListResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MoreZhuanTiResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoListResp;
import com.evterio.zhaoqing.net.resp.SingStatusResp;
import com.evterio.zhaoqing.net.resp.TouTiaoListResp;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.net.resp.base.WeatherResp;
import com.evterio.zhaoqing.utils.LogUtil;

/**
 * 主页数据
 */
public class MainPageModel2 {
    /**
     * Each fetch method here builds a new loader per call and passes the observer's onError or
     * onSuccess result straight to the listener without changing it. This class stores no response
     * data. fetchWeather and fetchJieZhen take their own district argument, so this field is not
     * what they send.
     */
    public String district;
    /**
     * fetchTouTiaoList and fetchTouTiaoSection take their own key argument, which hides this field
     * inside those methods. Setting this field does not change what they request.
     */
    public String key;
    // 视频详情请求使用的页码
    public int page;
    // 请求数据
    public void fetchWeather(String district, com.trello.rxlifecycle4.c<WeatherResp> lifecycle,
                             ApiResultListener<WeatherResp> apiResultListener){
        // The district passed in goes to the weather request unchanged. A null or empty value is
        // not checked here, so the server decides the result.
        new HomeLoader().getWeather(district).r0(lifecycle)
                .a(new BaseObserver<WeatherResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 WeatherResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * The page parameter hides the page field, so this request always uses the argument. The field
     * is used only by fetchVideoDetail.
     */
    public void fetchHomeMain(int page, int sectionId, com.trello.rxlifecycle4.c<HomeMainResp> lifecycle,
                              ApiResultListener<HomeMainResp> apiResultListener){
        new HomeLoader().getHomeMain(page, sectionId).r0(lifecycle)
                .a(new BaseObserver<HomeMainResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 HomeMainResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * This is the paged form of the headline list. fetchTouTiaoSection returns the same response
     * type for a section without a page number.
     */
    public void fetchTouTiaoList(int page, String sectionId, String key,
                                 com.trello.rxlifecycle4.c<TouTiaoListResp> lifecycle,
                                 ApiResultListener<TouTiaoListResp> apiResultListener){
        new RongHeHaoLoader().getTouTiaoList(page, sectionId, key).r0(lifecycle)
                .a(new BaseObserver<TouTiaoListResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 TouTiaoListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * 获取更多专题数据
     */
    public void fetchMoreZhuanTi(int page, int sectionId,
                                 com.trello.rxlifecycle4.c<MoreZhuanTiResp> lifecycle,
                                 ApiResultListener<MoreZhuanTiResp> apiResultListener){
        // The page and sectionId values pass through unchecked. Callers own the page counting and
        // must advance it themselves between calls.
        new HomeLoader().getMoreZhuanTi(page, sectionId).r0(lifecycle)
                .a(new BaseObserver<MoreZhuanTiResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 MoreZhuanTiResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * The page number is not a parameter here. It is read from the page field at the moment of the
     * call, so set that field before calling. Otherwise the last stored value is sent, which is 0
     * if it was never set.
     */
    public void fetchVideoDetail(String sectionId,
                                 com.trello.rxlifecycle4.c<VideoDetailResp> lifecycle,
                                 ApiResultListener<VideoDetailResp> apiResultListener){
        // LiveVideoModel.fetchVideoDetailByPage makes the same request but takes the id and page
        // as arguments.
        new ContentLoader().getVideoDetail(sectionId,page).r0(lifecycle)
                .a(new BaseObserver<VideoDetailResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 VideoDetailResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    public q<Integer> intLiveData = new q<>();
    public q<String> stringLiveData = new q<>();

    /**
     * The district argument goes to the live loader, not the home loader used by fetchWeather. The
     * same district string can therefore reach two different endpoints.
     */
    public void fetchJieZhen( String district, com.trello.rxlifecycle4.c<JieZhenResp> lifecycle,
                              ApiResultListener<JieZhenResp> apiResultListener){
        new LiveLoader().getJieZhen(district).r0(lifecycle)
                .a(new BaseObserver<JieZhenResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 JieZhenResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * Unlike fetchTouTiaoList there is no page argument, so each call asks for the same section
     * list again.
     */
    public void fetchTouTiaoSection(String sectionId, String key,
                                    com.trello.rxlifecycle4.c<TouTiaoListResp> lifecycle,
                                    ApiResultListener<TouTiaoListResp> apiResultListener){
        new RongHeHaoLoader().getSectionTouTiaoList(sectionId, key).r0(lifecycle)
                .a(new BaseObserver<TouTiaoListResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 TouTiaoListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    public void fetchRongHeHaoSection(String sectionId,
                                      com.trello.rxlifecycle4.c<RongHeHaoListResp> lifecycle,
                                      ApiResultListener<RongHeHaoListResp> apiResultListener){
        new RongHeHaoLoader().getSectionRongHeHaoList(sectionId).r0(lifecycle)
                .a(new BaseObserver<RongHeHaoListResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 RongHeHaoListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    public void fetchLiveList( com.trello.rxlifecycle4.c<LiveListResp> lifecycle,
                              ApiResultListener<LiveListResp> apiResultListener){
        new LiveLoader().getLiveList().r0(lifecycle)
                .a(new BaseObserver<LiveListResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 LiveListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * 获取电视直播融合号列表
     */
    public void fetchLiveRongHeHaoList(com.trello.rxlifecycle4.c<LiveRongHeHaoListResp> lifecycle,
                                       ApiResultListener<LiveRongHeHaoListResp> apiResultListener){
        // This is the only method in these models whose success path does extra work before
        // calling the listener.
        new LiveLoader().getLiveRongHeHaoList()
                .a(new BaseObserver<LiveRongHeHaoListResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 LiveRongHeHaoListResp respData) {
                        // The response is turned into a string and logged first. The listener is
                        // called only after that line finishes, so the cost grows with the size of
                        // the response.
                        String str = new com.google.gson.e().z(respData);
                        LogUtil.d("电视直播key>"+str);
                        apiResultListener.onSuccess(respData);
                    }
                });
    }



    /**
     * This sends the same status request as RongHeHaoSubscribeModel.fetchRongHeHaoStatus. The
     * result comes back as a plain BaseResp, so callers get no typed payload.
     */
    public void fetchRongHeHao(String ronghehaoId, com.trello.rxlifecycle4.c<BaseResp> lifecycle,
                               ApiResultListener<BaseResp> apiResultListener){
        new RongHeHaoLoader().requestRongHeHaoStatus(ronghehaoId).r0(lifecycle)
                .a(new BaseObserver<BaseResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 BaseResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * This takes no arguments beyond the lifecycle and listener. Any per-user context has to come
     * from inside the loader.
     */
    public void fetchSingStatus(com.trello.rxlifecycle4.c<SingStatusResp> lifecycle,
                                ApiResultListener<SingStatusResp> apiResultListener){
        new ContentLoader().getSingStatus().r0(lifecycle)
                .a(new BaseObserver<SingStatusResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 SingStatusResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * This is the same menu page request as MenuUserModel.fetchMenuPageSections and
     * LiveVideoModel.fetchMenuPageById. Keep changes to the pageId meaning in step across all
     * three.
     */
    public void fetchMenuPage(int pageId, com.trello.rxlifecycle4.c<MenuPageResp> lifecycle,
                              ApiResultListener<MenuPageResp> apiResultListener){
        new HomeLoader().getMenuPage(pageId).r0(lifecycle)
                .a(new BaseObserver<MenuPageResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 MenuPageResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    public void fetchRongHeHaoList(com.trello.rxlifecycle4.c<RongHeHaoListResp> lifecycle,
                                   ApiResultListener<RongHeHaoListResp> apiResultListener){
        new RongHeHaoLoader().getRongHeHaoList().r0(lifecycle)
                .a(new BaseObserver<RongHeHaoListResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 RongHeHaoListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

}
