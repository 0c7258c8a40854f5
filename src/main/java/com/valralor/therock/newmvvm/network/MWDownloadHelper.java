/*
 * Downloads podcast episodes through Android's DownloadManager into the app's external files
 * directory as .mp3 files, and deletes them again. The constructor registers a completion receiver
 * on the activity. startDownloadWithWifiWarning checks connectivity and the wifi-only setting
 * before startDownloadInBackground enqueues a request. The enqueue records the system request id
 * against both the podcast id and the caller's listener. When the completion broadcast arrives,
 * the receiver uses that id to read the final status, calls the listener, and then calls close to
 * drop both mappings. File names come only from the episode title, so the title alone decides
 * where a file is looked up, created and deleted. The owner must call unregisterReceiver before
 * the activity goes away.
 */
package com.valralor.therock.newmvvm.network;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.view.Gravity;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWConnectivityUtils;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.renvolia.framework.utils.FileDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MWDownloadHelper {

    /**
     * Assigned in initReceiver, which the constructor runs before anything can enqueue.
     */
    private DownloadManager downloadManager;
    /**
     * Volatile because the receiver writes it on the main thread while the progress thread reads
     * and writes it.
     */
    private volatile boolean downloadInProgress;
    /**
     * Maps a DownloadManager request id to the podcast id that listeners are called with.
     */
    private HashMap<Long, Integer> fileIds = new HashMap<>();
    private BroadcastReceiver receiver;
    private Activity activityContext;
    /**
     * Keyed by the same request id as fileIds; both maps are filled together on enqueue and
     * cleared together in close.
     */
    private HashMap<Long, OnDownloadEventsListener> listenersMap = new HashMap<>();

    public interface OnDownloadEventsListener {
        void onDownloadSuccess(int podcastItemId);
        void onDownloadRunning(int podcastItemId, float progress);
        void onDownloadFailed(int podcastItemId);
    }

    public interface OnDeletePodcastEventsListener {
        void onDeleteSuccess(int podcastItemId);
        void onDeleteFailed(int podcastItemId);
        void onDeleteAllDone();
    }

    public MWDownloadHelper(Activity activityContext) {
        this.activityContext = activityContext;
        // Must run before registerReceiver so that a non-null receiver is registered.
        initReceiver();
        this.activityContext.registerReceiver(
                receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void initReceiver() {

        downloadManager = (DownloadManager)activityContext.getSystemService(Context.DOWNLOAD_SERVICE);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Falls back to 0 when the broadcast has no id extra. Then both map lookups find
                // nothing, and the reported id becomes 0.
                long dwlIdCompleted = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                OnDownloadEventsListener onDownloadEventsListener = listenersMap.get(dwlIdCompleted);
                switch (intent.getAction()) {
                    case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                        DLog.i("MEDIA_WORKS", "ACTION_DOWNLOAD_COMPLETE");
                        downloadInProgress = false;
                        // A download that has no entry in the map is reported with id 0.
                        int id = (fileIds != null && fileIds.get(dwlIdCompleted) != null ? fileIds.get(dwlIdCompleted) : 0);
                        FileDownloadManager.DownloadStatus downloadStatus = new FileDownloadManager.DownloadStatus();
                        downloadStatus.id = String.valueOf(id);
                        downloadStatus.progress = 100;
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(dwlIdCompleted);
                        Cursor c = downloadManager.query(query);
                        // If no row is found, DownloadManager no longer knows the id; the code
                        // treats that as cancelled and reports a failure.
                        if (c.moveToFirst()) {
                            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            switch (status) {
                                case DownloadManager.STATUS_SUCCESSFUL:
                                    DLog.i("MEDIA_WORKS", "STATUS_SUCCESSFUL");
                                    DLog.d("MEDIA_WORKS", "COLUMN_LOCAL_URI: " + c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                                    // Success
                                    if (onDownloadEventsListener != null)
                                        onDownloadEventsListener.onDownloadSuccess(id);
                                    downloadStatus.status = FileDownloadManager.DownloadStatus.StatusType.COMPLETE_SUCCESS;
                                    break;
                                // Any status other than STATUS_SUCCESSFUL falls through to here,
                                // so paused or pending rows are also reported as failed.
                                case DownloadManager.STATUS_FAILED:
                                default:
                                    DLog.i("MEDIA_WORKS", "STATUS_FAILED");
                                    if (onDownloadEventsListener != null)
                                        onDownloadEventsListener.onDownloadFailed(id);
                                    downloadStatus.status = FileDownloadManager.DownloadStatus.StatusType.COMPLETE_FAILED;
                                    // Failure
                                    break;
                            }
                        } else {
                            DLog.i("MEDIA_WORKS", "STATUS_CANCELLED");
                            if (onDownloadEventsListener != null)
                                onDownloadEventsListener.onDownloadFailed(id);
                            downloadStatus.status = FileDownloadManager.DownloadStatus.StatusType.COMPLETE_FAILED;
                            // Cancelled
                        }
                        // The cursor is closed first; then close removes the map entries, so a
                        // second broadcast for the same id finds no listener.
                        c.close();
                        close(dwlIdCompleted);
                        break;
                    default:
                        DLog.i("MEDIA_WORKS", "STATUS_CANCELLED");
                        if (onDownloadEventsListener != null)
                            onDownloadEventsListener.onDownloadFailed(
                                    fileIds != null ? fileIds.get(dwlIdCompleted) : 0);
                        // Cancelled
                }
            }};
    }

    /**
     * Example of the routing. If the setting is absent or false, any connection downloads. If it
     * is true on mobile, a dialog is shown and the download fails. If it is true on wifi, the
     * download starts. If it is true but the connection is neither mobile nor wifi, no download
     * starts and no listener method is called.
     */
    protected void startDownloadWithWifiWarning(final MWPodcastItem downloadedPodcast, OnDownloadEventsListener listener) {
        DLog.i("MEDIA_WORKS", "startDownloadWithWifiWarning");
        try {
            // Check the settings to see if the user wants to be warned about
            // downloading on mobile networks
            int wifiNetworkDownloadExists = 0;
            MWApplication application = MWApplication.getInstance();
            // When the setting key is absent, the wifi-only rule is off.
            if(application.settings.contains("app_settings_downloads_wifi")) {
                wifiNetworkDownloadExists =
                        application.settings.getBoolean("app_settings_downloads_wifi") ? 1 : 0;
            }
            if(!MWConnectivityUtils.isConnected(activityContext)) {
                MWViewUtils.showToast(activityContext, R.string.mw_error_no_connection);
                // The listener hears the failure synchronously, before this method returns.
                listener.onDownloadFailed(downloadedPodcast.id);
            } else if(wifiNetworkDownloadExists == 1) {
                if(MWConnectivityUtils.isConnectedMobile(activityContext)) {
                    MWViewUtils.showAlertDialog(activityContext, Gravity.NO_GRAVITY,
                            activityContext.getString(R.string.podcasts_dialog_title_not_wifi),
                            activityContext.getString(R.string.podcasts_dialog_message_downloading_on_wifi),
                            activityContext.getString(R.string.ok),
                            null,
                            null,
                            null);
                    // The dialog is informational only; the download is reported as failed right
                    // away, whatever the user taps.
                    listener.onDownloadFailed(downloadedPodcast.id);
                } else if(MWConnectivityUtils.isConnectedWifi(activityContext)) {
                    startDownloadInBackground(downloadedPodcast, listener);
                }
            } else {
                startDownloadInBackground(downloadedPodcast, listener);
            }
        } catch(Exception e) {
            MWViewUtils.showToast(activityContext, R.string.mw_generic_network_error);
            listener.onDownloadFailed(downloadedPodcast.id);
            DLog.d("MEDIA_WORKS", "Exception with startDownloadWithWifiWarning: " + e);
        }
    }

    protected void startDownloadInBackground(MWPodcastItem podcastItem, OnDownloadEventsListener listener) {

        // An existing file with the same title-derived name counts as success without enqueueing,
        // so the maps are never touched for it.
        if (getDowloadedFile(activityContext, podcastItem.title).exists()) {
            DLog.d("MEDIA_WORKS", "File already exists!");
            listener.onDownloadSuccess(podcastItem.id);
            return;
        }

        DLog.i("MEDIA_WORKS", "startDownloadInBackground");

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(podcastItem.link));

        request.setTitle(podcastItem.title);
        request.setDescription(podcastItem.description);

        // in order for the download notification to be visible
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        String subPath = getFileName(podcastItem.title);

        DLog.d("MEDIA_WORKS", "subPath: " + subPath);

        // A null type puts the file at the root of getExternalFilesDir(null), the same place
        // getDowloadedFile looks.
        request.setDestinationInExternalFilesDir(activityContext, (String)null, subPath);

        // starting download
        long reqId = downloadManager.enqueue(request);

        // The request id exists only after enqueue, so both maps are filled afterwards. They are
        // filled before showProgress, so the new thread can find the listener.
        fileIds.put(reqId, podcastItem.id);
        listenersMap.put(reqId, listener);

        showProgress(reqId, podcastItem.id);
    }

    /**
     * Polls DownloadManager on a new thread for the given request id. Completion is still reported
     * by the broadcast receiver, not by this thread.
     */
    private void showProgress(final long reqId, final int fileId) {
        DLog.i("MEDIA_WORKS", "showProgress reqId "+ reqId);
        // Set before the thread starts so that its loop condition is already true when the thread
        // reads it.
        downloadInProgress = true;
        Thread showProgress = new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(reqId);
                Cursor cursor = downloadManager.query(query);
                OnDownloadEventsListener onDownloadEventsListener = listenersMap.get(reqId);
                if (cursor.moveToNext()) {
                    while (downloadInProgress) {
                        int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_PENDING:
                                break;
                            case DownloadManager.STATUS_PAUSED:
                            case DownloadManager.STATUS_RUNNING:
                                DLog.d("MEDIA_WORKS", "STATUS_RUNNING");
                                downloadInProgress = false;
                                break;
                            case DownloadManager.STATUS_SUCCESSFUL:
                                downloadInProgress = false;
                                break;
                            case DownloadManager.STATUS_FAILED:
                                downloadInProgress = false;
                                break;
                        }
                        // A Cursor holds a snapshot, so it is closed and the query is run again to
                        // read fresh columns. The loop stops if the row has disappeared.
                        cursor.close();
                        cursor = downloadManager.query(query);
                        if (!cursor.moveToFirst()) {
                            break;
                        }
                    }
                }
                cursor.close();
            }
        });

        showProgress.start();
    }

    /**
     * Unregistering an already unregistered receiver throws IllegalArgumentException on Android;
     * it is logged and swallowed, so repeated calls do nothing.
     */
    public void unregisterReceiver() {
        try {
            if(receiver != null) {
                activityContext.unregisterReceiver(receiver);
            }
        } catch(Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with unregisterReceiver: " + e);
        }
    }

    /**
     * Removing an id that is not present leaves both maps unchanged.
     */
    public void close(long reqId) {
        fileIds.remove(reqId);
        listenersMap.remove(reqId);
    }

    /**
     * The file is deleted, and success reported, only when the user confirms the dialog.
     * Cancelling calls no listener method. If no regular file exists, failure is reported
     * immediately with no dialog.
     */
    public void deleteDownload(final MWPodcastItem deletedPodcast, final OnDeletePodcastEventsListener deletePodcastListener) {
        final File file = getDowloadedFile(activityContext, deletedPodcast.title);
        if(file != null && file.isFile()){
            MWViewUtils.showAlertDialog(activityContext,
                    activityContext.getString(R.string.bottom_sheet_delete_episode),
                    activityContext.getString(R.string.podcasts_dialog_message_delete_episode_confirmation),
                    activityContext.getString(R.string.ok),
                    activityContext.getString(R.string.cancel),
                    (DialogInterface d, int w) -> {
                        file.delete();
                        deletePodcastListener.onDeleteSuccess(deletedPodcast.id);
                    });
        }else{
            deletePodcastListener.onDeleteFailed(deletedPodcast.id);
        }
    }

    /**
     * Deletes without confirmation and reports each item separately. onDeleteAllDone is called
     * once after the loop, even for an empty list.
     */
    public void deleteMultipleDownloads(final ArrayList<MWPodcastItem> podcastsToBeDeleted, OnDeletePodcastEventsListener deletePodcastListener) {
        for (MWPodcastItem podcastItem: podcastsToBeDeleted){
            final File file = getDowloadedFile(activityContext, podcastItem.title);
            if(file != null && file.isFile()){
                file.delete();
                deletePodcastListener.onDeleteSuccess(podcastItem.id);
            }else{
                deletePodcastListener.onDeleteFailed(podcastItem.id);
            }
        }
        deletePodcastListener.onDeleteAllDone();
    }

    /**
     * Builds the path only; it does not check that the file exists.
     */
    public static File getDowloadedFile(Context context, String title){
        File file = new File(context.getExternalFilesDir(null), getFileName(title));
        return file;
    }

    public static boolean doesFileExist(Context context, String title){

        File file = getDowloadedFile(context, title);

        return file != null && file.exists();
    }

    /**
     * Titles that escape to the same string map to the same file. The .mp3 suffix is added
     * whatever the content really is.
     */
    private static String getFileName(String podcastTitle){

        String title = MWAnalyticsHelper.escapeAlphaNumericCharacters(podcastTitle);

        return title + ".mp3";
    }
}
