/*
 * Progress and failure events shared by the album load callbacks.
 */
package com.melvovel.digital.media.android.tmediapicke.callbacks;

public interface LoadCallback {

    void onLoading();

    void onError(Throwable e);
}
