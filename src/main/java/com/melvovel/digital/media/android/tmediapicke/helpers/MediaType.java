/*
 * Six media kinds: photo, video and audio, each either as single items or as albums.
 */
package com.melvovel.digital.media.android.tmediapicke.helpers;

public enum MediaType {
    PHOTO, PHOTO_ALBUM, VIDEO, VIDEO_ALBUM, AUDIO, AUDIO_ALBUM
}
