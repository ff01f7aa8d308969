/*
 * Walks each account task through the real screens, starting from MainActivity and reaching
 * LoginActivity from the 我的 tab. It types into EditTexts, taps views, and then asks the server for
 * the result. Captcha text and SMS codes are read from ApiServer by the key the page holds, so the
 * captcha must be typed before send is tapped. Login and logout are confirmed three ways: by the
 * events recorded through EventBus, by screens finishing, and by asking UserLoader for the current
 * user. After each type or click the main looper is idled, so posted work has run before the next
 * step.
 */
package com.evterio.zhaoqing.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.manager.OneKeyLoginManager;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.page.login.activity.ForgetOrBindActivity;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.login.activity.LogoffActivity;
import com.evterio.zhaoqing.mvvm.page.login.fragment.BindMobileFragment;
import com.evterio.zhaoqing.mvvm.page.login.fragment.ForgetPasswordFragment;
import com.evterio.zhaoqing.mvvm.page.login.fragment.RegisterFragment;
import com.evterio.zhaoqing.mvvm.page.login.fragment.VerifyCodeLoginFragment;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;
import com.evterio.zhaoqing.mvvm.page.setting.activity.SettingActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.resp.UserInfoResp;
import com.evterio.zhaoqing.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import apiserver.ApiServer;

/**
 * Each account job from the app's start (MainActivity → 我的 → avatar opens LoginActivity),
 * typed into the bound EditTexts and clicked as a user would, against the API stand-in.
 */
public class AccountTest extends AppTest {

    /**
     * Used wherever a fresh account is created or signed in, kept apart from MOBILE, which the
     * tests log in with using PASSWORD.
     */
    private static final String NEW_MOBILE = "13911112222";

