package com.renvolia.framework.androidauto;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.List;

/** The now-playing queue the car shows: one queue item per metadata, its queue id its index. */
public final class QueueHelper {

    /** The queue being played and the browse category it was made from. */
    public static class QueueWrapper {
        private String mediaId;
        private ArrayList<MediaSessionCompat.QueueItem> playingQueue = new ArrayList<>();

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public ArrayList<MediaSessionCompat.QueueItem> getPlayingQueue() {
            return playingQueue;
        }

        public void setPlayingQueue(List<MediaSessionCompat.QueueItem> queue) {
            playingQueue = queue == null ? new ArrayList<>() : new ArrayList<>(queue);
        }
    }

    private QueueHelper() {
    }

    public static ArrayList<MediaSessionCompat.QueueItem> convertToQueue(List<MediaMetadataCompat> items) {
        ArrayList<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        for (MediaMetadataCompat metadata : items) {
            if (metadata != null) queue.add(new MediaSessionCompat.QueueItem(metadata.getDescription(), queue.size()));
        }
        return queue;
    }

    /** The index of the item with the given "<id>|<type>" media ID, or -1. */
    public static int getMusicIndexOnQueue(Iterable<MediaSessionCompat.QueueItem> queue, String mediaId) {
        int index = 0;
        for (MediaSessionCompat.QueueItem item : queue) {
            if (mediaId != null && mediaId.equals(item.getDescription().getMediaId())) return index;
            index++;
        }
        return -1;
    }
}
