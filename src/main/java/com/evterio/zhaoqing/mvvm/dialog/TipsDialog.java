/*
 * Two-button prompt dialog: setTips fills the message and may replace the confirm label. A confirm
 * tap asks FloatWindowManager for overlay permission only when that label equals CONFIRM_TEXT.
 * Every click on either button dismisses the dialog.
 */
package com.evterio.zhaoqing.mvvm.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.TipsDialogBinding;
import com.evterio.zhaoqing.manager.FloatWindowManager;
import com.evterio.zhaoqing.mvvm.base.dialog.BindingDialog;

public class TipsDialog extends BindingDialog<TipsDialogBinding> implements View.OnClickListener {
    public static final String CONFIRM_TEXT = "打开";

    public TipsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tips;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.tipsCancel.setOnClickListener(this);
        binding.tipsConfirm.setOnClickListener(this);
    }

    /**
     * Must be called after initView has run, since it writes to the bound views; a null or empty
     * confirm keeps the layout's default label.
     */
    public void setTips(String tips, String confirm){
        binding.tipsTip.setText(tips);
        if (!TextUtils.isEmpty(confirm)){
            binding.tipsConfirm.setText(confirm);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tips_confirm){
            // The action is chosen by comparing the current label text, so any other confirm label
            // just closes the dialog.
            if (binding.tipsConfirm.getText().toString().equals(CONFIRM_TEXT)){
                FloatWindowManager.getInstance().requestOverlayPermission(getContext());
            }
        }
        dismiss();
    }
}
