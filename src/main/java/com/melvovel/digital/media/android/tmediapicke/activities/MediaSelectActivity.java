/*
 * Hosts the photo, video and audio album pages as tabs and turns whatever the user picks into one
 * combined result. initView creates the three fragments, wraps them in MediaPagerAdapter and links
 * the ViewPager to the TabLayout. Picks arrive in onActivityResult, where request codes 2000, 2001
 * and 2002 choose the photo, video or audio extra. Each item is copied into a MediaItem2 tagged
 * with a type constant. The list is then returned under EXTRA_MEDIA_DATA, and the activity
 * finishes.
 */
package com.melvovel.digital.media.android.tmediapicke.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melvovel.digital.media.android.tmediapicke.R;
import com.melvovel.digital.media.android.tmediapicke.adapter.MediaPagerAdapter;
import com.melvovel.digital.media.android.tmediapicke.base.BaseActivity;
import com.melvovel.digital.media.android.tmediapicke.fragment.AudioAlbumFragment;
import com.melvovel.digital.media.android.tmediapicke.fragment.PhotoAlbumFragment;
import com.melvovel.digital.media.android.tmediapicke.fragment.VideoAlbumFragment;
import com.melvovel.digital.media.android.tmediapicke.models.AudioItem2;
import com.melvovel.digital.media.android.tmediapicke.models.ImageItem2;
import com.melvovel.digital.media.android.tmediapicke.models.MediaItem2;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MediaSelectActivity extends BaseActivity {

    /**
     * The key under which onActivityResult returns the list of converted MediaItem2 objects.
     */
    public static final String EXTRA_MEDIA_DATA = "media_data";
    public static final int DEFAULT_LIMIT = 10;

    //type
    public static final String TYPE_IMAGE = "image";
    /**
     * These values, together with TYPE_IMAGE above, are written into each MediaItem2 to show which
     * kind of pick it came from.
     */
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_AUDIO = "audio";

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    private Toolbar toolbar;
    private TextView titleView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private MediaPagerAdapter pagerAdapter;
    /**
     * Filled once in initView; the order of the list sets the tab order: photo, video, audio.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void parseExtras(Bundle extras) {
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_media_select;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.media_select_toolbar);
        titleView = findViewById(R.id.media_select_title);
        tabLayout = findViewById(R.id.media_select_tablayout);
        viewPager = findViewById(R.id.media_select_viewpager);
        // With three pages, a limit of 3 is more than the two neighbours any page can have, so
        // every page stays alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);

        fragments.add(new PhotoAlbumFragment());
        fragments.add(new VideoAlbumFragment());
        fragments.add(new AudioAlbumFragment());
        pagerAdapter = new MediaPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The tabs take their labels from the page titles of the pager adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void initListeners() {
        setSupportActionBar(toolbar);
        // Without a support action bar, the back arrow is not wired up, but the title text is
        // still set below.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Tapping the navigation arrow finishes the activity through onBackClick.
            toolbar.setNavigationOnClickListener(MediaSelectActivity.this::onBackClick);
        }
        titleView.setText("选择文件");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult-->requestCode=" + requestCode + " resultCode=" + resultCode);
        // Cancelled or failed results leave this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<MediaItem2> mediaData = new ArrayList<>();
        // Photos are read from "photo" and keep their thumbnail path but get no duration.
        if (requestCode == 2000) {
            if (data != null) {
                ArrayList<ImageItem2> photos = data.getParcelableArrayListExtra("photo");
                if (photos != null) {
                    for (ImageItem2 imageItem : photos) {
                        MediaItem2 mediaItem = new MediaItem2();
                        mediaItem.setData(imageItem.getData());
                        mediaItem.setThumbnailPath(imageItem.getThumbnailsData());
                        mediaItem.setType(TYPE_IMAGE);
                        mediaData.add(mediaItem);
                    }
                }
            }
        } else if (requestCode == 2001) {
            if (data != null) {
                // Videos come from the "video" extra. The cast to int after dividing by 1000 drops
                // the fraction, so 90500 ms is stored as 90.
                ArrayList<VideoItem2> videos = data.getParcelableArrayListExtra("video");
                if (videos != null) {
                    for (VideoItem2 videoItem : videos) {
                        MediaItem2 mediaItem = new MediaItem2();
                        mediaItem.setData(videoItem.getData());
                        mediaItem.setThumbnailPath(videoItem.getThumbnailsData());
                        // duration in milliseconds, stored in seconds
                        mediaItem.setDuration((int) (videoItem.getDuration() / 1000));
                        mediaItem.setType(TYPE_VIDEO);
                        mediaData.add(mediaItem);
                    }
                }
            }
        } else if (requestCode == 2002) {
            if (data != null) {
                // Audio is read from "audio", the key AudioSelectActivity writes.
                ArrayList<AudioItem2> audios = data.getParcelableArrayListExtra("audio");
                if (audios != null) {
                    for (AudioItem2 audioItem : audios) {
                        MediaItem2 mediaItem = new MediaItem2();
                        mediaItem.setData(audioItem.getData());
                        // Audio items carry no thumbnail, so the path is set to null explicitly.
                        mediaItem.setThumbnailPath(null);
                        // Integer division truncates: 2999 ms becomes 2 seconds, and anything
                        // under 1000 ms becomes 0.
                        mediaItem.setDuration((int) (audioItem.getDuration() / 1000));
                        mediaItem.setType(TYPE_AUDIO);
                        mediaData.add(mediaItem);
                    }
                }
            }
        }
        // An OK result with null data, a missing list or any other request code still closes the
        // screen with an empty list.
        Intent result = new Intent();
        // The cast holds because mediaData was created as an ArrayList.
        result.putParcelableArrayListExtra(EXTRA_MEDIA_DATA, (ArrayList<? extends Parcelable>) mediaData);
        setResult(RESULT_OK, result);
        finish();
    }


}
