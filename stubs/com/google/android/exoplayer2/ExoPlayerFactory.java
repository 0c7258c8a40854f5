// STAND-IN for the old ExoPlayer 2 API (com.google.android.exoplayer2 as MWVideoActivity calls it;
// the registry serves only later 2.x versions, with another API). A renderer isn't needed to run
// the app, so nothing is decoded or drawn: makes the players.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer(trackSelector);
    }
}
