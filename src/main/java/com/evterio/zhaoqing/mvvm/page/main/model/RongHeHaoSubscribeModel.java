package com.evterio.zhaoqing.mvvm.page.main.model;

import androidx.annotation.j0;
import androidx.lifecycle.q;

import com.evterio.zhaoqing.net.callback.ApiResultListener;
import com.evterio.zhaoqing.net.loader.ContentLoader;
import com.evterio.zhaoqing.net.loader.RongHeHaoLoader;
import com.evterio.zhaoqing.net.observer.BaseObserver;
import com.evterio.zhaoqing.net.resp.CheckNeedRecommendResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoRecommendListResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeHeaderResp;
import com.evterio.zhaoqing.net.resp.RongHeHaoSubscribeResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;

import java.util.List;

/**
 * 融合号订阅数据
 */
public class RongHeHaoSubscribeModel {

    /**
     * fetchRecommendList does not write this list. The caller must add each page's rows here, and
     * decides whether to append or replace them.
     */
    public q<List<RongHeHaoRecommendListResp.DataBean.ListRowsBean>> recommendList = new q<>();

    public void fetchSubscribeHeader(com.trello.rxlifecycle4.c<RongHeHaoSubscribeHeaderResp> lifecycle,
                                     ApiResultListener<RongHeHaoSubscribeHeaderResp> apiResultListener){
        new RongHeHaoLoader().getSubscribeHeader().r0(lifecycle)
                .a(new BaseObserver<RongHeHaoSubscribeHeaderResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 RongHeHaoSubscribeHeaderResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * The page and readorder values are passed to the loader unchecked. Any allowed range is
     * enforced only by the server.
     */
    public void fetchSubscribeList(int page, int readorder,
                                   com.trello.rxlifecycle4.c<RongHeHaoSubscribeResp> lifecycle,
                                   ApiResultListener<RongHeHaoSubscribeResp> apiResultListener){
        new RongHeHaoLoader().getSubscribeList(page, readorder).r0(lifecycle)
                .a(new BaseObserver<RongHeHaoSubscribeResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 RongHeHaoSubscribeResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }
    /**
     * The option, prompt, info and follow requests go through ContentLoader with a String id. The
     * status and count requests go through RongHeHaoLoader.
     */
    public void fetchRongHeHaoOption(String id, com.trello.rxlifecycle4.c<BaseResp> lifecycle,
                                     ApiResultListener<BaseResp> apiResultListener){
        new ContentLoader().requestRongHeHaoOption(id).r0(lifecycle)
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
     * This uses the same String id form as fetchRongHeHaoOption. Its result is also only a
     * BaseResp, so success carries no typed body.
     */
    public void fetchRongHeHaoPrompt(String id, com.trello.rxlifecycle4.c<BaseResp> lifecycle,
                                     ApiResultListener<BaseResp> apiResultListener){
        new ContentLoader().requestRongHeHaoPrompt(id).r0(lifecycle)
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
     * This takes no id and only reports the server's answer. Any choice about whether to load
     * recommendations is left to the caller.
     */
    public void fetchRecommendCheck(com.trello.rxlifecycle4.c<CheckNeedRecommendResp> lifecycle,
                                    ApiResultListener<CheckNeedRecommendResp> apiResultListener){
        new RongHeHaoLoader().checkNeedRecommend().r0(lifecycle)
                .a(new BaseObserver<CheckNeedRecommendResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 CheckNeedRecommendResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * The page value is sent as given. The caller tracks the next page and must not reuse a number
     * it has already appended to recommendList.
     */
    public void fetchRecommendList(int page,
                                   com.trello.rxlifecycle4.c<RongHeHaoRecommendListResp> lifecycle,
                                   ApiResultListener<RongHeHaoRecommendListResp> apiResultListener){
        new RongHeHaoLoader().getRecommendList(page).r0(lifecycle)
                .a(new BaseObserver<RongHeHaoRecommendListResp>() {
                    @Override
                    public void onError(int code, @j0 String msg) {
                        apiResultListener.onError(code, msg);
                    }

                    @Override
                    public void onSuccess(@j0 RongHeHaoRecommendListResp respData) {
                        apiResultListener.onSuccess(respData);
                    }
                });
    }

    /**
     * The info request returns a plain BaseResp. Callers that need fields from it must read them
     * from the untyped response.
     */
    public void fetchRongHeHaoInfo(String id, com.trello.rxlifecycle4.c<BaseResp> lifecycle,
                                   ApiResultListener<BaseResp> apiResultListener){
        new ContentLoader().requestRongHeHaoInfo(id).r0(lifecycle)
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
     * This is the same request as MainPageModel2.fetchRongHeHao, using the same String id.
     */
    public void fetchRongHeHaoStatus(String ronghehaoId, com.trello.rxlifecycle4.c<BaseResp> lifecycle,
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
     * The follow request goes through ContentLoader, but the status check for the same item goes
     * through RongHeHaoLoader. A follow followed by a status check therefore calls two loaders.
     */
    public void fetchRongHeHaoFollow(String id, com.trello.rxlifecycle4.c<BaseResp> lifecycle,
                                     ApiResultListener<BaseResp> apiResultListener){
        new ContentLoader().requestRongHeHaoFollow(id).r0(lifecycle)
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
     * Unlike the status request, the id here is an int. A caller holding the String id must
     * convert it first, and a non-numeric id cannot be sent.
     */
    public void fetchRongHeHaoCount(int ronghehaoId, com.trello.rxlifecycle4.c<BaseResp> lifecycle,
                                    ApiResultListener<BaseResp> apiResultListener){
        new RongHeHaoLoader().requestRongHeHaoCount(ronghehaoId).r0(lifecycle)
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


}
