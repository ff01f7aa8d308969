/*
 * Checks that the 商城 tab puts a WebFragment carrying the mall URL into freg_container. After login
 * and after logout, each posted event must replace it with a new instance. Each step changes
 * UserSession first, then posts the event the real page posts. mallPage waits for any WebFragment
 * in the container, and assertNotSame proves a fresh one was created each time.
 */
package com.evterio.zhaoqing.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import androidx.fragment.app.Fragment;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.page.main.fragment.ShopFragment;
import com.evterio.zhaoqing.mvvm.page.web.WebFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Tab 商城: the mall page, shown once the trends list comes, and shown again on login and logout. */
public class ShopTabTest extends TabsTest {

    @Test
    public void mallPageShowsAndShowsAgainOnLoginAndLogout() {
        startMain();
        open(bar.homeFindBtn, ShopFragment.class);
        Fragment mall = mallPage();
        // The mall address travels in the fragment's "url" argument.
        assertEquals("https://mall.example/h5/", mall.requireArguments().getString("url"));

        logIn();
        EventBus.getDefault().post(new LoginSuccessEvent()); // as the login page does
        Fragment afterLogin = mallPage();
        assertNotSame(mall, afterLogin);

        UserSession.logout();
        EventBus.getDefault().post(new ExitLoginEvent()); // as the settings page does
        assertNotSame(afterLogin, mallPage());
    }

    private Fragment mallPage() {
        // Waits on the type only; the instance is read again after the wait, so the test gets
        // whichever WebFragment is current.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.freg_container) instanceof WebFragment);
        return main.getSupportFragmentManager().findFragmentById(R.id.freg_container);
    }
}
