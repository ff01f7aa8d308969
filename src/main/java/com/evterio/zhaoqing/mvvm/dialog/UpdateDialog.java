/*
 * Update prompt: bindUpdate fills in the current and new version and the release notes, and
 * switches to a forced mode with no cancel button. The confirm button starts DownLoadService with
 * the update URL, and the service's DownloadProgressEvents show up in a progress line. The dialog
 * joins EventBus in show and leaves it in the dismiss listener set in initView. bindUpdate must
 * run after initView has found the views and before confirm is tapped, because onClick reads
 * updateInfo.
 */
package com.evterio.zhaoqing.mvvm.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.DownloadProgressEvent;
import com.evterio.zhaoqing.mvvm.base.dialog.BaseDialog;
import com.evterio.zhaoqing.net.download.DownLoadService;
import com.evterio.zhaoqing.net.resp.UpdateResp;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView oldVersionView;
    private TextView newVersionView;
    private TextView detailView;
    private TextView cancelView;
    private TextView confirmView;
    private final WeakReference<Context> contextRef;
    private UpdateResp.DataBean updateInfo;
    private TextView progressView;

    public UpdateDialog(Context context) {
        super(context);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.update_title);
        oldVersionView = findViewById(R.id.update_old_version);
        newVersionView = findViewById(R.id.update_new_version);
        detailView = findViewById(R.id.update_detail);
        cancelView = findViewById(R.id.update_cancel);
        confirmView = findViewById(R.id.update_confirm);
        progressView = findViewById(R.id.update_progress);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // Unregistering here pairs with the register call in show, so events stop reaching a
        // dismissed dialog.
        setOnDismissListener((dialog)->{
            onDismissed(dialog);
        });
    }

    private void onDismissed(DialogInterface dialog) {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        setCanceledOnTouchOutside(false);
    }

    public void bindUpdate(UpdateResp.DataBean dataBean) {
        this.updateInfo = dataBean;
        // With is_forced equal to 1, the cancel button is hidden and back-key cancel is off.
        // Touch-outside cancel is already off from initData, and confirm never dismisses, so the
        // dialog cannot be closed.
        if (dataBean.getIs_forced() == 1) {
            titleView.setText("强制更新");
            cancelView.setVisibility(View.GONE);
            setCancelable(false);
        }
        oldVersionView.setText("当前版本：" + AppUtils.getAppVersionName());
        newVersionView.setText("最新版本：" + dataBean.getVersion());
        detailView.setText(dataBean.getSubject());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.update_cancel) {
            dismiss();
        } else if (id == R.id.update_confirm) {
            // Confirm leaves the dialog open so the progress line can update while the service
            // downloads.
            DownLoadService.start(contextRef.get(), updateInfo.getUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadProgressEvent event) {
        int progress = event.getProgress();
        // Only values strictly between 0 and 100 are shown: 45 reads "下载进度：45%", while 0 or 100
        // hide the line.
        if (progress != 0 && progress != 100) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setText("下载进度：" + event.getProgress() + "%");
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Registers only after the dialog is showing, which is when onMessage begins receiving
        // progress events on the main thread.
        EventBus.getDefault().register(this);
    }
}