    /**
     * Holds events in arrival order; assertLoggedIn and logOffFromSettings read only the first, so
     * a test that logs in twice clears it in between.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Registered before each test so that events posted while screens open are caught.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Left set, the one-key property would make every later openLogin log in at once.
        System.clearProperty(OneKeyLoginManager.MOBILE_PROPERTY);
    }

    @Subscribe
    public void on(LoginSuccessEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(ExitLoginEvent event) {
        events.add(event);
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = openLogin();
        VerifyCodeLoginFragment page = find(login.getSupportFragmentManager(), VerifyCodeLoginFragment.class);
        ImageView image = login.findViewById(R.id.login_verify_code_image);
        // The captcha image must load first; tapping it must then fetch a different key.
        waitFor(() -> image.getDrawable() != null);
        String firstKey = page.viewModel.verifyCodeLoginModel.captchaKey;
        click(login, R.id.login_verify_code_image);
        waitFor(() -> !firstKey.equals(page.viewModel.verifyCodeLoginModel.captchaKey));

        phoneAndCode(login, NEW_MOBILE, () -> page.viewModel.verifyCodeLoginModel.captchaKey,
                R.id.login_phone, R.id.login_verify_code, R.id.login_sms_code_send, R.id.login_sms_code);
        // The agreement must be checked before logging in; errorPaths shows the refusal otherwise.
        click(login, R.id.login_privacy_toggle);
        click(login, R.id.login_verify_code_login_btn);
        assertLoggedIn(login, NEW_MOBILE);
    }

    @Test
    public void passwordLoginAndAgreementLinks() {
        LoginActivity login = openLogin();
        click(login, R.id.login_password_login);
        Spanned text = (Spanned) ((TextView) login.findViewById(R.id.password_login_privacy_text)).getText();
        // The first clickable span opens the privacy page and the second the agreement, each in
        // WebActivity with its URL in LOADURL.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(login.findViewById(R.id.password_login_privacy_text));
        assertTrue(started(WebActivity.class).getStringExtra("LOADURL").endsWith("/user/privacy"));
        links[1].onClick(login.findViewById(R.id.password_login_privacy_text));
        assertTrue(started(WebActivity.class).getStringExtra("LOADURL").endsWith("/user/agreement"));

        type(login, R.id.password_login_phone, MOBILE);
        type(login, R.id.password_login_verify_code, PASSWORD);
        click(login, R.id.password_login_privacy_toggle);
        click(login, R.id.password_login_btn);
        assertLoggedIn(login, MOBILE);
    }

    @Test
    public void register() {
        LoginActivity login = openLogin();
        click(login, R.id.login_register_btn);
        RegisterFragment page = find(login.getSupportFragmentManager(), RegisterFragment.class);
        phoneAndCode(login, NEW_MOBILE, () -> page.viewModel.registerModel.captchaKey,
                R.id.register_phone, R.id.register_verify_code, R.id.register_sms_code_send, R.id.register_sms_code);
        type(login, R.id.register_password, "pass2024");
        click(login, R.id.register_privacy_toggle);
        click(login, R.id.register_login_btn);
        assertLoggedIn(login, NEW_MOBILE);
        // Registration sets a nickname that hides the middle four digits of the number.
        assertEquals("139****2222", me().getNickname());
        // Logs in again through the loader with the new password, checking the code a successful
        // reply carries.
        assertEquals(20000, await(new UserLoader().login(NEW_MOBILE, "pass2024")).getCode());
    }

    @Test
    public void oneKeyLogin() {
        // Set before the screen opens, so the one-key flow completes without any typing.
        System.setProperty(OneKeyLoginManager.MOBILE_PROPERTY, NEW_MOBILE);
        LoginActivity login = openLogin();
        assertLoggedIn(login, NEW_MOBILE);
    }

    @Test
    public void weChatLoginBindsMobileThenLogsIn() {
        LoginActivity login = openLogin();
        click(login, R.id.login_privacy_toggle);
        click(login, R.id.login_third_wx);
        weChatAnswers("auth-code-1");
        ForgetOrBindActivity bind = next(ForgetOrBindActivity.class);
        // fragment_type 2 opens the bind-mobile page with the WeChat openid passed along, and the
        // login screen closes.
        assertEquals(2, bind.getIntent().getIntExtra("fragment_type", 0));
        assertTrue(bind.getIntent().getStringExtra("openid").startsWith("wx"));
        assertEquals("绑定手机", ((TextView) bind.findViewById(R.id.title_view)).getText().toString());
        assertTrue(login.isFinishing());

        BindMobileFragment page = find(bind.getSupportFragmentManager(), BindMobileFragment.class);
        // The bind page's captcha is looked up by its model's mobile field rather than by a
        // captchaKey.
        phoneAndCode(bind, NEW_MOBILE, () -> page.viewModel.bindModel.mobile,
                R.id.bind_mobile_phone, R.id.bind_mobile_verify_code, R.id.bind_mobile_sms_code_send, R.id.bind_mobile_sms_code);
        click(bind, R.id.bind_mobile_btn);
        assertLoggedIn(bind, NEW_MOBILE);

        // The same WeChat account now has a mobile: socialLogin answers 20000 and logs straight in.
        UserSession.logout();
        events.clear();
        LoginActivity again = openLogin();
        weChatAnswers("auth-code-1");
        assertLoggedIn(again, NEW_MOBILE);
    }

    @Test
    public void forgetPassword() {
        LoginActivity login = openLogin();
        click(login, R.id.login_password_login);
        click(login, R.id.login_forget_password);
        ForgetOrBindActivity forget = next(ForgetOrBindActivity.class);
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.title_view)).getText().toString());
        ForgetPasswordFragment page = find(forget.getSupportFragmentManager(), ForgetPasswordFragment.class);
        phoneAndCode(forget, MOBILE, () -> page.viewModel.forgetModel.captchaKey, R.id.forget_password_phone,
                R.id.forget_password_verify_code, R.id.forget_password_sms_code_send, R.id.forget_password_sms_code);
        type(forget, R.id.forget_password_password, "new2024x");
        click(forget, R.id.forget_password_login_btn);
        assertToast("密码重置成功！");
        assertTrue(forget.isFinishing());

        // The forget screen has closed, and the login screen is still on password login.
        type(login, R.id.password_login_phone, MOBILE);
        type(login, R.id.password_login_verify_code, PASSWORD);
        click(login, R.id.password_login_privacy_toggle);
        click(login, R.id.password_login_btn);
        // The old password is refused, proving the reset changed it on the server.
        assertToast("密码错误");
        type(login, R.id.password_login_verify_code, "new2024x");
        click(login, R.id.password_login_btn);
        assertLoggedIn(login, MOBILE);
    }

    @Test
    public void logOffFromSettings() {
        logIn();
        MainActivity main = startMain();
        click(main, R.id.home_mine_btn);
        click(main, R.id.ll_set);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.setting_logoff);
        LogoffActivity logoff = next(LogoffActivity.class);

        click(logoff, R.id.logoff_confirm); // the toggle is not checked: nothing is sent
        // The account still exists after the unchecked attempt.
        assertEquals(MOBILE, me().getMobile());
        click(logoff, R.id.logoff_privacy_toggle);
        click(logoff, R.id.logoff_confirm);
        // Log-off ends the session, closes both the log-off and settings screens, and posts
        // ExitLoginEvent.
        waitFor(() -> !UserSession.isLoggedIn());
        assertTrue(logoff.isFinishing());
        assertTrue(settings.isFinishing());
        assertTrue(events.get(0) instanceof ExitLoginEvent);
        // await throws an AssertionError carrying the server's message, here that the account no
        // longer exists.
        assertEquals("账号不存在", assertThrows(AssertionError.class, () -> await(new UserLoader().login(MOBILE, PASSWORD))).getMessage());
    }

    /** The rules the jobs rest on: empty phone, wrong captcha, wrong SMS code, unchecked agreement, password rule. */
    @Test
    public void errorPaths() {
        LoginActivity login = openLogin();
        VerifyCodeLoginFragment page = find(login.getSupportFragmentManager(), VerifyCodeLoginFragment.class);
        click(login, R.id.login_sms_code_send);
        assertToast("请输入手机号码！");
        type(login, R.id.login_phone, NEW_MOBILE);
        String key = captcha(() -> page.viewModel.verifyCodeLoginModel.captchaKey);
        // A wrong captcha is refused, and the page then fetches a new key, so the right text must
        // be read again for that key.
        type(login, R.id.login_verify_code, "WRONG");
        click(login, R.id.login_sms_code_send);
        assertToast("图形验证码错误");
        waitFor(() -> !key.equals(page.viewModel.verifyCodeLoginModel.captchaKey));
        type(login, R.id.login_verify_code, captcha(() -> page.viewModel.verifyCodeLoginModel.captchaKey));
        String code = sendCode(login, R.id.login_sms_code_send, NEW_MOBILE);
        // Picks an SMS code that surely differs from the real one: if the server sent 000000 the
        // test types 111111, otherwise 000000.
        type(login, R.id.login_sms_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.login_verify_code_login_btn);
        // With the agreement unchecked, both code login and WeChat are refused.
        assertToast("请先同意条款！");
        click(login, R.id.login_third_wx);
        assertToast("请先同意条款！");
        click(login, R.id.login_privacy_toggle);
        click(login, R.id.login_verify_code_login_btn);
        // Once the agreement is checked, the wrong SMS code is what gets reported.
        assertToast("短信验证码错误");
        assertFalse(UserSession.isLoggedIn());

        click(login, R.id.login_register_btn);
        type(login, R.id.register_phone, NEW_MOBILE);
        type(login, R.id.register_verify_code, "ABCD");
        type(login, R.id.register_sms_code, "123456");
        // The captcha and SMS values typed here are not real ones, yet the message shown is the
        // password rule's. The password must start with a letter and contain digits: "123456abc"
        // fails the first part and "abcdefg" the second.
        type(login, R.id.register_password, "123456abc");
        click(login, R.id.register_privacy_toggle);
        click(login, R.id.register_login_btn);
        assertToast("密码需要字母开头+数字组合！");
        type(login, R.id.register_password, "abcdefg");
        click(login, R.id.register_login_btn);
        assertToast("密码需要字母开头+数字组合！");
        // The screen stays open after each refusal.
        assertFalse(login.isFinishing());
    }

