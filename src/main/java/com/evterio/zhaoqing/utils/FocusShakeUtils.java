/*
 * Plays the shared shake animation on an edit field or a text view, then makes that view
 * focusable, including in touch mode, and requests focus for it.
 */
package com.evterio.zhaoqing.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.evterio.zhaoqing.QyApplication;
import com.evterio.zhaoqing.R;

public class FocusShakeUtils {

    public static void shakeEditText(EditText editText) {
        // A fresh Animation is loaded through the application context on each call, so the caller
        // does not need to supply a context.
        Animation shake = AnimationUtils.loadAnimation(QyApplication.getContext(), R.anim.shake);
        editText.startAnimation(shake);
        //获取焦点
        editText.setFocusable(true);
        // Touch-mode focusability is set as well because, in touch mode, requestFocus does not
        // move focus to a view that is only focusable.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public static void shakeTextView(TextView textView) {
        Animation shake = AnimationUtils.loadAnimation(QyApplication.getContext(), R.anim.shake);
        textView.startAnimation(shake);
        //获取焦点
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.requestFocus();
    }
}
