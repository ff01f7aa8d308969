package com.evterio.zhaoqing.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.evterio.zhaoqing.data.event.AliLoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the carrier's one-key login SDK (number authentication), which can't be had here.
 * The real SDK reads the SIM's number through the carrier, asks the user to confirm it and hands
 * the app a one-time token that the app's server exchanges for a login (UserLoader.getOneKeyLogin).
 * This stand-in takes the number from the system property {@code zhaoqing.onekey.mobile}: with a
 * number set it hands the token {@code "onekey:" + mobile} back on the main thread as an
 * AliLoginEvent, as LoginActivity expects; with none set it reports the failure (log only, no
 * event), as the SDK does when the carrier can't authenticate the number.
 */
public class OneKeyLoginManager {

    public static final String MOBILE_PROPERTY = "zhaoqing.onekey.mobile";
    private static final String TOKEN_PREFIX = "onekey:";
    private static final String TAG = "OneKeyLoginManager";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts one-key login for the given page. The result arrives later on the main thread.
     */
    public void loginWithOneKey(Activity activity) {
        String mobile = System.getProperty(MOBILE_PROPERTY);
        if (TextUtils.isEmpty(mobile)) {
            Log.w(TAG, "one-key login failed: no number from the carrier");
            return;
        }
        String token = TOKEN_PREFIX + mobile.trim();
        mainHandler.post(() -> {
            if (!activity.isFinishing()) {
                EventBus.getDefault().post(new AliLoginEvent(token));
            }
        });
    }
}
