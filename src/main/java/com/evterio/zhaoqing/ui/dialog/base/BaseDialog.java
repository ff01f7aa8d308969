/*
 * Base for dialogs themed with R.style.BaseDialog: onCreate sets the subclass's layout, then calls
 * initView before handleLogic, so views exist before the logic runs.
 */
package com.evterio.zhaoqing.ui.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.evterio.zhaoqing.R;

public abstract class BaseDialog extends Dialog implements IBaseDialog {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        handleLogic();
    }
}
