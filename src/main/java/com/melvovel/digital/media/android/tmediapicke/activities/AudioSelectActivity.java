/*
 * Lists audio tracks, either all of them or those in a single album bucket, and lets the user pick
 * some and send them back. parseExtras reads the album and the limit. restoreState builds the
 * AUDIO loader and the adapter, and initView attaches that adapter to the list. initData registers
 * the callbacks and checks permissions. Once permission is granted, onPermissionGranted starts the
 * load, and onAudioInfoLoaded fills the adapter. Each selection change reported by the adapter
 * updates the confirm button and the counter, and confirming returns the adapter's selected items
 * under the "audio" extra.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.melvovel.digital.media.android.tmediapicke.R;
import com.melvovel.digital.media.android.tmediapicke.adapter.AudioSelectAdapter;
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

public class AudioSelectActivity extends BaseActivity implements View.OnClickListener, AudioAlbumCallback {
    private RecyclerView recyclerView;
    private AudioSelectAdapter audioAdapter;
    private ImageView returnButton;
    private TextView errorView;
    private TextView titleView;
    private TextView selectedView;
    private TextView confirmView;
    private ProgressBar progressBar;
    private MediaManager loader;
    /**
     * Holds the running total reported by the adapter. At zero, both the confirm button and the
     * counter are hidden.
     */
    private int selectedCount = 0;
    /**
     * Read from a boolean resource in restoreState; when false, the counter is never shown,
     * whatever the count.
     */
    private boolean showSelected;
    /**
     * When null, every track is loaded and the generic music title is shown. Otherwise only this
     * album's bucket is loaded.
     */
    private PlainAlbum selectedAlbum;
    private List<AudioItem2> audioList;
    /**
     * Stays 0 when no extras arrive. updateSelectionUi treats 0 as having no maximum.
     */
    private int limit;


    @Override
    public void parseExtras(Bundle extras) {
        // Without extras, selectedAlbum stays null and limit keeps its default of 0.
        if (extras != null) {
            this.selectedAlbum = extras.getParcelable("photoAudio");
            limit = extras.getInt("limit", 1);
            // Only negative values are changed: a limit of -3 becomes 1, while 0 passes through
            // unchanged.
            if (limit < 0) {
                limit = 1;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_audio_select;
    }

    @Override
    public void onPermissionDenied() {
        // On denial only the progress bar and the list are hidden; the error text keeps whatever
        // visibility it had.
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView() {
        errorView = findViewById(R.id.tv_error);
        progressBar = findViewById(R.id.pb_progress);
        returnButton = findViewById(R.id.iv_return);
        titleView = findViewById(R.id.tv_title);
        selectedView = findViewById(R.id.tv_selected);
        confirmView = findViewById(R.id.tv_confirm);
        recyclerView = findViewById(R.id.recycle_audio_select);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 1, context.getResources().getColor(R.color.tMediaPickerDividerLine), false));
        // audioAdapter is created in restoreState, so that method must already have run for the
        // list to get an adapter here. The following line turns off change animations, so
        // rebinding a row when its selection toggles does not cross-fade.
        recyclerView.setAdapter(audioAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Sets the confirm button and counter to match the starting count of zero.
        updateSelectionUi();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        loader = new MediaManagerBuilder().setMediaType(MediaType.AUDIO).build();
        audioList = new ArrayList<>();
        // The adapter gets the limit as it stands when this line runs.
        audioAdapter = new AudioSelectAdapter(this, audioList, limit);
        showSelected = getResources().getBoolean(R.bool.tMediaPickerIsShowSelected);
        // The light-status-bar flag needs API 23. On those versions the window draws a white
        // status bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.home_mainly_white));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void initListeners() {
        if (selectedAlbum == null) {
            titleView.setText(R.string.text_music);
        } else {
            titleView.setText(selectedAlbum.getBucketName());
        }
    }

    @Override
    public void initData() {
        loader.setAudioCallbacks(this);
        audioAdapter.setOnItemSelectedListener(new AudioSelectAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int selectedNumber, AudioItem2 audio, int position) {
                // selectedNumber is the adapter's total, not a change, so it overwrites the count
                // instead of being added to it.
                selectedCount = selectedNumber;
                updateSelectionUi();
            }
        });
        returnButton.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        selectedView.setOnClickListener(this);
        // Unlike the album screens, this screen runs the permission check here rather than in
        // onStart.
        checkAndRequestPermissions();
    }

    @Override
    public void onPermissionGranted() {
        // With no album, refresh loads every track. With an album, only the tracks in the bucket
        // with that name are loaded.
        if (selectedAlbum == null) {
            loader.refresh();
        } else {
            loader.loadCurrentBucket(selectedAlbum.getBucketName());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.tv_confirm || id == R.id.tv_selected) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("audio", audioAdapter.getSelectedItems());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loader.clear();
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
        // The toolbar's home button behaves like the back button; any other menu item is reported
        // as not handled.
        if (item.getItemId() == android.R.id.home) {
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
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Example: with a count of 2, a limit of 5 and showSelected true, both views are visible and
     * the counter is filled from text_selected_limit with "2" and "5". With a count of 0, both
     * views are hidden.
     */
    private void updateSelectionUi() {
        if (selectedCount > 0) {
            confirmView.setVisibility(View.VISIBLE);
        } else {
            confirmView.setVisibility(View.INVISIBLE);
        }
        if (showSelected && selectedCount > 0) {
            selectedView.setVisibility(View.VISIBLE);
            // A limit of 0 uses the format that shows only the count, so a count of 3 is filled in
            // as "3" with no maximum.
            if (limit == 0) {
                selectedView.setText(getString(R.string.text_selected, selectedCount + ""));
            } else {
                selectedView.setText(getString(R.string.text_selected_limit, selectedCount + "", limit + ""));
            }
        } else {
            selectedView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAudioAlbumLoaded(List<PlainAlbum> audioAlbumInfoList, StorageType loaderStorageType) {
    }

    @Override
    public void onAudioInfoLoaded(List<AudioItem2> audioInfoList, StorageType loaderStorageType) {
        // Like the album screen, the field is stored before the finishing check, and the adapter
        // receives the list through replaceData.
        this.audioList = audioInfoList;
        if (!isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            audioAdapter.replaceData(audioList);
        }
    }
}
