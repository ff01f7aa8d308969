/*
 * Hosts an X5 web view that opens a portal path or a full URL from the launch intent and links the
 * page to native features. The static launchers put the URL and display flags into extras.
 * onCreate wipes web state, configures the view, and wires a JavaScript bridge plus chrome and
 * page clients; readIntentExtras then builds the final URL, and loadUrlInWebView adds Referer
 * headers and common params. Pages can ask for photo capture or picking, location, full-screen
 * video, titles and share data, and results go back through javascript: calls. currentUrl is
 * shared state that navigation and share data rewrite, and that back handling, the about-page
 * version push and the floating player window decide by.
 */
package com.evterio.zhaoqing.mvvm.page.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;

import cn.jzvd.JzvdStd;
import cn.jzvd.Jzvd;

import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;
import com.evterio.zhaoqing.R;
import com.evterio.zhaoqing.data.event.LoginSuccessEvent;
import com.evterio.zhaoqing.data.proguard.ShareContentForQZBean;
import com.evterio.zhaoqing.manager.DialogHelper;
import com.evterio.zhaoqing.manager.FileUploader;
import com.evterio.zhaoqing.manager.FloatWindowManager;
import com.evterio.zhaoqing.manager.VideoPlayerManager;
import com.evterio.zhaoqing.mvvm.base.activity.BaseActivity;
import com.evterio.zhaoqing.mvvm.dialog.LoadingDialog;
import com.evterio.zhaoqing.mvvm.dialog.TipsDialog;
import com.evterio.zhaoqing.service.BroadcastService;
import com.evterio.zhaoqing.utils.DebugLog;
import com.evterio.zhaoqing.utils.GlideImageLoader;
import com.evterio.zhaoqing.utils.LogUtils;
import com.evterio.zhaoqing.utils.StoragePathUtils;
import com.evterio.zhaoqing.utils.UrlUtils;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.zendevex.artplayer.MediaPlayerManager;
import org.zendevex.artplayer.VideoView;
import org.zendevex.artplayer.ui.ControlPanel;

public class WebActivity extends BaseActivity {

    /**
     * Request code for the chooser started in onShowFileChooser; onActivityResult turns its result
     * into the Uri array handed to the page.
     */
    public static final int FILE_CHOOSER_REQUEST = 21;
    /**
     * Request code for the camera permission asked for in onShowFileChooser and answered in
     * onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSION_REQUEST = 22;
    /**
     * Substring marking the live-player page; back handling, floating-window removal and the
     * broadcast stop all test currentUrl for it.
     */
    public static final String PLAYER_PATH = "play/player";
    public TextView titleView;
    /**
     * Share fields read by onShareClick; the page title, bridge callbacks and updateShareInfo
     * overwrite them, and shareDesc keeps its default text until a bean supplies one.
     */
    public String shareIconUrl, shareTitle, currentUrl, shareDesc = "点击查看更多";
    public View shareButton;
    public RelativeLayout titleBar;
    private final String TAG = getClass().getSimpleName();
    private RelativeLayout rootLayout;
    private LinearLayout loadingLayout;
    private ImageView liveGifView;
    private ProgressBar progressBar;
    private WebView webView;
    private JzvdStd videoPlayer;
    private FrameLayout videoLayout;
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Pending page callback for a file chooser; it must get one answer per request, with null
     * meaning cancel, so the paths that end a request deliver a value and then clear it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ImageButton backButton;
    private ToggleButton volumeToggle;
    /**
     * Non-null while the progress ticker runs; onProgressChanged starts at most one, and
     * hideLoadingIndicator and onDestroy dispose it.
     */
    private Disposable progressDisposable;
    private boolean showTitle, showProgress, isComplete, showHeader;
    private String loadUrl;
    /**
     * Player position taken in onPause and sought back to in onRestart.
     */
    private long playPosition;

