package com.renvolia.framework.utils;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

/**
 * Holds the app's one media session, which media controllers such as Android Auto read; setQueue
 * sets the queue those controllers show.
 */
public final class MediaSessionHandler {

    private static MediaSessionHandler instance;

    private final MediaSessionCompat mediaSession;

    private MediaSessionHandler(Context context) {
        mediaSession = new MediaSessionCompat(context, context.getPackageName() + ".MediaSession");
    }

    public static synchronized MediaSessionHandler getInstance(Context context) {
        if (instance == null) {
            instance = new MediaSessionHandler(context.getApplicationContext());
        }
        return instance;
    }

    /** The session itself, for the player to report its state on and for the service token. */
    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public void setQueue(List<MediaSessionCompat.QueueItem> queue) {
        mediaSession.setQueue(queue);
    }
}
