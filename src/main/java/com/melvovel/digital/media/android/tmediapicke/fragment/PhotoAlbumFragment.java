/*
 * Shows photo albums in a vertical list and opens a photo picker for the tapped album. initManager
 * builds a MediaManager for photo albums and an empty list, and initViews puts an adapter on that
 * list. setupListeners then registers this fragment as the loader's photo callback and calls
 * refresh. The loader's onLoading, onPhotoAlbumsLoaded and onError calls switch between the
 * progress bar, the list and the error text. The loader is cleared in onDestroy.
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
import com.melvovel.digital.media.android.tmediapicke.activities.PhotoSelectActivity;
import com.melvovel.digital.media.android.tmediapicke.adapter.PhotoAlbumAdapter;
import com.melvovel.digital.media.android.tmediapicke.base.BaseFragment;
import com.melvovel.digital.media.android.tmediapicke.callbacks.PhotoAlbumCallback;
import com.melvovel.digital.media.android.tmediapicke.helpers.MediaType;
import com.melvovel.digital.media.android.tmediapicke.helpers.StorageType;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManager;
import com.melvovel.digital.media.android.tmediapicke.manager.MediaManagerBuilder;
import com.melvovel.digital.media.android.tmediapicke.models.ImageAlbum;
import com.melvovel.digital.media.android.tmediapicke.models.ImageItem2;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumFragment extends BaseFragment implements PhotoAlbumCallback,
        View.OnClickListener {

    private final String TAG = getClass().getSimpleName();

    private View toolbar;
    private TextView errorView;
    private RecyclerView recyclerView;
    private ImageView returnButton;
    private TextView titleView;
    private ProgressBar progressBar;

    private PhotoAlbumAdapter adapter;

    private List<ImageAlbum> photoAlbums;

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
        adapter = new PhotoAlbumAdapter(getActivity(), photoAlbums);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_album;
    }

    @Override
    public void onPhotoAlbumsLoaded(List<ImageAlbum> photoAlbums, StorageType loaderStorageType) {
        this.photoAlbums = photoAlbums;
        if (!requireActivity().isFinishing()) {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            adapter.replaceData(this.photoAlbums);
        }
    }

    @Override
    public void setupListeners() {
        // Hides the layout's toolbar in this fragment.
        toolbar.setVisibility(View.GONE);
        // Registering before refresh means onLoading and the result are not missed even if the
        // loader reports at once.
        loader.setPhotoCallbacks(this);
        returnButton.setOnClickListener(this);
        adapter.setOnItemClickListener((view, photoAlbum, position) -> startPhotoSelect(view, photoAlbum, position));
        loader.refresh();
    }

    @Override
    public void initManager() {
        // PHOTO_ALBUM matches the photo callbacks registered in setupListeners.
        loader = new MediaManagerBuilder()
                .setMediaType(MediaType.PHOTO_ALBUM)
                .build();
        photoAlbums = new ArrayList<>();
    }

    /**
     * Started from the activity, so the result for code 2000 reaches the activity's
     * onActivityResult. The album travels under the key "photoAlbum".
     */
    private void startPhotoSelect(View view, ImageAlbum photoAlbum, int position) {
        Intent intent = new Intent(requireActivity(), PhotoSelectActivity.class);
        intent.putExtra("photoAlbum", photoAlbum);
        // The host's "limit" extra is forwarded with 1 as default; with no host extras, no limit
        // is passed.
        if (requireActivity().getIntent().getExtras() != null) {
            intent.putExtra("limit", requireActivity().getIntent().getExtras().getInt("limit", 1));
        }
        requireActivity().startActivityForResult(intent, 2000);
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
    public void onPhotosLoaded(List<ImageItem2> photos, StorageType loaderStorageType) {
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
        // Hides the list while loading; onPhotoAlbumsLoaded shows it again.
        if (!requireActivity().isFinishing()) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }
}
