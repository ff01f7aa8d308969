/*
 * Lists video albums vertically and relays the pick made on the next screen. restoreState builds a
 * VIDEO_ALBUM loader and the empty list that initView hands to the adapter, so it has to run
 * first; initData then registers for loader results. Each onStart repeats the permission check,
 * and a grant refreshes the album list. Tapping an album opens VideoSelectActivity for a result,
 * and a confirmed result is passed straight back to this activity's caller.
 */
package com.melvovel.digital.media.android.tmediapicke.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovel.digital.media.android.tmediapicke.R;
import com.melvovel.digital.media.android.tmediapicke.adapter.VideoAlbumAdapter;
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
 * Display available video albums
 * <p/>
 */
public class VideoAlbumActivity extends BaseActivity
        implements VideoAlbumCallback, View.OnClickListener {

    /**
     * Starts empty and is replaced by each onVideoAlbumsLoaded result.
     */
    private List<VideoAlbum> albumList;
    private VideoAlbumAdapter albumAdapter;

    private MediaManager albumLoader;
    private ProgressBar progressBar;
    private TextView errorView;

    private RecyclerView recyclerView;

    private ImageView backButton;
    private TextView titleView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_album;
    }

    @Override
    public void initView() {
        errorView = (TextView) findViewById(R.id.tv_error);
        // The error text stays hidden until onError shows it.
        errorView.setVisibility(View.INVISIBLE);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_album_select);
        backButton = (ImageView) findViewById(R.id.iv_return);
        titleView = (TextView) findViewById(R.id.tv_title);

        progressBar = (ProgressBar) findViewById(R.id.pb_progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // albumList must already exist from restoreState; the adapter starts with it empty.
        albumAdapter = new VideoAlbumAdapter(VideoAlbumActivity.this, albumList);
        recyclerView.setAdapter(albumAdapter);

    }

    @Override
    public void restoreState(Bundle outState) {
        // Loader for video albums rather than single videos; its results arrive in
        // onVideoAlbumsLoaded.
        albumLoader = new MediaManagerBuilder()
                .setMediaType(MediaType.VIDEO_ALBUM)
                .build();

        albumList = new ArrayList<>();
    }

    @Override
    public void initListeners() {
        titleView.setText(R.string.text_video_album);
    }

    @Override
    public void initData() {
        albumLoader.setVideoCallbacks(this);

        backButton.setOnClickListener(this);

        albumAdapter.setOnItemClickListener
                (new VideoAlbumAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, VideoAlbum videoAlbumInfo, int position) {
                        // Hands the tapped album to VideoSelectActivity as "photoVideo" and
                        // forwards this activity's "limit" extra, 1 when that key is absent; with
                        // no extras at all no limit is sent.
                        Intent intent = new Intent(VideoAlbumActivity.this, VideoSelectActivity.class);
                        intent.putExtra("photoVideo", videoAlbumInfo);
                        if (getIntent().getExtras() != null) {
                            intent.putExtra("limit", getIntent().getExtras().getInt("limit", 1));
                        }
                        // Request code 2001 is matched again in onActivityResult.
                        startActivityForResult(intent, 2001);
                    }
                });
    }

    @Override
    public void onPermissionGranted() {
        // The base handler runs first, then the album list is reloaded on each call.
        super.onPermissionGranted();
        albumLoader.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result with data is passed on: the same intent, carrying the "video"
        // list, becomes this activity's result and the album screen closes; a cancelled pick
        // leaves this screen open.
        if (requestCode == 2001
                && resultCode == RESULT_OK) {
            if (data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void parseExtras(Bundle extras) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the album loader after the base class teardown.
        albumLoader.clear();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen checks permissions again and can reload
        // the albums.
        checkAndRequestPermissions();
    }

    @Override
    public void onVideoAlbumsLoaded(List<VideoAlbum> videoAlbumInfoList, StorageType loaderStorageType) {
        // The field takes the new list before the finishing check; the adapter gets it only while
        // the activity is alive.
        albumList = videoAlbumInfoList;
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            albumAdapter.replaceData(albumList);
        }
    }

    @Override
    public void onVideosLoaded(List<VideoItem2> videoInfoList, StorageType loaderStorageType) {
    }

    @Override
    public void onLoading() {
        if (!isFinishing()) {
            // The list is hidden on every load, even when albums are already shown.
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }
}
