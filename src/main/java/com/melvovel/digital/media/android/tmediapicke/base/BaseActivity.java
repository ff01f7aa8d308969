/*
 * Gives activities a fixed start-up order and a storage-permission flow. onCreate reads the intent
 * extras and checks and sets the layout. It then calls restoreState, initView, initListeners and
 * initData in that order, so later hooks can rely on what earlier ones built.
 * checkAndRequestPermissions either calls onPermissionGranted at once or asks the system. The
 * answer reaches onRequestPermissionsResult, which calls onPermissionGranted. On any denial it
 * calls onPermissionDenied instead, then shows a Snackbar that asks again or opens the app's
 * settings page.
 */
package com.melvovel.digital.media.android.tmediapicke.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melvovel.digital.media.android.tmediapicke.R;
import com.google.android.material.snackbar.Snackbar;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; null until then.
     */
    public Context context = null;

    /**
     * Default permission set; subclasses can return another one from getPermissions.
     */
    private final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Bundle bundle = getIntent().getExtras();
        // parseExtras runs before setContentView, so it must not touch views, and it is skipped
        // when the intent carries no extras.
        if (bundle != null) {
            parseExtras(bundle);
        }

        // A zero id is rejected before setContentView; getLayoutResId is called twice, so it
        // should return the same value each time.
        if (getLayoutResId() == 0) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        setContentView(getLayoutResId());

        // savedInstanceState is null on a first launch and is passed on unchanged.
        restoreState(savedInstanceState);

        initView();

        initListeners();

        initData();
    }

    public abstract void parseExtras(Bundle extras);

    public abstract int getLayoutResId();

    public abstract void restoreState(Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initListeners();

    public abstract void initData();

    /**
     * Once any permission is found ungranted, the whole getPermissions set is requested with code
     * 1000, not just the missing ones. When all are granted, onPermissionGranted runs
     * synchronously.
     */
    public void checkAndRequestPermissions() {
        for (String permission : getPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, getPermissions(), 1000);
                return;
            }
        }
        onPermissionGranted();
    }

    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }

    public String[] getPermissions() {
        return permissions;
    }

    public String getPermissionInfoMessage() {
        return getString(R.string.permission_info);
    }

    public String getPermissionForceMessage() {
        return getString(R.string.permission_force);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was cancelled, so nothing was granted: a denial.
        if (grantResults.length == 0) {
            handlePermissionDenied();
            return;
        }
        // A single denied entry makes the whole request count as denied.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                handlePermissionDenied();
                return;
            }
        }
        onPermissionGranted();
    }

    private void handlePermissionDenied() {
        // The subclass hook runs first, then the Snackbar is shown.
        onPermissionDenied();
        showPermissionRationale();
    }

    private void showPermissionRationale() {
        // Checks only WRITE_EXTERNAL_STORAGE, whatever getPermissions returns. True means the user
        // may be asked again, so the Snackbar re-requests. False after a denial means the system
        // will not show the dialog again, so the settings page is the only route.
        boolean isRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (isRequestPermissionRationale) {
            showPermissionRequestSnackbar();
        } else {
            showSettingsSnackbar();
        }
    }

    private void showSettingsSnackbar() {
        // LENGTH_INDEFINITE keeps the message up until the user acts or it is replaced.
        Snackbar.make(findViewById(android.R.id.content), getPermissionForceMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.permission_settings), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a URI from the scheme string resource and this package name,
                        // which ACTION_APPLICATION_DETAILS_SETTINGS needs to open this app's page;
                        // NO_HISTORY keeps that page off the back stack once the user leaves it.
                        Uri uri = Uri.fromParts(getString(R.string.permission_package), getPackageName(), null);
                        Intent intentSetting = new Intent();
                        intentSetting.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intentSetting.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intentSetting.setData(uri);
                        // Changes made on the settings page do not come back through
                        // onRequestPermissionsResult; they are seen only by a later permission
                        // check.
                        startActivityForResult(intentSetting, 1000);
                    }
                }).show();
    }

    private void showPermissionRequestSnackbar() {
        Snackbar.make(findViewById(android.R.id.content), getPermissionInfoMessage(), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.permission_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks again with the same set and code, so the answer re-enters
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(BaseActivity.this, getPermissions(), 1000);
                    }
                }).show();
    }
}
