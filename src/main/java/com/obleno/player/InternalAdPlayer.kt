/*
 * Plays a queue of ad creatives on one ExoPlayer and turns ExoPlayer playback, load, metadata,
 * volume and video-size callbacks into AdPlayer.Listener events. Each URL from load or enqueue
 * becomes an Asset in playlist and a MediaSource at the same position in mediaSources. That
 * concatenation is handed to ExoPlayer when its first source arrives. playingIndex, status,
 * duration and seekInProgress are updated by the state and discontinuity callbacks, and these
 * fields decide which listener events fire. removedMediaSourcesCount maps ExoPlayer window indices
 * back to playlist indices after failed sources are dropped, and CacheManager prefetches or
 * cancels web assets when cacheAssetsHint is set.
 */
package com.obleno.player

import android.net.Uri
import android.util.Patterns
import android.view.Surface
import androidx.annotation.RestrictTo
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.id3.UrlLinkFrame
import com.obleno.common.AdPlayer
import com.obleno.common.AdPlayer.MetadataItem
import com.obleno.common.CommonContext
import com.obleno.common.Utils
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.video.AdVideoState
import com.obleno.core.internalPlayer.InternalAdPlayerSettings
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/**
 * timeoutInterval is in seconds; buildMediaSource turns it into connect and read timeouts in
 * milliseconds. When defaultPlayer is given it is used instead of a newly built ExoPlayer, and
 * either way this object registers itself on it as player and analytics listener.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class InternalAdPlayer(/**
     * Manages if this {@link #AdPlayer}'s assets should be cached
     */
    override var cacheAssetsHint: Boolean = true,
        /**
         * Manages if enqueue API is enabled
         */
    override var  enqueueEnabledHint: Boolean = true,
        private val timeoutInterval: Double? = null,
        private val automaticallyManageAudioFocus: Boolean = false,
        defaultPlayer: ExoPlayer? = null) : AdPlayer, Player.Listener, AnalyticsListener, CacheManager.Listener {

    /**
     * Copies four settings and leaves defaultPlayer null, so a fresh ExoPlayer is built from
     * CommonContext.context.
     */
    constructor(internalAdPlayerSettings: InternalAdPlayerSettings) :
            this(internalAdPlayerSettings.cacheAssetsHint, internalAdPlayerSettings.enqueueEnabledHint,
                    internalAdPlayerSettings.timeoutInterval, internalAdPlayerSettings.automaticallyManageAudioFocus)

    /**
     * Written by the load callbacks: LOADING when a load starts, then COMPLETED, FAILED or
     * CANCELED.
     */
    enum class AssetState { INITIALIZED, LOADING, COMPLETED, FAILED, CANCELED }
    /**
     * Moves only forward, NONE to LOADING to LOADING_FINISHED, so each asset sends onLoading once
     * and sends onLoadingFinished only after onLoading.
     */
    enum class LastLoadingCallbackSent { NONE, LOADING, LOADING_FINISHED }

    /**
     * One entry per queued URL, kept at the same index as its MediaSource when enqueue and dequeue
     * insert or remove.
     */
    data class Asset(
        var urlString: String,
        var assetState: AssetState = AssetState.INITIALIZED,
        var lastLoadingCallbackSent: LastLoadingCallbackSent = LastLoadingCallbackSent.NONE,
    )

    override val name: String = "InternalAdPlayer"
    override val version: String = "m3-1.x"
    override val playerCapabilities: List<PlayerCapabilities> =
            listOf(PlayerCapabilities.SKIP,
                    PlayerCapabilities.MUTE,
                    PlayerCapabilities.FULLSCREEN)
    private val isBufferingWhilePaused: Boolean = true

    override fun isBufferingWhilePaused(): Boolean = isBufferingWhilePaused

    /**
     * MUTED needs a volume of exactly 0f, and the list always ends with one of FOREGROUND or
     * BACKGROUND; for example fullscreen, volume 0 and app in background gives [FULLSCREEN, MUTED,
     * BACKGROUND].
     */
    override fun getPlayerState(): List<PlayerState> {
        val playerState = mutableListOf<PlayerState>()
        if(adVideoState == AdVideoState.FULLSCREEN) {
            playerState.add(PlayerState.FULLSCREEN)
        }
        if (volume == 0f) {
            playerState.add(PlayerState.MUTED)
        }
        playerState.add(if (CommonContext.isInForeground) PlayerState.FOREGROUND else PlayerState.BACKGROUND)
        return playerState
    }

    override fun toString() =
            "InternalAdPlayer (name = ${this.name}, version = ${this.version})"

    /**
     * Lifecycle reported by status(); the state callbacks compare against it so that onPlay,
     * onPause, onResume and onEnded are not sent twice for one transition.
     */
    private var status = AdPlayer.Status.INITIALIZED
    /**
     * ConcurrentLinkedQueue iterators are weakly consistent, so a listener added or removed during
     * a forEach dispatch does not throw.
     */
    internal var listenerList: ConcurrentLinkedQueue<AdPlayer.Listener> = ConcurrentLinkedQueue()
    /**
     * Seconds, or null until the first STATE_READY; refreshed on every track change.
     */
    private var duration: Double? = null
    /**
     * Built at construction. With automaticallyManageAudioFocus the audio attributes are set with
     * handleAudioFocus true, so ExoPlayer itself requests focus and suppresses playback on
     * transient loss, which onPlaybackSuppressionReasonChanged reports.
     */
    @UnstableApi
    val player =
            (defaultPlayer ?: ExoPlayer.Builder(CommonContext.context).apply {
                if (automaticallyManageAudioFocus)
                    this.setAudioAttributes(AudioAttributes.Builder()
                            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                            .setUsage(C.USAGE_MEDIA).build(), true)
            }.build()).apply {
                addListener(this@InternalAdPlayer)
                addAnalyticsListener(this@InternalAdPlayer)
            }

    /**
     * A single concatenated timeline attached to the player once; later insertions and removals
     * change the playing timeline in place, so source index n is ExoPlayer window n.
     */
    @UnstableApi
    private val mediaSources = ConcatenatingMediaSource()
    /**
     * Counts sources dropped after load errors while enqueue is enabled; adding it to an ExoPlayer
     * window index gives the playlist index, for example window 0 maps to playlist[1] after one
     * failure.
     */
    private var removedMediaSourcesCount: Int = 0
    internal val playlist = CopyOnWriteArrayList<Asset>()
    /**
     * -1 means nothing is queued; onPlayerStateChanged ignores buffering in that case.
     */
    private var playingIndex = -1
    private var adVideoState: AdVideoState? = null
    /**
     * While true, buffering caused by the initial prepare or by a seek is not reported; the first
     * READY after such buffering clears it.
     */
    private var seekInProgress = false

    /**
     * Does nothing when enqueue is enabled. Otherwise it replaces the whole queue with this single
     * creative and prepares it at once.
     */
    override fun load(creativeUrlString: String) {
        if (!enqueueEnabledHint) {
            // reset sets playWhenReady to false, so the caller's value is saved and restored
            // around it.
            val playWhenReady = player.playWhenReady
            reset()
            player.playWhenReady = playWhenReady
            playlist.add(Asset(creativeUrlString))
            mediaSources.addMediaSource(buildMediaSource(creativeUrlString))
            playingIndex = 0
            // Marks the initial buffering as seek-like, so no onBuffering or onBufferingFinished
            // is sent for it.
            seekInProgress = true
            player.setMediaSource(mediaSources)
            player.prepare()
        }
    }

    @androidx.annotation.OptIn(markerClass = [UnstableApi::class])
    private fun buildMediaSource(urlString: String): MediaSource {
        val uri = Uri.parse(urlString)
        // Content type is inferred from the URL without its query, so "…/a.m3u8?token=x" is still
        // detected as HLS; the real request still uses the full uri.
        val strippedUri = Uri.parse(urlString).buildUpon().clearQuery().build()
        val mediaItem = MediaItem.Builder()
                .setMediaId(urlString)
                .setUri(uri)
                .build()
        val extractorsFactory = DefaultExtractorsFactory()
                .setConstantBitrateSeekingEnabled(true)

        if (Utils.isLocalResource(uri) || urlString.startsWith("file:///", ignoreCase = true)) {
            val localFileDataSourceFactory = DefaultDataSource.Factory(CommonContext.context)
            return ProgressiveMediaSource
                    .Factory(localFileDataSourceFactory, extractorsFactory)
                    .createMediaSource(mediaItem)
        } else {

            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setUserAgent(Utils.defaultUserAgent).apply {
                        timeoutInterval?.let {
                            // Seconds to whole milliseconds, truncated: 2.5 gives 2500 ms for both
                            // connect and read.
                            val it2 = (it * 1000).toInt()
                            setConnectTimeoutMs(it2)
                            setReadTimeoutMs(it2)
                        }
                    }

            // DASH, HLS and SmoothStreaming always load straight over HTTP; only progressive media
            // can go through the CacheManager factory.
            return when (Util.inferContentType(strippedUri)) {
                C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(httpDataSourceFactory)
                        .createMediaSource(mediaItem)
                C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(httpDataSourceFactory)
                        .createMediaSource(mediaItem)
                C.CONTENT_TYPE_SS -> SsMediaSource.Factory(httpDataSourceFactory)
                        .createMediaSource(mediaItem)
                else -> if (cacheAssetsHint) {
                    val mediaCacheFactory = CacheManager.getCacheDataSourceFactory(httpDataSourceFactory)
                    ProgressiveMediaSource.Factory(mediaCacheFactory, extractorsFactory)
                            .createMediaSource(mediaItem)

                } else {
                    ProgressiveMediaSource.Factory(httpDataSourceFactory, extractorsFactory)
                            .createMediaSource(mediaItem)
                }
            }
        }
    }

    override fun play() {
        // When caching, every pending CacheManager download is canceled before playback is
        // requested; onPlay itself comes later from onPlayerStateChanged.
        if (cacheAssetsHint) {
            CacheManager.cancelAllDownloads()
        }
        player.playWhenReady = true
    }

    override fun pause() {
        player.playWhenReady = false
    }

    /**
     * Clears player and local queue state together so that playingIndex, playlist and mediaSources
     * stay aligned; listeners are kept.
     */
    override fun reset() {
        player.stop()
        player.clearMediaItems()
        player.playWhenReady = false
        status = AdPlayer.Status.INITIALIZED
        duration = null
        removedMediaSourcesCount = 0
        mediaSources.clear()
        playlist.clear()
        playingIndex = -1
        seekInProgress = false
    }

    /**
     * Detaches both listener roles before releasing, so no callbacks arrive for the released
     * player; this object should not be used afterwards.
     */
    override fun release() {
        reset()
        player.removeAnalyticsListener(this)
        player.removeListener(this)
        player.release()
    }

    /**
     * When another item follows, it seeks to its start and onPositionDiscontinuity sends
     * onSeekToTrackEnd and advances playingIndex. With 3 items and playingIndex 1 it seeks to 2;
     * at playingIndex 2, or when the seek throws, skipCurrent finishes instead.
     */
    override fun seekToTrackEnd() {
        try {
            seekInProgress = true

            if (player.mediaItemCount > playingIndex + 1) {
                player.seekTo(playingIndex + 1, 0)
            } else {
                skipCurrent()
            }
        } catch (e: Exception) {
            skipCurrent()
        }
    }

    /**
     * Marks the queue FINISHED and sends onSeekToTrackEnd only on the first call, because status
     * is already FINISHED afterwards.
     */
    private fun skipCurrent() {
        seekInProgress = false
        if (status != AdPlayer.Status.FINISHED) {
            status = AdPlayer.Status.FINISHED
            listenerList.forEach {
                it.onSeekToTrackEnd(playingIndex)
            }
        }
    }


    /**
     * Seeks inside the current item: seconds become milliseconds, so 12.5 gives 12500. The flag
     * hides the rebuffer this seek causes and is cleared again if seekTo throws.
     */
    override fun seekTo(position: Double) {
        try {
            seekInProgress = true
            player.seekTo(player.currentMediaItemIndex, (position * 1000).toLong())
        } catch (e: Exception) {
            seekInProgress = false
        }
    }

    override fun enqueue(creativeUrlString: String, index: Int) {
        var urlString = creativeUrlString
        // Web URLs are handed to CacheManager for prefetch before the enqueue flag and the index
        // are checked.
        if(cacheAssetsHint && Patterns.WEB_URL.matcher(urlString).matches()) {
            CacheManager.addAssetToCache(urlString, this)
        }
        // index may equal playlist.size, which appends.
        if (enqueueEnabledHint && index in 0..playlist.size) {
            playlist.add(index, Asset(urlString))
            mediaSources.addMediaSource(index, buildMediaSource(urlString))
            // Keeps playingIndex on the same asset: with [A, B] playing B (1), enqueue(C, 0) gives
            // [C, A, B] and playingIndex 2.
            if (playingIndex >= index) {
                playingIndex++
            }
            // A size of 1 means this is the first source, so the concatenation is attached and
            // prepared from item 0; later sources join the timeline that is already attached.
            if (mediaSources.size == 1) {
                playingIndex = 0
                seekInProgress = true
                player.setMediaSource(mediaSources)
                player.prepare()
            }
        }
    }

    /**
     * Out-of-range indices are ignored. Otherwise the cached copy of a web URL is dropped, and the
     * asset and its source are removed at the same index.
     */
    override fun dequeue(index: Int) {
        if (index in 0 until playlist.size) {
            if (cacheAssetsHint) {
                val removedUrlString = mediaSources.getMediaSource(index).mediaItem.mediaId
                if (Patterns.WEB_URL.matcher(removedUrlString).matches()) {
                    CacheManager.removeAssetFromCache(removedUrlString)
                }

            }
            playlist.removeAt(index)
            mediaSources.removeMediaSource(index)
            // Shifts playingIndex to follow the asset it points to: playing index 2, dequeue(0)
            // gives 1.
            if (playingIndex >= index) {
                playingIndex--
            }
        }
    }

    override var volume: Float
        get() = player.volume
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        set(newValue) {
            player.volume = newValue
        }
    /**
     * ExoPlayer position in milliseconds as seconds: 1500 gives 1.5.
     */
    override val currentTime: Double
        get() = player.currentPosition / 1000.toDouble()

    override fun getDuration(): Double? = duration

    override fun status(): AdPlayer.Status = status

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    override fun setVideoSurface(surface: Surface) {
        player.setVideoSurface(surface)
    }

    override fun clearVideoSurface(surface: Surface) {
        player.clearVideoSurface(surface)
    }

    override fun setVideoState(videoState: AdVideoState?) {
        // Read only by getPlayerState, which reports FULLSCREEN from it.
        this.adVideoState = videoState
    }

    override fun addListener(listener: AdPlayer.Listener) {
        // Listeners equal to one already registered are ignored, so each receives every event
        // once.
        this.listenerList.forEach {
            if (it == listener) {
                return
            }
        }
        this.listenerList.add(listener)
    }

    override fun removeListener(listener: AdPlayer.Listener) {
        this.listenerList.remove(listener)
    }

    @Deprecated("Deprecated but needed in unit tests")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> {
                // Buffering with an empty queue is ignored; buffering during a seek updates status
                // but sends no event.
                if (playingIndex >= 0) {
                    status = AdPlayer.Status.BUFFERING
                    if (!seekInProgress) {
                        listenerList.forEach {
                            it.onBuffering()
                        }
                    }
                }
            }
            ExoPlayer.STATE_READY -> {
                // Set only once here; onPositionDiscontinuity refreshes it when the item changes.
                if (duration == null) {
                    duration = (player.duration / 1000.toDouble())
                }

                // Buffering caused by a seek ends silently and clears seekInProgress, so the next
                // buffering is reported again.
                if (status == AdPlayer.Status.BUFFERING) {
                    status = AdPlayer.Status.BUFFERING_FINISHED
                    if (seekInProgress) {
                        seekInProgress = false
                     } else {
                        listenerList.forEach {
                            it.onBufferingFinished()
                        }
                    }
                }

                // Leaving PAUSED counts as a resume; any other status, such as BUFFERING_FINISHED,
                // is a first start of the item, which also closes its loading callbacks and then
                // sends onPlay.
                if (playWhenReady && status != AdPlayer.Status.PLAYING) {
                    val lastStatus = status
                    status = AdPlayer.Status.PLAYING
                    if (lastStatus == AdPlayer.Status.PAUSED) {
                        listenerList.forEach {
                            it.onResume()
                        }
                    } else {
                        // Converts the window-based playingIndex into a playlist index for
                        // loadCompleted.
                        loadCompleted(playingIndex + removedMediaSourcesCount)
                        listenerList.forEach {
                            it.onPlay()
                        }
                    }
                } else if (!playWhenReady && status == AdPlayer.Status.PLAYING) {
                    status = AdPlayer.Status.PAUSED
                    listenerList.forEach {
                        it.onPause()
                    }
                }
            }

            // No event is sent; the next buffering or ready state rebuilds status.
            ExoPlayer.STATE_IDLE -> {
                status = AdPlayer.Status.INITIALIZED
            }

            ExoPlayer.STATE_ENDED -> {
                // While playWhenReady is still true it is only cleared; onEnded is sent from a
                // later call that reports ENDED with playWhenReady false, and the FINISHED check
                // keeps it to one.
                if (playWhenReady) {
                    player.playWhenReady = false
                } else if (status != AdPlayer.Status.FINISHED) {
                    status = AdPlayer.Status.FINISHED
                    listenerList.forEach {
                        it.onEnded()
                    }
                }
            }
        }
    }

    /**
     * Any playback error ends the ad: status becomes FAILED and each listener gets onError and
     * then onEnded.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        status = AdPlayer.Status.FAILED
        val errorMessage = "Something went wrong with obleno ad player: " + Utils.printStackTraceInString(error)
        listenerList.forEach {
            it.onError(errorMessage)
            it.onEnded()
        }
    }

    @Deprecated("Deprecated but needed in unit tests")
    override fun onPositionDiscontinuity(reason: Int) {
        var trackChanged = false

        when (reason) {
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> {
                // Natural transition: the index advances by one and the new item's duration is
                // read from the player.
                playingIndex++
                duration = (player.duration / 1000.toDouble())
                listenerList.forEach {
                    it.onTrackChanged(playingIndex)
                }
                trackChanged = true
            }
            // A seek to another item is handled as a move to the next item. Listeners get
            // onSeekToTrackEnd with the index being left, and then the index advances.
            Player.DISCONTINUITY_REASON_SEEK -> {
                // A seek inside the same item leaves the index unchanged and sends nothing.
                if (player.currentMediaItemIndex != playingIndex) {
                    listenerList.forEach {
                        it.onSeekToTrackEnd(playingIndex)
                    }
                    playingIndex++
                    duration = (player.duration / 1000.toDouble())
                    trackChanged = true
                }
            }
        }
        if (cacheAssetsHint && trackChanged) {
            // The range check skips the cancel when nothing precedes the new item; for example,
            // moving to playingIndex 1 cancels the download of source 0.
            if (playingIndex - 1 in 0 until mediaSources.size) {
                CacheManager.cancelDownload(mediaSources.getMediaSource(playingIndex - 1).mediaItem.mediaId)
            }
        }
    }

    /**
     * Audio-focus suppression pauses playback without changing playWhenReady, so status and
     * pause/resume events are updated here instead of from the state callback.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
        when (playbackSuppressionReason) {
            Player.PLAYBACK_SUPPRESSION_REASON_NONE -> {
                if (status == AdPlayer.Status.PAUSED) {
                    status = AdPlayer.Status.PLAYING
                    listenerList.forEach {
                        it.onResume()
                    }
                }
            }
            Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS -> {
                if (status == AdPlayer.Status.PLAYING) {
                    status = AdPlayer.Status.PAUSED
                    listenerList.forEach {
                        it.onPause()
                    }
                }
            }
        }
    }

    /**
     * Scans every track format's metadata for text frames described as "RAD" and sends the first
     * value of each as its own one-item onMetadata list.
     */
    override fun onTracksChanged(tracks: Tracks) {
        tracks.groups.forEach { trackGroup ->
            for (i in 0 until trackGroup.length) {
                val metadata = trackGroup.getTrackFormat(i).metadata
                metadata?.let {
                    var rad: String
                    for (index in 0 until metadata.length()) {
                        val entry = metadata[index]
                        if (entry is TextInformationFrame && entry.description == "RAD") {
                            val metadataList = mutableListOf<MetadataItem>()
                            rad = entry.values[0] as String
                            metadataList.add(MetadataItem("RAD", rad))
                            listenerList.forEach {
                                it.onMetadata(metadataList)
                            }
                        }
                    }
                }
            }
        }
    }

    @androidx.annotation.OptIn(markerClass = [UnstableApi::class])
    override fun onMetadata(metadata: Metadata) {
        val metadataList = mutableListOf<MetadataItem>()
        for (index in 0 until metadata.length()) {
            val metadataEntry = metadata[index]
            when (metadataEntry) {
                is IcyInfo -> {
                    metadataEntry.title?.let {
                        metadataList.add(MetadataItem("title", metadataEntry.title ?: ""))
                    }
                    metadataEntry.url?.let {
                        metadataList.add(MetadataItem("url", metadataEntry.url ?: ""))
                    }
                }
                is TextInformationFrame -> {
                    // Only the first value of a text frame is used; an empty first value adds no
                    // "value" item.
                    if (metadataEntry.values[0].length > 0) {
                        metadataList.add(MetadataItem("value", metadataEntry.values[0] as String))
                    }
                    metadataEntry.description?.let {
                        if (it.isNotEmpty()) {
                            metadataList.add(MetadataItem("description", metadataEntry.description.toString()))
                        }
                    }
                }
                is UrlLinkFrame -> {}
                is PrivFrame -> {}
                is GeobFrame -> {}
                is ApicFrame -> {

                    // Picture frames add their description and their MIME type, both under the key
                    // "description".
                    metadataEntry.description?.let {
                        if (it.isNotEmpty()) {
                            metadataList.add(MetadataItem("description", metadataEntry.description.toString()))
                        }
                    }

                    if (metadataEntry.mimeType.isNotEmpty()) {
                        metadataList.add(MetadataItem("description", metadataEntry.mimeType))
                    }
                }
                is CommentFrame -> {
                    if (metadataEntry.text.isNotEmpty()) {
                        metadataList.add(MetadataItem("text", metadataEntry.text))
                    }
                }
                is Id3Frame -> {
                }
                is EventMessage -> {
                }
            }
        }

        listenerList.forEach {
            it.onMetadata(metadataList)
        }
    }

    /**
     * Window index plus removedMediaSourcesCount gives the playlist index; with one dropped source
     * window 0 updates playlist[1]. onLoading fires only on the asset's first load start and
     * carries the index only when enqueue is enabled.
     */
    override fun onLoadStarted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (eventTime.windowIndex in 0 until (playlist.size - removedMediaSourcesCount)) {
            playlist[eventTime.windowIndex + removedMediaSourcesCount].assetState = AssetState.LOADING
            if (playlist[eventTime.windowIndex + removedMediaSourcesCount].lastLoadingCallbackSent == LastLoadingCallbackSent.NONE) {
                playlist[eventTime.windowIndex + removedMediaSourcesCount].lastLoadingCallbackSent = LastLoadingCallbackSent.LOADING
                val loadingIndex: Int? = if (enqueueEnabledHint == true) eventTime.windowIndex + removedMediaSourcesCount else null
                listenerList.forEach {
                    it.onLoading(loadingIndex)
                }
            }
        }
    }

    /**
     * Runs for every completed load, segments included; loadCompleted's state check lets
     * onLoadingFinished fire once.
     */
    override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        loadCompleted(eventTime.windowIndex + removedMediaSourcesCount)
    }

    /**
     * A source is dropped only when the failed URI equals its mediaId, so failed sub-resource
     * loads just mark the asset FAILED. The failure sends onError to every listener, plus onEnded
     * when the failed window is the playing one.
     */
    override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        if (eventTime.windowIndex in 0 until (playlist.size - removedMediaSourcesCount)) {
            playlist[eventTime.windowIndex + removedMediaSourcesCount].assetState = AssetState.FAILED
            if (eventTime.windowIndex < mediaSources.size && mediaSources.getMediaSource(eventTime.windowIndex).mediaItem.mediaId == loadEventInfo.uri.toString()) {
                mediaSources.removeMediaSource(eventTime.windowIndex)
                if (enqueueEnabledHint) {
                    removedMediaSourcesCount++
                }
                val errorMessage = "ExoPlayer failed to load media: ${loadEventInfo.uri} with ${error.message}"
                listenerList.forEach {
                    it.onError(errorMessage)
                    if (eventTime.windowIndex == playingIndex) {
                        it.onEnded()
                    }
                }
            }
        }
    }

    override fun onLoadCanceled(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (eventTime.windowIndex in 0 until (playlist.size - removedMediaSourcesCount)) {
            // Only records the state; no listener event is sent.
            playlist[eventTime.windowIndex + removedMediaSourcesCount].assetState = AssetState.CANCELED
        }
    }

    /**
     * Takes a playlist index. onLoadingFinished is sent only if onLoading went out before, and
     * only once, with the index null when enqueue is disabled.
     */
    private fun loadCompleted(index: Int) {
        if (index in 0 until playlist.size) {
            playlist[index].assetState = AssetState.COMPLETED
            if (playlist[index].lastLoadingCallbackSent == LastLoadingCallbackSent.LOADING) {
                playlist[index].lastLoadingCallbackSent = LastLoadingCallbackSent.LOADING_FINISHED
                val loadingFinishedIndex: Int? = if (enqueueEnabledHint == true) index else null
                listenerList.forEach {
                    it.onLoadingFinished(loadingFinishedIndex)
                }
            }
        }
    }

    override fun onDownloadStarted(assetUri: String) {}
    /**
     * A failed prefetch sets status FAILED and sends onError with the error's message, or a
     * fallback naming the asset; no onEnded is sent.
     */
    override fun onDownloadFailed(assetUri: String, error: Error) {
        status = AdPlayer.Status.FAILED
        listenerList.forEach {
            it.onError(error.localizedMessage ?: "Download Failed for $assetUri")
        }
    }
    override fun onDownloadCompleted(assetUri: String) {}

     /**
      * Forwards every ExoPlayer volume change, including those made through the volume setter.
      */
     override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        listenerList.forEach {
            it.onVolumeChanged(volume)
        }
    }

    @androidx.annotation.OptIn(markerClass = [UnstableApi::class])
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        listenerList.forEach {
            it.onVideoSizeChanged(this, videoSize.width, videoSize.height)
        }
    }
}
