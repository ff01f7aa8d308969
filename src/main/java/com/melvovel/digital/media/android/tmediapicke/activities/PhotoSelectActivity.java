/*
 * Shows a three-column grid of photos and returns the ones the user picks. The photos come from
 * the album passed as the "photoAlbum" extra or, when there is none, from mediaLoader.refresh().
 * Setup is split over parseExtras, restoreState, initView, initListeners and initData, and each
 * step reads fields an earlier one set: limit feeds the adapter, the adapter feeds the grid, and
 * initView builds the loader that initData registers with. The loader reports through onLoading,
 * onPhotosLoaded or onError. Tapping confirm or the count label puts the adapter's selected items
 * in the result under "photo" and finishes.
 */
package com.melvovel.digital.media.android.tmediapicke.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.melvovel.digital.media.android.tmediapicke.R;
import com.melvovel.digital.media.android.tmediapicke.adapter.PhotoSelectAdapter;
import com.melvovel.digital.media.android.tmediapicke.base.BaseActivity;
import com.melvovel.digital.media.android.tmediapicke.callbacks.PhotoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManager;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManagerBuilder;
import com.melvovel.digital.media.android.tmediapicke.models.ImageAlbum;
import com.melvovel.digital.media.android.tmediapicke.models.ImageItem2;
import com.melvovel.digital.media.android.tmediapicke.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片选择
 * <p/>
 */
public class PhotoSelectActivity extends BaseActivity implements PhotoAlbumCallback, View.OnClickListener {

    /**
     * Latest list from the loader. It starts as the empty list the adapter is built with, and
     * onPhotosLoaded replaces it wholesale.
     */
    private List<ImageItem2> photoList;
    private PhotoSelectAdapter adapter;
    private MediaManager mediaLoader;

    private ProgressBar progressBar;
    private TextView errorView;
    private RecyclerView recyclerView;

    private ImageView backButton;
    private TextView titleView, selectedView, confirmView;

    private ImageAlbum photoAlbum;
    private boolean showSelectedCount;
    /**
     * Selection cap handed to the adapter and shown in the count label; 0 means the label shows no
     * cap, see updateSelectionViews.
     */
    private int limit;
    /**
     * Number of selected items as last reported by the adapter's click listener; it decides which
     * bottom views are visible.
     */
    private int selectedCount = 0;

    // 定义一个要选择的最大数量
    private int maxCount = -1;

    @Override
    public void parseExtras(Bundle extras) {
        // With no extras, photoAlbum stays null, so all photos are shown, and limit keeps the
        // field default of 0.
        if (extras != null) {
            photoAlbum = extras.getParcelable(
                    "photoAlbum");
            // A missing "limit" becomes 1 and any negative value is reset to 1, so -3 becomes 1; 0
            // passes through unchanged.
            limit = extras.getInt("limit", 1);
            if (limit < 0) {
                limit = 1;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_select;
    }


    @Override
    public void onPermissionDenied() {
        // Views are left alone once the activity is finishing; otherwise both the spinner and the
        // grid are hidden.
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        // maxCount comes from the "_num" extra, 0 when absent, and is logged here; the adapter is
        // given limit, not this value.
        maxCount = getIntent().getIntExtra("_num", 0);
        Log.e("dev", "图片选择最多项>" + maxCount);
        errorView = (TextView) findViewById(R.id.tv_error);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        backButton = (ImageView) findViewById(R.id.iv_return);
        titleView = (TextView) findViewById(R.id.tv_title);
        selectedView = (TextView) findViewById(R.id.tv_selected);
        confirmView = (TextView) findViewById(R.id.tv_confirm);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_image_select);
        // Three columns. The adapter must already exist from restoreState, otherwise the grid is
        // given a null adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(PhotoSelectActivity.this, 3));
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // With selectedCount still 0 this first pass hides both confirm and the count label before
        // any item is tapped.
        updateSelectionViews();
        //初始化详细项
        mediaLoader = new MediaManagerBuilder()
                .setMediaType(MediaType.PHOTO)
                .build();
    }

    @Override
    public void restoreState(Bundle outState) {
        if (getIntent() == null) {
            finish();
        }
        photoList = new ArrayList<>();
        // Built before initView attaches it, using the limit read by parseExtras, so parseExtras
        // must run first for the cap to apply.
        adapter = new PhotoSelectAdapter(PhotoSelectActivity.this, photoList, limit);
        // Resource flag that decides whether the selected-count label can appear at all.
        showSelectedCount = getResources().getBoolean(R.bool.tMediaPickerIsShowSelected);

        //设置沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up the status bar is painted with the home_mainly_white colour and
            // given dark icons through the light-status-bar flag, which needs that API level.
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.home_mainly_white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void initListeners() {
        // Title is the album's bucket name, or the generic photo string when browsing without an
        // album.
        if (photoAlbum == null) {
            titleView.setText(R.string.text_photo);
        } else {
            titleView.setText(photoAlbum.getBucketName());
        }
    }

    @Override
    public void initData() {
        // Registers for loader results before the permission check below can lead to loading.
        mediaLoader.setPhotoCallbacks(this);
        adapter.setOnItemClickListener(new PhotoSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ImageItem2 photoInfo, int selectedNum, int position) {
                // The adapter supplies the new total count; it is stored first, then the confirm
                // and count views are redrawn from it.
                PhotoSelectActivity.setSelectedCount(PhotoSelectActivity.this, selectedNum);
                PhotoSelectActivity.refreshSelection(PhotoSelectActivity.this);
            }
        });
        backButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        selectedView.setOnClickListener(this);
        // The loader is not started here but from onPermissionGranted.
        checkAndRequestPermissions();
    }