    // ------------------------------------------------------------------ the user's hands and eyes

    /** MainActivity, past its splash, 我的 tab, tap on the avatar: the login screen it opens. */
    private LoginActivity openLogin() {
        MainActivity main = startMain();
        click(main, R.id.home_mine_btn);
        click(main, R.id.mine_avatar);
        return next(LoginActivity.class);
    }

    /** WeChat, after the user agreed, answers the app's SendAuth.Req through the SDK's channel to WXEntryActivity. */
    private void weChatAnswers(String code) {
        // The response is written into a bundle, tagged with the SDK token key and addressed to
        // this app's package; WXEntryActivity must finish after handling it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        assertTrue(next(WXEntryActivity.class).isFinishing());
    }

    private void assertLoggedIn(Activity page, String mobile) {
        waitFor(page::isFinishing);
        // The first recorded event must be the login, and the server must report the expected
        // mobile for the saved token.
        assertTrue(events.get(0) instanceof LoginSuccessEvent);
        assertEquals(mobile, me().getMobile());
    }

    /** The account the saved token stands for, asked of the server as the app asks it. */
    private static UserInfoResp.DataBean me() {
        return await(new UserLoader().getUserInfo()).getData();
    }

    /** Types the phone and the captcha, taps "发验证码" and types the SMS code that arrives. */
    private static void phoneAndCode(Activity page, String mobile, Supplier<String> key, int phone, int captcha, int send, int sms) {
        // The captcha is typed before send is tapped, because sending checks it.
        type(page, phone, mobile);
        type(page, captcha, captcha(key));
        type(page, sms, sendCode(page, send, mobile));
    }