    /**
     * Camera capture state: the path and content Uri of the temp file handed to the camera, its
     * size after return (non-zero means a photo was written), and a flag set once the permission
     * has been requested so later chooser calls skip the request.
     */
    private String cameraPhotoPath = null;
    private Uri cameraPhotoUri = null;
    private long cameraPhotoSize = 0;
    private boolean cameraPermissionPending = false;
    /**
     * progress drives the simulated loading bar; imageCount and imageIndex track the one-by-one
     * upload of picked images.
     */
    private int progress = 0, imageCount = 0, imageIndex = 0;
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Runs the delayed replay posted in onRestart; onDestroy clears its queue so nothing runs
     * after the activity is gone.
     */
    private Handler handler = new Handler();

    /**
     * The three public starters differ only in which flags they pass, and each leaves showProgress
     * false; with isComplete false, readIntentExtras treats loadUrl as a path under the portal
     * host.
     */
    public static void start(Context context, String loadUrl, boolean showTitle) {
        startWebActivity(context, loadUrl, showTitle, false, false, false);
    }

    public static void startComplete(Context context, String loadUrl, boolean showTitle, boolean isComplete) {
        startWebActivity(context, loadUrl, showTitle, false, isComplete, false);
    }

    public static void startWithHeader(Context context, String loadUrl, boolean showTitle, boolean isComplete, boolean showHeader) {
        startWebActivity(context, loadUrl, showTitle, false, isComplete, showHeader);
    }

    private static void startWebActivity(Context context, String loadUrl, boolean showTitle, boolean showProgress, boolean isComplete, boolean showHeader) {
        launchWebActivity(context, loadUrl, showTitle, showProgress, isComplete, showHeader, WebActivity.class);
    }

