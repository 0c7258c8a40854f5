// STAND-IN for the old ExoPlayer 2 API (com.google.android.exoplayer2 as MWVideoActivity calls it;
// the registry serves only later 2.x versions, with another API). A renderer isn't needed to run
// the app, so nothing is decoded or drawn: DASH media (.mpd). The event handler and listener are
// not used.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class DashMediaSource implements MediaSource {
    private final Uri uri;

    public DashMediaSource(Uri uri, DefaultDataSourceFactory manifestDataSourceFactory,
                           DefaultDashChunkSource.Factory chunkSourceFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
