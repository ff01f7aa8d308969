/*
 * Shows a non-cancelable consent dialog whose text carries tappable 《用户协议》 and 《隐私政策》 titles, each
 * opening its web page in WebActivity. initView binds the views and button clicks, and initData
 * builds the text. The two buttons only forward to an optional PrivacyCallback. The back key
 * closes the dialog and finishes the activity passed to the constructor.
 */
package com.evterio.zhaoqing.mvvm.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.base.dialog.BaseDialog;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class PrivacyDialog extends BaseDialog {

    private Button                       cancelButton;
    private Button                       confirmButton;
    private TextView                     detailText;
    private PrivacyCallback              listener;
    /**
     * Kept for two uses: as the launch context for the web pages and as the Activity finished on
     * back press.
     */
    private final Context                context;

    public PrivacyDialog(Context context) {
        super(context, R.style.PrivacyDialog);
        this.context = context;
    }

    /**
     * The anonymous ClickableSpan classes reach the context through this accessor.
     */
    public static Context contextOf(PrivacyDialog dialog) {
        return dialog.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    public void initView() {
        // detailText must be bound here before buildAgreementText writes the spanned text into it.
        cancelButton = findViewById(R.id.privacy_cancel);
        confirmButton = findViewById(R.id.privacy_confirm);
        detailText = findViewById(R.id.privacy_detail);

        cancelButton.setOnClickListener(this::onCancelClicked);
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public void initData() {
        // Neither the back key nor an outside tap cancels the dialog, so the user has to press a
        // button; the back key is handled by onBackPressed below.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        buildAgreementText();
    }

    public void setListener(PrivacyCallback listener) {
        this.listener = listener;
    }

    private void buildAgreementText() {
        final SpannableStringBuilder stringBuilder =
            new SpannableStringBuilder(
                "根据最新的法律要求，我们更新了用户协议与隐私政策，根据您使用的具体服务和功能，合法合规对您的个人信息进行收集、使用。请您仔细阅读《用户协议》与《隐私政策》，并确认了解我们对您的个人信息处理原则包括\n"
                    + "1、我们如何收集和使用您的个人信息；\n"
                    + "2、我们如何保存管理您的个人信息；\n"
                    + "3、个人信息安全保护措施；\n"
                    + "4、关于协议更新；\n"
                    + "5、未成年人使用条款；\n"
                    + "6、关于争议解决；\n\n如您同意使用《用户协议》与《隐私政策》，请点击同意后使用我们的产品和服务。");
        final String text = stringBuilder.toString();

        // 用户协议点击区域
        int userOffset = 0;
        final List<Integer> userIndex = new ArrayList<>();
        // Collects start positions of 《用户协议》 in the text; here it finds the one in the first
        // paragraph and the one in the closing sentence.
        while (text.indexOf("《用户协议》", userOffset) != -1) {
            final int nextIndex = text.indexOf("《用户协议》", userOffset);
            userOffset = userOffset + nextIndex + 6;
            userIndex.add(nextIndex);
        }

        // 隐私政策点击区域
        int privacyOffset = 0;
        final List<Integer> privacyIndex = new ArrayList<>();
        while (text.indexOf("《隐私政策》", privacyOffset) != -1) {
            final int nextIndex = text.indexOf("《隐私政策》", privacyOffset);
            privacyOffset = privacyOffset + nextIndex + 6;
            privacyIndex.add(nextIndex);
        }

        // 绑定事件
        for (int i = 0; i < userIndex.size(); i++) {
            // Each span runs from the start index to start + 6, the six characters of 《用户协议》 with
            // both brackets, so a tap anywhere on the title opens the agreement page.
            stringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity
                            .startComplete(
                                contextOf(PrivacyDialog.this),
                                "http://h5.example/user/agreement",
                                false,
                                true);
                    }
                },
                userIndex.get(i),
                userIndex.get(i) + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Same as above for 《隐私政策》, which is also six characters long, brackets included.
        for (int i = 0; i < privacyIndex.size(); i++) {
            stringBuilder.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity
                            .startComplete(
                                contextOf(PrivacyDialog.this),
                                "http://h5.example/user/privacy",
                                false,
                                true);
                    }
                },
                privacyIndex.get(i),
                privacyIndex.get(i) + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        detailText.setText(stringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // titles would not respond.
        detailText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface PrivacyCallback {
        /**
         * 确认事件
         */
        void onConfirm();
        /**
         * 取消事件
         */
        void onCancel();
    }

    private void onConfirmClicked(View view) {
        // With no listener set, the buttons do nothing and the dialog stays open.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, Dialog.onBackPressed does not cancel it, so
        // dismiss closes it here, and the activity is then finished, which leaves the screen.
        super.onBackPressed();
        dismiss();
        ((Activity)context).finish();
    }
}