    /**
     * Starts targetClass, or WebActivity when it is null, so subclasses reuse this flow; a null or
     * empty URL starts nothing. The extra keys here must match those read in readIntentExtras.
     */
    public static void launchWebActivity(Context context, String loadUrl, boolean showTitle, boolean showProgress, boolean isComplete, boolean showHeader, Class<? extends WebActivity> targetClass) {
        if (!TextUtils.isEmpty(loadUrl)) {
            Class<?> activityClass = targetClass != null ? targetClass : WebActivity.class;
            Intent intent = new Intent(context, activityClass);
            intent.putExtra("LOADURL", loadUrl);
            intent.putExtra("SHOW_TITLE", showTitle);
            intent.putExtra("SHOW_PROGRESS", showProgress);
            intent.putExtra("IS_COMPLETE", isComplete);
            intent.putExtra("IS_SHOW_HEADER", showHeader);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.logError("网页");
        setContentView(R.layout.activity_web);
        KeyboardLayoutHelper.attach(this, 0);
        // Registered here and unregistered in onDestroy, so onMessage receives login events for
        // the activity's whole life.
        EventBus.getDefault().register(this);
        rootLayout = findViewById(R.id.activity_web_root);
        backButton = findViewById(R.id.activity_web_back);
        titleView = findViewById(R.id.activity_web_title);
        shareButton = findViewById(R.id.activity_web_share);
        titleBar = findViewById(R.id.activity_web_titleBar);
        progressBar = findViewById(R.id.activity_web_progressbar);
        webView = findViewById(R.id.activity_web_webview);
        volumeToggle = findViewById(R.id.volumeToggleBtn);
        videoLayout = findViewById(R.id.web_video_layout);
        liveGifView = findViewById(R.id.live_living_gif);
        GlideImageLoader.loadResource(this, liveGifView, R.mipmap.live_web_gif);
        // Drops the web view databases, cache, history and form data before configuring, so each
        // opening starts without stored web state.
        deleteDatabase("webviewCache.db");
        deleteDatabase("webview.db");
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setSavePassword(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDisplayZoomControls(false);
        // Appends an app marker to the stock user agent, letting pages detect they run inside this
        // app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " qinzhou-android");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(0);
        webSettings.setTextZoom(100);
        // Bridge exposed to page scripts as the Android object; its callbacks set the title and
        // share data, close the page through the back flow, or start native playback.
        JsBridge jsBridge = new JsBridge(this);
        jsBridge.setCallBack(new JsBridge.JsCallBack() {
            @Override
            public void onVideoTitle(String title) {
                updateTitle(title);
            }

            @Override
            public void onShareIconUrl(String shareIconUrl) {
                WebActivity.this.shareIconUrl = shareIconUrl;
            }

            @Override
            public void onShareHidden(ShareContentForQZBean shareContent) {
                updateShareInfo(shareContent);
            }

            @Override
            public void onExit() {
                // Goes through the same back flow as the title-bar button, so a player page can
                // hand off to the floating window.
                triggerBackPress(WebActivity.this);
            }

            @Override
            public void onVideoUrl(String url) {
                DebugLog.logError("网络视频>" + url);
                if (!TextUtils.isEmpty(url))
                    playVideo(url);
            }
        });
        webView.addJavascriptInterface(jsBridge, "Android");
        // The back key on the web view steps through page history first; only when there is none
        // does the press reach onBackPressed.
        webView.getView().setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.logInfo(TAG, "onProgressChanged newProgress=" + newProgress);
                // The first report below 100 starts a 50 ms ticker that simulates progress; later
                // reports below 100 leave it running, and 100 stops it and hides the bar and GIF.
                if (progressDisposable == null && newProgress < 100) {
                    progress = 0;
                    progressBar.setVisibility(View.VISIBLE);
                    liveGifView.setVisibility(View.VISIBLE);
                    progressDisposable = Observable.interval(50, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> updateProgress(l));
                } else if (newProgress >= 100) {
                    progressBar.setProgress(newProgress);
                    hideLoadingIndicator();
                }
            }

            // Adds 3 per tick and draws at most 78: ticks show 3, 6, up to 78 after 26 ticks (1.3
            // s), then 81 is clamped to 80 without being drawn, repeating until the page reports
            // 100.
            private void updateProgress(Long aLong) throws Throwable {
                progress += 3;
                if (progress <= 80) {
                    progressBar.setProgress(progress);
                } else {
                    progress = 80;
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                Log.i(TAG, "onGeolocationPermissionsShowPrompt!!!");
                // X5's default would grant and remember it, so super is not called.
                askForLocation(WebActivity.this, origin, allow -> callback.invoke(origin, allow, false));
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                LogUtils.logInfo(TAG, "onHideCustomView!!!");
                // Nothing to undo when no custom view is showing, for example on a second hide.
                if (customView == null) {
                    return;
                }
                videoLayout.removeView(customView);
                videoLayout.setVisibility(View.GONE);
                // Tells X5 the view is gone, then returns to portrait; onConfigurationChanged
                // restores the normal window flags.
                customViewCallback.onCustomViewHidden();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                customView = null;
                customViewCallback = null;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.logInfo(TAG, "title=" + title);
                shareTitle = title;
                titleView.setText(title);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                Log.i(TAG, "onShowCustomView!!!");
                // Only one full-screen view at a time: a second request is refused at once by
                // hiding it.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customView.setVisibility(View.VISIBLE);
                customViewCallback = callback;
                videoLayout.addView(customView);
                videoLayout.setVisibility(View.VISIBLE);
                videoLayout.bringToFront();
                // Forces landscape for full-screen video; the resulting configuration change sets
                // FLAG_FULLSCREEN in onConfigurationChanged.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            /**
             * 上传照片
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A chooser still waiting gets null first, since the page expects an answer for
                // each request.
                if (WebActivity.this.filePathCallback != null) {
                    WebActivity.this.filePathCallback.onReceiveValue(null);
                }
                WebActivity.this.filePathCallback = filePathCallback;
                // Without camera permission, the first call only asks for it and returns true;
                // onRequestPermissionsResult then cancels the callback, so the page must open the
                // chooser again. Once the flag is set no further request is made, whatever the
                // user chose.
                if (!cameraPermissionPending && ContextCompat.checkSelfPermission(WebActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(WebActivity.this, new String[]{"android.permission.CAMERA"}, CAMERA_PERMISSION_REQUEST);
                    cameraPermissionPending = true;
                    return true;
                }
                Intent takePictureIntent = null;
                Log.e("FileCooserParams => ", filePathCallback.toString());
                takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                    } catch (IOException ex) {
                        Log.e(TAG, "Unable to create Image File", ex);
                    }
                    // The camera gets a FileProvider content Uri for the temp file; if the file
                    // could not be created, no camera option is offered.
                    if (photoFile != null) {
                        cameraPhotoPath = photoFile.getAbsolutePath();
                        cameraPhotoUri = FileProvider.getUriForFile(WebActivity.this.getApplicationContext(), "com.evterio.zhaoqing.fileprovider", photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri);
                    } else {
                        takePictureIntent = null;
                    }
                }

                // Gallery picking allows several images; the camera intent, when present, is added
                // as an extra entry in the same chooser.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray = null;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivityForResult(Intent.createChooser(chooserIntent, "Select images"), FILE_CHOOSER_REQUEST);
                // Returning true tells the view that the app now owns the callback and will answer
                // it.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.logInfo(TAG, "onReceivedError errorCode=" + errorCode + " description=" + description + " failingUrl=" + failingUrl);
                // The loading indicator is hidden on errors too, so the ticker does not keep
                // running.
                hideLoadingIndicator();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logInfo(TAG, "shouldOverrideUrlLoading-->url=" + url);
                currentUrl = url;
                // Non-http schemes go to whichever app handles them and are dropped when none
                // does; http and https are reloaded through loadUrlInWebView so each such
                // navigation gets the Referer and common-param handling. currentUrl is set first
                // because onPageFinished and back handling read it.
                if (!url.startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    return true;
                }
                loadUrlInWebView(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.logInfo(TAG, "onPageFinished url=" + url);
                hideLoadingIndicator();
                // Tests currentUrl rather than the finished url; the about page receives the app
                // version once loaded.
                if (currentUrl.contains("account/about")) {
                    sendVersion();
                }
            }
        });
        // Downloads are handed to an external app; see openDownloadUrl.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> openDownloadUrl(url, userAgent, contentDisposition, mimeType, contentLength));
        backButton.setOnClickListener(v -> onBackClick(v));
        shareButton.setOnClickListener(v -> onShareClick(v));
        webView.setOnLongClickListener(v -> onImageLongClick(v));
        // readIntentExtras must run before pausePlayback, which reads the currentUrl it sets.
        readIntentExtras();
        pausePlayback();
    }

