package com.renvolia.framework.controller.activity;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.utils.appdisabled.AppDisabledDialog;
import com.valralor.therock.R;

import org.json.JSONObject;

import java.util.Observable;
import java.util.Observer;

/**
 * Base of the framework's activities. It observes what the subclass registers it with (e.g. the
 * application's monitor; update does nothing here) and shows the dialogs for the framework's
 * start-up outcomes: no network, timeout, forced update, app disabled, and an update to download.
 */
public class FrameworkActivity extends AppCompatActivity implements Observer {

    /** For the subclass's timed work; made by the subclass when it needs one. */
    protected Handler handler;
    protected MainApplication app = MainApplication.getInstance();

    private AlertDialog statusDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MainApplication.getInstance();
    }

    @Override
    protected void onDestroy() {
        if (statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismiss();
        }
        statusDialog = null;
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {
    }

    /** No network: try again (starts this screen over) or exit. */
    public void showNetworkErrorDialog() {
        showStatusDialog(getString(R.string.framework_network_error_message),
                R.string.framework_try_again, (dialog, which) -> recreate());
    }

    /** Start-up took too long: try again (starts this screen over) or exit. */
    public void showTimeoutDialog() {
        showStatusDialog(getString(R.string.framework_timeout_message),
                R.string.framework_try_again, (dialog, which) -> recreate());
    }

    /** This version may no longer be used: open the app's store page, or exit. */
    public void showForceUpdateDialog() {
        showStatusDialog(getString(R.string.framework_force_update_message),
                R.string.framework_update, (dialog, which) -> {
                    openStorePage();
                    finish();
                });
    }

    /** The app is switched off: the framework's disabled dialog, whose only button exits. */
    public void showDisabledDialog() {
        new AppDisabledDialog(getString(R.string.framework_disabled_message))
                .show(getSupportFragmentManager(), AppDisabledDialog.class.getName());
    }

    /**
     * A newer version can be downloaded from data's "url": download it (the system's download
     * service fetches it, and its notification opens it for installing) and close, or exit.
     * Without a URL the store page is offered instead.
     */
    public void downloadUpdatedApk(JSONObject data) {
        final String url = data != null ? data.optString("url", "") : "";
        if (url.isEmpty()) {
            showForceUpdateDialog();
            return;
        }
        showStatusDialog(getString(R.string.framework_update_available_message),
                R.string.framework_download, (dialog, which) -> {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                            .setTitle(getString(R.string.app_name))
                            .setMimeType("application/vnd.android.package-archive")
                            .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk")
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
                    Toast.makeText(this, R.string.framework_update_downloading, Toast.LENGTH_LONG).show();
                    finish();
                });
    }

    /** A dialog titled with the app's name that can only be left by its two buttons. */
    private void showStatusDialog(String message, int positiveText, DialogInterface.OnClickListener positive) {
        if (isFinishing()) return;
        if (statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismiss();
        }
        statusDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(R.string.framework_exit, (dialog, which) -> finish())
                .show();
    }

    private void openStorePage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
