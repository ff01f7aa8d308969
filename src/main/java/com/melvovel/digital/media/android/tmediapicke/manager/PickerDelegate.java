/*
 * Declares a picker's lifecycle: onCreate with saved state, launch in a PickerMode under a request
 * code, and onActivityResult, which passes picked media to a MediaInfoCallback.
 */
package com.melvovel.digital.media.android.tmediapicke.manager;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melvovel.digital.media.android.tmediapicke.callbacks.MediaInfoCallback;

public interface PickerDelegate {

    enum PickerMode{
        PHOTO_ALL,
        PHOTO_ALBUM,
        VIDEO_ALL,
        VIDEO_ALBUM,
        AUDIO_ALL,
        AUDIO_ALBUM
    }

    void onCreate(Bundle saveInstanceState);
    void launch(@NonNull PickerMode type, int requestCode);
    void onActivityResult(int requestCode, int resultCode, Intent data, MediaInfoCallback listener);
}
