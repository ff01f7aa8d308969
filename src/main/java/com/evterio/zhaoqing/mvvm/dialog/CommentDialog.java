/*
 * Bottom-anchored, full-width comment input dialog: the constructor inflates the layout, styles
 * the text field with the given hint and background, focuses it, and asks for the soft keyboard
 * about half a second later. Send passes non-blank text to the CommentListener and dismisses; the
 * close button dismisses. While the dialog is started it watches keyboard visibility on the owning
 * activity and dismisses as soon as the keyboard reports closed, so hiding the keyboard also
 * closes the dialog.
 */
package com.evterio.zhaoqing.mvvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.utils.DebugLog;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class CommentDialog extends Dialog {

    private ImageView closeButton;
    private TextView sendButton;
    private EditText editText;
    private RelativeLayout editLayout;
    private CommentListener callback;
    private Activity activity;
    private KeyboardVisibilityEventListener keyboardListener;
    private Unregistrar keyboardUnregistrar;

    /**
     * context must be an Activity because it is cast for keyboard tracking; bg is a drawable
     * resource id for the text field's background, and callback receives submitted text.
     */
    public CommentDialog(@NonNull Context context,
                         int themeResId,
                         CommentListener callback,
                         String hint,
                         int bg) {
        super(context, themeResId);
        this.callback = callback;
        setContentView(R.layout.dialog_bottom_edit2);
        closeButton = findViewById(R.id.iv_close);
        sendButton = findViewById(R.id.tv_add);
        editText = findViewById(R.id.et_msg);
        editLayout = findViewById(R.id.rl_edit);
        editText.setBackgroundResource(bg);
        editText.setHint(hint);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The blank check uses trimmed text, so "   " is rejected with a short toast and
                // the dialog stays open, but the submitted value is untrimmed, so " hi " is passed
                // with its spaces.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showShort("评论内容不能为空");
                } else {
                    callback.onCommentSubmit(editText.getText().toString());
                    dismiss();
                }
            }
        });
        closeButton.setOnClickListener(this::onCloseClick);
        /*
         * 去掉dialog默认padding
         * */
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Full width together with the zeroed decor padding lets the dialog span the screen edge
        // to edge, and the gravity then pins it to the bottom.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        //允许取消弹窗
        setCancelable(true);
        //获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The 500 ms wait runs on a separate thread so the UI thread is not held up; the keyboard
        // call is then posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(500);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //主动弹出输入法
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput switches the keyboard's current state, so with the
                        // keyboard hidden, as when the dialog has just appeared, this opens it.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
            }
        }).start();
        activity = (Activity) context;
        // Created once here but registered on each onStart; only a report of the keyboard closing
        // acts, while an opening is just logged.
        keyboardListener = new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                DebugLog.logError("" + isOpen);
                if (!isOpen) {
                    dismiss();
                }
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens only while the dialog shows; onStop lets go again.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity, keyboardListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check skips unregistering when nothing is registered, and clearing the field
        // keeps a second onStop from unregistering again and lets the next onStart register
        // afresh.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Receives the untrimmed text once Send passes the blank check; it is called on the UI thread,
     * just before the dialog dismisses.
     */
    @FunctionalInterface
    public interface CommentListener {
        /**
         *  提交评论回调
         */
        void onCommentSubmit(String comment);
    }

}
