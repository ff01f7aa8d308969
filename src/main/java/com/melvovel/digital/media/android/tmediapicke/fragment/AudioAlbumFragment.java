/*
 * Shows audio albums in a vertical list and opens an audio picker for the tapped album.
 * BaseFragment drives setup: initManager builds a MediaManager for audio albums and an empty list,
 * and initViews binds views and an adapter on that list. setupListeners then registers this
 * fragment as the loader's callback and calls refresh. The loader reports through onLoading,
 * onAudioAlbumLoaded or onError, which switch between the progress bar, the list and the error
 * text. onDestroy clears the loader.
 */
package com.melvovel.digital.media.android.tmediapicke.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovel.digital.media.android.tmediapicke.R;
import com.melvovel.digital.media.android.tmediapicke.activities.AudioSelectActivity;
import com.melvovel.digital.media.android.tmediapicke.adapter.AudioAlbumAdapter;
import com.melvovel.digital.media.android.tmediapicke.base.BaseFragment;
import com.melvovel.digital.media.android.tmediapicke.callbacks.AudioAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManager;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManagerBuilder;
import com.melvovel.digital.media.android.tmediapicke.models.AudioItem2;
import com.melvovel.digital.media.android.tmediapicke.models.PlainAlbum;

import java.util.ArrayList;
import java.util.List;

public class AudioAlbumFragment extends BaseFragment implements View.OnClickListener,
        AudioAlbumCallback {

    private View toolbar;
    private TextView errorView;
    private RecyclerView recyclerView;
    private ImageView returnButton;
    private TextView titleView;
    private ProgressBar progressBar;

    private AudioAlbumAdapter adapter;

    private List<PlainAlbum> audioAlbums;

    /**
     * Built in initManager and cleared in onDestroy; setupListeners registers callbacks on it, so
     * it relies on initManager having run first.
     */
    private MediaManager loader;

    @Override
    public void initViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        errorView = view.findViewById(R.id.tv_error);
        // The error text starts hidden and only onError shows it.
        errorView.setVisibility(View.INVISIBLE);
        recyclerView = view.findViewById(R.id.recycle_album_select);
        returnButton = view.findViewById(R.id.iv_return);
        titleView = view.findViewById(R.id.tv_title);
        progressBar = view.findViewById(R.id.pb_progress);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter starts on the empty list from initManager; loaded albums arrive through
        // replaceData.
        adapter = new AudioAlbumAdapter(getActivity(), audioAlbums);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        // Uses the photo album layout; initViews relies on it containing the ids looked up there.
        return R.layout.activity_photo_album;
    }

    @Override
    public void onAudioAlbumLoaded(List<PlainAlbum> audioAlbums, StorageType loaderStorageType) {
        this.audioAlbums = audioAlbums;
        if (!requireActivity().isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            adapter.replaceData(this.audioAlbums);
        }
    }

    @Override
    public void setupListeners() {
        // Hides the layout's toolbar in this fragment.
        toolbar.setVisibility(View.GONE);
        // Registering before refresh means onLoading and the result are not missed even if the
        // loader reports at once.
        loader.setAudioCallbacks(this);
        returnButton.setOnClickListener(this);
        adapter.setOnItemClickListener((view, photoAlbum, position) -> startAudioSelect(view, photoAlbum, position));
        loader.refresh();
    }

    @Override
    public void initManager() {
        // AUDIO_ALBUM matches the audio callbacks registered in setupListeners.
        loader = new MediaManagerBuilder()
                .setMediaType(MediaType.AUDIO_ALBUM)
                .build();
        audioAlbums = new ArrayList<>();
    }

    /**
     * Started from the activity, so the result for code 2002 goes to the activity's
     * onActivityResult, not this fragment's. The code differs from the photo (2000) and video
     * (2001) fragments.
     */
    private void startAudioSelect(View view, PlainAlbum audioAlbum, int position) {
        Intent intent = new Intent(requireActivity(), AudioSelectActivity.class);
        intent.putExtra("photoAudio", audioAlbum);
        // The host's "limit" extra is forwarded with 1 as default; if the host intent has no
        // extras at all, no limit is passed.
        if (requireActivity().getIntent().getExtras() != null) {
            intent.putExtra("limit", requireActivity().getIntent().getExtras().getInt("limit", 1));
        }
        requireActivity().startActivityForResult(intent, 2002);
    }

    @Override
    public void parseArguments(Bundle args) {

    }

    @Override
    public void onClick(View v) {
        // The return button closes the whole host activity, not just this fragment.
        if (v.getId() == R.id.iv_return) {
            requireActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loader built in initManager.
        loader.clear();
    }

    @Override
    public void onAudioInfoLoaded(List<AudioItem2> audios, StorageType storageType) {
    }


    @Override
    public void onError(Throwable e) {
        // Hides the progress bar and shows the error text; the list stays invisible as onLoading
        // left it.
        if (!requireActivity().isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoading() {
        // Hides the list while loading; onAudioAlbumLoaded shows it again.
        if (!requireActivity().isFinishing()) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }
}
