/*
 * An Android Auto library service that turns an item picked in the car UI into a playback queue
 * and starts the matching station, podcast episode or downloaded episode. onCreate installs a new
 * AutoConfig into the shared AutoManager before the base service starts. onPlayFromMediaId then
 * parses the media id, rebuilds AutoManager.currentTracks and the session queue from one of the
 * cached metadata maps, and stores the start index in AutoManager.queueIndex. It may then hand off
 * to playQueueItem, which looks the item up in the matching repository and plays it. onSearch
 * merges podcast and station hits, and the helper builders turn repository items into
 * MediaMetadataCompat or browsable items.
 */
package com.valralor.therock.service

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import com.valralor.therock.model.download.DownloadRepo
import com.valralor.therock.model.podcast.PodcastItem
import com.valralor.therock.model.podcast.PodcastRepo
import com.valralor.therock.model.station.StationItem
import com.valralor.therock.model.station.StationRepo
import com.renvolia.framework.lifecycle.AppLifecycleManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.app.main.PlayerState
import lib.framework.core.auto.AutoConfig
import lib.framework.core.auto.AutoLibraryService
import lib.framework.core.auto.AutoManager
import lib.framework.core.auto.NowPlayingQueue
import lib.framework.core.content.DefaultContentProvider
import lib.framework.core.player.media.MediaItem
import lib.framework.core.player.media.SourceType
import lib.framework.core.service.MediaPlayer
import lib.framework.core.service.session.holder.MediaSessionHolder
import lib.framework.core.util.logging.Logger
import lib.helpers.media.play

class AutoLibService : AutoLibraryService() {
    /**
     * Read as the queue source for every station pick; the LinkedHashMap's insertion order becomes
     * queue order, with the first entry at queue id 0.
     */
    lateinit var stationTracks: LinkedHashMap<String, MediaMetadataCompat>
    lateinit var podcastTracks: LinkedHashMap<String, MediaMetadataCompat>
    /**
     * Null until a __DOWNLOADS__ pick fills it through toMetadataMap; the __EPISODE__ and
     * __MY_PODCASTS__ branches read whatever was last built here.
     */
    var downloadedTracks: LinkedHashMap<String, MediaMetadataCompat>? = null
    var isInitialized: Boolean

