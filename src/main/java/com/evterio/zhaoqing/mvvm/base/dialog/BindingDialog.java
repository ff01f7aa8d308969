/*
 * Dialog base built on a data binding. bindContent inflates getLayoutId into binding, makes its
 * root the content view, then calls initView and initData. It runs from onCreate and again from
 * onStart whenever onStop has released the binding, so those hooks may run more than once over the
 * dialog's life.
 */
package com.evterio.zhaoqing.mvvm.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.R;

/**
 * dialog 基类
 *
 * @param <T> ViewDataBinding
 */
public abstract class BindingDialog<T extends ViewDataBinding> extends Dialog implements DialogContract {

    /**
     * The context passed in, used as the inflater source in bindContent.
     */
    private final Context context;
    public T binding;

    public BindingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public BindingDialog(Context context) {
        this(context, R.style.BaseDialog);

    }

    /**
     * Same window sizing as BaseDialog: given width, height and gravity, 30% dim, skipped when
     * there is no window.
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
        bindContent();
    }

    /**
     * A dialog shown again after a stop starts without onCreate, so it binds its content anew.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (binding == null) {
            bindContent();
        }
    }

    private void bindContent() {
        // Inflated with no parent, so layout params from the root tag are not applied;
        // setWindowParams is the way to set the size.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    /**
     * Releases the binding when the dialog stops; binding is null until the dialog starts again.
     */
    @Override
    public void onStop() {
        binding.unbind();
        binding = null;
        super.onStop();
    }

}
