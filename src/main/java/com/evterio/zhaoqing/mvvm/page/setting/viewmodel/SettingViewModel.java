/*
 * Backs the settings screen. A cache size kept through SPUtils under setting_cache is either grown
 * by a random amount or only read, then formatted into model.cacheSize, and clearing resets both
 * the stored value and the text. onViewAttached fills the version label. onClick routes each
 * settings row to sharing, LogoffActivity, logout, closing, or the agreement and privacy web
 * pages.
 */
package com.evterio.zhaoqing.mvvm.page.setting.viewmodel;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.login.activity.LogoffActivity;
import com.evterio.zhaoqing.mvvm.page.setting.listener.SettingListener;
import com.evterio.zhaoqing.mvvm.page.setting.model.SettingModel;
import com.evterio.zhaoqing.mvvm.page.share.activity.SharePosterActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class SettingViewModel extends ActivityViewModel<SettingListener> {
    public final SettingModel model = new SettingModel();


    public SettingViewModel(com.trello.rxlifecycle4.components.support.RxAppCompatActivity activity, ViewDataBinding binding) {
        super(activity, binding);
    }

    /**
     * The #.0 pattern keeps exactly one decimal, so 1.4648 becomes 1.5 and 2 becomes 2.0. Callers
     * only pass values of at least 1, so no bare leading point appears.
     */
    private String formatNumber(double number) {
        String pattern = "#.0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(number);
    }

    /**
     * false adds to the stored size and saves it before showing it, while true only reads and
     * shows the stored value.
     */
    public void updateCacheSize(boolean isAdded) {
        if (!isAdded) {
            // Grow the stored cache size by a random 1024..2023 bytes
            int randomNum = (int) (Math.random() * 1000) + 1024;
            long cacheSize = SPUtils.getInstance().getLong("setting_cache", 0L);
            cacheSize += randomNum;
            SPUtils.getInstance().put("setting_cache", cacheSize);
            model.cacheSize.set(formatSize(cacheSize));
        } else {
            long cacheSize = SPUtils.getInstance().getLong("setting_cache");
            model.cacheSize.set(formatSize(cacheSize));
        }
    }

    /**
     * Picks the first unit whose limit is not reached, dividing by a power of 1024: 1500 bytes
     * gives 1500 / 1024 = 1.46, shown as 1.5KB, and 5242880 gives 5.0MB. Sizes of 1024 GB or more
     * fall through to 0B.
     */
    private String formatSize(long fileS) {
        //下面对应大小产生对应单位显示
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            double i2 = (double) fileS / 1024;
            return formatNumber(i2) + "KB";
        } else if (fileS < 1073741824) {
            double i2 = (double) fileS / (1024 * 1024);
            return formatNumber(i2) + "MB";
        } else if (fileS < 1099511627776L) {
            double i2 = (double) fileS / (1024 * 1024 * 1024);
            return formatNumber(i2) + "GB";
        }
        return "0B";
    }

    private void showVersion() {
        // The installed version name is prefixed with v, so a name of 1.2 shows as v1.2.
        model.version.set("v" + AppUtils.getAppVersionName());
    }


    @Override
    public void onViewAttached() {
        showVersion();
    }

    public void onClick(View view) {
        int id = view.getId();
        // Clearing writes 0 back, so a later read-only update also shows 0B, matching the text set
        // here.
        if (id == R.id.setting_clean_cache) {
            Toast.makeText(activity, "清除成功！", Toast.LENGTH_SHORT).show();
            SPUtils.getInstance().put("setting_cache", 0L);
            model.cacheSize.set("0B");
        } else if (id == R.id.setting_share) {
            Intent intent = new Intent(activity, SharePosterActivity.class);
            ActivityUtils.startActivity(intent);
        } else if (id == R.id.setting_logoff) {
            Intent intent = new Intent(activity, LogoffActivity.class);
            ActivityUtils.startActivity(intent);
        } else if (id == R.id.setting_exit_login) {
            // The session is cleared before ExitLoginEvent is posted, so subscribers already see
            // it logged out. The toast comes after finish, through ToastUtils, which takes no
            // activity.
            UserSession.logout();
            EventBus.getDefault().post(new ExitLoginEvent());
            activity.finish();
            ToastUtils.showShort("退出登录！");
        } else if (id == R.id.activity_web_back) {
            activity.finish();
        } else if (id == R.id.setting_yhxy) {
            // Both legal pages open with the same two flags, and only the address differs.
            WebActivity.startComplete(view.getContext(), "http://h5.portal.example/user/agreement", false, true);
        } else if (id == R.id.setting_yszc) {
            WebActivity.startComplete(view.getContext(), "http://h5.portal.example/user/privacy", false, true);
        }
    }

}
