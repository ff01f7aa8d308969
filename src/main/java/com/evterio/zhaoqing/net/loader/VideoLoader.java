/*
 * Wraps the short-video, comment, like, collect, subscription, goods and publishing endpoints
 * behind public methods that fill in fixed page sizes and the session token, then pass each
 * Retrofit call through the inherited applySchedulers. One VideoApi service is created per loader
 * instance and reused for every call. Most methods read UserSession.getToken() at call time, so a
 * token change affects later calls. The section, detail and Ronghehao video lists send no token.
 * Paired methods such as like and cancelLike post to matching opt and unopt endpoints.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.CommentListResp;
import com.evterio.zhaoqing.net.resp.SignStatusResp;
import com.evterio.zhaoqing.net.resp.VideoDetailResp;
import com.evterio.zhaoqing.net.resp.VideoGoodResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.StringTimeUtils;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class VideoLoader extends BaseLoader {

    private final VideoApi api;

    public VideoLoader() {
        this.api = RetrofitClient.getInstance().createService(VideoApi.class);
    }

    public Observable<BaseResp> addCollect(String infoId) {
        return applySchedulers(api.addCollect(infoId, UserSession.getToken()));
    }

    public Observable<BaseResp> subscribeRonghehao(String ronghehaoId) {
        return applySchedulers(api.subscribeRonghehao(ronghehaoId, UserSession.getToken()));
    }

    /**
     * Comments are paged ten at a time, and page is passed through unchanged, so the caller
     * decides whether numbering starts at 0 or 1.
     */
    public Observable<CommentListResp> getComments(String infoId, int page) {
        return applySchedulers(api.getComments(infoId, page, 10, UserSession.getToken()));
    }

    /**
     * Goods are fetched with a GET query rather than a form post, ten per page, with the token as
     * a query parameter.
     */
    public Observable<VideoGoodResp> getGoods(int page) {
        return applySchedulers(api.getGoods(page, 10, UserSession.getToken()));
    }

    public Observable<SignStatusResp> checkSignStatus() {
        return applySchedulers(api.checkSignStatus(UserSession.getToken()));
    }
    /**
     * Asks for up to 100 videos for infoId in one page and sends a fresh six-character value from
     * StringTimeUtils.randomString as key on every call, so two calls with the same arguments
     * carry different key fields.
     */
    public Observable<VideoDetailResp> getVideoList(String infoId, int page) {
        return applySchedulers(api.getVideoList(infoId, StringTimeUtils.randomString(6), page, 100, UserSession.getToken()));
    }

    /**
     * Sends only the section id, the page and a page size of 10, with no token or client type, to
     * the same endpoint that getVideoDetail and getRonghehaoVideos use.
     */
    public Observable<VideoDetailResp> getSectionVideos(final String sectionContentId, final int page) {
        return applySchedulers(api.getSectionVideos(sectionContentId, page, 10));
    }

    /**
     * Posts sectionContentId and pushMode, the latter sent as video_show_type, with page size 10
     * and client_type app, but with no page number or token.
     */
    public Observable<VideoDetailResp> getVideoDetail(String sectionContentId, final String pushMode) {
        return applySchedulers(api.getShortVideos(sectionContentId, pushMode, 10, "app"));
    }

    /**
     * Uses the same endpoint as getVideoDetail but is keyed by section and Ronghehao id instead of
     * section content id; showVideoType becomes video_show_type.
     */
    public Observable<VideoDetailResp> getRonghehaoVideos(String sectionId, String ronghehaoId, final String showVideoType) {
        return applySchedulers(api.getRonghehaoVideos(sectionId, ronghehaoId, showVideoType, 10, "app"));
    }

    public Observable<BaseResp> like(String infoId) {
        return applySchedulers(api.like(infoId, UserSession.getToken()));
    }

    public Observable<BaseResp> recordShare(String infoId) {
        return applySchedulers(api.recordShare(infoId, UserSession.getToken()));
    }

    public Observable<BaseResp> publishComment(String infoId, String parentId, String contentStr) {
        return applySchedulers(api.publishComment(infoId, parentId, contentStr, UserSession.getToken()));
    }
    public Observable<BaseResp> cancelCollect(String infoId) {
        return applySchedulers(api.cancelCollect(infoId, UserSession.getToken()));
    }
    public Observable<BaseResp> cancelRonghehao(String ronghehaoId) {
        return applySchedulers(api.cancelRonghehao(ronghehaoId, UserSession.getToken()));
    }
    public Observable<BaseResp> cancelLike(String infoId) {
        return applySchedulers(api.cancelLike(infoId, UserSession.getToken()));
    }
    /**
     * All seven values are posted unchanged as form fields, with cover and video sent as strings
     * rather than file parts, to the v4 cms video endpoint along with the token.
     */
    public Observable<BaseResp> publishVideo(String titleName, String coverImage, String videoPath, String duration, String size, String goodsId, String goodsTitle) {
        return applySchedulers(api.publishVideo(titleName, coverImage, videoPath, duration, size, goodsId, goodsTitle, UserSession.getToken()));
    }


    /**
     * getShortVideos, getSectionVideos and getRonghehaoVideos all post to v3/page/short_video_list
     * and differ only in the form fields they send: section_content_id, section_id with page, or
     * section_id with ronghehao_id.
     */
    public interface VideoApi {
        @FormUrlEncoded
        @POST("v3/page/short_video_list")
        Observable<VideoDetailResp> getShortVideos(@Field("section_content_id") String section_content_id, @Field("video_show_type") String video_show_type, @Field("page_size") int page_size, @Field("client_type") String client_type);

        /**
         * Liking and unliking use v3/like/opt and v3/like/unopt with the same two fields, and
         * addCollect and cancelCollect follow the same opt and unopt pattern.
         */
        @FormUrlEncoded
        @POST("v3/like/opt")
        Observable<BaseResp> like(@Field("info_id") String info_id, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/collect/unopt")
        Observable<BaseResp> cancelCollect(@Field("info_id") String info_id, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v4/cms/video")
        Observable<BaseResp> publishVideo(@Field("title") String title, @Field("cover") String cover, @Field("video") String video, @Field("duration") String duration, @Field("size") String size, @Field("goods_id") String goods_id, @Field("goods_title") String goods_title, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/ronghehao/cancel")
        Observable<BaseResp> cancelRonghehao(@Field("ronghehao_id") String ronghehao_id, @Field("sso_token") String token);

        /**
         * Names the page length size, while getShortVideos and getRonghehaoVideos name it
         * page_size and getVideoList names it limit.
         */
        @FormUrlEncoded
        @POST("v3/page/short_video_list")
        Observable<VideoDetailResp> getSectionVideos(@Field("section_id") String section_id, @Field("page") int page, @Field("size") int size);


        @FormUrlEncoded
        @POST("v3/info/recordShare")
        Observable<BaseResp> recordShare(@Field("info_id") String infoId, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/like/unopt")
        Observable<BaseResp> cancelLike(@Field("info_id") String info_id, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/collect/opt")
        Observable<BaseResp> addCollect(@Field("info_id") String infoId, @Field("sso_token") String token);

        @GET("v4/cms/goodsList")
        Observable<VideoGoodResp> getGoods(@Query("page") int page, @Query("page_size") int pageSize, @Query("sso_token") String token);

        @FormUrlEncoded
        @POST("v4/page/videoList")
        Observable<VideoDetailResp> getVideoList(@Field("info_id") String info_id, @Field("key") String key, @Field("page") int page, @Field("limit") int limit, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/ronghehao/subscribe")
        Observable<BaseResp> subscribeRonghehao(@Field("ronghehao_id") String ronghehao_id, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/page/short_video_list")
        Observable<VideoDetailResp> getRonghehaoVideos(@Field("section_id") String section_id, @Field("ronghehao_id") String ronghehao_id, @Field("video_show_type") String video_show_type, @Field("page_size") int page_size, @Field("client_type") String client_type);


        @FormUrlEncoded
        @POST("v3/comment/publish")
        Observable<BaseResp> publishComment(@Field("info_id") String info_id, @Field("parent_id") String parent_id, @Field("content") String content, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v4/user/check")
        Observable<SignStatusResp> checkSignStatus(@Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/comment/index")
        Observable<CommentListResp> getComments(@Field("info_id") String info_id, @Field("page") int page, @Field("size") int size, @Field("sso_token") String token);
    }


}
