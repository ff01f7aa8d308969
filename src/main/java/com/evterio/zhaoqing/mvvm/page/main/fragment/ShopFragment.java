/*
 * Sets up a shop tab that draws a white fade over the right edge of its tab layout. Once the view
 * model's trendsList emits a non-empty list, it replaces the host activity's freg_container with a
 * WebFragment for a fixed shop address. Login and logout events re-subscribe to trendsList, so the
 * current value is delivered again and the web page is rebuilt.
 */
package com.evterio.zhaoqing.mvvm.page.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.ExitLoginEvent;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.databinding.ShopBinding;
import com.evterio.zhaoqing.mvvm.base.fragment.BaseViewModelFragment;
import com.evterio.zhaoqing.mvvm.page.main.listener.FooterListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.TrendsViewModel;
import com.evterio.zhaoqing.mvvm.page.web.WebFragment;
import com.evterio.zhaoqing.net.resp.TrendsPageResp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFragment extends BaseViewModelFragment<TrendsViewModel, ShopBinding> implements FooterListener {

  private List<Fragment> fragments;
  private List<String> titles;

  @Override
  public void initArguments(Bundle bundle) {
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_shop;
  }

  @Override
  public void initData() {
    // Left-to-right gradient from fully transparent white to opaque white, so content under the
    // mask fades into white at the right edge.
    GradientDrawable drawable = new GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{Color.parseColor("#00ffffff"),0xffffffff}
    );
    binding.forthTabLayoutRightMask.setBackground(drawable);
  }

  @Override
  public void initObservers() {
    viewModel.model.trendsList.observe(this, this::openShopPage);
  }
  private void openShopPage(List<TrendsPageResp.DataBean> list){
    // A null or empty list does nothing. Each non-empty emission performs a fresh replace through
    // the activity's fragment manager, not this fragment's child manager.
    if(list==null||list.size()==0)return;
    getActivity().getSupportFragmentManager().beginTransaction()
            .replace(R.id.freg_container, WebFragment.newInstance("https://mall.example/h5/"))
            .commit();
  }
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(LoginSuccessEvent event) {
    // LiveData hands its current value to a newly added observer once the lifecycle is active.
    // Removing and re-adding therefore re-runs openShopPage after a login change.
    viewModel.model.trendsList.removeObservers(this);
    viewModel.model.trendsList.observe(this, this::openShopPage);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(ExitLoginEvent event) {
    viewModel.model.trendsList.removeObservers(this);
    viewModel.model.trendsList.observe(this, this::openShopPage);
  }
  @Override
  public void bindViewModel() {
    viewModel = new TrendsViewModel(this, binding);
    viewModel.setListener(this);
    // Registration happens here, after the view model is created; onDestroyView unregisters.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

}
