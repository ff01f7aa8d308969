/*
 * Builds a tabbed pager of web pages from a menu bean. Each child menu becomes a SubFragment page,
 * titled with the child's name, and the tab layout follows the pager. The bean arrives through the
 * arguments or through setMenusBean, and either path rebuilds the tabs once the view exists. A
 * Handler registered with MessageDispatcher for codes 1 and 6 lets other code switch tabs by menu
 * id or lock paging, and it is unregistered in onDestroy. Before that handler exists,
 * setTabSelectWithId only stores a pending position, which initTabWithData applies after building
 * the tabs.
 */
package com.evterio.zhaoqing.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.response.ConfigResponse;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.utils.MessageDispatcher;
import com.evterio.zhaoqing.widget.H5Viewpage;
import com.evterio.zhaoqing.widget.tablayout.YwTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {
    private final String tag = this.getClass().getSimpleName();
    private ConfigResponse.DataBean.MenusBean mMenusBean;

    private YwTabLayout mFragmentHwTablayout;
    private H5Viewpage mFragmentHwViewpage;
    private TextView mFragmentHkSearch, mFragmentHkCapture;
    private View mRootView;
    private List<Fragment> mSubFragments;
    private List<String> mSubTitle;
    private Handler mHandler;
    /**
     * Pending tab index from setTabSelectWithId. initTabWithData applies it and resets it to 0
     * only when it is above 0 and the tab exists; the -1 returned for an unknown id is kept but
     * never applied.
     */
    private int mSelectPosition;
    /**
     * Becomes true once initHandler runs. After that, setTabSelectWithId ignores calls, and tab
     * switches arrive as code 1 messages instead.
     */
    private boolean isInitWithHandler;

    private Map<String, String> mDelayExecFuncCache = new HashMap<>();

    public static HomeFragment newInstance(ConfigResponse.DataBean.MenusBean bean) {
        HomeFragment fragment = new HomeFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("HyMenus", bean);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_hy, container, false);
            mFragmentHwTablayout = mRootView.findViewById(R.id.fragment_hy_tablayout);
            mFragmentHwViewpage = mRootView.findViewById(R.id.fragment_hy_viewpage);
            mFragmentHkSearch = mRootView.findViewById(R.id.fragment_hy_search);
            mFragmentHkCapture = mRootView.findViewById(R.id.fragment_hy_capture);
            mFragmentHkSearch.setOnClickListener(view -> WebActivity.start(getContext(), "#/search", false));
            mFragmentHkCapture.setOnClickListener(v -> WebActivity.start(this.getContext(), "#/knockout-ygys/wxwrite", false));

            handleTabLayout();
        }
        // Runs on every onCreateView, including when the cached root is reused. Each call replaces
        // mHandler with a new Handler and registers it for codes 1 and 6.
        initHandler();

        return mRootView;
    }

    private void handleTabLayout() {
        mFragmentHwTablayout.setTabMode(0);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            ConfigResponse.DataBean.MenusBean bean = getArguments().getParcelable("HyMenus");
            setMenusBean(bean);
        }

        // Covers a bean set through setMenusBean before the view existed, when initTabWithData
        // returned early.
        initTabWithData(mMenusBean);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setMenusBean(ConfigResponse.DataBean.MenusBean menusBean) {
        if (menusBean == null) {
            return;
        }

        mMenusBean = menusBean;
        // Rebuilds the tabs at once when the view already exists. Before that, initTabWithData
        // returns early and onViewCreated builds them later.
        initTabWithData(mMenusBean);
    }

    @Override
    public void setTabSelectWithId(int id) {
        if (!isInitWithHandler) {
            mSelectPosition = findPositionWithId(id);
        }
    }

    private void initTabWithData(ConfigResponse.DataBean.MenusBean bean) {
        // A missing or empty child list leaves the current pager and tabs unchanged.
        if (mFragmentHwTablayout == null || bean == null || bean.getMenus() == null || bean.getMenus().size() <= 0) {
            return;
        }
        // The adapter reads these fields rather than copies of them, so each rebuild gives it the
        // lists from the latest bean.
        mSubFragments = new ArrayList<>();
        mSubTitle = new ArrayList<>();
        for (int index = 0; index < bean.getMenus().size(); index++) {
            ConfigResponse.DataBean.MenusBean temp = bean.getMenus().get(index);
            mSubFragments.add(SubFragment.newInstance(temp));
            mSubTitle.add(temp.getName());
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. Each
        // SubFragment's onResume and onPause therefore fire as the user moves between tabs.
        FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return mSubFragments.get(i);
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
        };
        mFragmentHwViewpage.setAdapter(mAdapter);
        mFragmentHwTablayout.setTabMode(0);
        mFragmentHwTablayout.setupWithViewPager(mFragmentHwViewpage);

        // Example: setTabSelectWithId(42) is called before the view exists, and child index 2 has
        // id 42. The stored position is 2, so tab 2 is selected here and the position is reset to
        // 0. A position of 0 is not applied.
        if (mSelectPosition > 0) {
            YwTabLayout.Tab tab = mFragmentHwTablayout.getTabAt(mSelectPosition);
            if (tab != null) {
                tab.select();
                mSelectPosition = 0;
            }
        }

    }

    private void initHandler() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only the two codes registered below reach this handler; any other code falls
                // through and does nothing.
                switch (msg.what) {
                    // switch to the tab whose menu id is in arg2
                    case 1:
                        // The switch happens only when arg1 equals 10. arg2 holds the menu id, and
                        // an id with no match returns -1, which changes nothing.
                        if (msg.arg1 == 10) {
                            int position = findPositionWithId(msg.arg2);
                            if (position >= 0) {
                                YwTabLayout.Tab tab = mFragmentHwTablayout.getTabAt(position);
                                if (tab != null) {
                                    tab.select();
                                }
                            }
                        }
                        break;
                    // lock or unlock paging of the view pager
                    case 6:
                        if (msg.obj != null) {
                            // obj must be a Boolean, because any other non-null type throws
                            // ClassCastException. The value is passed straight to setLocked.
                            boolean allowScroll = (boolean) msg.obj;
                            mFragmentHwViewpage.setLocked(allowScroll);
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
     * Scans the current bean's children in order and returns the index of the first matching id.
     * It returns -1 when there is no bean, no child list, an empty list, or no match.
     */
    private int findPositionWithId(int id) {
        if (mMenusBean == null || mMenusBean.getMenus() == null || mMenusBean.getMenus().size() <= 0) {
            return -1;
        }

        for (int index = 0; index < mMenusBean.getMenus().size(); index++) {
            ConfigResponse.DataBean.MenusBean temp = mMenusBean.getMenus().get(index);
            if (id == temp.getId()) {
                return index;
            }
        }

        return -1;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the handler from both codes, so dispatches stop reaching this fragment once it
        // is destroyed.
        MessageDispatcher.unregister(1, mHandler);
        MessageDispatcher.unregister(6, mHandler);
    }
}
