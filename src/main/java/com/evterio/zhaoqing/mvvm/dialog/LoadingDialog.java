/*
 * Loading dialog that ignores outside touches and whose text can be changed with setLoadingTitle.
 */
package com.evterio.zhaoqing.mvvm.dialog;

import android.content.Context;
import android.widget.TextView;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.LoadingDialogBinding;
import com.evterio.zhaoqing.mvvm.base.dialog.BindingDialog;

public class LoadingDialog extends BindingDialog<LoadingDialogBinding> {

    private TextView loadingText;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initView() {
        loadingText = findViewById(R.id.loading_text);
    }

    @Override
    public void initData() {
        setCanceledOnTouchOutside(false);
    }

    /**
     * Writes to the view found in initView, so it works only after initView has run; any earlier
     * call throws a NullPointerException.
     */
    public void setLoadingTitle(String title) {
        loadingText.setText(title);
    }

}
