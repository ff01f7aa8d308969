/*
 * Shows three dialogs from a bare Robolectric activity and checks what each does when used: the
 * privacy dialog's linked titles and its two callbacks, the home tab dialog's list and the page it
 * opens, and the comment dialog's check for empty text. All three tests share the host field,
 * which startHost rebuilds before each test. openedUrl reads what a dialog started, one intent per
 * call, from that host.
 */
package com.evterio.zhaoqing.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.mvvm.dialog.CommentDialog;
import com.evterio.zhaoqing.mvvm.dialog.HomeTabDialog;
import com.evterio.zhaoqing.mvvm.dialog.PrivacyDialog;
import com.evterio.zhaoqing.mvvm.page.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The dialogs nothing in the app shows, shown from a plain activity as a host would. */
public class DialogsTest extends AppTest {

    /**
     * Rebuilt by startHost before each test, so started intents and the finishing state never
     * carry over from one test to the next.
     */
    private Activity host;

    @Before
    public void startHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Pops the next intent the host started and asserts that it targets WebActivity. It returns
     * the LOADURL extra, so two calls in a row read two different starts.
     */
    private String openedUrl() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("LOADURL");
    }

    @Test
    public void privacyDialogLinksBothTitlesAndForwardsTheChoice() {
        PrivacyDialog dialog = new PrivacyDialog(host);
        List<String> choices = new ArrayList<>();
        dialog.setListener(new PrivacyDialog.PrivacyCallback() {
            @Override
            public void onConfirm() {
                choices.add("confirm");
            }

            @Override
            public void onCancel() {
                choices.add("cancel");
            }
        });
        dialog.show();
        TextView detail = dialog.findViewById(R.id.privacy_detail);
        Spanned text = (Spanned) detail.getText();
        // The assertion below fixes the span order: four links over two titles, two links for each
        // title. That is why index 0 and index 3 open different pages.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        List<String> titles = new ArrayList<>();
        for (ClickableSpan link : links) {
            titles.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        }
        assertEquals("[《用户协议》, 《用户协议》, 《隐私政策》, 《隐私政策》]", titles.toString());
        links[0].onClick(detail);
        assertEquals("http://h5.example/user/agreement", openedUrl());
        links[3].onClick(detail);
        assertEquals("http://h5.example/user/privacy", openedUrl());

        // Cancel and confirm only forward to the listener in that order; the dialog is still
        // showing after both.
        dialog.findViewById(R.id.privacy_cancel).performClick();
        dialog.findViewById(R.id.privacy_confirm).performClick();
        assertEquals("[cancel, confirm]", choices.toString());
        assertTrue(dialog.isShowing());
        // Back both dismisses the dialog and finishes the host activity.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
    }

    @Test
    public void homeTabDialogListsTrendsAndOpensThePage() {
        HomeTabDialog dialog = new HomeTabDialog(host);
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // Both conditions are needed: the adapter can report three items before the RecyclerView
        // has laid out the three child views that getChildAt clicks.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        // Tapping row 1's ll view opens post 1 and dismisses the dialog.
        list.getChildAt(1).findViewById(R.id.ll).performClick();
        assertEquals("https://demo-h5.example/community/post/1", openedUrl());
        assertFalse(dialog.isShowing());

        // The same dialog instance is shown again. Its fourth tab opens the same URL as the row
        // tapped before.
        dialog.show();
        dialog.findViewById(R.id.rl_tab4).performClick();
        assertEquals("https://demo-h5.example/community/post/1", openedUrl());
        dialog.show();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void commentDialogSendsTheTextOnlyWhenThereIsSome() {
        host.setContentView(new FrameLayout(host));
        List<String> sent = new ArrayList<>();
        CommentDialog dialog = new CommentDialog(host, R.style.fullDialog, sent::add, "说点什么", R.drawable.image_placeholder);
        dialog.show();
        EditText input = dialog.findViewById(R.id.et_msg);
        assertEquals("说点什么", input.getHint().toString());
        // Text made only of spaces counts as empty: a toast appears, the dialog stays open and
        // nothing is added to sent.
        input.setText("   ");
        dialog.findViewById(R.id.tv_add).performClick();
        waitFor(() -> "评论内容不能为空".equals(toast()));
        assertTrue(dialog.isShowing());

        // Non-blank text is passed on as typed, trailing space included, so spaces are ignored
        // only when deciding whether the text is empty.
        input.setText("好看 ");
        dialog.findViewById(R.id.tv_add).performClick();
        assertEquals("[好看 ]", sent.toString());
        assertFalse(dialog.isShowing());
    }
}
