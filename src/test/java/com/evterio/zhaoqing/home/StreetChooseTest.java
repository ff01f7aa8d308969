/*
 * Drives the street chooser end to end from the news page. Tapping the weather strip's change
 * control starts StreetChooseActivity, and the test then checks its list order, the side-bar jump,
 * filtering and the final choice. The choice is observed in three ways: through EventBus, with
 * this test registered only around the item click; through the saved preference; and through the
 * activity finishing.
 */
package com.evterio.zhaoqing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.StreetChangeEvent;
import com.evterio.zhaoqing.databinding.StreetChooseBinding;
import com.evterio.zhaoqing.mvvm.page.main.activity.StreetChooseActivity;
import com.evterio.zhaoqing.mvvm.page.main.fragment.HomeNewsFragment;
import com.evterio.zhaoqing.utils.PrefsUtils;
import com.evterio.zhaoqing.widget.sortListView.SideBar;
import com.evterio.zhaoqing.widget.sortListView.SortModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Street choice, opened from the news page's weather strip. */
public class StreetChooseTest extends HomeBase {

    /**
     * Filled by on() only while the test is registered, so it holds just the event from the single
     * item click that the assertions read.
     */
    private final List<StreetChangeEvent> chosen = new ArrayList<>();

    @Subscribe
    public void on(StreetChangeEvent event) {
        chosen.add(event);
    }

    /**
     * Reads the adapter's current items as SortModel names in display order, so after filtering it
     * returns only the rows that are left.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((SortModel) list.getAdapter().getItem(i)).getName());
        return names;
    }

    @Test
    public void districtsSortByPinyinJumpNarrowAndChoose() {
        HomeNewsFragment news = page(startHome(), 1);
        waitFor(() -> news.binding != null && news.binding.newsViewsLayout.findViewById(R.id.ll_change) != null);
        news.binding.newsViewsLayout.findViewById(R.id.ll_change).performClick();
        StreetChooseActivity choose = Robolectric.buildActivity(StreetChooseActivity.class, next()).setup().get();
        StreetChooseBinding page = choose.binding;
        waitFor(() -> page.countryList.getAdapter() != null);
        assertEquals(Arrays.asList("端州区", "鼎湖区", "高要区", "怀集县", "四会市"), names(page.countryList));

        SideBar bar = page.sideBar;
        // Aims at the middle of the band for "S", since the bar is split evenly among
        // SideBar.LETTERS: (index + 0.5) times band height. For example, with 27 letters on a 270
        // px bar and S at index 18, y is 18.5 × 10 = 185.
        float y = (Arrays.asList(SideBar.LETTERS).indexOf("S") + 0.5f) * bar.getHeight() / SideBar.LETTERS.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("S", page.letterDialog.getText().toString());
        // Index 4 is 四会市, the only entry under S in the order asserted above.
        assertEquals(4, page.countryList.getSelectedItemPosition());

        // A Latin letter filters too: "g" leaves only 高要区, while a Chinese character is matched
        // against the name itself.
        page.filterInput.setText("g");
        assertEquals(Arrays.asList("高要区"), names(page.countryList));
        page.filterInput.setText("怀");
        assertEquals(Arrays.asList("怀集县"), names(page.countryList));

        EventBus.getDefault().register(this);
        // Position 0 of the filtered list, so the chosen row is 怀集县 rather than the first district
        // of the full list.
        page.countryList.performItemClick(null, 0, 0);
        EventBus.getDefault().unregister(this);
        assertEquals("怀集县", chosen.get(0).getName());
        assertEquals(604, chosen.get(0).getId());
        // The choice is also saved under the choose_street preference, expected as "1" rather than
        // as the district id 604.
        assertEquals("1", PrefsUtils.getString("choose_street"));
        assertTrue(choose.isFinishing());
    }
}