    @Override
    public void onPermissionGranted() {
        // No album means mediaLoader.refresh(); with an album only the bucket whose name it
        // carries is loaded.
        if (photoAlbum == null) {
            mediaLoader.refresh();
        } else {
            mediaLoader.loadCurrentBucket(photoAlbum.getBucketName());
        }
    }

    /**
     * Album lists are not used by this screen.
     */
    @Override
    public void onPhotoAlbumsLoaded(List<ImageAlbum> photoAlbumInfoList, StorageType loaderStorageType) {

    }

    @Override
    public void onPhotosLoaded(List<ImageItem2> photoInfoList, StorageType loaderStorageType) {
        // The field is updated before the finishing check, so it holds the newest result even if
        // the views are no longer touched.
        photoList = photoInfoList;
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            adapter.replaceData(photoList);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes without setting a result; confirm and the count label both return the
        // adapter's current selection as a parcelable list under "photo".
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.tv_confirm || id == R.id.tv_selected) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra
                    ("photo", adapter.getSelectedItems());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the loader built in initView, after the base class teardown.
        mediaLoader.clear();
    }

    @Override
    public void onError(Throwable throwable) {
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home arrow acts like the back key; other items are reported as not
        // handled.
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
        if (!isFinishing()) {
            // The spinner replaces the grid only while nothing is shown yet, so a reload over
            // existing photos leaves them visible.
            if (ListUtils.isEmpty(photoList)) {
                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void updateSelectionViews() {
        // Confirm appears only once at least one item is selected.
        if (selectedCount > 0) {
            confirmView.setVisibility(View.VISIBLE);
        } else {
            confirmView.setVisibility(View.INVISIBLE);
        }
        if (showSelectedCount && selectedCount > 0) {
            selectedView.setVisibility(View.VISIBLE);
            // With limit 0 only the count is shown; otherwise both, e.g. selectedCount 2 and limit
            // 9 fill text_selected_limit with "2" and "9".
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
     * Static entry used by the adapter callback to redraw the selection views of the given
     * activity.
     */
    public static void refreshSelection
    (PhotoSelectActivity activity) {
        activity.updateSelectionViews();
    }

    /**
     * Stores count on the activity and returns it unchanged; it does not redraw, so
     * refreshSelection has to follow.
     */
    public static int setSelectedCount(PhotoSelectActivity
                                               activity, int count) {
        activity.selectedCount = count;
        return count;
    }
}
