/*
 * Exercises the media picker's album, selection and mixed screens against rows that saveMedia puts
 * into Robolectric's MediaStore. Each test starts a screen, either directly or through the picker
 * host. It reads the list with rows, then taps an album with open to capture the selection intent
 * that the album starts for a result. pick builds that selection screen from the intent, taps
 * items, confirms and returns the result intent. receiveResult then hands that intent back, so the
 * album or mixed screen ends with it as its own result. Two tests run with storage permission
 * denied to check the settings prompt and the empty list.
 */
package com.evterio.zhaoqing.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evterio.zhaoqing.AppTest;
import com.evterio.zhaoqing.R;
import com.google.android.material.tabs.TabLayout;
import com.melvovel.digital.media.android.tmediapicke.activities.AudioAlbumActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.AudioSelectActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.MediaSelectActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.PhotoAlbumActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.PhotoSelectActivity;
import com.melvovel.digital.media.android.tmediapicke.activities.TMediaPickerActivity;
import com.melvovel.digital.media.android.tmediapicke.manager.PickerDelegate.PickerMode;
import com.melvovel.digital.media.android.tmediapicke.models.MediaItem;
import com.melvovel.digital.media.android.tmediapicke.provider.MediaChangeNotifier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The media picker's photo, audio and mixed screens, started as their host starts them, over rows
 * the test saves into Robolectric's MediaStore (each row's file is written, so it exists).
 */
public class PickerTest extends AppTest {

    /**
     * Runs before each test. It registers MediaChangeNotifier under the authority the screens use
     * and grants storage permission, so album screens can query at once. The permission tests
     * revoke it again themselves.
     */
    @Before
    public void hostGivesStorage() {
        // The system creates the manifest's providers at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(MediaChangeNotifier.class, "com.evterio.zhaoqing.mediachangenotifier");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits until the list shows {@code count} rows and returns the text of view {@code id} in each. */
    private static List<String> rows(RecyclerView list, int count, int id) {
        // Waits for both the item count and the laid-out child count, because the loop below
        // reaches rows only through getChildAt.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Reads children by index, so the list is in on-screen order. Callers that don't
            // depend on order use contains or indexOf.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the row whose view {@code id} shows {@code text}; returns what it started for a result. */
    private static ShadowActivity.IntentForResult open(Activity from, RecyclerView list, int id, String text) {
        // Clicks every row whose label matches, not only the first one; with distinct album names
        // that is a single click. If no row matches, nothing is clicked and the return value is
        // whatever start the shadow still has pending.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(id)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Starts the selection screen from its intent, taps the given rows, confirms; returns its result. */
    private static Intent pick(ShadowActivity.IntentForResult started, Class<? extends Activity> screen, int listId, int rows, int... taps) {
        // Fails early if the album screen launched a different selection screen than the one
        // expected.
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(screen, started.intent).setup().get();
        RecyclerView list = select.findViewById(listId);
        // Audio rows are read by their title view and photo rows by their selection view, so the
        // id passed to rows depends on the screen.
        rows(list, rows, screen == AudioSelectActivity.class ? R.id.tv_title : R.id.tv_select);
        for (int tap : taps) {
            list.getChildAt(tap).performClick();
            waitFor(() -> true);
        }
        // Confirming must set RESULT_OK and finish the screen. The result intent is returned so
        // the caller can check it or pass it back.
        select.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
        return shadowOf(select).getResultIntent();
    }

    /**
     * Renders each item as parentFolder/displayName after asserting that its file exists on disk.
     * A result pointing at a missing file therefore fails here, not in the pattern match.
     */
    private static String names(List<? extends MediaItem> items) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) {
            assertTrue(new File(item.getData()).isFile());
            names.add(new File(item.getData()).getParentFile().getName() + "/" + item.getDisplayName());
        }
        return names.toString();
    }

    @Test
    public void photoAlbumsListImageFoldersAndReturnThePhotosPickedInOne() throws IOException {
        saveMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "a.jpg");
        saveMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "b.jpg");
        saveMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Shots", "c.png");
        TMediaPickerActivity host = Robolectric.buildActivity(TMediaPickerActivity.class).setup().get();
        // The limit of 2 given to launch reappears as the limit extra on the selection intent, as
        // checked below.
        host.getHelper().launch(PickerMode.PHOTO_ALBUM, 2);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The photo flow starts both its album and its selection screen with request code 2000;
        // the audio flow below uses 2002.
        assertEquals(2000, started.requestCode);
        PhotoAlbumActivity albums = Robolectric.buildActivity(PhotoAlbumActivity.class, started.intent).setup().get();
        RecyclerView list = albums.findViewById(R.id.recycle_album_select);
        // Albums come in no fixed order, hence contains and indexOf. The DCIM row counts the two
        // files saved under DCIM/Camera.
        List<String> names = rows(list, 2, R.id.tv_album_name);
        assertTrue(names.toString(), names.contains("DCIM") && names.contains("Pictures"));
        assertEquals("2", ((TextView) list.getChildAt(names.indexOf("DCIM")).findViewById(R.id.tv_album_count)).getText());

        ShadowActivity.IntentForResult select = open(albums, list, R.id.tv_album_name, "DCIM");
        assertEquals(2000, select.requestCode);
        assertEquals(2, select.intent.getIntExtra("limit", 0));
        Intent result = pick(select, PhotoSelectActivity.class, R.id.recycle_image_select, 2, 0, 1);
        // Display names differ from the names saved: each is the base name a or b, one or more
        // dashes, then digits. The two picks may come back in either order.
        assertTrue(names(result.getParcelableArrayListExtra("photo")).matches("\\[Camera/[ab]-+\\d+\\.jpg, Camera/[ab]-+\\d+\\.jpg]"));

