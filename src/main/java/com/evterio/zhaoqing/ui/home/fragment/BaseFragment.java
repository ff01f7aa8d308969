/*
 * Base for the home tab fragments, so a host can pass each one a menu bean or a selected menu id.
 */
package com.evterio.zhaoqing.ui.home.fragment;

import androidx.fragment.app.Fragment;

import com.evterio.zhaoqing.response.ConfigResponse;

public abstract class BaseFragment extends Fragment {

    public abstract void setTabSelectWithId(int position);

    public abstract void setMenusBean(ConfigResponse.DataBean.MenusBean mNavBean);
}
