/*
 * Screen for publishing a short video. Picking a local video uploads it straight away through
 * FileUploader. A goods item can be chosen in AddVideoGoodsActivity, and the user then submits
 * text. onActivityResult and the upload callback fill the fields goodId, videoUrl, coverUrl,
 * videoDuration and videoSize. submitVideo passes those fields to
 * RongHeHaoVideoViewModel.publishVideo. onVideoSubmitted shows a toast and closes the screen,
 * while the listener's goods callbacks do nothing here.
 */
package com.evterio.zhaoqing.mvvm.page.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.melvovel.digital.media.android.tmediapicke.activities.VideoAlbumActivity;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;
import com.blankj.utilcode.util.ToastUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.databinding.AddVideoBinding;
import com.evterio.zhaoqing.manager.FileUploader;
import com.evterio.zhaoqing.mvvm.base.activity.ViewModelActivity;
import com.evterio.zhaoqing.mvvm.dialog.LoadingDialog;
import com.evterio.zhaoqing.mvvm.page.ronghehao.listener.RongHeHaoVideoListener;
import com.evterio.zhaoqing.mvvm.page.ronghehao.viewmodel.RongHeHaoVideoViewModel;
import com.evterio.zhaoqing.net.resp.VideoGoodResp;
import com.evterio.zhaoqing.net.resp.base.BaseResp;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.LogUtils;

import java.util.ArrayList;

public class AddSmallVideoActivity extends ViewModelActivity<RongHeHaoVideoViewModel, AddVideoBinding> implements RongHeHaoVideoListener {

    /**
     * Result code sent to the caller on destroy while the view model's loading flag is true.
     */
    public static final int RESULT_REFRESH = 11;

    /**
     * Stays "" until a goods item is chosen and is sent as-is, so a video can be published without
     * goods.
     */
    private String goodId = "";
    /**
     * Set only after an upload completes, which is why submit refuses while it is empty.
     */
    private String videoUrl = "";
    private String coverUrl = "";
    /**
     * Taken from the picked item's duration and size as decimal strings. They are set before the
     * upload starts, even if it later fails.
     */
    private String videoDuration = "";
    private String videoSize = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_video;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void bindViewModel() {
        viewModel = new RongHeHaoVideoViewModel(this, binding);
        viewModel.setListener(this);
    }

    @Override
    public void initView() {
        DebugLog.logError("发视频页面");
        // These three views drive the whole flow: pick video, pick goods, submit.
        binding.addImage.setOnClickListener(this::openVideoAlbum);
        binding.addGoodsLayout.setOnClickListener(this::openGoodsPicker);
        binding.addText.setOnClickListener(this::submitVideo);
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onVideoGoodsLoaded(VideoGoodResp videoGood) {

    }

    @Override
    public void onMoreVideoGoodsLoaded(VideoGoodResp videoGood) {

    }

    @Override
    public void onVideoSubmitted(BaseResp baseResp) {
        ToastUtils.showShort("您的视频发布成功！我们会尽快审核通过，请耐心等待");
        finish();
    }

    //打开本地视频选择界面
    private void openVideoAlbum(View view) {
        Intent intent = new Intent(this, VideoAlbumActivity.class);
        // Request code 31 is matched in onActivityResult to read the picked video.
        startActivityForResult(intent, 31);
    }

    //打开商品选择界面
    private void openGoodsPicker(View view) {
        Intent intent = new Intent(this, AddVideoGoodsActivity.class);
        // Request code 10000 is matched together with result 10001, which AddVideoGoodsActivity
        // sets on selection.
        startActivityForResult(intent, 10000);
    }

    private void submitVideo(View view) {
        // Trimming is used only for the emptiness check, so whitespace-only text is rejected while
        // the untrimmed text is what gets sent.
        String msg = binding.msgEditText.getText().toString().trim();
        if (TextUtils.isEmpty(msg)){
            ToastUtils.showShort("内容不能为空");
            return;
        }
        // A picked video whose upload has not finished or has failed still blocks submission.
        if (TextUtils.isEmpty(videoUrl)){
            ToastUtils.showShort("视频不能为空");
            return;
        }
        // The title is sent unchecked and may be empty.
        viewModel.publishVideo(binding.msgEditText.getText().toString(), coverUrl, videoUrl,
                videoDuration, videoSize, goodId, binding.titleEditText.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is used without a null check. AddVideoGoodsActivity always returns an intent along
        // with 10001.
        if (requestCode == 10000 && resultCode == 10001) {//拿到选中商品属性
            binding.goodNameText.setText(data.getStringExtra("_good_name"));
            goodId = data.getStringExtra("_good_id");
        }else if (requestCode == 31){//拿到本地视频路径
            if (data != null) {
                ArrayList<VideoItem2> media = data.getParcelableArrayListExtra("video");
                // Only the first picked item is used, even if several come back.
                if (media != null && media.size() > 0) {
                    // Always true here, so the upload uses the "video/mp4" type.
                    boolean isVideo = true;
                    DebugLog.logError("视频资料>"+ new com.google.gson.Gson().toJson(media.get(0)));
                    videoDuration = media.get(0).getDuration()+"";
                    videoSize = media.get(0).getSize()+"";
                    uploadMedia(media.get(0).getData(),isVideo);
                }
            }
        }
    }

    private void uploadMedia(String path, boolean isVideo) {
        // A new dialog is made for each upload. onStart shows it, and onComplete or onError
        // dismisses it.
        LoadingDialog dialog = new LoadingDialog(this);
        FileUploader.getInstance().upload(this, path,isVideo ? "video/mp4" : "image/png",
                new FileUploader.UploadListener() {
                    @Override
                    public void onComplete(String fileUrl,String videoCover) {
                        LogUtils.logInfo(tag, "uploadSuccess-->url=" + fileUrl + " coverUrl=" + videoCover);
                        dialog.dismiss();
                        Toast.makeText(AddSmallVideoActivity.this,"上传成功！",Toast.LENGTH_SHORT).show();
                        DebugLog.logError("视频地址"+videoCover);
                        // Only now does submission have a video url and cover to send.
                        videoUrl = fileUrl;
                        coverUrl = videoCover;
                        // Replaces the add-image view's content with the uploaded video's cover.
                        GlideImageLoader.loadUrl(AddSmallVideoActivity.this, binding.addImage, videoCover);
                    }

                    @Override
                    public void onStart() {
                        dialog.show();
                        dialog.setLoadingTitle("上传中...");
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        LogUtils.logInfo(tag, "uploadFileByList-->uploadFail code=" + errorCode + " msg=" + errorMsg);
                        dialog.dismiss();
                        Toast.makeText(AddSmallVideoActivity.this,"上传失败！",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // setResult is called before super.onDestroy, and only when the view model still reports
        // loading.
        if (viewModel.loading) {
            setResult(RESULT_REFRESH);
        }
        super.onDestroy();
    }
}
