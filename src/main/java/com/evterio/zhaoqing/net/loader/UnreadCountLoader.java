/*
 * Declares the Retrofit service for the user's unread message count, which takes the session token
 * as the sso_token query parameter; the constructor creates the service once and keeps it in api.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.UnReadCountResp;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class UnreadCountLoader extends BaseLoader {
    private final UnreadCountApi api;

    public UnreadCountLoader() {
        this.api = RetrofitClient.getInstance().createService(UnreadCountApi.class);
    }

    public interface UnreadCountApi {
        @GET("v3/user_message/unreadCount")
        Observable<UnReadCountResp> getUnreadCount(@Query("sso_token") String token);

    }
}
