/*
 * Shows an app-update prompt whose text is filled from UpdateResp.DataBean. showLogic writes into
 * views that initView looks up, so it must run after initView. A forced update hides cancel and
 * blocks back-press cancelling, and taps outside never close the dialog. Confirm opens the update
 * URL through a browser chooser but leaves the dialog open.
 */
package com.evterio.zhaoqing.ui.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.net.resp.UpdateResp;
import com.evterio.zhaoqing.ui.dialog.base.BaseDialog;
import com.blankj.utilcode.util.AppUtils;

import java.lang.ref.WeakReference;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {
    private WeakReference<Context> mRef;
    private TextView title;
    private TextView oldVersion;
    private TextView newVersion;
    private TextView detail;
    private TextView confirm;
    private TextView cancel;

    //更新包数据
    private UpdateResp.DataBean data;

    public UpdateDialog(@NonNull Context context) {
        super(context);
        this.mRef = new WeakReference<>(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public void initView() {
        title = findViewById(R.id.update_title);
        oldVersion = findViewById(R.id.update_old_version);
        newVersion = findViewById(R.id.update_new_version);
        detail = findViewById(R.id.update_detail);

        cancel = findViewById(R.id.update_cancel);
        confirm = findViewById(R.id.update_confirm);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void handleLogic() {
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.update_cancel) {
            dismiss();
        } else if (id == R.id.update_confirm) {
            if(data != null) {
                openBrowser(mRef.get(), data.getUrl());
            }
        }
    }


    public void showLogic(UpdateResp.DataBean data) {
        this.data = data;
        // Only the value 1 counts as forced; nothing here shows cancel again or resets cancelable
        // for a later non-forced call.
        if (data.getIs_forced() == 1) {
            title.setText("强制更新");
            cancel.setVisibility(View.GONE);
            this.setCancelable(false);
        }
        // The current version shown is the installed app's version name.
        oldVersion.setText("当前版本：" + AppUtils.getAppVersionName());
        newVersion.setText("最新版本：" + data.getVersion());
        detail.setText(data.getSubject());
    }

    private void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Checks that some activity can handle the VIEW intent first; when none can, the user gets
        // a toast instead of a chooser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
