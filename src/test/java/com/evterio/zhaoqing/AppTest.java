package com.evterio.zhaoqing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.evterio.zhaoqing.net.RetrofitClient;
import com.evterio.zhaoqing.net.loader.UserLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.LoginResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import io.reactivex.rxjava3.core.Observable;

/**
 * Base of the app's tests: the app runs in its host (Robolectric, with its own Application) against
 * the API stand-in, started on a free loopback port, with the app's one setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The account in stubs/apiserver/data.json. */
    protected static final String MOBILE = "13800000000";
    protected static final String PASSWORD = "abc123456";

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // blankj's utilities and the app's prefs keep the first Application's stores, which
        // outlive it: each test starts with a new Application and empty stores.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        SPUtils.getInstance("user_info").clear();
        PrefsUtils.clearPrefs(RuntimeEnvironment.getApplication());
        server = ApiServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.url());
        RetrofitClient.getInstance().init();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY);
    }

    /** Runs the main looper until the condition holds, while the app's requests finish on their threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the data file's account in through the app's loader and keeps the token where UserSession reads it. */
    protected static void logIn() {
        LoginResp login = (LoginResp) await(new UserLoader().login(MOBILE, PASSWORD));
        SPUtils.getInstance("user_info").put("user_token", login.getData().getAccess_token());
    }

    /** Subscribes as the pages do; answers the bean, or the message given to onError. */
    protected static Object await(Observable<? extends BaseResp> call) {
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
        waitFor(() -> result[0] != null);
        return result[0];
    }
}