    /**
     * Called from the bridge; shows the title bar and share button even when the launch asked for
     * no title.
     */
    public void updateTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        shareTitle = title;
        titleView.setText(title);
        shareButton.setVisibility(View.VISIBLE);
    }

    /**
     * Plays in the layout's VideoView, not the JzvdStd field; each call sets a fresh URL and
     * control panel.
     */
    public void playVideo(String url) {
        VideoView videoPlayer = findViewById(R.id.Video_particulars_play);
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setUp(url);
        videoPlayer.setControlPanel(new ControlPanel(this));
        videoPlayer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooser result: the camera temp file's size decides whether the camera was used; an
        // exception here, such as no camera path yet, is only logged.
        if (requestCode == FILE_CHOOSER_REQUEST) {
            try {
                String filePath = cameraPhotoPath.replace("file:", "");
                cameraPhotoSize = new File(filePath).length();
            } catch (Exception e) {
                Log.e("Error!", "Error while opening image file" + e.getLocalizedMessage());
            }
            LogUtils.logInfo(TAG, "data=" + data + " mCameraPhotoUri=" + cameraPhotoUri);
            // Neither picker data nor a camera Uri means nothing was chosen, so the page gets
            // null.
            if (data == null && cameraPhotoUri == null) {
                filePathCallback.onReceiveValue(null);
            } else {
                ClipData clipData = null;
                try {
                    clipData = data.getClipData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // One slot per picked item, or one; the array stays all null unless RESULT_OK, and
                // a null first slot is reported as a cancel. Three gallery images fill three slots
                // from ClipData; a camera shot replaces the array with one holding cameraPhotoUri.
                int numSelectedFiles = clipData != null ? clipData.getItemCount() : 1;
                Uri[] results = new Uri[numSelectedFiles];
                if (resultCode == Activity.RESULT_OK) {
                    // A non-empty temp file means the camera wrote a photo, which takes precedence
                    // over picker data.
                    if (cameraPhotoSize != 0) {
                        if (cameraPhotoUri != null) results = new Uri[]{cameraPhotoUri};
                    } else if (clipData == null) {
                        if (data.getDataString() != null) results = new Uri[]{Uri.parse(data.getDataString())};
                    } else {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                }
                LogUtils.logInfo(TAG, "results=" + Arrays.toString(results));
                if (results[0] != null) {
                    filePathCallback.onReceiveValue(results);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            }
            // Cleared so a later result or permission answer cannot reach this finished request.
            filePathCallback = null;
        } else if (requestCode == 30) {
            if (data != null) {
                imageIndex = 0;
                imageCount = 0;
                selectedImages.clear();
                selectedImages = data.getStringArrayListExtra("select_result");
                DebugLog.logError("选择图片" + new Gson().toJson(selectedImages));
                loadSelectedImages(selectedImages);
            }
        } else if (requestCode == 31) {
            if (data != null) {
                ArrayList<VideoItem2> videoList = data.getParcelableArrayListExtra("video");
                if (videoList != null && videoList.size() > 0) {
                    uploadFile(videoList.get(0).getData(), true);
                }
            }
        } else {
            // Any other request code cancels a chooser still pending.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    /**
     * Uploads the image at imageIndex; saveImageAndNext advances the index after each success and
     * calls back here. With three paths, indexes 0, 1 and 2 upload in turn and the chain stops
     * when the index reaches 3. A failed upload ends the chain, since only success advances. A
     * single image takes the first branch and never advances.
     */
    private void loadSelectedImages(ArrayList<String> list) {
        if (list != null && list.size() > 0) {
            imageCount = list.size();
            if (imageCount == 1) {
                uploadFile(list.get(0), false);
            } else if (imageIndex != imageCount) {
                uploadFile(list.get(imageIndex), false);
            }
        }
    }

    /**
     * Shows a loading dialog per upload, tags the file as video/mp4 or image/png, and on success
     * passes the returned URLs to the page through the static forwarders.
     */
    private void uploadFile(String filePath, boolean isVideo) {
        LoadingDialog dialog = new LoadingDialog(WebActivity.this);
        FileUploader.getInstance().upload(WebActivity.this, filePath, isVideo ? "video/mp4" : "image/png", new FileUploader.UploadListener() {
            @Override
            public void onStart() {
                dialog.show();
                dialog.setLoadingTitle("上传中...");
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.logInfo(TAG, "uploadFileByList-->uploadFail code=" + code + " msg=" + msg);
                dialog.dismiss();
                Toast.makeText(WebActivity.this, "上传失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(String url, String coverUrl) {
                LogUtils.logInfo(TAG, "uploadSuccess-->url=" + url + " coverUrl=" + coverUrl);
                dialog.dismiss();
                Toast.makeText(WebActivity.this, "上传成功！", Toast.LENGTH_SHORT).show();
                if (isVideo) {
                    saveVideoStatic(WebActivity.this, url, coverUrl);
                } else {
                    saveImageStatic(WebActivity.this, url);
                }
            }
        });
    }

    /**
     * Static forwarders called from the upload listener.
     */
    static void saveImageStatic(WebActivity activity, String localUrl) {
        activity.saveImageAndNext(localUrl);
    }

    static void saveVideoStatic(WebActivity activity, String url, String coverUrl) {
        activity.invokeSaveVideo(url, coverUrl);
    }

    /**
     * The page function saveVideo receives the uploaded URL and cover URL as quoted string
     * arguments.
     */
    private void invokeSaveVideo(String url, String coverUrl) {
        webView.loadUrl("javascript:saveVideo('" + url + "','" + coverUrl + "')");
    }

    /**
     * Hands one uploaded URL to the page, then continues with the next picked image when several
     * were chosen.
     */
    private void saveImageAndNext(String localUrl) {
        webView.loadUrl("javascript:saveImage('" + localUrl + "')");
        if (imageCount > 1) {
            imageIndex++;
            loadSelectedImages(selectedImages);
        }
    }

    private void sendWeChatLogin(String json) {
        webView.loadUrl("javascript:login3rd('WEI_XIN','" + json + "')");
    }

    private void sendRedeemCode(String code) {
        webView.loadUrl("javascript:inputHeXiaoCode('" + code + "')");
    }

    /**
     * Reports the app version to the about page; called from onPageFinished.
     */
    private void sendVersion() {
        String versionName = com.blankj.utilcode.util.AppUtils.getAppVersionName();
        webView.loadUrl("javascript:sendVersion('" + versionName + "')");
    }

    /**
     * Static entry used by the bridge's onExit.
     */
    public static void triggerBackPress(WebActivity activity) {
        activity.handleBackPress();
    }

    /**
     * Page share data replaces all four share fields, currentUrl included, so later back handling
     * and PLAYER_PATH tests also see the bean's URL.
     */
    public void updateShareInfo(ShareContentForQZBean bean) {
        LogUtils.logInfo(TAG, "updateShareInfo----");
        shareTitle = bean.getTitle();
        currentUrl = bean.getUrl();
        shareIconUrl = bean.getIconUrl();
        shareDesc = bean.getDesc();
    }

    /**
     * Each video player may consume the press first, for example to leave full screen; after that,
     * player pages go through handleBackPress and others close normally.
     */
    @Override
    public void onBackPressed() {
        if (MediaPlayerManager.instance().backPress()) {
            return;
        }
        if (Jzvd.backPress()) {
            return;
        }
        if (currentUrl.contains(PLAYER_PATH)) {
            handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * On the player page with overlay permission, a playing broadcast moves to the floating window
     * before finishing. Without the permission, a press while the tip flag is on shows the tip,
     * turns the flag off and keeps the page open; with the flag off, the broadcast is stopped and
     * the page closes. Other pages just finish.
     */
    private void handleBackPress() {
        if (currentUrl.contains(PLAYER_PATH)) {
            boolean isOpen = FloatWindowManager.getInstance().hasOverlayPermission(this);
            if (isOpen) {
                if (VideoPlayerManager.getInstance().getIsBroadcastPlaying()) {
                    FloatWindowManager.getInstance().showFloatView(this);
                }
                finish();
            } else {
                boolean hasTips = FloatWindowManager.getInstance().isPermissionTipsEnabled();
                if (hasTips) {
                    TipsDialog dialog = new TipsDialog(this);
                    dialog.show();
                    dialog.setTips("打开悬浮窗获得更好的体验！", "打开");
                    FloatWindowManager.getInstance().setPermissionTipsEnabled(false);
                } else {
                    BroadcastService.stopBroadcast(this);
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Pairs with the orientation set for full-screen video: landscape hides the status bar,
     * portrait brings it back.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Absent extras default to title and progress shown, a relative URL and no header mode.
        showTitle = intent.getBooleanExtra("SHOW_TITLE", true);
        showProgress = intent.getBooleanExtra("SHOW_PROGRESS", true);
        loadUrl = intent.getStringExtra("LOADURL");
        isComplete = intent.getBooleanExtra("IS_COMPLETE", false);
        showHeader = intent.getBooleanExtra("IS_SHOW_HEADER", false);
        titleBar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        if (showHeader) {
            rootLayout.setFitsSystemWindows(false);
        }
        String url = isComplete ? loadUrl.trim() : ("http://web.portal.example/" + loadUrl).trim();
        DebugLog.logError("loadUrl= " + url);
        // Only showShareBtn=1 in the query turns the share button on here; pairs without a value
        // are skipped and a repeated key keeps its last value.
        if (url.indexOf("?") > 0) {
            String[] params = url.split("\\?")[1].split("&");
            Map<String, String> maps = new HashMap<>();
            for (String param : params) {
                String[] p = param.split("=");
                if (p.length >= 2) {
                    maps.put(p[0], p[1]);
                }
            }
            String showShareBtn = maps.get("showShareBtn");
            LogUtils.logInfo(TAG, "showShareBtn=" + showShareBtn);
            if (showShareBtn != null && showShareBtn.equals("1")) shareButton.setVisibility(View.VISIBLE);
        }
        // Any URL outside the portal host shows the share button.
        if (!url.contains("http://web.portal.example/")) {
            shareButton.setVisibility(View.VISIBLE);
        }
        currentUrl = url;
        loadUrlInWebView(currentUrl);
    }

    private void loadUrlInWebView(String url) {
        String decodedUrl = URLDecoder.decode(url);
        String[] params = decodedUrl.substring(decodedUrl.indexOf("?") + 1).split("&");
        String host = "";
        for (String param : params) {
            if (param.contains("redirect_url")) {
                int hostEnd = param.indexOf("/", param.indexOf("//") + 2);
                host = param.substring(param.indexOf("=") + 1, hostEnd >= 0 ? hostEnd : param.length());
            }
        }
        Log.i(TAG, "loadUrlByReferer222-->realName=" + host);
        // Without a redirect host, common params are added unless the URL already carries
        // ssoToken, and the fixed Referer from getRefererHeaders is sent.
        if (TextUtils.isEmpty(host)) {
            if (!url.contains("ssoToken")) {
                url = UrlUtils.withCommonParams(url);
                LogUtils.logInfo(TAG, "new loadUrl= " + url);
            }
            webView.loadUrl(url, getRefererHeaders());
        } else {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", host);
            webView.loadUrl(url, extraHeaders);
        }
    }

    /**
     * Reopening the player page removes any floating window left from an earlier visit.
     */
    private void pausePlayback() {
        if (currentUrl.contains(PLAYER_PATH)) {
            FloatWindowManager.getInstance().removeFloatView();
        }
    }

    /**
     * Stops the progress ticker and hides the bar and GIF; a repeat call only hides the views
     * again.
     */
    private void hideLoadingIndicator() {
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        progressBar.setVisibility(View.GONE);
        liveGifView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Page scripts stopMusic and logoutUser are sent before webView.destroy, after which the
        // view cannot run scripts; failures are only logged. The ticker is disposed so it stops
        // touching the progress bar.
        super.onDestroy();
        LogUtils.logInfo(TAG, currentUrl + "---onDestroy---");
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(WebActivity.this);
        MediaPlayerManager.instance().releasePlayerAndView(WebActivity.this);
        if (videoPlayer != null) {
            Jzvd.releaseAllVideos();
        }
        try {
            if (webView != null) {
                webView.loadUrl("javascript:stopMusic()");
                callLogoutJs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressDisposable != null) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Consumes only back key-down events that have history to go back to; other keys and key-up
     * events pass through.
     */
    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return false;
    }

    /**
     * After login, strips the old cutoutHeight, version, ssoToken and noNav params from
     * currentUrl, reapplies withCommonParams and reloads without the extra Referer headers;
     * EventBus delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginSuccessEvent event) {
        String url = currentUrl;
        LogUtils.logInfo(TAG, "LoginSuccessEvent-->url111=" + url);
        url = UrlUtils.removeParam("cutoutHeight", url);
        url = UrlUtils.removeParam("version", url);
        url = UrlUtils.removeParam("ssoToken", url); //去掉旧的ssoToken
        url = UrlUtils.removeParam("noNav", url);
        url = UrlUtils.withCommonParams(url);
        LogUtils.logInfo(TAG, "LoginSuccessEvent-->url222=" + url);
        webView.loadUrl(url);
    }

    /**
     * Fixed Referer used when the URL has no redirect_url.
     */
    private Map<String, String> getRefererHeaders() {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "https://life.portal.example/");
        return extraHeaders;
    }

    /**
     * Resumes JzvdStd playback 300 ms after a restart and seeks to the position saved in onPause,
     * but only when that player exists.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.logInfo(TAG, currentUrl + "---onRestart---");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoPlayer != null) {
                    videoPlayer.startVideo();
                    MediaPlayerManager.instance().seekTo(playPosition);
                }
            }
        }, 300);
    }

    /**
     * Only the URL is used: the download is opened by whichever app handles ACTION_VIEW, and the
     * other parameters are ignored.
     */
    private void openDownloadUrl(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);
    }

    /**
     * Silences page audio whenever the activity leaves the screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (webView != null) {
                webView.loadUrl("javascript:stopMusic()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the shared player's position before pausing it, for onRestart to seek back to.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logInfo(TAG, "onPause----");
        playPosition = MediaPlayerManager.instance().getCurrentPosition();
        MediaPlayerManager.instance().pause();
        if (videoPlayer != null) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The pending chooser is cancelled whether or not permission was granted; on denial or an
        // empty result the user is told to allow the camera.
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请允许相机权限，否则无法拍照上传照片！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void callLogoutJs() {
        webView.loadUrl("javascript:logoutUser()");
    }

    private void onBackClick(View v) {
        handleBackPress();
    }

    private void onShareClick(View v) {
        DebugLog.logError("稿件分享");
        DialogHelper.showShareDialog(WebActivity.this, shareTitle, currentUrl, shareIconUrl, shareDesc);
    }

    /**
     * The hit test must report an image or an image link; anything else returns false so the
     * default long-press behaviour runs.
     */
    private boolean onImageLongClick(View v) {
        WebView.HitTestResult result = webView.getHitTestResult();
        // 仅处理长按图片
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            new AlertDialog.Builder(WebActivity.this).setItems(new String[]{"保存图片到本地"}, (dialog, which) -> onSaveImageClick(result, dialog, which)).show();
            return true;
        }
        return false;
    }

    /** Asks the user whether a page may have the location; the answer holds for this request only. */
    static void askForLocation(Context context, String origin, Consumer<Boolean> answer) {
        // The dialog cannot be cancelled, so the callback gets true or false from one of the two
        // buttons.
        new AlertDialog.Builder(context).setMessage(origin + " 请求获取您的位置").setCancelable(false)
                .setPositiveButton("允许", (dialog, which) -> answer.accept(true))
                .setNegativeButton("拒绝", (dialog, which) -> answer.accept(false)).show();
    }

    /**
     * The image URL from the hit test is fetched on a new thread, as the download does network
     * I/O.
     */
    private void onSaveImageClick(WebView.HitTestResult result, DialogInterface dialog, int which) {
        String imgSrc = result.getExtra();
        new Thread(() -> onDownloadImage(imgSrc)).start();
    }

    private void onDownloadImage(String url) {
        downloadImage(url);
    }

    /**
     * Runs on the worker thread from onSaveImageClick and buffers the whole body when its length
     * is known. A body that does not decode gives a null bitmap and saves nothing; exceptions,
     * such as a bad URL or a non-HTTP connection, show the failure toast on the UI thread.
     */
    public void downloadImage(String url) {
        try {
            URL u = new URL(url);
            URLConnection uc = u.openConnection();
            HttpURLConnection connection = (HttpURLConnection) uc;
            int contentLength = connection.getContentLength();
            uc.connect();
            InputStream raw = uc.getInputStream();
            BufferedInputStream bis = contentLength > 0 ? new BufferedInputStream(raw, contentLength) : new BufferedInputStream(raw);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            raw.close();
            if (bitmap != null) {
                // The name is timestamped to the second and the file goes to the app's pictures
                // folder.
                String fileName = "RongMei_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".jpg";
                saveBitmapToFile(bitmap, fileName);
            }
        } catch (Exception e) {
            runOnUiThread(() -> showDownloadFailure());
            e.printStackTrace();
        }
    }

    /**
     * createTempFile puts a generated number between the prefix and .jpg, so each capture gets its
     * own file.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(StoragePathUtils.getPicturesPath(this));
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Writes a JPEG at quality 100, then copies it into the system gallery on the UI thread; write
     * errors show the failure toast instead.
     */
    private void saveBitmapToFile(Bitmap bitmap, String fileName) {
        File file = new File(StoragePathUtils.getPicturesPath(this), fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            runOnUiThread(() -> saveImageToGallery(file));
        } catch (Exception e) {
            runOnUiThread(() -> showSaveFailure());
            e.printStackTrace();
        }
    }

    private void saveImageToGallery(File file) {
        try {
            // insertImage adds a gallery entry for the saved file, using its name as the title.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }

    private void showDownloadFailure() {
        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
    }

    private void showSaveFailure() {
        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
    }
}
