package com.renvolia.framework.androidauto;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Metadata of the car's items, and the playable items a browse category lists. */
public final class MetaDataHelper {

    /** The type part of an item's "<id>|<type>" media ID: a live station or an on-demand episode. */
    public static final String MUSIC_TYPE_LIVE = "LIVE";
    public static final String MUSIC_TYPE_OD = "OD";

    private MetaDataHelper() {
    }

    public static MediaMetadataCompat createMediaMetaData(String mediaId, long durationMs, String artist, String artUrl, String title) {
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMs)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, artUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build();
    }

    /**
     * One playable item per metadata, in the map's order; its media ID is the category, "|", and
     * the metadata's own media ID, so a play request tells which list it came from.
     */
    public static List<MediaBrowserCompat.MediaItem> createPlayableItemsList(Map<String, MediaMetadataCompat> items, String categoryId) {
        List<MediaBrowserCompat.MediaItem> list = new ArrayList<>();
        for (MediaMetadataCompat metadata : items.values()) {
            if (metadata == null) continue;
            MediaMetadataCompat withCategory = new MediaMetadataCompat.Builder(metadata)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                            categoryId + "|" + metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
                    .build();
            list.add(new MediaBrowserCompat.MediaItem(withCategory.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        return list;
    }
}
