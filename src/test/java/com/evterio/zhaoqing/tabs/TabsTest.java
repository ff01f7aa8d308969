package com.evterio.zhaoqing.tabs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.databinding.MainBinding;
import com.evterio.zhaoqing.mvvm.page.main.activity.MainActivity;

/**
 * MainActivity as the launcher starts it, against the API stand-in; a test reaches its tab with a
 * click on the bottom bar, as the user does.
 */
public abstract class TabsTest extends AppTest {

    protected MainActivity main;
    protected MainBinding bar;

    /** Starts MainActivity and lets the splash run out. */
    @Override
    protected MainActivity startMain() {
        main = super.startMain();
        bar = (MainBinding) MainActivity.getViewBinding(main);
        while (next() != null) ; // the location permission request
        return main;
    }

    /** Clicks a bottom tab and waits until the fragment of the given type (at any depth) has its view. */
    protected <T extends Fragment> T open(View tab, Class<T> type) {
        tab.performClick();
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(main.getSupportFragmentManager(), type)) != null);
        return type.cast(found[0]);
    }

    /** Waits until the list shows the count of rows, then taps the given one. */
    protected static void tapRow(RecyclerView list, int count, int row) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        row(list, row).performClick();
    }
}
