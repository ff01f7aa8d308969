/*
 * Builds the mine page as a list of menu groups. Each row of R.layout.item_mine_function shows the
 * group name over a four-column grid of the group's sections. convert creates a MineSectionAdapter
 * for the nested RecyclerView, gives it the group's section list and handles taps on a section's
 * R.id.ll view. A tap sends a logged-out user to LoginActivity, opens SettingActivity for a target
 * URL containing "/setup", and otherwise opens the target in WebActivity. A relative target gets a
 * fixed host prefix first.
 */
package com.evterio.zhaoqing.mvvm.page.main.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.mvvm.page.setting.activity.SettingActivity;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.resp.MenuPageResp;
import com.evterio.zhaoqing.utils.ItemDecorations;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineFunctionAdapter
        extends BaseQuickAdapter<MenuPageResp.DataBean.ObjectsBean, BaseViewHolder> {
    public MineFunctionAdapter() {
        super(R.layout.item_mine_function);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuPageResp.DataBean.ObjectsBean item) {
        helper.setText(R.id.function_title, item.getName());
        // A new section adapter is made on every bind, so the nested grid shows this row's group
        // even after the holder is recycled.
        BaseQuickAdapter<MenuPageResp.DataBean.ObjectsBean.SectionListBean, BaseViewHolder> sectionAdapter = new MineSectionAdapter();
        RecyclerView rv = helper.getView(R.id.function_recyclerview);
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // A recycled holder keeps its decorations and addItemDecoration adds one more on each
        // call, so the count check adds the spacing only on the first bind.
        if (rv.getItemDecorationCount() == 0) rv.addItemDecoration(new ItemDecorations.GridSpacingDecoration(15, 0, 0,
                4));
        rv.setAdapter(sectionAdapter);
        sectionAdapter.setNewData(item.getSection_list());
        sectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public  void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll) {
                    // The login check comes first, so no section opens, not even settings, until
                    // the user is logged in.
                    if (!UserSession.isLoggedIn()) {
                        ActivityUtils.startActivity(new Intent(mContext,
                                LoginActivity.class));
                        return;
                    }
                    if ( ((MenuPageResp.DataBean.ObjectsBean.SectionListBean) adapter.getData()
                                        .get(position)).getApp_target_url().contains("/setup")) {
                        Intent intent = new Intent(mContext,
                                                   SettingActivity.class);
                        intent.putExtra("is_cache_added",false);
                        ActivityUtils.startActivity(intent);
                        return;
                    }
                    // A URL starting with http, which includes https, is used as it is. Any other
                    // URL is appended to the fixed host, so "/news" becomes that host followed by
                    // "/news".
                    String webUrl = ((MenuPageResp.DataBean.ObjectsBean.SectionListBean) adapter.getData()
                            .get(position)).getApp_target_url().startsWith("http")?
                            ((MenuPageResp.DataBean.ObjectsBean.SectionListBean) adapter.getData()
                                    .get(position)).getApp_target_url()
                            :"http://h5-portal.example"+((MenuPageResp.DataBean.ObjectsBean.SectionListBean) adapter.getData()
                                    .get(position)).getApp_target_url();
                    WebActivity.startComplete(mContext,
                            webUrl,
                            false,
                            true);
                }
            }
        });
    }
}
