/*
 * Wraps the account endpoints: captcha image, SMS codes, password and SMS login, registration,
 * password reset, social binding and login, account cancellation, one-key login, an
 * authorization-code exchange, and a user-info lookup by access token and openid. Each method
 * forwards its arguments to a UserApi proxy built once in the constructor and wraps the result in
 * applySchedulers from BaseLoader. Only getUserInfo and cancelAccount read the UserSession token;
 * the login and registration calls carry credentials instead. No method here stores a token, so
 * saving a login result is up to whoever subscribes.
 */
package com.evterio.zhaoqing.net.loader;

import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.OneKeyResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.WxLoginResp;
import com.evterio.zhaoqing.net.resp.WxUserInfoResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 账号相关：验证码、短信、登录、注册、找回密码、绑定手机、第三方登录、注销
 */
public class UserLoader extends BaseLoader {

    private final UserApi api;

    public UserLoader() {
        this.api = RetrofitClient.getInstance().createService(UserApi.class);
    }

    public Observable<UserInfoResp> getUserInfo() {
        return applySchedulers(api.getUserInfo(UserSession.getToken()));
    }

    public Observable<VerifyCodeImageResp> getCaptchaImage() {
        return applySchedulers(api.getCaptchaImage());
    }

    /**
     * @param type login / register / reset_pwd / bind
     */
    public Observable<BaseResp> sendSmsCode(String type, String mobile, String captcha, String captchaKey) {
        // captcha and captchaKey go out as the form fields captcha and key. None of the four
        // arguments is checked for null or empty here.
        return applySchedulers(api.sendSmsCode(type, mobile, captcha, captchaKey));
    }

    public Observable<LoginResp> login(String mobile, String password) {
        return applySchedulers(api.login(mobile, password));
    }

    public Observable<LoginResp> loginBySmsCode(String mobile, String code) {
        return applySchedulers(api.loginBySmsCode(mobile, code));
    }

    public Observable<LoginResp> registerUser(String mobile, String password, String nickname, String code) {
        // The wrapper order mobile, password, nickname, code matches the interface. All four are
        // Strings, so a swap in the caller would compile and send the wrong fields.
        return applySchedulers(api.register(mobile, password, nickname, code));
    }

    public Observable<LoginResp> bindSocial(String mobile, String code, String openid) {
        // Sends mobile, code and openid; no session token is attached.
        return applySchedulers(api.bindSocial(mobile, code, openid));
    }

    public Observable<LoginResp> socialLogin(String openid, String nickname, String sex, String province, String city, String country, String headimgurl, String privilege, String unionid) {
        // Nine String arguments are forwarded positionally in the same order as the form fields.
        // sex and privilege are sent as text, and Retrofit drops any argument that is null.
        return applySchedulers(api.socialLogin(openid, nickname, sex, province, city, country, headimgurl, privilege, unionid));
    }

    public Observable<BaseResp> resetPassword(String mobile, String password, String code) {
        return applySchedulers(api.resetPassword(mobile, password, code));
    }

    public Observable<BaseResp> cancelAccount() {
        return applySchedulers(api.cancelAccount(UserSession.getToken()));
    }

    public Observable<OneKeyResp> getOneKeyLogin(String token) {
        // The token here is the caller's argument, sent as field token; it is not the session
        // token.
        return applySchedulers(api.oneKeyLogin(token));
    }

    public Observable<WxLoginResp> wxLogin(String code) {
        // grant_type is fixed to authorization_code; only the code comes from the caller.
        return applySchedulers(api.wxLogin(code, "authorization_code"));
    }

    public Observable<WxUserInfoResp> getWxUserInfo(String accessToken, String openid) {
        return applySchedulers(api.getWxUserInfo(accessToken, openid));
    }

    /**
     * Endpoints are relative paths resolved against the base URL of the Retrofit instance behind
     * createService. This includes the two sns paths, which use GET with query parameters instead
     * of form bodies.
     */
    public interface UserApi {
        @FormUrlEncoded
        @POST("v3/user/info")
        Observable<UserInfoResp> getUserInfo(@Field("sso_token") String token);

        @GET("v3/captcha/image")
        Observable<VerifyCodeImageResp> getCaptchaImage();

        @FormUrlEncoded
        @POST("v3/sms/send")
        Observable<BaseResp> sendSmsCode(@Field("type") String type, @Field("mobile") String mobile, @Field("captcha") String captcha, @Field("key") String key);

        @FormUrlEncoded
        @POST("v3/user/login")
        Observable<LoginResp> login(@Field("mobile") String mobile, @Field("password") String password);

        @FormUrlEncoded
        @POST("v3/user/smsLogin")
        Observable<LoginResp> loginBySmsCode(@Field("mobile") String mobile, @Field("code") String code);

        @FormUrlEncoded
        @POST("v3/user/register")
        Observable<LoginResp> register(@Field("mobile") String mobile, @Field("password") String password, @Field("nickname") String nickname, @Field("code") String code);

        @FormUrlEncoded
        @POST("v3/user/bindSocial")
        Observable<LoginResp> bindSocial(@Field("mobile") String mobile, @Field("code") String code, @Field("openid") String openid);

        @FormUrlEncoded
        @POST("v3/user/socialLogin")
        Observable<LoginResp> socialLogin(@Field("openid") String openid, @Field("nickname") String nickname, @Field("sex") String sex, @Field("province") String province, @Field("city") String city, @Field("country") String country, @Field("headimgurl") String headimgurl, @Field("privilege") String privilege, @Field("unionid") String unionid);

        @FormUrlEncoded
        @POST("v3/user/resetPwd")
        Observable<BaseResp> resetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

        @FormUrlEncoded
        @POST("v3/user/cancel")
        Observable<BaseResp> cancelAccount(@Field("sso_token") String token);

        @FormUrlEncoded
        @POST("v3/user/oneKeyLogin")
        Observable<OneKeyResp> oneKeyLogin(@Field("token") String token);

        @GET("sns/oauth2/access_token")
        Observable<WxLoginResp> wxLogin(@Query("code") String code, @Query("grant_type") String grantType);

        @GET("sns/userinfo")
        Observable<WxUserInfoResp> getWxUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);
    }
}
