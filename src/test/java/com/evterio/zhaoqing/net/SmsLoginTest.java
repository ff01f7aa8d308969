package com.evterio.zhaoqing.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apiserver.ApiServer;
import io.reactivex.rxjava3.core.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * SMS-code login as the login page runs it: captcha, SMS code, login with the code the server
 * sent, through RetrofitClient, the app's converter and ApiObserver, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SmsLoginTest {

    private static final String MOBILE = "13912345678";
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.url());
        RetrofitClient.getInstance().init();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        VerifyCodeImageResp captcha = (VerifyCodeImageResp) await(new UserLoader().getCaptchaImage());
        byte[] png = Base64.decode(captcha.getImg().substring(22), Base64.DEFAULT);
        assertEquals('P', png[1]);

        String captchaText = ApiServer.captchaText(captcha.getKey());
        assertEquals(1, ((BaseResp) await(new UserLoader().sendSmsCode("login", MOBILE, captchaText, captcha.getKey()))).getCode());
        String code = ApiServer.smsCode(MOBILE);

        Object wrong = await(new UserLoader().loginBySmsCode(MOBILE, code.equals("000000") ? "111111" : "000000"));
        assertEquals("短信验证码错误", wrong);

        LoginResp login = (LoginResp) await(new UserLoader().loginBySmsCode(MOBILE, code));
        assertEquals(20000, login.getCode());
        SPUtils.getInstance("user_info").put("user_token", login.getData().getAccess_token());
        UserInfoResp user = (UserInfoResp) await(new UserLoader().getUserInfo());
        assertTrue(user.getData().getNickname().endsWith("5678"));
    }

    /** Subscribes as the pages do; answers the bean, or the message given to onError(code, msg). */
    private static Object await(Observable<? extends BaseResp> call) throws InterruptedException {
        Object[] result = new Object[1];
        call.subscribe(new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                result[0] = resp;
            }

            @Override
            public void onError(int code, String message) {
                result[0] = message;
            }
        });
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }
}
