/*
 * Exposes the home-screen requests as Observables: menus, menu and user pages, section content,
 * topics, weather, districts, splash and ash configuration, and video goods. All are built the
 * same way: one HomeApi proxy from the constructor, an argument-forwarding wrapper per endpoint,
 * and applySchedulers from BaseLoader on every result. The interface mixes GET calls, whose
 * arguments go into the query string, with form POSTs, whose arguments go into the body. The token
 * is read from UserSession on each call, and the splash, ash, district and weather calls send
 * none.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.AshSettingResp;
import com.evterio.zhaoqing.net.resp.DistrictResp;
import com.evterio.zhaoqing.net.resp.HomeMainResp;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.net.resp.MenuResp;
import com.evterio.zhaoqing.net.resp.MoreZhuanTiResp;
import com.evterio.zhaoqing.net.resp.SplashPicResp;
import com.evterio.zhaoqing.net.resp.TrendsPageResp;
import com.evterio.zhaoqing.net.resp.UserPageResp;
import com.evterio.zhaoqing.net.resp.VideoGoodsResp;
import com.evterio.zhaoqing.net.resp.base.WeatherResp;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 首页相关：菜单、菜单页面、稿件、专题、天气、街镇、启动页、服务页面
 */
public class HomeLoader extends BaseLoader {

    /**
     * Built once in the constructor and shared by every method.
     */
    private final HomeApi api;

    public HomeLoader() {
        this.api = RetrofitClient.getInstance().createService(HomeApi.class);
    }

    public Observable<TrendsPageResp> getTrendsPage() {
        return applySchedulers(api.getTrendsPage(UserSession.getToken()));
    }

    public Observable<SplashPicResp> getSplashPic() {
        return applySchedulers(api.getSplashPic());
    }

    public Observable<AshSettingResp> getAshSetting() {
        return applySchedulers(api.getAshSetting());
    }

    public Observable<MenuResp> getMenu() {
        return applySchedulers(api.getMenu(UserSession.getToken()));
    }

    public Observable<MenuPageResp> getMenuPage(int id) {
        return applySchedulers(api.getMenuPage(id, UserSession.getToken()));
    }

    public Observable<UserPageResp> getUserPage() {
        return applySchedulers(api.getUserPage(UserSession.getToken()));
    }

    public Observable<DistrictResp> getDistricts() {
        return applySchedulers(api.getDistricts());
    }

    public Observable<HomeMainResp> getHomeMain(int page, int sectionId) {
        // The wrapper takes page first, but HomeApi.getHomeMain takes section_id first, so the
        // call swaps them: getHomeMain(2, 7) posts section_id=7, page=2 and size=10, plus the
        // token. Keep this order when editing either signature, because both are ints and a swap
        // would still compile.
        return applySchedulers(api.getHomeMain(sectionId, page, 10, UserSession.getToken()));
    }

    public Observable<MoreZhuanTiResp> getMoreZhuanTi(int page, int sectionId) {
        // Same argument swap as getHomeMain: page comes first here and section_id comes first in
        // the interface, with size fixed at 10.
        return applySchedulers(api.getMoreZhuanTi(sectionId, page, 10, UserSession.getToken()));
    }

    /**
     * district is sent as a query parameter with no token. A null district drops the parameter
     * from the URL.
     */
    public Observable<WeatherResp> getWeather(String district) {
        return applySchedulers(api.getWeather(district));
    }

    public Observable<VideoGoodsResp> getVideoGoods(String infoId) {
        return applySchedulers(api.getVideoGoods(infoId, UserSession.getToken()));
    }

    public interface HomeApi {
        @FormUrlEncoded
        @POST("v3/page/trends")
        Observable<TrendsPageResp> getTrendsPage(@Field("sso_token") String token);

        @GET("v3/config/splash")
        Observable<SplashPicResp> getSplashPic();

        @GET("v3/config/ash")
        Observable<AshSettingResp> getAshSetting();

        /**
         * A GET that carries the token in the query string, unlike the POST endpoints, which carry
         * sso_token in the form body.
         */
        @GET("v3/menu/index")
        Observable<MenuResp> getMenu(@Query("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/menu/page")
        Observable<MenuPageResp> getMenuPage(@Field("id") int id, @Field("sso_token") String token);

        @GET("v3/menu/userPage")
        Observable<UserPageResp> getUserPage(@Query("sso_token") String token);

        @GET("v3/district/index")
        Observable<DistrictResp> getDistricts();

        @FormUrlEncoded
        @POST("v3/page/section_content")
        Observable<HomeMainResp> getHomeMain(@Field("section_id") int sectionId, @Field("page") int page, @Field("size") int size, @Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/page/topic")
        Observable<MoreZhuanTiResp> getMoreZhuanTi(@Field("section_id") int sectionId, @Field("page") int page, @Field("size") int size, @Field("sso_token") String token);

        @GET("v3/weather/index")
        Observable<WeatherResp> getWeather(@Query("district") String district);

        @FormUrlEncoded
        @POST("v4/cms/videoGoods")
        Observable<VideoGoodsResp> getVideoGoods(@Field("info_id") String infoId, @Field("sso_token") String token);
    }
}