    /** Taps "发验证码": the label counts down from 60 and the code arrives by SMS. */
    private static String sendCode(Activity page, int sendId, String mobile) {
        click(page, sendId);
        TextView label = page.findViewById(sendId);
        // The pattern accepts one or two digits from 0 to 69, so it matches a countdown label such
        // as 60 or 9 but not the original label. Once it matches, the server has issued the code
        // for this mobile.
        waitFor(() -> label.getText().toString().matches("[1-6]?[0-9]"));
        return ApiServer.smsCode(mobile);
    }

    /** What the user reads off the captcha image once it is shown. */
    private static String captcha(Supplier<String> key) {
        // The key may still be null until the captcha request returns, and the server may not yet
        // hold text for a new key.
        waitFor(() -> key.get() != null && ApiServer.captchaText(key.get()) != null);
        return ApiServer.captchaText(key.get());
    }

    /** The intent of the next screen of this type that the app starts. */
    private static Intent started(Class<? extends Activity> type) {
        // A one-element array lets the lambda store what it finds.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each pass drains every started intent and keeps the last one of the requested type;
            // intents of other types are dropped along the way.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next screen the app started, run. */
    private <T extends Activity> T next(Class<T> type) {
        // Launches the activity with that intent, then idles so the work it posted has run.
        T page = launch(type, started(type)).get();
        idle();
        return page;
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
        // Idling lets any work posted in reaction to the new text run.
        idle();
    }

    private static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    /** The app's message, shown now (ToastUtils shows it on the main thread). */
    private static void assertToast(String text) {
        waitFor(() -> text.equals(toast()));
        // Resetting means a later check of the same text needs a new toast, not this one.
        ShadowToast.reset();
    }

    private static void idle() {
        // Runs every task now queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
