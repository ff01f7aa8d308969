/*
 * Full-screen, transparent dialog that shows a trends list fetched from the network and offers
 * shortcuts to a web page. initView styles the host's status bar, sizes the window, wires the two
 * tab rows and the close button, sets up the list, and then starts the trends request, whose
 * success fills the adapter. Each tab row and each list row's R.id.ll child opens WebActivity and
 * dismisses the dialog. initData sets cancel behaviour, and back, outside touch and the close
 * button all end it.
 */
package com.evterio.zhaoqing.mvvm.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.base.adapter.TrendsAdapter;
import com.evterio.zhaoqing.mvvm.base.dialog.BaseDialog;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;
import com.evterio.zhaoqing.net.loader.HomeLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.TrendsPageResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class HomeTabDialog extends BaseDialog {

    private ImageView closeButton;
    private RelativeLayout tab3Layout;
    private RelativeLayout tab4Layout;
    private RecyclerView recyclerView;
    private TrendsAdapter adapter;
    private final Context context;


    /**
     * context must be an Activity, because initView casts it for ImmersionBar; it also starts
     * WebActivity and builds the list's layout manager.
     */
    public HomeTabDialog(Context context) {
        super(context, R.style.fullDialog);
        this.context = context;
    }

    @Override
    public void initView() {
        // Status-bar styling is applied through the host activity rather than through the dialog's
        // own window.
        ImmersionBar.with((Activity) context)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.a444444)
                .statusBarDarkFont(true)
                .init();

        Window dialogWindow = getWindow();
        // The transparent background plus MATCH_PARENT in both directions makes the dialog cover
        // the whole screen, with only the layout's own drawing visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        closeButton = findViewById(R.id.iv_close);
        tab3Layout = findViewById(R.id.rl_tab3);
        tab4Layout = findViewById(R.id.rl_tab4);
        tab3Layout.setOnClickListener(v -> openWebFromTab3("https://demo-h5.example/community/post/1", v));
        tab4Layout.setOnClickListener(v -> openWebFromTab4("https://demo-h5.example/community/post/1", v));
        closeButton.setOnClickListener(this::onCloseClick);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new TrendsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Only clicks on the child with id R.id.ll react, and the position is not read, so every
        // row opens the same fixed page.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll) {
                        WebActivity.startComplete(HomeTabDialog.this.context, "https://demo-h5.example/community/post/1", true, true);
                        HomeTabDialog.this.dismiss();
                }
            }
        });
        // On success the response's data list replaces the adapter contents through setNewData,
        // after the whole response is logged as JSON; onError does nothing, so a failed load
        // leaves the list empty.
        new HomeLoader().getTrendsPage().subscribe(new ApiObserver<TrendsPageResp>() {

            @Override
            public void onSuccess(@NonNull TrendsPageResp trendsPageResp) {
                DebugLog.logError("民生弹窗>" + new Gson().toJson(trendsPageResp));
                HomeTabDialog.this.adapter.setNewData(trendsPageResp.getData());
            }

            @Override
            public void onError(int code, @NonNull String errMsg) {

            }

        });
    }

    /**
     * Opens url in WebActivity with true for both flags, then dismisses this dialog.
     */
    private void openWebFromTab3(String url, View v) {
        WebActivity.startComplete(context, url, true, true);
        dismiss();
    }

    private void openWebFromTab4(String url, View v) {
        WebActivity.startComplete(context, url, true, true);
        dismiss();
    }

    @Override
    public void initData() {
        // Order matters: setCanceledOnTouchOutside(true) runs after setCancelable(false) and, in
        // Android's Dialog, switches cancelability back on.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    /**
     * The layout must contain iv_close, rl_tab3, rl_tab4 and recycler_view, since initView sets
     * listeners on each of them.
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_main_home_tab3;
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
