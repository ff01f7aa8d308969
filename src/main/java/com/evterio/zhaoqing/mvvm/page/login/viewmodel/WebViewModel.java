/*
 * Backs a web page screen whose one action is the back button, which finishes the activity;
 * onViewAttached has nothing to set up.
 */
package com.evterio.zhaoqing.mvvm.page.login.viewmodel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.login.listener.RegisterListener;
import com.evterio.zhaoqing.mvvm.page.login.model.PhoneModel;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

public class WebViewModel extends ActivityViewModel<RegisterListener> {
    public final PhoneModel webModel = new PhoneModel();

    public WebViewModel(RxAppCompatActivity ac, ViewDataBinding binding) {
        super(ac, binding);
    }

    /**
     * Only the back view id is handled; taps from any other view fall through with no effect.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_web_back) {
            activity.finish();
        }
    }

    @Override
    public void onViewAttached() {

    }
}
