/*
 * Shows a three-column grid of videos and returns the picked ones under "video". The videos come
 * from the album passed as the "photoVideo" extra or, when there is none, from
 * mediaLoader.refresh(). The setup steps depend on each other in order: parseExtras sets limit,
 * restoreState builds the adapter with it, initView attaches that adapter and builds the VIDEO
 * loader, and initData registers the callbacks and checks permissions. The loader reports through
 * onLoading, onVideosLoaded or onError, and each adapter tap updates selectedCount and the confirm
 * and count views.
 */
package com.melvovel.digital.media.android.tmediapicke.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.melvovel.digital.media.android.tmediapicke.R;
import com.melvovel.digital.media.android.tmediapicke.adapter.VideoSelectAdapter;
import com.melvovel.digital.media.android.tmediapicke.base.BaseActivity;
import com.melvovel.digital.media.android.tmediapicke.callbacks.VideoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManager;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManagerBuilder;
import com.melvovel.digital.media.android.tmediapicke.models.VideoAlbum;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Display all video under selected albums
 * <p/>
 */
public class VideoSelectActivity extends BaseActivity implements VideoAlbumCallback, View.OnClickListener {

    /**
     * Latest loader result. The adapter is created with the first, empty list and receives later
     * lists through replaceData.
     */
    private List<VideoItem2> videoList;
    private VideoSelectAdapter adapter;

    private MediaManager mediaLoader;

    private ProgressBar progressBar;
    private TextView errorView;
    private RecyclerView recyclerView;
    private ImageView backButton;
    private TextView titleView;
    private TextView selectedView;
    private TextView confirmView;

    private VideoAlbum videoAlbum;
    private boolean showSelectedCount;
    /**
     * Cap given to the adapter and shown in the count label; 0 leaves the cap out of the label.
     */
    private int limit;
    private int selectedCount = 0;

    /**
     * Stores the count reported by the adapter and returns it; the views change only when
     * refreshSelection is called afterwards.
     */
    public static int setSelectedCount(VideoSelectActivity activity, int count) {
        activity.selectedCount = count;
        return count;
    }

    @Override
    public void parseExtras(Bundle extras) {
        // Without extras videoAlbum stays null and limit keeps its default of 0.
        if (extras != null) {
            videoAlbum = extras.getParcelable("photoVideo");
            // A missing "limit" means 1 and negatives are raised to 1, e.g. -5 becomes 1; 0 stays
            // 0.
            limit = extras.getInt("limit", 1);
            if (limit < 0) {
                limit = 1;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_select;
    }

    @Override
    public void onPermissionDenied() {
        // Hides both the spinner and the grid, leaving only the bar at the top.
        progressBar.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView() {
        errorView = (TextView) findViewById(R.id.tv_error);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        backButton = (ImageView) findViewById(R.id.iv_return);
        titleView = (TextView) findViewById(R.id.tv_title);
        selectedView = (TextView) findViewById(R.id.tv_selected);
        confirmView = (TextView) findViewById(R.id.tv_confirm);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_video_select);
        recyclerView.setLayoutManager(new GridLayoutManager(VideoSelectActivity.this, 3));
        // The adapter comes from restoreState, which has to have run before this.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // This first pass runs with selectedCount 0, so confirm and the count label start hidden.
        updateSelectionViews();
        // Loader for single videos; initData registers this activity for its callbacks.
        mediaLoader = new MediaManagerBuilder()
                .setMediaType(MediaType.VIDEO)
                .build();
    }

    @Override
    public void restoreState(Bundle outState) {
        if (getIntent() == null) {
            finish();
        }
        videoList = new ArrayList<>();
        // parseExtras must have set limit before this line for the adapter to be capped.
        adapter = new VideoSelectAdapter(VideoSelectActivity.this, videoList, limit);
        showSelectedCount = getResources().getBoolean(R.bool.tMediaPickerIsShowSelected);

        //设置沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up the status bar is painted with home_mainly_white and given dark
            // icons through the light-status-bar flag, which that API level introduced.
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.home_mainly_white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void initListeners() {
        // Title is the album's bucket name, or the generic video string without an album.
        if (videoAlbum == null) {
            titleView.setText(R.string.text_video);
        } else {
            titleView.setText(videoAlbum.getBucketName());
        }
    }

    @Override
    public void initData() {
        mediaLoader.setVideoCallbacks(this);
        adapter.setOnItemClickListener(new VideoSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, VideoItem2 videoInfo, int selectedNum, int position) {
                // The adapter reports the new total; it is stored first, then the views are
                // redrawn.
                VideoSelectActivity.setSelectedCount(VideoSelectActivity.this, selectedNum);
                VideoSelectActivity.refreshSelection(VideoSelectActivity.this);
            }


        });
        backButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        selectedView.setOnClickListener(this);
        // Loading is started from onPermissionGranted, not directly here.
        checkAndRequestPermissions();
    }

    @Override
    public void onPermissionGranted() {
        // No album means refresh(); with an album only the bucket with its name is loaded.
        if (videoAlbum == null) {
            mediaLoader.refresh();
        } else {
            mediaLoader.loadCurrentBucket(videoAlbum.getBucketName());
        }
    }


    @Override
    public void onVideoAlbumsLoaded(List<VideoAlbum> videoAlbumInfoList, StorageType loaderStorageType) {
    }

    @Override
    public void onVideosLoaded(List<VideoItem2> videoInfoList, StorageType loaderStorageType) {
        // Swaps in the new list and shows the grid, hiding the error view again in case an earlier
        // load failed.
        videoList = videoInfoList;
        progressBar.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        adapter.replaceData(videoList);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes with no result; confirm or the count label returns getSelectedVideos under
        // "video" with RESULT_OK, which VideoAlbumActivity passes on to its own caller.
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.tv_confirm || id == R.id.tv_selected) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("video", adapter.getSelectedVideos());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the loader built in initView.
        mediaLoader.clear();
    }

    @Override
    public void onError(Throwable throwable) {
        progressBar.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home arrow acts like the back key; other items are left unhandled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onLoading() {
        // The spinner is shown on every load, even when videos are already in the grid.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    private void updateSelectionViews() {
        // Confirm is visible only when at least one video is selected.
        if (selectedCount > 0) {
            confirmView.setVisibility(View.VISIBLE);
        } else {
            confirmView.setVisibility(View.INVISIBLE);
        }
        if (showSelectedCount && selectedCount > 0) {
            selectedView.setVisibility(View.VISIBLE);
            // With limit 0 only the count is shown; otherwise count and limit, e.g. 3 of 5 passes
            // "3" and "5" to text_selected_limit.
            if (limit == 0) {
                selectedView.setText(getString(R.string.text_selected, "" + selectedCount));
            } else {
                selectedView.setText(getString(R.string.text_selected_limit, "" + selectedCount, "" + limit));
            }
        } else {
            selectedView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static hook used by the adapter listener to redraw the selection views.
     */
    public static void refreshSelection(VideoSelectActivity activity) {
        activity.updateSelectionViews();
    }
}
