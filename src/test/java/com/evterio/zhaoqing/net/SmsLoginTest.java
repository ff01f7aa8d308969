package com.evterio.zhaoqing.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.net.resp.VerifyCodeImageResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;

import org.junit.Test;

import apiserver.ApiServer;

/**
 * SMS-code login as the login page runs it: captcha, SMS code, login with the code the server
 * sent, through RetrofitClient, the app's converter and ApiObserver, against the API stand-in.
 */
public class SmsLoginTest extends AppTest {

    private static final String NEW_MOBILE = "13912345678";

    @Test
    public void smsCodeLogin() {
        VerifyCodeImageResp captcha = (VerifyCodeImageResp) await(new UserLoader().getCaptchaImage());
        byte[] png = Base64.decode(captcha.getImg().substring(22), Base64.DEFAULT);
        assertEquals('P', png[1]);

        String captchaText = ApiServer.captchaText(captcha.getKey());
        assertEquals(1, ((BaseResp) await(new UserLoader().sendSmsCode("login", NEW_MOBILE, captchaText, captcha.getKey()))).getCode());
        String code = ApiServer.smsCode(NEW_MOBILE);

        Object wrong = await(new UserLoader().loginBySmsCode(NEW_MOBILE, code.equals("000000") ? "111111" : "000000"));
        assertEquals("短信验证码错误", wrong);

        LoginResp login = (LoginResp) await(new UserLoader().loginBySmsCode(NEW_MOBILE, code));
        assertEquals(20000, login.getCode());
        SPUtils.getInstance("user_info").put("user_token", login.getData().getAccess_token());
        UserInfoResp user = (UserInfoResp) await(new UserLoader().getUserInfo());
        assertTrue(user.getData().getNickname().endsWith("5678"));
    }
}