        // Feeding the selection result back to the album screen makes it finish with that same
        // intent as its own result.
        shadowOf(albums).receiveResult(select.intent, Activity.RESULT_OK, result);
        assertTrue(albums.isFinishing());
        assertEquals(result, shadowOf(albums).getResultIntent());
    }

    @Test
    public void audioAlbumsGroupSongsByFolderAndKeepToTheLimit() throws IOException {
        saveMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/Rock", "one.mp3");
        saveMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/Rock", "two.mp3");
        saveMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/Jazz", "three.mp3");
        // Started directly with a limit of one, without going through the picker host.
        AudioAlbumActivity albums = Robolectric.buildActivity(AudioAlbumActivity.class, new Intent().putExtra("limit", 1)).setup().get();
        RecyclerView list = albums.findViewById(R.id.recycle_album_select);
        List<String> names = rows(list, 2, R.id.tv_album_name);
        assertTrue(names.toString(), names.contains("Rock") && names.contains("Jazz"));

        ShadowActivity.IntentForResult select = open(albums, list, R.id.tv_album_name, "Rock");
        assertEquals(2002, select.requestCode);
        // the second tap is past the limit of one and is ignored
        Intent result = pick(select, AudioSelectActivity.class, R.id.recycle_audio_select, 2, 0, 1);
        // Only one of the two Rock songs comes back, so the second tap added nothing.
        assertTrue(names(result.getParcelableArrayListExtra("audio")).matches("\\[Rock/(one|two)-+\\d+\\.mp3]"));
    }

    @Test
    public void mediaSelectTurnsAPickFromItsPhotoTabIntoMediaItems() throws IOException {
        saveMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Shots", "c.png");
        // A limit of 3 with one image on disk. The photo tab's page holds an album list with the
        // same view id as the photo album screen.
        MediaSelectActivity media = Robolectric.buildActivity(MediaSelectActivity.class, new Intent().putExtra("limit", 3)).setup().get();
        TabLayout tabs = media.findViewById(R.id.media_select_tablayout);
        assertEquals("图片 视频 音频", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        View photoTab = ((ViewPager) media.findViewById(R.id.media_select_viewpager)).getChildAt(0);
        RecyclerView list = photoTab.findViewById(R.id.recycle_album_select);
        rows(list, 1, R.id.tv_album_name);

        ShadowActivity.IntentForResult select = open(media, list, R.id.tv_album_name, "Pictures");
        assertEquals(2000, select.requestCode);
        Intent result = pick(select, PhotoSelectActivity.class, R.id.recycle_image_select, 1, 0);
        shadowOf(media).receiveResult(select.intent, Activity.RESULT_OK, result);
        assertTrue(media.isFinishing());
        // The mixed screen returns a list of its own item type. The test reads it back through a
        // Parcel, so the fields are checked in the order they are written.
        ArrayList<Parcelable> items = shadowOf(media).getResultIntent().getParcelableArrayListExtra(MediaSelectActivity.EXTRA_MEDIA_DATA);
        Parcel parcel = Parcel.obtain();
        items.get(0).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The first two strings written are both the file path and the third is the type. These
        // asserts depend on that write order.
        String path = parcel.readString();
        assertTrue(path, path.endsWith(".png") && new File(path).isFile());
        assertEquals(path, parcel.readString());
        assertEquals(MediaSelectActivity.TYPE_IMAGE, parcel.readString());
    }

    @Test
    public void songsWaitForTheStoragePermissionAndARefusalPointsToTheSettings() throws IOException {
        // With storage denied, the screen requests permission at setup. The test answers that
        // request itself, using the recorded request code.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        saveMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/Jazz", "three.mp3");
        AudioSelectActivity select = Robolectric.buildActivity(AudioSelectActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(select).getLastRequestedPermission();
        // A denial shows a snackbar whose action starts the app details page in the system
        // settings.
        select.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> select.findViewById(R.id.snackbar_action) != null);
        assertEquals("没有存储权限，请到设置中打开", ((TextView) select.findViewById(R.id.snackbar_text)).getText().toString());
        select.findViewById(R.id.snackbar_action).performClick();
        Intent settings = shadowOf(select).getNextStartedActivity();
        // Action and data are compared as one string: the details-settings action followed by the
        // package URI for com.evterio.zhaoqing.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:com.evterio.zhaoqing", settings.getAction() + " " + settings.getData());

        // Granting the permission and answering the same request code again loads the song. Its
        // title starts with the base name and a dash, like the display names above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        select.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(rows(select.findViewById(R.id.recycle_audio_select), 1, R.id.tv_title).get(0).startsWith("three-"));
    }

    @Test
    public void aCancelledPermissionRequestCountsAsARefusal() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        saveMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/Jazz", "three.mp3");
        AudioSelectActivity select = Robolectric.buildActivity(AudioSelectActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(select).getLastRequestedPermission();
        // An empty grant array, which is what an interrupted request delivers, is treated like a
        // denial. The same snackbar appears, the progress bar is INVISIBLE and no rows are loaded.
        select.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[0]);
        waitFor(() -> select.findViewById(R.id.snackbar_action) != null);
        assertEquals("没有存储权限，请到设置中打开", ((TextView) select.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(View.INVISIBLE, select.findViewById(R.id.pb_progress).getVisibility());
        assertEquals(0, ((RecyclerView) select.findViewById(R.id.recycle_audio_select)).getAdapter().getItemCount());
    }
}
