/*
 * Covers the ronghehao listing, toutiao pages, subscriptions, recommendations, search and read
 * tracking. Each public method fills in fixed paging sizes and the UserSession token where needed,
 * forwards to a RongHeHaoApi proxy built once in the constructor, and wraps the result with
 * applySchedulers from BaseLoader. Several pairs share one endpoint and differ only in a fixed
 * argument: the two list methods differ in section_id, and the two toutiao methods differ in page.
 * Subscribe and cancel take an int id, while read takes a String id, matching their interface
 * signatures.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.CheckNeedRecommendResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoListResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoRecommendListResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeResp;
import com.evterio.zhaoqing.net.resp.TouTiaoListResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 融合号相关：融合号列表、头条、订阅、推荐、搜索
 */
public class RongHeHaoLoader extends BaseLoader {

    private final RongHeHaoApi api;

    public RongHeHaoLoader() {
        this.api = RetrofitClient.getInstance().createService(RongHeHaoApi.class);
    }

    public Observable<RongHeHaoListResp> getRongHeHaoList() {
        // Same endpoint as getSectionRongHeHaoList, but section_id is sent as an empty string
        // rather than omitted.
        return applySchedulers(api.getRongHeHaoList("", UserSession.getToken()));
    }

    public Observable<RongHeHaoListResp> getSectionRongHeHaoList(String sectionId) {
        return applySchedulers(api.getRongHeHaoList(sectionId, UserSession.getToken()));
    }

    public Observable<TouTiaoListResp> getTouTiaoList(int page, String sectionId, String key) {
        // The wrapper order is page, sectionId, key, but the interface takes sectionId, key, page,
        // size, so the call reorders them. sectionId and key are both Strings, so a mix-up between
        // them would still compile. No token is sent.
        return applySchedulers(api.getTouTiaoList(sectionId, key, page, 10));
    }

    public Observable<TouTiaoListResp> getSectionTouTiaoList(String sectionId, String key) {
        // Fixed to page 1 with size 10, giving a single first page of results.
        return applySchedulers(api.getTouTiaoList(sectionId, key, 1, 10));
    }

    public Observable<RongHeHaoSubscribeHeaderResp> getSubscribeHeader() {
        return applySchedulers(api.getSubscribeHeader(UserSession.getToken()));
    }

    public Observable<RongHeHaoSubscribeHeaderResp> searchRongHeHao(String keyword, int page) {
        // Returns the same response type as getSubscribeHeader, so search results can go through
        // the same handling.
        return applySchedulers(api.searchRongHeHao(keyword, page, 10, UserSession.getToken()));
    }

    public Observable<RongHeHaoSubscribeResp> getSubscribeList(int page, int readorder) {
        // readorder is passed through untouched; the interface order is page, readorder, size,
        // token.
        return applySchedulers(api.getSubscribeList(page, readorder, 10, UserSession.getToken()));
    }

    public Observable<CheckNeedRecommendResp> checkNeedRecommend() {
        return applySchedulers(api.checkNeedRecommend(UserSession.getToken()));
    }

    public Observable<RongHeHaoRecommendListResp> getRecommendList(int page) {
        // Uses a page size of 9, the only size in this loader that differs from 10.
        return applySchedulers(api.getRecommendList(page, 9, UserSession.getToken()));
    }

    /**
     * 记录已读该融合号
     */
    public Observable<BaseResp> readRongHeHao(String ronghehaoId) {
        return applySchedulers(api.readRongHeHao(ronghehaoId, UserSession.getToken()));
    }

    public Observable<BaseResp> subscribeRongHeHao(int ronghehaoId) {
        // subscribe and cancel post the same fields to different paths. Neither checks the current
        // state first, so calling subscribe twice sends two requests.
        return applySchedulers(api.subscribe(ronghehaoId, UserSession.getToken()));
    }

    public Observable<BaseResp> cancelSubscribe(int ronghehaoId) {
        return applySchedulers(api.cancel(ronghehaoId, UserSession.getToken()));
    }

    public interface RongHeHaoApi {
        @FormUrlEncoded
        @POST("v3/ronghehao/index")
        Observable<RongHeHaoListResp> getRongHeHaoList(@Field("section_id") String sectionId, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/page/toutiao")
        Observable<TouTiaoListResp> getTouTiaoList(@Field("section_id") String sectionId, @Field("key") String key, @Field("page") int page, @Field("size") int size);

        @FormUrlEncoded
        @POST("v3/ronghehao/subscribed")
        Observable<RongHeHaoSubscribeHeaderResp> getSubscribeHeader(@Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/ronghehao/search")
        Observable<RongHeHaoSubscribeHeaderResp> searchRongHeHao(@Field("keyword") String keyword, @Field("page") int page, @Field("size") int size, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/ronghehao/subscribeList")
        Observable<RongHeHaoSubscribeResp> getSubscribeList(@Field("page") int page, @Field("readorder") int readorder, @Field("size") int size, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/ronghehao/needRecommend")
        Observable<CheckNeedRecommendResp> checkNeedRecommend(@Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/ronghehao/recommend")
        Observable<RongHeHaoRecommendListResp> getRecommendList(@Field("page") int page, @Field("size") int size, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/ronghehao/read")
        Observable<BaseResp> readRongHeHao(@Field("ronghehao_id") String ronghehaoId, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/ronghehao/subscribe")
        Observable<BaseResp> subscribe(@Field("ronghehao_id") int ronghehaoId, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/ronghehao/cancel")
        Observable<BaseResp> cancel(@Field("ronghehao_id") int ronghehaoId, @Field("sso_token") String token);
    }
}
