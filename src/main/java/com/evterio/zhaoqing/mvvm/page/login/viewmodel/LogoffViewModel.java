/*
 * Handles the account-cancellation screen. The confirm button asks the server to cancel the
 * account. On success the local session is cleared, ExitLoginEvent is posted, and both this screen
 * and the settings screen are closed. The back button only closes this screen.
 */
package com.evterio.zhaoqing.mvvm.page.login.viewmodel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.login.listener.OneKeyListener;
import com.evterio.zhaoqing.mvvm.page.login.model.LogoutModel;
import com.evterio.zhaoqing.mvvm.page.setting.activity.SettingActivity;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public class LogoffViewModel extends ActivityViewModel<OneKeyListener> {
    public final LogoutModel logoffModel = new LogoutModel();

    public LogoffViewModel(RxAppCompatActivity ac, ViewDataBinding binding) {
        super(ac, binding);
    }

    /**
     * Bound to the activity's DESTROY event. The error callback does nothing, so a failed request
     * leaves the screen open with no message.
     */
    private void logoff() {
       logoffModel.cancelAccount(activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                ToastUtils.showShort("");
                UserSession.logout();
                EventBus.getDefault().post(new ExitLoginEvent());
                // After finishing itself, it also closes any open SettingActivity through
                // ActivityUtils.finishActivity.
                activity.finish();
                //关闭设置页面
                com.blankj.utilcode.util.ActivityUtils.finishActivity(SettingActivity.class);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }


    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.logoff_confirm) {
            // Confirm goes ahead only while loggingOut is true; otherwise the tap does nothing.
            if (!logoffModel.loggingOut.get()) return;
            logoff();
        } else if (id == R.id.activity_web_back) {
            activity.finish();
        }
    }

    @Override
    public void onViewAttached() {

    }
}
