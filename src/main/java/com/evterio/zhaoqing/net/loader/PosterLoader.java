/*
 * Requests a share poster for a source, a share payload for the same inputs, and a poster for a
 * ronghehao entry. Each method appends the current UserSession token, forwards to a PosterApi
 * proxy built once in the constructor, and wraps the result with applySchedulers from BaseLoader.
 * All three return PosterResp, so callers read the result the same way whichever endpoint
 * answered.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.PosterResp;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 分享海报：应用海报、文章海报、融合号海报
 */
public class PosterLoader extends BaseLoader {

    private final PosterApi api;

    public PosterLoader() {
        this.api = RetrofitClient.getInstance().createService(PosterApi.class);
    }

    public Observable<PosterResp> getPoster(String sourceId, String sourceUrl) {
        // sourceId goes out as form field id and sourceUrl as url. getShare sends the same fields
        // to a different path.
        return applySchedulers(api.getPoster(sourceId, sourceUrl, UserSession.getToken()));
    }

    public Observable<PosterResp> getShare(String sourceId, String sourceUrl) {
        return applySchedulers(api.getShare(sourceId, sourceUrl, UserSession.getToken()));
    }

    public Observable<PosterResp> generateRongHeHaoPoster(String ronghehaoId) {
        return applySchedulers(api.generateRongHeHaoPoster(ronghehaoId, UserSession.getToken()));
    }

    public interface PosterApi {
        @FormUrlEncoded
        @POST("v3/poster/index")
        Observable<PosterResp> getPoster(@Field("id") String id, @Field("url") String url, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/poster/share")
        Observable<PosterResp> getShare(@Field("id") String id, @Field("url") String url, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/poster/ronghehao")
        Observable<PosterResp> generateRongHeHaoPoster(@Field("ronghehao_id") String ronghehaoId, @Field("sso_token") String token);
    }
}
