/*
 * Plays a single video URL, taken from an intent extra, with ExoPlayer in a bound player view. The
 * player is built and torn down at lifecycle points that depend on API level. Each release stores
 * the window index and position, so the next initPlayer seeks back to where playback stopped. The
 * media source type is inferred from the URI. A listener shows the progress bar only while
 * buffering.
 */
package com.valralor.therock.newmvvm.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.valralor.therock.R;
import com.valralor.therock.databinding.ActivityMwvideoBinding;
import com.valralor.therock.newmvvm.utils.DLog;

public class MWVideoActivity extends MWBaseActivity {

    private ActivityMwvideoBinding binding;
    private String userAgent;
    private DefaultDataSourceFactory defaultDataSourceFactory;
    private ComponenListener componentListener;

    private String videoUrl;
    private SimpleExoPlayer player;
    /**
     * Resume point saved by releasePlayer. Both start at 0, so the first launch plays from the
     * beginning.
     */
    private int mCurrentWindow = 0;
    private long mPlaybackPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(MWVideoActivity.this, R.layout.activity_mwvideo);
        binding.setActivity(MWVideoActivity.this);

        changeNotificationBarColor(getResources().getColor(R.color.colorPrimary), false);

        // Each level is checked, so a launch without extras leaves videoUrl null.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_EXTRA_STATION_VIDEO_URL")) {
            videoUrl = getIntent().getExtras().getString("INTENT_EXTRA_STATION_VIDEO_URL");
            DLog.d("MEDIA_WORKS", "videoUrl: " + videoUrl);
        }

        componentListener = new ComponenListener();
        userAgent = Util.getUserAgent(MWVideoActivity.this, getString(R.string.app_name));
        // One data source factory is shared by every media source built below.
        defaultDataSourceFactory = new DefaultDataSourceFactory(MWVideoActivity.this, userAgent);

        mwApp.procedure();
    }

    /**
     * On API levels above 23 the player is created in onStart, otherwise in onResume. The null
     * check stops a second instance; the player is released in the matching onStop or onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(Util.SDK_INT > 23 && player == null) initPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(Util.SDK_INT <= 23 && player == null) initPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // On API 23 and lower, release here to match creation in onResume.
        if(Util.SDK_INT <= 23) releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // On API levels above 23, release here to match creation in onStart.
        if(Util.SDK_INT > 23) releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Has no effect if onPause or onStop already released, because player is then null.
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            DLog.i("MEDIA_WORKS", "releasePlayer");
            // Read the position before release, because the player cannot be queried afterwards.
            mCurrentWindow = player.getCurrentWindowIndex();
            mPlaybackPosition = player.getCurrentPosition();
            // Remove the listener before release, so no state callbacks reach a discarded player's
            // binding.
            player.removeListener(componentListener);
            player.release();
            player = null;
            binding.vwExoPlayer.setPlayer(null);
        }
    }

    private void initPlayer() {
        DLog.i("MEDIA_WORKS", "initPlayer");
        Uri videoUri = Uri.parse(videoUrl);

        // Adaptive selection picks track quality from measured bandwidth.
        TrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        player = ExoPlayerFactory.newSimpleInstance(
                MWVideoActivity.this, new DefaultTrackSelector(adaptiveTrackSelectionFactory));
        player.addListener(componentListener);
        // Reset position is true and reset state is false. The seekTo below then restores the
        // saved point.
        player.prepare(buildMediaSource(videoUri), true, false);
        player.setPlayWhenReady(true);
        // For example, released at window 0 and 12000 ms, a re-created player resumes at 12
        // seconds.
        player.seekTo(mCurrentWindow, mPlaybackPosition);
        binding.vwExoPlayer.setPlayer(player);
    }

    private MediaSource buildMediaSource(Uri uri) {
        DLog.i("MEDIA_WORKS","buildMediaSource " + uri);
        // ExoPlayer infers the type from the path's extension: .mpd gives DASH, .m3u8 gives HLS,
        // .ism gives Smooth Streaming, and anything else gives OTHER.
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                DLog.i("MEDIA_WORKS","TYPE_DASH");
                return new DashMediaSource(uri, defaultDataSourceFactory,
                        new DefaultDashChunkSource.Factory(defaultDataSourceFactory), null, null);
            case C.TYPE_SS:
                // Smooth Streaming is not supported
                DLog.i("MEDIA_WORKS","TYPE_SS");
                return null;
            case C.TYPE_HLS:
                DLog.i("MEDIA_WORKS","TYPE_HLS");
                return new HlsMediaSource(uri, defaultDataSourceFactory, null, null);
            case C.TYPE_OTHER:
                DLog.i("MEDIA_WORKS","TYPE_OTHER");
                // OTHER covers progressive files, read through the default extractors.
                return new ExtractorMediaSource(uri, defaultDataSourceFactory, new DefaultExtractorsFactory(), null, null);
            default: {
                // Any type value outside the four handled cases throws.
                throw new RuntimeException("Unknown content type " + type);
            }
        }
    }

    public void onCloseClickListener() {
        DLog.i("MEDIA_WORKS","onCloseClickListener");
        finish();
    }

    private class ComponenListener implements ExoPlayer.EventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error){}

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Hide first, so the bar reappears only in the buffering case below.
            binding.setHideProgressBar(true);

            String stateString;
            switch (playbackState) {
                case ExoPlayer.STATE_IDLE:
                    stateString = "STATE_IDLE";
                    break;
                case ExoPlayer.STATE_BUFFERING:
                    binding.setHideProgressBar(false);
                    stateString = "STATE_BUFFERING";
                    break;
                case ExoPlayer.STATE_READY:
                    stateString = "STATE_READY";
                    break;
                case ExoPlayer.STATE_ENDED:
                    stateString = "STATE_ENDED";
                    break;
                default:
                    stateString = "UNKNOWN_STATE";
                    break;
            }
            DLog.d("MEDIA_WORKS",
                    "onPlayerStateChanged state: " + stateString + " playWhenReady: " + playWhenReady);
        }

        @Override
        public void onPositionDiscontinuity() {

        }
    }
}
