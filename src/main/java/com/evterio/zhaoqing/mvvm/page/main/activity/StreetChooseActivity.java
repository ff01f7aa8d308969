/*
 * Shows a searchable, letter-indexed list of districts that comes from the districtList LiveData
 * of DistrictViewModel. Picking an entry posts a StreetChangeEvent with its name and id, stores
 * "1" under "choose_street" and closes the screen. bindStreetList turns the response into
 * SortModel items, adds pinyin initials through buildSortModels, sorts them with PinyinComparator
 * and feeds SortAdapter. The search box re-filters through filterData and the side bar jumps
 * through getPositionForSection. characterParser, pinyinComparator, adapter and listView are only
 * assigned in bindStreetList, so the filter and the listeners depend on it having run first.
 */
package com.evterio.zhaoqing.mvvm.page.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.StreetChangeEvent;
import com.evterio.zhaoqing.databinding.StreetChooseBinding;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.page.main.listener.HeaderListener;
import com.evterio.zhaoqing.mvvm.page.main.viewmodel.DistrictViewModel;
import com.evterio.zhaoqing.net.resp.DistrictResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.PrefsUtils;
import com.evterio.zhaoqing.widget.sortListView.CharacterParser;
import com.evterio.zhaoqing.widget.sortListView.ClearEditText;
import com.evterio.zhaoqing.widget.sortListView.PinyinComparator;
import com.evterio.zhaoqing.widget.sortListView.SideBar;
import com.evterio.zhaoqing.widget.sortListView.SortAdapter;
import com.evterio.zhaoqing.widget.sortListView.SortModel;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 切换镇街
 */
public class StreetChooseActivity extends ViewModelActivity<DistrictViewModel, StreetChooseBinding> implements HeaderListener {

    private ListView listView;
    private SideBar sideBar;
    private TextView sideBarTitle;
    private SortAdapter adapter;
    private ClearEditText searchEdit;

    private CharacterParser characterParser;
    /**
     * Full sorted list; filtering builds new lists from it and never removes entries from it.
     */
    private List<SortModel> sourceDateList;

    private PinyinComparator pinyinComparator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_street_choose;
    }

    @Override
    public void bindViewModel() {
        viewModel = new DistrictViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void initView() {
        DebugLog.logError("切换街镇页面");
    }

    @Override
    public void initListener() {
        // Each emission of the district list rebuilds the list, the adapter and the listeners
        // through bindStreetList.
        viewModel.model.districtList.observe(this, list -> bindStreetList(list));
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    /**
     * 为每一项取名称拼音的首字母作为排序字母，非英文字母时为"#"
     */
    private List<SortModel> buildSortModels(List<SortModel> date) {

        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getName());
            sortModel.setId(date.get(i).getId());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getName());
            // Takes the first pinyin letter, for example "B" for a pinyin of "beijing"; getSelling
            // must return at least one character for substring(0, 1).
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // Any initial outside A-Z, such as a digit, is grouped under "#".
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据更新listView
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter reuses the source list itself, so the sort below re-sorts
            // sourceDateList in place and the full list is shown again.
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                // A name matches when it contains the filter text or its pinyin starts with it;
                // for example, "gu" matches a name whose pinyin begins with "gu". Both checks are
                // case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr)) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    private void bindStreetList(List<DistrictResp.DataBean> pagesBeans) {
        DebugLog.logError("镇街列表>" + new Gson().toJson(pagesBeans));
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        sideBar = binding.sideBar;
        sideBarTitle = binding.letterDialog;
        sideBar.setTextView(sideBarTitle);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the touched letter to the first row of that section; -1 means no entry has
                // that letter, and the list then stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        listView = binding.countryList;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter, so the position refers to the filtered list while a
                // search is active.
                EventBus.getDefault().post(new StreetChangeEvent(((SortModel) adapter.getItem(position)).getName(),
                        ((SortModel) adapter.getItem(position)).getId()));
                PrefsUtils.putString("choose_street", "1");
                finish();
            }
        });
        // Copies only the name and id from the response; buildSortModels then adds the sort
        // letters.
        List<SortModel> names = new ArrayList<>();
        for (int i = 0; i < pagesBeans.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(pagesBeans.get(i).getName());
            sortModel.setId(pagesBeans.get(i).getId());
            names.add(sortModel);
        }
        // 根据a-z进行排序源数据
        sourceDateList = buildSortModels(names);
        Collections.sort(sourceDateList, pinyinComparator);

        // The adapter starts with the full sorted list; filterData later swaps its contents
        // through updateListView.
        adapter = new SortAdapter(this, sourceDateList);
        listView.setAdapter(adapter);

        searchEdit = binding.filterInput;
        // 根据输入框输入值的改变来过滤搜索
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
