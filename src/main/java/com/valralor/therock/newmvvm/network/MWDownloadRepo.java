/*
 * Keeps a process-wide static list of downloaded podcast episodes, rebuilt from a download
 * framework's metadata map. startObservingDownloadMetadata registers the single observer; until
 * its first emission, getDownloads returns an empty list. Each emission builds a fresh list of
 * MWPodcastItem from the metadata values and replaces the stored reference. clearDownloads cancels
 * every running download, asks the framework to delete each listed item, then empties the list in
 * place. All members are static, and the private constructor prevents instances.
 */
package com.valralor.therock.newmvvm.network;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.renvolia.framework.base.download.AIMDownloadMetaDataType;
import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText;
import com.renvolia.framework.download.DownloadManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class MWDownloadRepo {
    /**
     * Replaced wholesale on each metadata update, so a list obtained earlier from getDownloads
     * goes stale but is still emptied by clearDownloads.
     */
    private  static ArrayList<MWPodcastItem> downloadedItems = new ArrayList<>();
    /**
     * Text passed with every delete request built in clearDownloads.
     */
    private static AIMPermissionsRationalText permissionRational = new AIMPermissionsRationalText(
            "It won't delete otherwise",
            "I'm sure",
            "Retry"
    );
    /**
     * Kept in one static field so that every registration passes the same observer instance.
     */
    private static Observer<Map<String, ? extends AIMDownloadMetaDataType>> metadataChanged = MWDownloadRepo::setDownloadItems;

    /**
     * Turns each metadata entry into a podcast item. Title and description come from the metadata,
     * and the remaining fields come from extras under fixed keys. The list order follows the map's
     * values() order.
     */
    private static void setDownloadItems(Map<String, ? extends AIMDownloadMetaDataType> metadataItems) {
        Collection<? extends AIMDownloadMetaDataType> items = metadataItems.values();
        ArrayList<MWPodcastItem> downloads = new ArrayList<>();

        for (AIMDownloadMetaDataType item: items){
            HashMap<String, Serializable> extras = item.getExtras();
            MWPodcastItem podcastItem = new MWPodcastItem();
            podcastItem.id = extras != null ? (int) extras.get("id") : null;
            podcastItem.title = item.getTitle();
            podcastItem.description = item.getDescription();
            podcastItem.thumbnailImageUrl = extras != null ? (String) extras.get("image_url") : null;
            podcastItem.guid = extras != null ? (String) extras.get("guid") : null;
            podcastItem.durationFormatted = extras != null ? (String) extras.get("duration") : null;
            podcastItem.pubDateFormatted = extras != null ? (String) extras.get("pub_date") : null;
            podcastItem.link = extras != null ? (String) extras.get("stream_url") : null;
            podcastItem.brandName = extras != null ? (String) extras.get("brand_name") : null;
            podcastItem.showId = extras != null ? (String) extras.get("show_id") : null;
            podcastItem.showName = extras != null ? (String) extras.get("show_name") : null;
            // Marked true because every item here comes from stored download metadata.
            podcastItem.downloaded = true;
            String contentUri = item.getUriForContent();
            // A null or empty URI leaves downloadedFileUri unset, not parsed.
            if(!MWUtils.isEmpty(contentUri)) {
                podcastItem.downloadedFileUri = Uri.parse(contentUri);
            }
            String thumbnailUri = item.getThumbnailUri();
            if(!MWUtils.isEmpty(thumbnailUri)) {
                podcastItem.downloadedFileImageUri = Uri.parse(thumbnailUri);
            }
            downloads.add(podcastItem);
        }

        // The list is fully built before it is published, so readers never see a half-built list.
        downloadedItems = downloads;
    }

    private MWDownloadRepo() {}

    public static void startObservingDownloadMetadata(){
        DownloadManager.INSTANCE.observeMetadata(metadataChanged);
    }

    /**
     * Returns the live stored list, not a copy.
     */
    public static ArrayList<MWPodcastItem> getDownloads() {
        return downloadedItems;
    }

    /**
     * Cancels running downloads first, then requests deletion for each listed item, using the
     * title as the request description.
     */
    public static void clearDownloads() {
        DownloadManager.INSTANCE.cancelAll();
        for (MWPodcastItem item : downloadedItems){
            AIMDownloadRequest request = new AIMDownloadRequest(
                    "Downloading " + item.title,
                            permissionRational,
                            item
            );
            DownloadManager.INSTANCE.deleteDownload(request);
        }

        // Cleared in place, so references already handed out by getDownloads also become empty.
        downloadedItems.clear();
    }
}
