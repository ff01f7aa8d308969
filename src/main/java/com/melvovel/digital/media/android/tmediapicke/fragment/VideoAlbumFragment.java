/*
 * Shows video albums in a vertical list and opens a video picker for the tapped album. initManager
 * builds a MediaManager for video albums and an empty list that initViews hands to the adapter.
 * setupListeners registers this fragment as the loader's video callback and starts a load with
 * refresh. The loader's onLoading, onVideoAlbumsLoaded and onError calls toggle the progress bar,
 * the list and the error text. onDestroy clears the loader.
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
import com.melvovel.digital.media.android.tmediapicke.activities.VideoSelectActivity;
import com.melvovel.digital.media.android.tmediapicke.adapter.VideoAlbumAdapter;
import com.melvovel.digital.media.android.tmediapicke.base.BaseFragment;
import com.melvovel.digital.media.android.tmediapicke.callbacks.VideoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManager;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManagerBuilder;
import com.melvovel.digital.media.android.tmediapicke.models.VideoAlbum;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;

import java.util.ArrayList;
import java.util.List;

public class VideoAlbumFragment extends BaseFragment implements VideoAlbumCallback,
        View.OnClickListener {

    private View toolbar;
    private TextView errorView;
    private RecyclerView recyclerView;
    private ImageView returnButton;
    private TextView titleView;
    private ProgressBar progressBar;

    private VideoAlbumAdapter adapter;

    private List<VideoAlbum> videoAlbums;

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
        adapter = new VideoAlbumAdapter(getActivity(), videoAlbums);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        // Unlike the audio and photo fragments, this one uses its own video album layout, which
        // must hold the same view ids.
        return R.layout.activity_video_album;
    }


    @Override
    public void setupListeners() {
        // Hides the layout's toolbar in this fragment.
        toolbar.setVisibility(View.GONE);
        // Registering before refresh means onLoading and the result are not missed even if the
        // loader reports at once.
        loader.setVideoCallbacks(this);
        returnButton.setOnClickListener(this);
        adapter.setOnItemClickListener((view, videoAlbum, position) -> startVideoSelect(view, videoAlbum, position));
        loader.refresh();
    }

    @Override
    public void initManager() {
        // VIDEO_ALBUM matches the video callbacks registered in setupListeners.
        loader = new MediaManagerBuilder()
                .setMediaType(MediaType.VIDEO_ALBUM)
                .build();
        videoAlbums = new ArrayList<>();
    }

    /**
     * Started from the activity, so the result for code 2001 reaches the activity's
     * onActivityResult. The album travels under the key "photoVideo".
     */
    private void startVideoSelect(View view, VideoAlbum videoAlbum, int position) {
        Intent intent = new Intent(requireActivity(), VideoSelectActivity.class);
        intent.putExtra("photoVideo", videoAlbum);
        // The host's "limit" extra is forwarded with 1 as default; with no host extras, no limit
        // is passed.
        if (requireActivity().getIntent().getExtras() != null) {
            intent.putExtra("limit", requireActivity().getIntent().getExtras().getInt("limit", 1));
        }
        requireActivity().startActivityForResult(intent, 2001);
    }

    @Override
    public void parseArguments(Bundle args) {

    }

    @Override
    public void onClick(View v) {
        // The return button closes the whole host activity.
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
    public void onVideosLoaded(List<VideoItem2> videos, StorageType storageType) {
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
    public void onVideoAlbumsLoaded(List<VideoAlbum> videoAlbums, StorageType loaderStorageType) {
        // Keeps the new list and touches views only while the host activity is not finishing.
        // requireActivity throws when the fragment is detached, so results must arrive while it is
        // attached.
        this.videoAlbums = videoAlbums;
        if (!requireActivity().isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            adapter.replaceData(this.videoAlbums);
        }
    }

    @Override
    public void onLoading() {
        // Hides the list while loading; onVideoAlbumsLoaded shows it again.
        if (!requireActivity().isFinishing()) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }
}
