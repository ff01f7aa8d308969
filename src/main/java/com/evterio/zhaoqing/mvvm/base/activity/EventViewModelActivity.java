/*
 * Binding activity that also owns a view model and a bus subscription. initData binds the view
 * model and subscribes to BusEvent objects from RxBus, and each event is passed to onBusEvent.
 * notifyViewModel then tells the view model the view is attached, and onDestroy drops both.
 */
package com.evterio.zhaoqing.mvvm.base.activity;

import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.bus.BusEvent;
import com.evterio.zhaoqing.bus.DisposableManager;
import com.evterio.zhaoqing.bus.RxBus;
import com.evterio.zhaoqing.mvvm.base.view.ViewModelBinder;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;

/**
 * Activity基类
 */
public abstract class EventViewModelActivity<T extends ActivityViewModel, U extends ViewDataBinding> extends BindingActivity<U> implements ViewModelBinder, BusEventListener {
    private io.reactivex.disposables.Disposable busSubscription;
    public T viewModel;

    @Override
    public void notifyViewModel() {
        if (viewModel != null) {
            viewModel.onViewAttached();
        }
    }

    private void handleBusEvent(BusEvent busEvent) throws Exception {
        onBusEvent(busEvent);
    }

    /**
     * The subscription is added to DisposableManager so unsubscribeBus can remove it later; a
     * second call replaces busSubscription with the newer one.
     */
    public void subscribeBus() {
        busSubscription = RxBus.getInstance()
                .toObservable(BusEvent.class)
                .subscribe(this::handleBusEvent);
        DisposableManager.addDisposable(busSubscription);
    }

    public void unsubscribeBus() {
        DisposableManager.removeDisposable(busSubscription);
    }

    @Override
    public void initData() {
        bindViewModel();
        subscribeBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel = null;
        unsubscribeBus();
    }

}
