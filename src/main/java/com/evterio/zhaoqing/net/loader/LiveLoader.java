/*
 * Fetches live lists, town-level entries, channel lists and small-video pages. Every public method
 * forwards to one LiveApi proxy built in the constructor and wraps the call with applySchedulers
 * from BaseLoader. The three live-list methods share one endpoint and differ only in the type and
 * page they send.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.JieZhenResp;
import com.evterio.zhaoqing.net.resp.LiveListResp;
import com.evterio.zhaoqing.net.resp.LiveRongHeHaoListResp;
import com.evterio.zhaoqing.net.resp.SmallLiveListResp;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 直播相关：直播列表（全部 / 预告 type 1 / 回看 type 2）、电视直播频道、小视频、街镇
 */
public class LiveLoader extends BaseLoader {

    private final LiveApi api;

    public LiveLoader() {
        this.api = RetrofitClient.getInstance().createService(LiveApi.class);
    }

    public Observable<LiveListResp> getLiveList() {
        // Sends type 0 and is always fixed to page 1 with size 10, so callers cannot page further
        // through this method.
        return applySchedulers(api.getLiveList(0, 1, 10));
    }

    public Observable<LiveListResp> getLiveListType1() {
        // Same endpoint as getLiveList with type 1, also fixed to page 1.
        return applySchedulers(api.getLiveList(1, 1, 10));
    }

    public Observable<LiveListResp> getLiveListType2(int page) {
        // Only the type-2 list accepts a page argument, so it is the only one that can be scrolled
        // past the first 10 items.
        return applySchedulers(api.getLiveList(2, page, 10));
    }

    public Observable<JieZhenResp> getJieZhen(String district) {
        return applySchedulers(api.getJieZhen(district));
    }

    public Observable<LiveRongHeHaoListResp> getLiveRongHeHaoList() {
        return applySchedulers(api.getLiveRongHeHaoList());
    }

    public Observable<SmallLiveListResp> getSmallLiveList(int page) {
        // The only call in this loader that sends the session token.
        return applySchedulers(api.getSmallLiveList(page, 10, UserSession.getToken()));
    }

    public interface LiveApi {
        @FormUrlEncoded
        @POST("v3/live/list")
        Observable<LiveListResp> getLiveList(@Field("type") int type, @Field("page") int page, @Field("size") int size);

        @FormUrlEncoded
        @POST("v3/district/jiezhen")
        Observable<JieZhenResp> getJieZhen(@Field("district") String district);

        @GET("v3/live/channels")
        Observable<LiveRongHeHaoListResp> getLiveRongHeHaoList();

        @FormUrlEncoded
        @POST("v3/page/small_video_list")
        Observable<SmallLiveListResp> getSmallLiveList(@Field("page") int page, @Field("size") int size, @Field("sso_token") String token);
    }
}
