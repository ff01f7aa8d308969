/*
 * Shows image albums and passes the chosen one to PhotoSelectActivity, then hands that activity's
 * confirmed result back to its own caller. A MediaManager built for PHOTO_ALBUM reports through
 * the PhotoAlbumCallback methods, which switch between the progress bar, the album list and the
 * error text. Albums load after permission is granted, and onStart runs the permission check every
 * time the screen starts. The value of the "_num" extra and the "limit" extra go along with the
 * album under request code 2000.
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
import com.melvovel.digital.media.android.tmediapicke.adapter.PhotoAlbumAdapter;
import com.melvovel.digital.media.android.tmediapicke.base.BaseActivity;
import com.melvovel.digital.media.android.tmediapicke.callbacks.PhotoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManager;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManagerBuilder;
import com.melvovel.digital.media.android.tmediapicke.models.ImageAlbum;
import com.melvovel.digital.media.android.tmediapicke.models.ImageItem2;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumActivity extends BaseActivity implements PhotoAlbumCallback, View.OnClickListener {
    private RecyclerView albumRecycler;
    private ImageView returnButton;
    private TextView titleView;
    private TextView errorView;
    private PhotoAlbumAdapter albumAdapter;
    private ProgressBar progressBar;
    private MediaManager mediaLoader;
    /**
     * Starts as an empty list in restoreState and is replaced by each list delivered to
     * onPhotoAlbumsLoaded.
     */
    private List<ImageAlbum> albumList;
    /**
     * The value -1 lasts only until initView, which replaces it with the "_num" extra, or with 0
     * when that extra is absent.
     */
    private int albumIndex = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_album;
    }

    @Override
    public void parseExtras(Bundle extras) {

    }

    @Override
    public void initView() {
        albumIndex = getIntent().getIntExtra("_num", 0);
        errorView = findViewById(R.id.tv_error);
        errorView.setVisibility(View.INVISIBLE);
        albumRecycler = findViewById(R.id.recycle_album_select);
        returnButton = findViewById(R.id.iv_return);
        titleView = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.pb_progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        albumRecycler.setLayoutManager(layoutManager);
        // The adapter gets the list held by albumList when this line runs; later lists reach it
        // through replaceData.
        albumAdapter = new PhotoAlbumAdapter(this, albumList);
        albumRecycler.setAdapter(albumAdapter);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        mediaLoader = new MediaManagerBuilder()
                .setMediaType(MediaType.PHOTO_ALBUM)
                .build();
        albumList = new ArrayList<>();
    }

    @Override
    public void initListeners() {
        titleView.setText(R.string.text_photo_album);
    }

    @Override
    public void initData() {
        // Registers this activity to receive the loader's loading, error and album callbacks.
        mediaLoader.setPhotoCallbacks(this);

        returnButton.setOnClickListener(this);

        albumAdapter.setOnItemClickListener(new PhotoAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ImageAlbum photoAlbumInfo, int position) {
                Intent data = new Intent();
                data.setClass(PhotoAlbumActivity.this, PhotoSelectActivity.class);
                // albumIndex is passed on unchanged, and the album goes as a parcelable under
                // "photoAlbum".
                data.putExtra("_num", albumIndex);
                data.putExtra("photoAlbum", photoAlbumInfo);
                if (getIntent().getExtras() != null) {
                    // The limit defaults to 1 when the key is missing and is not sent at all when
                    // this activity has no extras.
                    data.putExtra("limit", getIntent().getExtras().getInt("limit", 1));
                }
                // onActivityResult matches 2000; MediaSelectActivity also reads a result under
                // this code as photos.
                startActivityForResult(data, 2000);
            }
        });
    }

    @Override
    public void onPermissionGranted() {
        super.onPermissionGranted();
        // The album list is reloaded from the loader once permission has been granted.
        mediaLoader.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that carries data is passed upward. A cancelled selection leaves
        // the album list open.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaLoader.clear();
    }

    @Override
    public void onError(Throwable throwable) {
        // Unlike the audio album screen, both view changes are skipped while the activity is
        // finishing.
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every start, so coming back from PhotoSelectActivity goes through it
        // again.
        checkAndRequestPermissions();
    }

    @Override
    public void onLoading() {
        if (!isFinishing()) {
            progressBar.setVisibility(View.VISIBLE);
            albumRecycler.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPhotoAlbumsLoaded(List<ImageAlbum> photoAlbumInfoList, StorageType loaderStorageType) {
        // The list is stored even while finishing; the adapter and views are updated only
        // otherwise.
        this.albumList = photoAlbumInfoList;
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            albumRecycler.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            albumAdapter.replaceData(albumList);
        }
    }

    @Override
    public void onPhotosLoaded(List<ImageItem2> photoInfoList, StorageType loaderStorageType) {
    }
}
