/*
 * Shows a scrollable tab strip above a pager of SubFragment pages, one page per child menu of a
 * MenusBean, and lets other parts of the app switch tabs or lock swiping through
 * MessageDispatcher. The bean arrives either as the "HkMenus" argument or through setMenusBean.
 * initTabWithData rebuilds the page list and adapter only once the tab layout exists. A tab
 * requested through setTabSelectWithId is held in mSelectPosition and applied on the next rebuild,
 * but only until the handler is registered; after that, tab changes arrive as dispatcher messages.
 * Custom text views restyle each tab as it is selected or unselected.
 */
package com.evterio.zhaoqing.ui.home.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.response.ConfigResponse;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.utils.MessageDispatcher;
import com.evterio.zhaoqing.widget.H5Viewpage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {
    private Handler mHandler;
    //为了区分是消息中携带的位置还是动态修改的位置，需要一个flag来区分一下
    private boolean isInitWithHandler;
    private ConfigResponse.DataBean.MenusBean mMenusBean;
    /**
     * Pending tab index that initTabWithData applies. 0 means nothing is pending, because the
     * first tab is already selected by default, and the value is reset to 0 once applied.
     */
    private int mSelectPosition ;

    /**
     * Inflated once and returned again on later onCreateView calls, so the views, click listener
     * and tab listener are set up only the first time.
     */
    private View mRootView;
    private TabLayout mFragmentHkTablayout;
    private H5Viewpage mFragmentHkViewpage;
    private ImageView mFragmentHkSearch;

    /**
     * Parallel lists where index i holds the page and title for the i-th child menu. The adapter
     * reads both, so they must stay the same length.
     */
    private List<Fragment> mSubFragments;
    private List<String> mSubTitle;

    /**
     * Passes the bean through arguments so it survives fragment recreation; onViewCreated reads it
     * back under the same key.
     */
    public static VideoFragment newInstance(ConfigResponse.DataBean.MenusBean menusBean){
        VideoFragment fragment =new VideoFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("HkMenus",menusBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the fragment without a bean, so the tabs stay empty until setMenusBean supplies one.
     */
    public static VideoFragment newInstance(){
        return new VideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        if(mRootView==null){
            mRootView= inflater.inflate(R.layout.fragment_hk, parent, false);
            mFragmentHkTablayout=(TabLayout)mRootView.findViewById(R.id.fragment_hk_tablayout);
            mFragmentHkViewpage=(H5Viewpage)mRootView.findViewById(R.id.fragment_hk_viewpage);
            mFragmentHkSearch=(ImageView)mRootView.findViewById(R.id.fragment_hk_search);
            //跳转到H5 的搜索页面
            mFragmentHkSearch.setOnClickListener(view -> WebActivity.start(getContext(),"#/search",false));

            //代码动态设置TABLAYOUT的MODE
            mFragmentHkTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            //处理选中事件
            handleTabLayout();
        }
        // Runs on every view creation. It makes a new Handler, registers it for codes 1 and 6, and
        // sets isInitWithHandler, after which setTabSelectWithId has no effect.
        initHandler();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //获取得到活动页传过来的参数值
        if(getArguments()!=null){
            // With arguments present, setMenusBean stores the bean and already tries to rebuild
            // the tabs here.
            ConfigResponse.DataBean.MenusBean menusBean=getArguments().getParcelable("HkMenus");
            setMenusBean(menusBean);
        }

        // Covers a bean handed in through setMenusBean before onCreateView. At that time
        // initTabWithData returned early because the tab layout was still null.
        initTabWithData(mMenusBean);

    }

    @Override
    public void setMenusBean(ConfigResponse.DataBean.MenusBean bean) {
        // Null is ignored, so an earlier bean is kept.
        if (bean == null){
            return;
        }
        mMenusBean = bean;
        initTabWithData(mMenusBean);
    }

    @Override
    public void setTabSelectWithId(int tabId) {
        // Only acts before initHandler has run; afterwards the request is dropped and tab
        // switching relies on message 1. An id not among the child menus gives -1, which
        // initTabWithData ignores because it only acts on positions above 0.
        if (!isInitWithHandler){
            mSelectPosition = findPositionWithId(tabId);
            Log.i("HK_ID", "tabId=" + tabId + " mSelectPosition=" + mSelectPosition);
        }
    }

    private void handleTabLayout() {
        mFragmentHkTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs that setTabTextStyle gave a TextView custom view are restyled; for a
                // tab without one, getCustomView is null and the tab is left alone.
                TextView tabItemTextView= (TextView)tab.getCustomView();
                if (tabItemTextView != null) {
                    tabItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    tabItemTextView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabItemTextView= (TextView)tab.getCustomView();
                if (tabItemTextView != null) {
                    tabItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tabItemTextView.setTypeface(Typeface.DEFAULT);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //可滚动模式
        mFragmentHkTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Deferred with post so it runs after the synchronous onViewCreated, by which point
        // initTabWithData may have created tabs from the bean. It runs once, since handleTabLayout
        // is called only on first inflation.
        mFragmentHkTablayout.post(new Runnable() {
            @Override
            public void run() {
                setTabTextStyle();
            }
        });
    }

    private void setTabTextStyle(){
        int tabCount = mFragmentHkTablayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = mFragmentHkTablayout.getTabAt(i);
            if(tabAt != null && tabAt.getText() !=null){
                // Index 0 gets the selected style because the pager starts on the first page;
                // every other tab gets the 14sp regular style.
                if (i == 0) {
                    tabAt.setCustomView(getSelectedTextView(tabAt.getText().toString()));
                } else {
                    tabAt.setCustomView(getUnselectedTextView(tabAt.getText().toString()));
                }
            }
        }
    }

    //获取选中时视图
    private TextView getSelectedTextView(String text){
        // Built from getActivity and getResources, so the fragment must be attached when this
        // runs.
        TextView selectedText = new TextView(getActivity());
        selectedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        selectedText.setTypeface(Typeface.DEFAULT_BOLD);
        selectedText.setTextColor(getResources().getColor(R.color.mainly_black));
        selectedText.setText(text);
        selectedText.setGravity(Gravity.CENTER);
        return selectedText;
    }

    //获取未选中时视图
    private TextView getUnselectedTextView(String text){
        TextView unselectedText = new TextView(getActivity());
        unselectedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        unselectedText.setTypeface(Typeface.DEFAULT);
        unselectedText.setTextColor(getResources().getColor(R.color.mainly_black));
        unselectedText.setText(text);
        unselectedText.setGravity(Gravity.CENTER);
        return unselectedText;
    }

    private void initTabWithData(ConfigResponse.DataBean.MenusBean bean) {
        // Returns early until the view exists and the bean has at least one child menu, leaving
        // any previous adapter in place.
        if (mFragmentHkTablayout == null || bean == null || bean.getMenus() == null || bean.getMenus().size()<=0){
            return;
        }
        // Fresh lists are built on each call, and one SubFragment per child menu is created up
        // front.
        mSubFragments = new ArrayList<Fragment>();
        mSubTitle = new ArrayList<String>();
        for(int i = 0 ; i < bean.getMenus().size() ; i ++){
            ConfigResponse.DataBean.MenusBean data=bean.getMenus().get(i);
            mSubFragments.add(SubFragment.newInstance(data));
            mSubTitle.add(data.getName());
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed. The adapter
        // reads the mSubFragments and mSubTitle fields on each call rather than holding its own
        // copies.
        mFragmentHkViewpage.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mSubFragments.get(position);
            }

            @Override
            public int getCount() {
                return mSubFragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return mSubTitle.get(position);
            }
        });

        // Rebuilds the tabs from getPageTitle, which replaces the tab objects and any custom views
        // set on them earlier.
        mFragmentHkTablayout.setupWithViewPager(mFragmentHkViewpage);

        /**
         * 因为 viewpagerAdapter 是通过getPageTitle,getItem 来设置title, fragment 所以这个值必须要在setAdapter之后
         */
        //定位到那个TAB,如果mSelectPosition 的大于0 默认是选中第一个
        if (mSelectPosition > 0){
            TabLayout.Tab tab = mFragmentHkTablayout.getTabAt(mSelectPosition);
            if (tab != null){
                tab.select();
                //触发选中之后，重置掉数据
                mSelectPosition=0;
            }
        }
    }

    private void initHandler() {
        // The no-argument Handler binds to the looper of the creating thread, here the main
        // thread, so dispatcher messages are handled where the views may be touched.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        // Only arg1 equal to 100 acts; arg2 is then taken as a child menu id and
                        // mapped to its tab index, and an unknown id (-1) is ignored.
                        // LauncherJsBridge.switchNavGradually sends this code with its two
                        // arguments as arg1 and arg2.
                        if (msg.arg1 == 100){
                            //按arg2中的菜单id切换到对应的TAB
                            int position = findPositionWithId(msg.arg2);
                            if (position >= 0){
                                TabLayout.Tab tab = mFragmentHkTablayout.getTabAt(position);
                                if (tab != null){
                                    tab.select();
                                }
                            }
                        }
                        break;
                    case 6:
                        if (msg.obj!=null){
                            // obj must be a Boolean, which is what LauncherJsBridge.requestEvent
                            // sends; the value is passed straight to setLocked.
                            boolean canFinger=(boolean)msg.obj;
                            //是否锁定viewpager左右滑动
                            mFragmentHkViewpage.setLocked(canFinger);
                        }
                        break;
                }
            }
        };
        MessageDispatcher.register(1, mHandler);
        MessageDispatcher.register(6, mHandler);
        isInitWithHandler = true;
    }

    /**
     * Linear search through the current bean's child menus. It returns the index of the first
     * matching id, or -1 when there is no bean, no children or no match.
     */
    private int findPositionWithId(int id) {
        if (mMenusBean == null || mMenusBean.getMenus() == null || mMenusBean.getMenus().size() <= 0) {
            return -1;
        }
        for (int i = 0; i < mMenusBean.getMenus().size(); i++) {
            ConfigResponse.DataBean.MenusBean bean = mMenusBean.getMenus().get(i);
            if (id == bean.getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the handler held in mHandler, so the dispatcher stops delivering codes 1 and
        // 6 to it after destruction.
        MessageDispatcher.unregister(1, mHandler);
        MessageDispatcher.unregister(6, mHandler);
    }

}
