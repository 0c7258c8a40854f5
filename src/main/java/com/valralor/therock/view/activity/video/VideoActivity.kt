/*
 * Plays a video in an ExoPlayer view while the shared audio player is paused. onCreate reads the
 * URL and builds one data source factory. Lifecycle callbacks call initPlayer and releasePlayer in
 * matched pairs, guarded by whether player is null. initPlayer chooses a media source by content
 * type, and releasePlayer stores the playback position so the next initPlayer resumes from there.
 * Player state changes drive the view model's isLoading flag, and the close action finishes the
 * activity.
 */
package com.valralor.therock.view.activity.video

import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.valralor.therock.R
import shared.station.app.databinding.VideoBinding
import shared.station.app.view.activity.base.BaseActivity
import shared.station.app.viewmodel.activity.video.VideoViewModel
import shared.toolkit.core.audio.MediaPlayer
import shared.toolkit.core.log.logDebug

/**
 * Plays the URL passed in the intent extra. The player is built in onStart on API 24+ or in
 * onResume on older releases, and released in onStop or onPause respectively, or in onDestroy.
 */
class VideoActivity: BaseActivity(), VideoViewModel.VideoViewModelOwner, Player.EventListener {

    private lateinit var binding: VideoBinding
    private lateinit var viewModel: VideoViewModel

    /**
     * The player is null whenever no player exists; initPlayer runs only while it is null, and
     * releasePlayer sets it back to null.
     */
    private var player: SimpleExoPlayer? = null
    private var userAgent: String? = null
    /**
     * releasePlayer writes these and initPlayer seeks to them, so playback resumes after a stop;
     * both start at 0.
     */
    private var resumeWindowIndex: Int = 0
    private var resumePosition: Long = 0

    private var videoUrl: String? = null

    override fun bindViewModel(vm: ViewModel): Unit {
        binding.viewModel = vm as VideoViewModel
    }

    /**
     * This is created once in onCreate and shared by every factory in buildMediaSource.
     */
    private var dataSourceFactory: DefaultDataSourceFactory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)
        viewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        viewModel.view = this
        bindViewModel(viewModel)
        binding.lifecycleOwner = this

        setStatusBar(resources.getColor(R.color.colorPrimary), false)

        val extras = intent.extras
        // If the extra is missing, videoUrl stays null.
        if (extras != null && extras.containsKey("INTENT_EXTRA_STATION_VIDEO_URL")) {
            videoUrl = intent.extras!!.getString("INTENT_EXTRA_STATION_VIDEO_URL")
        }

        userAgent = Util.getUserAgent(this, getString(R.string.app_name))
        dataSourceFactory = DefaultDataSourceFactory(this, userAgent!!)

        // The shared audio player is paused so it does not play over the video.
        MediaPlayer.instance.pause()
    }

    private fun initPlayer() {
        logDebug("EXAMPLE_CORP", "initPlayer")
        val uriString = videoUrl
        val uri = Uri.parse(uriString)
        player = SimpleExoPlayer.Builder(this).build()

        binding.exoPlayerView.player = player
        player!!.addListener(this)

        // No source is prepared for smooth streaming or when the factory is null, so the player
        // stays idle.
        buildMediaSource(uri)?.let { player?.prepare(it) }
        player?.playWhenReady = true
        // Seeking uses the position stored by the last releasePlayer, or window 0 at position 0
        // the first time.
        player?.seekTo(resumeWindowIndex, resumePosition)
    }

    private fun buildMediaSource(uri: Uri): MediaSource? {
        logDebug("EXAMPLE_CORP", "buildMediaSource $uri")
        // The type is inferred from the URI; for example, a path ending in .m3u8 gives TYPE_HLS,
        // .mpd gives TYPE_DASH, and .mp4 gives TYPE_OTHER.
        return when (val type = Util.inferContentType(uri)) {
            C.TYPE_DASH -> {
                logDebug("EXAMPLE_CORP", "TYPE_DASH")
                // The property is copied into a local val so the null check can smart-cast it.
                val dataSourceFactory = dataSourceFactory
                if (dataSourceFactory != null) {
                    DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                } else {
                    null
                }
            }
            C.TYPE_SS -> {
                logDebug("EXAMPLE_CORP", "TYPE_SS")
                // no media source is built for smooth streaming
                null
            }
            C.TYPE_HLS -> {
                logDebug("EXAMPLE_CORP", "TYPE_HLS")
                val dataSourceFactory = dataSourceFactory
                if (dataSourceFactory != null) {
                    HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                } else {
                    null
                }
            }
            C.TYPE_OTHER -> {
                logDebug("EXAMPLE_CORP", "TYPE_OTHER")
                val dataSourceFactory = dataSourceFactory
                if (dataSourceFactory != null) {
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
                } else {
                    null
                }
            }
            else -> throw RuntimeException("Unknown content type $type")
        }
    }

    override fun onStart() {
        super.onStart()
        // On API 24+ an activity can stay visible in multi-window mode while paused, so the player
        // follows onStart and onStop instead.
        if (Util.SDK_INT >= 24) {
            if (player == null) {
                initPlayer()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Before API 24, the player is tied to onResume and onPause.
        if (Util.SDK_INT <= 23) {
            if (player == null) {
                initPlayer()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= 24) {
            releasePlayer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onStop or onPause already released the player, player is null and this call does
        // nothing.
        releasePlayer()
    }

    private fun releasePlayer() {
        val player = player
        if (player != null) {
            logDebug("EXAMPLE_CORP", "releasePlayer")
            // Position is read before release(), while the player still holds it.
            resumeWindowIndex = player.currentWindowIndex
            resumePosition = player.contentPosition
            player.removeListener(this)
            player.release()
            this.player = null
            // The view is detached so it does not keep a reference to the released player.
            binding.exoPlayerView.player = null
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The flag is reset on every state change, so only STATE_BUFFERING leaves isLoading true.
        viewModel.isLoading.value = false
        val stateString: String = when (playbackState) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> {
                viewModel.isLoading.value = true
                "STATE_BUFFERING"
            }
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_ENDED -> "STATE_ENDED"
            else -> "UNKNOWN_STATE"
        }
        logDebug("EXAMPLE_CORP", "onPlayerStateChanged state: $stateString playWhenReady: $playWhenReady")
    }

    override fun onCloseClick() {
        logDebug("EXAMPLE_CORP", "onCloseClickListener")
        // Finishing runs onPause, onStop and onDestroy, which release the player.
        finish()
    }
}
