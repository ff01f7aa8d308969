package com.melvovel.digital.media.android.tmediapicke.provider;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Declared in the manifest, so the system creates it at process start: it holds the context the
 * media managers are built with, and tells its listeners when a storage volume goes away
 * (release) or comes back or has been scanned (reload). It serves no data.
 */
public class MediaChangeNotifier extends ContentProvider {

    private static MediaChangeNotifier instance;

    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static MediaChangeNotifier getInstance() {
        return instance;
    }

    @Override
    public boolean onCreate() {
        instance = this;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addDataScheme("file");
        getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean gone = Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())
                        || Intent.ACTION_MEDIA_EJECT.equals(intent.getAction());
                for (ChangeListener listener : listeners) {
                    if (gone) {
                        listener.release();
                    } else {
                        listener.reload();
                    }
                }
            }
        }, filter);
        return true;
    }

    public void addListener(ChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }

    /**
     * Told when the media a manager lists can no longer be read (release) or may have changed
     * (reload).
     */
    public interface ChangeListener {
        void release();

        void reload();
    }
}
