/*
 * Callback that reports a selected flag together with the Uri it concerns.
 */
package com.melvovel.digital.media.android.tmediapicke.listener;

import android.net.Uri;

/**
 * Selection listener
 */
public interface MediaSelectListener {
    void onSelected(boolean selected, Uri uri);
}
