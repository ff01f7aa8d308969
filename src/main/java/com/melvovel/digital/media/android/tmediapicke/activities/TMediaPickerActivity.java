/*
 * Forwards this activity's creation and activity results to a PickerDelegate. The delegate is made
 * lazily by PickerDelegateFactory around an ActivityMediaPicker for this activity. It gets this
 * activity back as the MediaInfoCallback, but the three loaded-media callbacks here do nothing
 * with the lists.
 */
package com.melvovel.digital.media.android.tmediapicke.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvovel.digital.media.android.tmediapicke.callbacks.MediaInfoCallback;
import com.melvovel.digital.media.android.tmediapicke.manager.ActivityMediaPicker;
import com.melvovel.digital.media.android.tmediapicke.manager.PickerDelegate;
import com.melvovel.digital.media.android.tmediapicke.manager.PickerDelegateFactory;
import com.melvovel.digital.media.android.tmediapicke.models.AudioItem2;
import com.melvovel.digital.media.android.tmediapicke.models.ImageItem2;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;

import java.util.List;

public class TMediaPickerActivity extends AppCompatActivity implements MediaInfoCallback {
    private PickerDelegate helper;

    /**
     * Created on first use and reused afterwards; the factory result is cast to PickerDelegate.
     */
    public PickerDelegate getHelper() {
        if (helper == null) {
            helper = (PickerDelegate) PickerDelegateFactory.create(new ActivityMediaPicker(this));
        }
        return helper;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes this activity along as the callback that receives the picked media.
        getHelper().onActivityResult(
                requestCode, resultCode, data, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The delegate sees the saved state before super.onCreate runs.
        getHelper().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPhotosLoaded(List<ImageItem2> photoInfoList) {


    }

    @Override
    public void onVideosLoaded(List<VideoItem2> videoInfoList) {

    }

    @Override
    public void onAudiosLoaded(List<AudioItem2> audioInfoList) {

    }

}
