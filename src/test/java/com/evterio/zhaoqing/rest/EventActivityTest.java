/*
 * Drives EventViewModelActivity through its lifecycle with a minimal subclass that records each
 * BusEvent it receives. Events are posted to the RxBus singleton while the page is alive and again
 * after it is destroyed. Only BusEvent posts made between setup and destroy are recorded. A plain
 * object posted on the same bus is not delivered to onBusEvent.
 */
package com.evterio.zhaoqing.rest;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.bus.BusEvent;
import com.evterio.zhaoqing.bus.RxBus;
import com.evterio.zhaoqing.mvvm.base.activity.EventViewModelActivity;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** EventViewModelActivity, the base of screens that take RxBus events, under the smallest page a host could give it. */
public class EventActivityTest extends AppTest {

    /**
     * Borrows the logoff screen's layout, has no toolbar and leaves every setup hook empty, so the
     * test observes only what the base class does with the bus.
     */
    public static class BusPage extends EventViewModelActivity<ActivityViewModel, ViewDataBinding> {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onBusEvent(BusEvent busEvent) {
            // Records each event as code:data, so BusEvent(7, data) appears as 7:data.
            events.add(busEvent.getCode() + ":" + busEvent.getData());
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_logoff;
        }

        @Override
        public Toolbar getToolbar() {
            return null;
        }

        @Override
        public void initView() {
        }

        @Override
        public void handleIntent(Intent intent) {
        }

        @Override
        public void initListener() {
        }

        @Override
        public void bindViewModel() {
        }
    }

    @Test
    public void busEventsReachThePageUntilItIsDestroyed() {
        ActivityController<BusPage> controller = Robolectric.buildActivity(BusPage.class).setup();
        BusPage page = controller.get();
        RxBus.getInstance().post(new BusEvent(7, "刷新"));
        // A string posted on the same bus does not reach onBusEvent; the list still holds one
        // entry.
        RxBus.getInstance().post("not a bus event");
        assertEquals("[7:刷新]", page.events.toString());

        // Once the page is destroyed it no longer receives posts, so event 8 is not added.
        controller.pause().stop().destroy();
        RxBus.getInstance().post(new BusEvent(8, "gone"));
        assertEquals("[7:刷新]", page.events.toString());
    }
}
