/*
 * Opens one of six picker screens for a host activity and turns the screen's result into a
 * callback. launch chooses the screen class and a request code from the PickerMode, adds the
 * selection limit as the "limit" extra, and starts the screen with startActivityForResult on the
 * stored activity. The host must pass its own onActivityResult on to this class. This class
 * matches the request code and hands the parcelled list under "photo", "video" or "audio" to the
 * MediaInfoCallback.
 */
package com.melvovel.digital.media.android.tmediapicke.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melvovel.digital.media.android.tmediapicke.activities.AudioAlbumActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.AudioSelectActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.PhotoAlbumActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.PhotoSelectActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.VideoAlbumActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.VideoSelectActivity;
import com.melvovel.digital.media.android.tmediapicke.callbacks.MediaInfoCallback;
import com.melvovel.digital.media.android.tmediapicke.models.AudioItem2;
import com.melvovel.digital.media.android.tmediapicke.models.ImageItem2;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;

public class ActivityMediaPicker implements PickerDelegate {

    /**
     * The activity that starts the pickers and receives their results; only the constructor sets
     * it.
     */
    private Activity hostActivity;

    public ActivityMediaPicker(Activity currentActivity) {
        this.hostActivity = currentActivity;
    }

    /**
     * Reads nothing from savedInstanceState; the host reference is the only state kept.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * Runs the callback only when the result is RESULT_OK, data is non-null and the request code
     * is 2000, 2001 or 2002. Any other combination, a cancelled pick included, is dropped without
     * a call. The list comes from getParcelableArrayListExtra, which yields null if the expected
     * key is absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, @NonNull MediaInfoCallback callback) {

        // request codes: 2000 photo, 2001 video, 2002 audio
        if (2000 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            callback.onPhotosLoaded(data.<ImageItem2>getParcelableArrayListExtra("photo"));
        } else if (2001 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            callback.onVideosLoaded(data.<VideoItem2>getParcelableArrayListExtra("video"));
        } else if (2002 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            callback.onAudiosLoaded(data.<AudioItem2>getParcelableArrayListExtra("audio"));
        }

    }

    @Override
    public void launch(@NonNull PickerMode pageType, int selectLimit) {
        // Stay null and 0 for any mode not matched below; in that case nothing is started.
        Intent intent = null;
        int requestCode = 0;
        switch (pageType) {
            case PHOTO_ALL: {
                intent = new Intent(hostActivity, PhotoSelectActivity.class);
                requestCode = 2000;
            }
            break;
            case VIDEO_ALL: {
                intent = new Intent(hostActivity, VideoSelectActivity.class);
                requestCode = 2001;
            }
            break;
            case AUDIO_ALL: {
                intent = new Intent(hostActivity, AudioSelectActivity.class);
                requestCode = 2002;
            }
            break;
            // The album screens reuse the request codes of the matching select screens, so
            // onActivityResult routes a result by media kind only.
            case PHOTO_ALBUM: {
                intent = new Intent(hostActivity, PhotoAlbumActivity.class);
                requestCode = 2000;
            }
            break;
            case VIDEO_ALBUM: {
                intent = new Intent(hostActivity, VideoAlbumActivity.class);
                requestCode = 2001;
            }
            break;
            case AUDIO_ALBUM: {
                intent = new Intent(hostActivity, AudioAlbumActivity.class);
                requestCode = 2002;
            }
            break;
        }

        if (null != intent) {
            // For example, launch(VIDEO_ALBUM, 9) starts VideoAlbumActivity with limit 9 under
            // request code 2001, and its result reaches onVideosLoaded.
            intent.putExtra("limit", selectLimit);
            hostActivity.startActivityForResult(intent, requestCode);
        }
    }

}
