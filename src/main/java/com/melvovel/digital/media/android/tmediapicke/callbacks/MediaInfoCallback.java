/*
 * Receives loaded lists of photos, videos and audio items, one method per media type. It carries
 * no storage type and no loading or error events.
 */
package com.melvovel.digital.media.android.tmediapicke.callbacks;

import com.melvovel.digital.media.android.tmediapicke.models.AudioItem2;
import com.melvovel.digital.media.android.tmediapicke.models.ImageItem2;
import com.melvovel.digital.media.android.tmediapicke.models.VideoItem2;

import java.util.List;

public interface MediaInfoCallback{
    void onPhotosLoaded(List<ImageItem2> photos);

    void onVideosLoaded(List<VideoItem2> photos);

    void onAudiosLoaded(List<AudioItem2> photos);
}