    init {
        isInitialized = false
        stationTracks = LinkedHashMap()
        podcastTracks = LinkedHashMap()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The item id is the first '|' segment of uniqueMusicID, so "42|OD" plays id "42". The branch
     * is chosen from nowPlayingQueue.type, not from musicType. Lookup or play exceptions are
     * printed and swallowed, so they never propagate out of this callback.
     */
    override fun playQueueItem(uniqueMusicID: String, nowPlayingQueue: NowPlayingQueue, musicType: String) {
        val fromQueueId = uniqueMusicID.split("\\|".toRegex()).toTypedArray()
        val id = if (fromQueueId.isNotEmpty()){
            fromQueueId[0]
        }else{
            return
        }

        val type = nowPlayingQueue.type
        // contains() is used, so a queue type carrying extra text around the tag still matches;
        // station tags are tested before podcast and download tags.
        if (type.contains("__STATIONS__") || type.contains("__MY_STATIONS__")) {
            try {
                val stationItem = StationRepo.getStationById(id)
                StationRepo.playingStation.value = stationItem
                StationRepo.playingStation.value?.play()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else if (type.contains("__EPISODE__") || type.contains("__MY_PODCASTS__")) {
            try {
                val podcastItem = PodcastRepo.getPodcastById(id)
                // Cleared before currentPlaying is set, in the same order as the downloads branch
                // below.
                PodcastRepo.currentPlayingFromChannel.value = false
                PodcastRepo.currentPlaying.value = podcastItem
                PodcastRepo.currentPlaying.value?.play()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }else if (type.contains("__DOWNLOADS__")) {
            try {
                // Downloads are looked up in DownloadRepo but played through
                // PodcastRepo.currentPlaying, so they share podcast playback state.
                val podcastItem = DownloadRepo.getPodcastById(id)
                PodcastRepo.currentPlayingFromChannel.value = false
                PodcastRepo.currentPlaying.value = podcastItem
                PodcastRepo.currentPlaying.value?.play()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Parses the id into a queue tag plus a remainder, rebuilds the queue for that tag, then finds
     * the start item. For example, "__DOWNLOADS__/d|42|OD" has three '|' parts, so it is re-split
     * on the first '/' into ["__DOWNLOADS__", "d|42|OD"] and takes the downloads branch. The last
     * two '|' segments then give "42|OD" as the queue entry to start from.
     */
    override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
        Logger.log("playFromMediaId mediaId: $mediaId  extras= $extras")

        if (mediaId == null) return
        var fromQueueId: Array<String>

        // The first part of the media id names the queue it was picked from
        if (mediaId.indexOf('/') == 0) {
            // Kept whole as a single element, so the size check below skips any queue rebuild and
            // the existing queue is reused.
            fromQueueId = arrayOf(mediaId)
        } else {
            fromQueueId = when {
                mediaId.indexOf('|') >= 0 -> mediaId.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                else -> null
            }!!

            // With exactly two '|' parts, the first part is cut at its first '/'. For example,
            // "__STATIONS__/abc|55" becomes ["__STATIONS__", "55"].
            if (fromQueueId.size == 2) {
                if (fromQueueId[0].isNotEmpty()) {
                    val index = fromQueueId[0].indexOf("/")
                    if (index != -1) {
                        fromQueueId[0] = fromQueueId[0].substring(0, index)
                    }
                }
            } else {
                // Any other count is split only at the first '/', so everything after the tag
                // stays together as the second element.
                fromQueueId = mediaId.split("/".toRegex(), 2).toTypedArray()
            }
        }

        if (fromQueueId.size >= 2) {
            when {
                // Each station branch makes queue ids 0..n-1 in map order. The tag passed to
                // updateQueue is fromQueueId[0], despite the variable's name.
                fromQueueId[0] == "__STATIONS__" -> {
                    val stationId = fromQueueId[0]
                    var mediaItems = stationTracks
                    AutoManager.currentTracks = mediaItems
                    val queueItems = ArrayList(mediaItems.values).mapIndexed { index, mediaMetadataCompat ->
                        MediaSessionCompat.QueueItem(mediaMetadataCompat.description, index.toLong()) }
                    updateQueue(queueItems, stationId)
                }
                fromQueueId[0] == "__MY_STATIONS__" -> {
                    val stationId = fromQueueId[0]
                    var mediaItems = stationTracks
                    AutoManager.currentTracks = mediaItems
                    val queueItems = ArrayList(mediaItems.values).mapIndexed { index, mediaMetadataCompat ->
                        MediaSessionCompat.QueueItem(mediaMetadataCompat.description, index.toLong()) }
                    updateQueue(queueItems, stationId)
                }
                // A tag equal to the playing station's id also rebuilds from stationTracks; when
                // no station is playing, this comparison is false.
                fromQueueId[0] == StationRepo.playingStation.value?.theId -> {
                    val stationId = fromQueueId[0]
                    var mediaItems = stationTracks
                    AutoManager.currentTracks = mediaItems
                    val queueItems = ArrayList(mediaItems.values).mapIndexed { index, mediaMetadataCompat ->
                        MediaSessionCompat.QueueItem(mediaMetadataCompat.description, index.toLong()) }
                    updateQueue(queueItems, stationId)
                }
                // currentTracks is set before the null check, so while downloadedTracks is null it
                // becomes null and the queue is left as it was.
                fromQueueId[0] == "__EPISODE__" -> {
                    val stationId = fromQueueId[0]
                    var mediaItems = downloadedTracks
                    AutoManager.currentTracks = mediaItems
                    if (mediaItems != null) {
                        val queueItems = ArrayList(mediaItems.values).mapIndexed { index, mediaMetadataCompat ->
                            MediaSessionCompat.QueueItem(mediaMetadataCompat.description, index.toLong()) }
                        updateQueue(queueItems, stationId)
                    }
                }
                fromQueueId[0] == "__MY_PODCASTS__" -> {
                    val stationId = fromQueueId[0]
                    var mediaItems = downloadedTracks
                    AutoManager.currentTracks = mediaItems
                    if (mediaItems != null) {
                        val queueItems = ArrayList(mediaItems.values).mapIndexed { index, mediaMetadataCompat ->
                            MediaSessionCompat.QueueItem(mediaMetadataCompat.description, index.toLong()) }
                        updateQueue(queueItems, stationId)
                    }
                }
                fromQueueId[0] == "__DOWNLOADS__" -> {
                    val stationId = fromQueueId[0]
                    // Rebuilt from DownloadRepo on every pick, so the queue reflects the current
                    // downloads; currentTracks is assigned only after the queue items are built.
                    downloadedTracks = toMetadataMap(DownloadRepo.downloadedPodcasts)
                    var mediaItems = downloadedTracks

                    val queueItems =  ArrayList(mediaItems!!.values).mapIndexed { index, mediaMetadataCompat ->
                        MediaSessionCompat.QueueItem(mediaMetadataCompat.description, index.toLong())
                    }
                    AutoManager.currentTracks = downloadedTracks
                    updateQueue(queueItems, stationId)
                }
            }
        }

        Logger.log("Android Auto : startPlayingQueue")
        // Read after any updateQueue above, so it holds the queue built for this pick when a
        // branch matched.
        val queue = AutoManager.nowPlayingQueue.items
        if (queue != null && queue.isNotEmpty()) {
            // A queue with a single item is not handed to the player
            queue.let {
                // takeUnless yields null when there are fewer than two items, and the outer let
                // still runs, so setQueue receives null in that case.
                it.takeUnless { it.size < 2 } }.let {
                AutoManager.config.player?.setQueue(it)
            }

            // Takes the last two '|' segments, e.g. "__DOWNLOADS__/d|42|OD" gives queuesId "42"
            // and gltId "OD".
            val mediaIdSplit = mediaId.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val queuesId = if (mediaIdSplit.size > 1) mediaIdSplit[mediaIdSplit.size - 2] else null

            val mediaIdSplit1 = mediaId.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val gltId = if (mediaIdSplit1.size > 1) mediaIdSplit1[mediaIdSplit1.size - 1] else null

            // This matches the "id|OD" key format built by toMetadataMap. With fewer than two
            // segments it becomes "null|null", which matches no entry.
            val searchProductionId = queuesId + "|" + gltId

            // Stays -1 when no queue entry has this media id, and that -1 is stored as queueIndex
            // unchanged.
            val startIndex = queue.indexOfFirst { searchProductionId == it.description.mediaId}

            AutoManager.queueIndex = startIndex
            if (queuesId != null && gltId != null)
                // gltId travels as musicType, and playQueueItem re-splits queuesId on '|' to get
                // the item id.
                playQueueItem(queuesId, AutoManager.nowPlayingQueue, gltId)
        }
    }

    /**
     * Keys each entry as "theId|OD" and uses the HTML-decoded title as both album and title, with
     * duration 0. The list must be non-null. A repeated id replaces the earlier value but keeps
     * the earlier position, because LinkedHashMap keeps the original insertion order when a key is
     * reused.
     */
    fun toMetadataMap(list: ArrayList<PodcastItem>?): LinkedHashMap<String, MediaMetadataCompat> {
        val metadataTracks = LinkedHashMap<String, MediaMetadataCompat>()
        for (podcastItem in list!!) {
            val mediaId = podcastItem.theId + "|" + "OD"
            val formattedStr = podcastItem.title.let {
                // The flag-taking overload exists from API 24 (N); older releases use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(it)
                }
            }

            var audioArtUri : Uri? = null
            // The art URI is added only when an image URL exists; otherwise the art key is stored
            // with a null value.
            if (podcastItem.imageUrl != null){
                audioArtUri = AutoManager.buildArtworkUri(podcastItem.imageUrl!!)
            }

            val metadata = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, formattedStr?.toString() ?: "")
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
                .putString(
                    MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, audioArtUri?.toString()
                )
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, formattedStr?.toString() ?: "")
                .build()

            metadataTracks[mediaId] = metadata
        }
        return metadataTracks
    }

    /**
     * Removes AutoManager as a listener from the old config's lifecycle before replacing the
     * config, then adds it to the new one, so repeated creates leave only one registration. The
     * new config is in place before super.onCreate runs.
     */
    override fun onCreate() {
        val controllerCallback = AutoManager
        val controller = AutoConfig(MediaPlayer, MediaSessionHolder.current, DefaultContentProvider(),
            lifecycle = AppLifecycleManager)
        AutoManager.config.lifecycle?.removeListener(controllerCallback)
        AutoManager.config = controller
        controller.lifecycle?.addListener(controllerCallback)
        super.onCreate()
    }

    override fun onSearch(query: String?, extras: Bundle?) {
        // A null or empty query reports a message instead of searching.
        if (query == null || query.isEmpty()) {
            notifyResults("No results were found")
        } else {
            val podcastItems = PodcastRepo.searchForPodcastContent(query)
            val audioItems = StationRepo.searchForStation(query)

            // Podcast hits come first, then stations; only the second element of each result pair
            // is kept.
            val combinedList = mutableListOf<Any>()

            if (podcastItems.isNotEmpty()) {
                podcastItems.forEach { podcast ->
                    combinedList.add(podcast.second)
                }
            }

            if (audioItems.isNotEmpty()) {
                audioItems.forEach { audio ->
                    combinedList.add(audio.second)
                }
            }

            if (combinedList.isEmpty()) {
                notifyResults("No results found for $query")
            } else {
                // Results are sent from a coroutine on the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    sendSearchResults(combinedList)
                }
            }
        }
    }

    fun buildMediaItem(
        mediaId: String,
        title: String,
        subtitle: String?,
        iconPath: String?
    ): MediaBrowserCompat.MediaItem {
        var mediaDescription = MediaDescriptionCompat.Builder()
        var iconUri: Uri? = null

        // Without an icon url the icon is taken from the app's own resources
        if (iconPath == null) {
            iconUri = Uri.parse(
                "android.resource://"
                        + applicationContext.packageName
                        + subtitle
            )
        } else {
            iconUri = Uri.parse(iconPath)
        }

        mediaDescription
            .setMediaId(mediaId)
            .setTitle(title)
            .setIconUri(iconUri)

        return MediaBrowserCompat.MediaItem(mediaDescription.build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
    }

    /**
     * Returns null when mediaId is null; unlike toMetadataMap, the title is used as given, without
     * HTML decoding.
     */
    fun podcastMetadata(mediaId: String?, podcastItem: PodcastItem): MediaMetadataCompat? = mediaId?.let {
        MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, it)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L)
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, podcastItem.theImageUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, podcastItem.theTitle)
            .build()
    }

    /**
     * Same shape as podcastMetadata, built from the station's image URL and title.
     */
    fun stationMetadata(mediaId: String?, stationItem: StationItem): MediaMetadataCompat? = mediaId?.let {
        MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, it)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L)
            .putString(
                MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, stationItem.theImageUrl
            )
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, stationItem.theTitle)
            .build()
    }

    /**
     * Maps IP to "LIVE" and IP_OD to "OD", the same suffix used in toMetadataMap keys. It returns
     * null for any other type, a missing type or a missing source.
     */
    fun getStreamType(iMediaItem: MediaItem): String? {
        var streamType: String? = null
        val source = iMediaItem.sourceForService
        if (source != null) {
            source.getType()?.let { type ->
                streamType = when (type) {
                    SourceType.IP -> {
                        "LIVE"
                    }
                    SourceType.IP_OD -> {
                        "OD"
                    }
                    else -> {
                        null
                    }
                }
            }
        }
        return streamType
    }

    /**
     * Reads false when no app config is loaded.
     */
    override val isServiceActive: Boolean get() = PlayerState.appConfig?.serviceActive ?: false
}
