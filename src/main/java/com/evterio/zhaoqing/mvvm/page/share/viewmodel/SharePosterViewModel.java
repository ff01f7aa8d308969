/*
 * Loads a share poster and handles the share screen's buttons. onViewAttached picks one of three
 * requests from shareModel's posterId and url. On success, each request passes the poster to the
 * listener, posts the image url to posterLiveData and stores shareUrl. onShareButtonClick then
 * reads that state. With a posterId it shares the poster image to WeChat; without one it shares a
 * link with title, icon and description. Download saves the image on an io thread and adds it to
 * the system gallery. Every request is bound to the activity's DESTROY event.
 */
package com.evterio.zhaoqing.mvvm.page.share.viewmodel;

import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.manager.WxShareHelper;
import com.evterio.zhaoqing.mvvm.base.viewmodel.ActivityViewModel;
import com.evterio.zhaoqing.mvvm.page.share.listener.ShareListener;
import com.evterio.zhaoqing.mvvm.page.share.model.ShareModel;
import com.evterio.zhaoqing.net.callback.ResultCallback;
import com.evterio.zhaoqing.net.resp.PosterResp;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.LogUtils;
import com.evterio.zhaoqing.utils.StoragePathUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;

import java.io.File;

public class SharePosterViewModel extends ActivityViewModel<ShareListener> {
    /**
     * onViewAttached reads fields that the activity copies from its intent, so those fields must
     * be set before it runs.
     */
    public final ShareModel shareModel = new ShareModel();

    public SharePosterViewModel(com.trello.rxlifecycle4.components.support.RxAppCompatActivity activity, ViewDataBinding binding) {
        super(activity, binding);
    }

    @Override
    public void onViewAttached() {
        // A null or "" posterId takes the generic path, which passes both posterId and url.
        if (TextUtils.isEmpty(shareModel.posterId)) {
            loadPoster(shareModel.posterId, shareModel.url);
        } else {
            // On this branch url must be non-null, since contains is called on it. Any url without
            // "news/detail" gets the id-only poster request.
            if (!shareModel.url.contains("news/detail")) {//海报分享融合号
                loadRonghePoster(shareModel.posterId);
            } else {//新闻详情页加载海报分享
                loadNewsPoster(shareModel.posterId, shareModel.url);
            }
        }
    }

    //新闻海报分享
    private void loadNewsPoster(String posterId, String url) {
        // Sends getShare with both the id and the news url.
        shareModel.loadPosterByUrl(posterId, url,
                activity.bindUntilEvent(com.trello.rxlifecycle4.android.ActivityEvent.DESTROY),
                new ResultCallback<PosterResp>() {

                    @Override
                    public void onSuccess(PosterResp posterResp) {
                        // Assumes getData() is non-null on success.
                        listener.showPoster(posterResp.getData().getPoster(), posterResp.getData().getShare_url());
                        //点击微信分享时，分享海报需用到
                        shareModel.posterLiveData.postValue(posterResp.getData().getPoster());
                        shareModel.shareUrl = posterResp.getData().getShare_url();
                    }

                    // Errors are dropped here, so no poster appears and download stays a no-op.
                    @Override
                    public void onError(int code, String message) {

                    }

                });
    }

