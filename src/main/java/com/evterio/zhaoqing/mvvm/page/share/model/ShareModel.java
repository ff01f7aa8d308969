package com.evterio.zhaoqing.mvvm.page.share.model;

import androidx.annotation.j0;
import androidx.lifecycle.q;

import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.loader.PosterLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.PosterResp;
import com.trello.rxlifecycle4.c;

/**
 * Share fields for the poster screen. posterLiveData and shareUrl are written only when a poster
 * request succeeds, so both stay null until then.
 */
public class ShareModel {
    public String posterId;
    public String title;//新闻标题 分享url 分享描述 分享图标 的 数据
    public String desc;
    public String icon;
    public String url;
    public final q<String> posterLiveData = new q<>();
    public String shareUrl;

    /**
     * Request parameters for the generic poster, used only when posterId is empty.
     */
    public String sourceId4Poster;
    public String sourceUrl4Poster;

    /**
     * The three loaders differ only in the PosterLoader request they make. Each builds a new
     * PosterLoader, applies the caller's transformer and hands code/message or the response to
     * callback unchanged.
     */
    public void loadPoster(String sourceId, String sourceUrl, c<PosterResp> transformer,
                           final ResultCallback<PosterResp> callback) {
        (new PosterLoader()).getPoster(sourceId, sourceUrl).r0(transformer)
                .a(new ApiObserver<PosterResp>() {
                    @Override
                    public void onError2(int code, @j0 String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(@j0 PosterResp posterResp) {
                        callback.onSuccess(posterResp);
                    }
                });
    }

    /**
     * Sends the news url along with the id; chosen when url contains "news/detail".
     */
    public void loadPosterByUrl(String sourceId, String sourceUrl, c<PosterResp> transformer,
                           final ResultCallback<PosterResp> callback) {
        (new PosterLoader()).getShare(sourceId,sourceUrl).r0(transformer)
                .a(new ApiObserver<PosterResp>() {
                    @Override
                    public void onError2(int code, @j0 String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(@j0 PosterResp posterResp) {
                        callback.onSuccess(posterResp);
                    }
                });
    }


    /**
     * 请求海报url
     * @param sourceId 融合号id
     */
    public void loadRonghehaoPoster(String sourceId,c<PosterResp> transformer,
                                    final ResultCallback<PosterResp> callback){
        (new PosterLoader()).generateRongHeHaoPoster(sourceId).r0(transformer)
                .a(new ApiObserver<PosterResp>() {
                    @Override
                    public void onError2(int code, @j0 String message) {
                        callback.onError(code, message);
                    }

                    @Override
                    public void onSuccess(@j0 PosterResp posterResp) {
                        callback.onSuccess(posterResp);
                    }
                });
    }
}
