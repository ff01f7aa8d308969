/*
 * Turns sign-in status, section video pages and like and collect toggles into Retrofit calls. The
 * constructor builds one ContentApi proxy, and each public method forwards its arguments to the
 * matching interface method and passes the resulting Observable through applySchedulers, inherited
 * from BaseLoader. Methods that need the login read UserSession.getToken() at call time, so the
 * next call picks up a token change without rebuilding the loader. Retrofit's Observable starts
 * the request on subscription, not when the method returns.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.SignStatusResp;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 内容相关：签到状态、栏目视频、融合号内容的点赞与收藏
 */
public class ContentLoader extends BaseLoader {

    /**
     * Created once in the constructor and shared by every method of this loader.
     */
    private final ContentApi api;

    public ContentLoader() {
        this.api = RetrofitClient.getInstance().createService(ContentApi.class);
    }

    public Observable<SignStatusResp> getSignStatus() {
        return applySchedulers(api.getSignStatus(UserSession.getToken()));
    }

    public Observable<VideoDetailResp> getVideoDetail(String sectionId, int page) {
        // Page size is fixed at 10, and this call sends no sso_token, unlike the like and collect
        // calls. page is forwarded unchanged.
        return applySchedulers(api.getVideoDetail(sectionId, page, 10));
    }

    /**
     * 点赞
     */
    public Observable<BaseResp> like(String infoId) {
        return applySchedulers(api.like(infoId, UserSession.getToken()));
    }

    /**
     * 取消点赞
     */
    public Observable<BaseResp> cancelLike(String infoId) {
        return applySchedulers(api.cancelLike(infoId, UserSession.getToken()));
    }

    /**
     * 收藏
     */
    public Observable<BaseResp> collect(String infoId) {
        return applySchedulers(api.collect(infoId, UserSession.getToken()));
    }

    /**
     * 取消收藏
     */
    public Observable<BaseResp> cancelCollect(String infoId) {
        return applySchedulers(api.cancelCollect(infoId, UserSession.getToken()));
    }

    public interface ContentApi {
        @FormUrlEncoded
        @POST("v4/user/check")
        Observable<SignStatusResp> getSignStatus(@Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/page/short_video_list")
        Observable<VideoDetailResp> getVideoDetail(@Field("section_id") String sectionId, @Field("page") int page, @Field("size") int size);

        @FormUrlEncoded
        @POST("v3/like/opt")
        Observable<BaseResp> like(@Field("info_id") String infoId, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/like/unopt")
        Observable<BaseResp> cancelLike(@Field("info_id") String infoId, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/collect/opt")
        Observable<BaseResp> collect(@Field("info_id") String infoId, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/collect/unopt")
        Observable<BaseResp> cancelCollect(@Field("info_id") String infoId, @Field("sso_token") String token);
    }
}