    //融合号里的资讯分享
    private void loadRonghePoster(String posterId) {
        shareModel.loadRonghehaoPoster(posterId, activity.bindUntilEvent(com.trello.rxlifecycle4.android.ActivityEvent.DESTROY),
                new ResultCallback<PosterResp>() {
                    @Override
                    public void onSuccess(PosterResp posterResp) {
                        // Follows the same success steps as the other two requests.
                        listener.showPoster(posterResp.getData().getPoster(), posterResp.getData().getShare_url());
                        //点击微信分享时，分享海报需用到
                        shareModel.posterLiveData.postValue(posterResp.getData().getPoster());
                        shareModel.shareUrl = posterResp.getData().getShare_url();
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }

    /**
     * Generic path used when there is no posterId. It is the only path that shows the server's
     * error message to the user.
     */
    private void loadPoster(String sourceId, String sourceUrl) {
        shareModel.loadPoster(sourceId, sourceUrl, activity.bindUntilEvent(com.trello.rxlifecycle4.android.ActivityEvent.DESTROY),
                new ResultCallback<PosterResp>() {
                    @Override
                    public void onSuccess(PosterResp posterResp) {
                        // showPoster runs first, then posterLiveData is posted so the download and
                        // image-share buttons have a url.
                        listener.showPoster(posterResp.getData().getPoster(), posterResp.getData().getShare_url());
                        //点击微信分享时，分享海报需用到
                        shareModel.posterLiveData.postValue(posterResp.getData().getPoster());
                        shareModel.shareUrl = posterResp.getData().getShare_url();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Shows the server's message as a short toast.
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * Dispatches on the clicked view's id. Each branch reads state that a successful request left
     * in shareModel.
     */
    public void onShareButtonClick(View view) {
        if (view.getId() == R.id.share_poster_wx) {//微信好友
            if (!TextUtils.isEmpty(shareModel.posterId)) {
                // With a posterId the poster image url is shared. The 0 here and the 1 in the
                // timeline branch choose the target.
                WxShareHelper.getInstance().shareImage(0, shareModel.posterLiveData.getValue());
            } else {
                // Shares a link instead of an image. A blank title falls back to the app name, and
                // a blank icon or description becomes "". shareUrl is still null if the request
                // has not succeeded.
                WxShareHelper.getInstance().shareToSessionWithDesc(shareModel.shareUrl,
                        TextUtils.isEmpty(shareModel.title) ? activity.getResources().getString(R.string.app_name) : shareModel.title,
                        TextUtils.isEmpty(shareModel.icon) ? "" : shareModel.icon,
                        TextUtils.isEmpty(shareModel.desc)?"":shareModel.desc);
            }
        } else if (view.getId() == R.id.share_poster_circle) {//微信朋友圈
            if (!TextUtils.isEmpty(shareModel.posterId)) {
                WxShareHelper.getInstance().shareImage(1, shareModel.posterLiveData.getValue());
            } else {
                WxShareHelper.getInstance().shareToTimelineWithDesc(shareModel.shareUrl,
                        TextUtils.isEmpty(shareModel.title) ? activity.getResources().getString(R.string.app_name) : shareModel.title,
                        TextUtils.isEmpty(shareModel.icon) ? "" :  shareModel.icon,
                        TextUtils.isEmpty(shareModel.desc)?"":shareModel.desc);

            }
        } else if (view.getId() == R.id.share_poster_download) {
            // Nothing can be saved until a poster url has arrived.
            if (shareModel.posterLiveData.getValue() == null) {
                return;
            }
            String fileStr = shareModel.posterLiveData.getValue();
            // The suffix keeps the dot and everything after the last ".", e.g. ".../p/abc.jpg"
            // gives ".jpg" and "x.png?v=2" gives ".png?v=2". A url with no "." after its last "/"
            // gets an empty suffix.
            int dotIndex = fileStr.lastIndexOf(".");
            String suffix = dotIndex > fileStr.lastIndexOf("/") ? fileStr.substring(dotIndex) : "";
            // The file name is the MD5 hex of the url plus the suffix. For example, ".../abc.jpg"
            // becomes "<hash>.jpg", so saving the same url again reuses one name.
            saveImage(shareModel.posterLiveData.getValue(),
                    EncryptUtils.encryptMD5ToString(shareModel.posterLiveData.getValue()) + suffix);
        } else if (view.getId() == R.id.share_poster_back) {
            activity.finish();
        }
    }

    /**
     * Runs on an io thread. If saveImageToFile throws, Observable.create routes the throwable to
     * the observer's onError instead of emitting a file.
     */
    private void downloadImage(String fileName, String imageUrl, ObservableEmitter<File> emitter)
            throws Throwable {
        File saveFile = new File(StoragePathUtils.getPicturesPath(activity), fileName);
        GlideImageLoader.saveImageToFile(activity, imageUrl, saveFile);
        emitter.onNext(saveFile);
        emitter.onComplete();
    }

    private void insertIntoGallery(File file) {
        try {
            // Adds the saved file to the system image store under its file name. A failure here is
            // only printed.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveImage(String url, String fileName) {
        LogUtils.logInfo(tag, "saveImage-->imageUrl=" + url + " name=" + fileName);
        // Downloads on the io scheduler and switches to the main thread so that the toast and
        // gallery insert run there.
        Observable.create((ObservableEmitter<File> emitter) -> downloadImage(fileName, url, emitter)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(@NonNull io.reactivex.rxjava3.disposables.Disposable d) {

            }

            @Override
            public void onNext(@NonNull File file) {
                ToastUtils.showShort("保存成功");
                insertIntoGallery(file);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
