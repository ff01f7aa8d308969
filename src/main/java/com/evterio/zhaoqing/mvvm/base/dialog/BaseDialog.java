/*
 * Dialog base that uses the BaseDialog style by default; onCreate sets the content from
 * getLayoutId, then calls initView before initData.
 */
package com.evterio.zhaoqing.mvvm.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.evterio.zhaoqing.R;

/**
 * dialog 基类
 */
public abstract class BaseDialog extends Dialog implements DialogContract {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public BaseDialog(Context context) {
        this(context, R.style.BaseDialog);

    }

    /**
     * Sizes and places the window and dims what is behind it to 30%; e.g. MATCH_PARENT,
     * WRAP_CONTENT and Gravity.BOTTOM give a full-width dialog at the bottom. Does nothing if the
     * dialog has no window.
     */
    public void setWindowParams(int widthParams, int heightParams, int gravity) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = widthParams;
            lp.height = heightParams;
            // 透明度
            lp.dimAmount = 0.3f;
            window.setAttributes(lp);
            window.setGravity(gravity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

}
