/*
 * Shows the device's audio albums and hands the one the user taps to AudioSelectActivity. A
 * MediaManager built for AUDIO_ALBUM reports back through the AudioAlbumCallback methods, which
 * switch between the progress bar, the album list and the error text. Albums are loaded once
 * permission is granted, and onStart runs the permission check every time the screen starts. When
 * the track picker returns an OK result under request code 2002, that same Intent goes back to
 * this activity's caller and the screen closes.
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
import com.melvovel.digital.media.android.tmediapicke.adapter.AudioAlbumAdapter;
import com.melvovel.digital.media.android.tmediapicke.adapter.DividerItemDecoration;
import com.melvovel.digital.media.android.tmediapicke.base.BaseActivity;
import com.melvovel.digital.media.android.tmediapicke.callbacks.AudioAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManager;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManagerBuilder;
import com.melvovel.digital.media.android.tmediapicke.models.AudioItem2;
import com.melvovel.digital.media.android.tmediapicke.models.PlainAlbum;

import java.util.ArrayList;
import java.util.List;

public class AudioAlbumActivity extends BaseActivity implements View.OnClickListener, AudioAlbumCallback {
    private RecyclerView albumRecycler;
    private ImageView returnButton;
    private TextView titleView;
    private TextView errorView;
    private AudioAlbumAdapter albumAdapter;
    private ProgressBar progressBar;
    /**
     * Created in restoreState and given this activity as its callback in initData;
     * onPermissionGranted and onDestroy use it without a null check.
     */
    private MediaManager mediaLoader;

    /**
     * Starts as an empty list and is then replaced by whatever list the loader delivers in
     * onAudioAlbumLoaded.
     */
    private List<PlainAlbum> albumList;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_audio_album;
    }

    @Override
    public void parseExtras(Bundle extras) {
    }

    @Override
    public void initView() {
        errorView = findViewById(R.id.tv_error);
        errorView.setVisibility(View.INVISIBLE);
        albumRecycler = findViewById(R.id.recycle_album_select);
        returnButton = findViewById(R.id.iv_return);
        titleView = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.pb_progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        albumRecycler.setLayoutManager(layoutManager);
        // Draws a divider between album rows in the picker's divider colour.
        albumRecycler.addItemDecoration(new DividerItemDecoration(context, 0, 1, context.getResources().getColor(R.color.tMediaPickerDividerLine), false));
        albumAdapter = new AudioAlbumAdapter(this, albumList);
        albumRecycler.setAdapter(albumAdapter);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        mediaLoader = new MediaManagerBuilder()
                .setMediaType(MediaType.AUDIO_ALBUM)
                .build();
        albumList = new ArrayList<>();
    }

    @Override
    public void initListeners() {
        titleView.setText(R.string.text_audio_album);
    }

    @Override
    public void initData() {
        // Registers this activity to receive the loader's loading, error and album callbacks.
        mediaLoader.setAudioCallbacks(this);

        returnButton.setOnClickListener(this);

        albumAdapter.setOnItemClickListener(new AudioAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PlainAlbum audioAlbumInfo, int position) {
                Intent data = new Intent(AudioAlbumActivity.this, AudioSelectActivity.class);
                // The album goes under "photoAudio", the key AudioSelectActivity reads. The limit
                // is copied from this activity's own extras and defaults to 1 when the key is
                // absent. It is left out entirely when there are no extras, and in that case the
                // track picker keeps its limit at 0.
                data.putExtra("photoAudio", audioAlbumInfo);
                if (getIntent().getExtras() != null) {
                    data.putExtra("limit", getIntent().getExtras().getInt("limit", 1));
                }
                // The request code 2002 is the one onActivityResult matches to pass the picked
                // tracks upward.
                startActivityForResult(data, 2002);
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
        // Only a confirmed pick that carries data closes this screen. A cancelled track list
        // leaves the user on the album list.
        if (requestCode == 2002 && resultCode == RESULT_OK && data != null) {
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
        // Only the progress-bar change is skipped while finishing; the error text is made visible
        // in either case.
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every start, not just the first one, so coming back to this screen
        // asks again.
        checkAndRequestPermissions();
    }

    @Override
    public void onLoading() {
        if (!isFinishing()) {
            progressBar.setVisibility(View.VISIBLE);
            // The list is hidden while a load is running, and onAudioAlbumLoaded or onError
            // changes the views again afterwards.
            albumRecycler.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAudioAlbumLoaded(List<PlainAlbum> audioAlbumInfoList, StorageType loaderStorageType) {
        // The field is updated before the finishing check, so it holds the newest list even when
        // the views are not refreshed.
        this.albumList = audioAlbumInfoList;
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            albumRecycler.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            albumAdapter.replaceData(albumList);
        }
    }

    @Override
    public void onAudioInfoLoaded(List<AudioItem2> audioInfoList, StorageType loaderStorageType) {
    }
}
