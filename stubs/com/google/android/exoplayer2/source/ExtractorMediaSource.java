// STAND-IN for the old ExoPlayer 2 API (com.google.android.exoplayer2 as MWVideoActivity calls it;
// the registry serves only later 2.x versions, with another API). A renderer isn't needed to run
// the app, so nothing is decoded or drawn: a progressive file (MP4, MP3, ...). The event handler
// and listener are not used.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class ExtractorMediaSource implements MediaSource {
    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
