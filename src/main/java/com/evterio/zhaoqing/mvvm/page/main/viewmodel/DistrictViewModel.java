/*
 * Loads the district list once the view is attached and publishes it through model.districtList,
 * and finishes the activity when the back view is clicked. The request is bound to the activity's
 * DESTROY event, and a failed request leaves districtList at its previous value.
 */
package com.evterio.zhaoqing.mvvm.page.main.viewmodel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.main.listener.HeaderListener;
import com.evterio.zhaoqing.mvvm.page.main.model.DistrictModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.DistrictResp;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

public class DistrictViewModel extends ActivityViewModel<HeaderListener> {

    public final DistrictModel model = new DistrictModel();

    public DistrictViewModel(RxAppCompatActivity activity, ViewDataBinding binding) {
        super(activity, binding);
    }

    private void loadDistricts() {
        // bindUntilEvent(DESTROY) ends the request stream when the activity is destroyed, so
        // onSuccess is not delivered to a destroyed screen.
        model.fetchDistricts(activity.bindUntilEvent(ActivityEvent.DESTROY), new ResultCallback<DistrictResp>() {
            @Override
            public void onSuccess(DistrictResp data) {
                applyDistricts(data);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    private void applyDistricts(DistrictResp data) {
        model.districtList.setValue(data.getData());
    }

    @Override
    public void onViewAttached() {
        loadDistricts();
    }

    public void onBackClick(View view) {
        // The handler reacts only to the view with id activity_web_back. A click from any other
        // view bound to it leaves the activity open.
        if (view.getId() == R.id.activity_web_back) {
            activity.finish();
        }
    }
}
