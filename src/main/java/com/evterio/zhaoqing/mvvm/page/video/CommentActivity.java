/*
 * Shows a paged list of comments for the content whose id arrives in the CONTENT_ID extra, plus a
 * bottom panel for posting a new comment. onCreate reads the extras and inflates the layout,
 * initViews wires the views and listeners, and initData prepares the keyboard helpers and loads
 * page 1. Load-more gestures call onRefresh, which fetches the next page into commentList, and the
 * adapter renders that list. Writing requires a logged-in session, and sending posts the text
 * through VideoLoader.
 */
package com.evterio.zhaoqing.mvvm.page.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.manager.UserSession;
import com.evterio.zhaoqing.mvvm.base.activity.BaseActivity;
import com.evterio.zhaoqing.mvvm.page.login.activity.LoginActivity;
import com.evterio.zhaoqing.net.loader.VideoLoader;
import com.evterio.zhaoqing.net.observer.ApiObserver;
import com.evterio.zhaoqing.net.resp.CommentListResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.SoftKeyboardAdjuster;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {


    private View rootLayout;

    private SmartRefreshLayout refreshLayout;
    private TextView writeView;

    private View dismissLayout;

    private LinearLayout commentLayout;

    private EditText commentEdit;

    private Button sendButton;

    private RecyclerView recyclerView;
    private CommentAdapter adapter;

    /**
     * The last page requested that has not failed. loadComments sets it, a failed later page steps
     * it back, and onRefresh asks for page + 1.
     */
    private int page = 1;
    private int contentId;

    private int commentCount;

    private int position;

    private View maskView;

    /**
     * This is the list handed to CommentAdapter in initViews. loadComments changes it in place and
     * then calls notifyDataSetChanged.
     */
    private List<CommentListResp.DataBean.ListRowsBean> commentList = new ArrayList<>();

    private void initViews() {
        rootLayout = findViewById(R.id.commont_root_rl);
        maskView = findViewById(R.id.comment_mask);
        refreshLayout = findViewById(R.id.comment_refresh_layout);
        writeView = findViewById(R.id.comment_write);
        dismissLayout = findViewById(R.id.comment_dismiss_comment_layout);
        commentLayout = findViewById(R.id.comment_comment_layout);
        commentEdit = findViewById(R.id.comment_comment_edit);
        sendButton = findViewById(R.id.comment_comment_send);
        recyclerView = findViewById(R.id.comment_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        adapter = new CommentAdapter(this,commentList);
        recyclerView.setAdapter(adapter);
        // Only load-more is wired here: pulling past the end calls onRefresh for the next page,
        // while page 1 is loaded once by initData.
        refreshLayout.setOnLoadMoreListener(refreshlayout->onRefresh(refreshlayout));
        maskView.setOnClickListener(v->onBackClick(v));
        writeView.setOnClickListener(v->onWriteClick(v));
        sendButton.setOnClickListener(v->onSendClick(v));
        dismissLayout.setOnClickListener(v->onDismissClick(v));
    }

    private void loadComments(int info_id,int page){
        // The page is stored when the request is sent. The next onRefresh therefore asks for the
        // following page unless this request fails.
        this.page = page;
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so neither
        // callback runs against destroyed views.
        new VideoLoader().getComments(String.valueOf(info_id),page).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ApiObserver<CommentListResp>() {
            @Override
            public void onSuccess(@NonNull CommentListResp resp) {
                // Inside the observer, page is the method parameter, not the field, so this branch
                // reflects the page of this request. Page 1 replaces the rows and later pages
                // append to them.
                if(page==1){
                    commentList.clear();
                }else {
                    // Only later pages came from a load-more gesture, so only they end the
                    // load-more animation.
                    refreshLayout.finishLoadMore();
                }
                commentList.addAll(resp.getData().getList_rows());
                adapter.notifyDataSetChanged();


            }

            @Override
            public void onError(int code, @NonNull String msg) {
                ToastUtils.showShort(TextUtils.isEmpty(msg) ? "评论加载失败！" : msg);
                // For example, if page 3 fails, the field is stepped back to 2, so the next
                // load-more asks for 3 again. finishLoadMore(false) ends the gesture as failed.
                if(page!=1){
                    CommentActivity.this.page = page - 1;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void initData() {
        // inputMethodManager is assigned only here, so showCommentInput and hideCommentInput
        // depend on initData having run.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        softKeyboardAdjuster = new SoftKeyboardAdjuster(this);
        // This must run after initViews so that both rootLayout and commentLayout are already
        // found.
        softKeyboardAdjuster.bind(rootLayout,commentLayout);
        loadComments(contentId,1);
    }

    private InputMethodManager inputMethodManager;

    private SoftKeyboardAdjuster softKeyboardAdjuster;

    private void onRefresh(RefreshLayout refreshlayout) {
        // For example, after page 2 has loaded, this asks for page 3.
        loadComments(contentId,page+1);
    }

    private void onBackClick(View view){
        finish();
    }

    private void onWriteClick(View view){
        // A user without a session is sent to LoginActivity and the input panel stays hidden.
        if(UserSession.isLoggedIn()){
            showCommentInput();
        }else {
            ActivityUtils.startActivity(new Intent(this,LoginActivity.class));
        }
    }

    private void onSendClick(View view){
        // Text made only of spaces is not empty here and is sent.
        if(TextUtils.isEmpty(commentEdit.getText().toString())){
            ToastUtils.showShort("评论不能为空！");
            return;
        }
        sendComment();
    }

    private void onDismissClick(View view){
        hideCommentInput();

    }

    private void sendComment(){
        // The text is read at send time. On success, the edit field keeps its text and the shown
        // list is not reloaded.
        new VideoLoader().publishComment(contentId +"","0",commentEdit.getText().toString()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(@NonNull BaseResp resp) {
                ToastUtils.showShort("发表评论成功！");
                hideCommentInput();
            }

            @Override
            public void onError(int code, @NonNull String msg) {
                ToastUtils.showShort(TextUtils.isEmpty(msg) ? "发表评论失败！" : msg);
            }
        });
    }

    /**
     * Shows the panel and the dismiss layer, focuses the edit field and asks implicitly for the
     * soft keyboard.
     */
    private void showCommentInput(){
        commentLayout.setVisibility(View.VISIBLE);
        dismissLayout.setVisibility(View.VISIBLE);
        commentEdit.requestFocus();
        inputMethodManager.showSoftInput(commentEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideCommentInput(){
        commentLayout.setVisibility(View.GONE);
        dismissLayout.setVisibility(View.GONE);
        inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void focusAndShowKeyboard(final EditText et) {
        et.requestFocus();
        // Fetches its own InputMethodManager, so it does not depend on initData.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(true).init();

        Intent intent = getIntent();
        // Missing extras give 0.
        contentId = intent.getIntExtra("CONTENT_ID",0);
        commentCount = intent.getIntExtra("COMMENT_NUM",0);
        position = intent.getIntExtra("POSITION",0);

        // The layout must be set before initViews looks up views in it, and initViews must run
        // before initData uses those views.
        setContentView(R.layout.activity_comment);
        initViews();
        initData();
    }
}
