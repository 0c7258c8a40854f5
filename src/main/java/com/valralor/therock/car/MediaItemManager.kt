/*
 * Turns browse paths and media ids into Media3 MediaItem lists and single playable items for a car
 * media browser, fetching data through repositories and converting it with MediaItemHelpers.
 * getChildren first runs a blocking coroutine for the "/podcasts" and "/playlists" roots, then
 * falls through to prefix-based dispatch onto callback-style repository calls. getPlayable answers
 * from an in-memory cache that is filled as podcast episodes are listed and as station or playlist
 * lookups succeed. Results reach the caller through callbacks, with null mostly meaning an
 * unrecognised path. regionId is read when a station stream is resolved, so it should be set
 * before a radio id is played.
 */
package com.valralor.therock.car

import android.os.Bundle
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.valralor.therock.car.models.CategoryModel
import com.valralor.therock.car.models.ListModel
import com.valralor.therock.car.models.PlaylistModel
import com.valralor.therock.car.models.PodcastEpisodesModel
import com.valralor.therock.car.models.PodcastRssModel
import com.valralor.therock.car.models.RadioModel
import com.valralor.therock.car.models.RadioShowModel
import com.valralor.therock.car.models.RadioStationModel
import com.valralor.therock.car.models.RovaImage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

/**
 * packageName is only handed to MediaItemHelpers.tabItems when the root "/" is browsed.
 */
class MediaItemManager(private val packageName: String) {
    companion object {
        private const val TAG = "MediaItemManager"

        /**
         * Only the first 10 feed items are considered, so a feed yields fewer than 10 episodes
         * when some of those items fail to parse.
         */
        private const val MAX_PODCAST_EPISODES = 10

        // Wrapper for converting category callbacks
        private fun categoryCallbackWrapper(callback: (List<MediaItem>?) -> Unit): BaseRepository.Callback<CategoryModel.Data> {
            // Flattens every query's pages' items into one list and drops items that parse to
            // null; the request state is ignored, and null data gives an empty list rather than
            // null.
            return object : BaseRepository.Callback<CategoryModel.Data> {
                override fun onResult(state: BaseRepository.RequestState, data: CategoryModel.Data?) {
                    val categories = data?.dehydratedState?.queries?.flatMap { query ->
                        query.state.data.pages.flatMap { page ->
                            page.items.mapNotNull {
                                MediaItemHelpers.parseSimpleCollectionItem(it, Bundle.EMPTY)
                            }
                        }
                    }
                    callback(categories ?: emptyList())
                }
            }
        }
    }

    // Lazy repositories
    private val repository: Repository by lazy { Repository() }
    /**
     * Created on first use; this one is only touched when a station's stream data is requested.
     */
    private val radioRepository: RadioRepository by lazy { RadioRepository() }
    /**
     * Only touched by getEpisodes, so it is built the first time a podcast show or radio show is
     * opened.
     */
    private val podcastRepository: PodcastRepository by lazy { PodcastRepository() }

    /**
     * Cache keyed by the requested id; nothing shown removes entries, so it grows for the life of
     * the manager.
     */
    private val playableItems = mutableMapOf<String, MediaItem>()
    /**
     * Sent to getRadioStation as the region when a station's stream is resolved.
     */
    var regionId = "digital"

    private fun addPlayable(
        id: String,
        mediaItem: MediaItem
    ) {
        // isPlayable is a nullable Boolean, so null counts as not playable, and items with a blank
        // mediaId are never cached.
        if (mediaItem.mediaMetadata.isPlayable == true && !mediaItem.mediaId.isBlank()) {
            playableItems[id] = mediaItem
        }
    }

    fun getPlayable(
        id: String,
        callback: (MediaItem?) -> Unit
    ) {
        // A cache hit calls back at once without any network request.
        playableItems[id]?.let { playable ->
            callback(playable)
            return
        }

        // Not in cache; need to create it from the provided id
        // Define a wrapper function that delegates to the original callback but also caches the first result
        val castCallback = { item: MediaItem? ->
            if (item != null) {
                // Cached under the requested id rather than the item's own mediaId, so repeating
                // the same lookup hits the cache.
                addPlayable(id, item)
            }
            callback(item)
        }

        when {
            // The whole id is treated as a station href and must equal a station's href exactly.
            id.startsWith("/radio/") -> {
                getStationPlayable(id, castCallback)
            }

            // Only the last path segment is used, e.g. "/playlists/abc" looks up playlist "abc".
            id.startsWith("/playlists/") -> {
                getPlaylistPlayable(id, castCallback)
            }

            else -> {
                // Podcast episode ids have no branch here; they can only be found if getEpisodes
                // has already cached them.
                Log.w(TAG, "Failed to find playable with id \"$id\"")
                castCallback(null)
            }
        }
    }

    /**
     * Handles only the two root paths; returning null tells getChildren to continue with its own
     * path matching.
     */
    private suspend fun getChildrenAsync(path: String): List<MediaItem>? = coroutineScope {
        when (path) {
            "/podcasts" -> {
                // Fetch podcast data
                val data = repository.getPodcasts()
                // Parse to flat list
                val items = mutableListOf<MediaItem>()

                // Parse mobile components
                MediaItemHelpers.parseMobileComponents(data?.mobileComponents, 3, 6)?.let { items.addAll(it) }
                // Parse radio shows
                items.add(
                    MediaItemHelpers.buildBrowsable(
                        "/radio/shows",
                        "Radio shows on demand",
                        MediaMetadata.MEDIA_TYPE_FOLDER_RADIO_STATIONS,
                        "Radio",
                    )
                )
                // Parse categories
                MediaItemHelpers.parseCategories(data?.categories, data?.heading)?.let { items.addAll(it) }

                // Order is mobile components, then the radio shows folder, then categories; the
                // list is non-null even when data is null, holding just the folder.
                items
            }

            "/playlists" -> {
                // Fetch playlist data
                repository.getPlaylist()?.let { MediaItemHelpers.parseListData(it, 3, 6) }
            }

            else -> null
        }
    }

    /**
     * runBlocking blocks the calling thread until the suspend fetch finishes and throws
     * InterruptedException if that thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun getChildren(path: String, callback: (List<MediaItem>?) -> Unit) {
        // Fetch podcast and playlist data synchronously
        runBlocking { getChildrenAsync(path) }?.let {
            // A non-null result from the coroutine path ends the call here.
            callback(it)
            return
        }

        when {
            // Exact-match branches are listed before the prefix branches, so "/radio/stations" and
            // "/radio/shows" never reach the "/radio/" prefix case.
            path == "/" -> {
                callback(MediaItemHelpers.tabItems(packageName))
            }
            // Home stuff
            path == "/home" -> {
                // Fetch home
                repository.getHome(object : BaseRepository.Callback<Pair<RadioModel.Data?, ListModel.Data?>> {
                    override fun onResult(
                        state: BaseRepository.RequestState,
                        data: Pair<RadioModel.Data?, ListModel.Data?>?
                    ) {
                        // Stations come first, then list entries; the request state is ignored,
                        // and a null pair still calls back with an empty list.
                        val items = mutableListOf<MediaItem>()

                        // Parse radio stations
                        data?.first?.stations?.items?.let { stations ->
                            items.addAll(stations.map {
                                MediaItemHelpers.parseRadioStation(it, "Radio")
                            })
                        }
                        // Parse playables
                        data?.second?.let { playable ->
                            MediaItemHelpers.parseListData(playable, null, null)?.let { items.addAll(it) }
                        }

                        callback(items)
                    }
                })
            }

            // Radio stations + show related stuff
            path == "/radio" -> {
                // Built without any fetched data.
                callback(MediaItemHelpers.parseRadio())
            }

            path == "/radio/stations" -> {
                // Fetch radio data
                repository.getRadioSync(object : BaseRepository.Callback<RadioModel.Data> {
                    override fun onResult(
                        state: BaseRepository.RequestState,
                        data: RadioModel.Data?
                    ) {
                        // Parse to flat list
                        val items = data?.stations?.items?.map {
                            MediaItemHelpers.parseRadioStation(it)
                        } ?: emptyList()

                        // Missing data or stations gives an empty list, not null.
                        callback(items)
                    }
                })
            }

            path == "/radio/shows" -> {
                // Fetch radio data
                repository.getRadioSync(object : BaseRepository.Callback<RadioModel.Data> {
                    override fun onResult(
                        state: BaseRepository.RequestState,
                        data: RadioModel.Data?
                    ) {
                        // Parse to flat list
                        val items = MediaItemHelpers.parseRadioShows(data?.shows) ?: emptyList()

                        // A null shows list from the parser is turned into an empty list.
                        callback(items)
                    }
                })
            }
            // Playlist related stuff
            path.startsWith("/playlists/") -> {
                // "/playlists/categories/42" splits to ["playlists","categories","42"], so size 3
                // with "categories" second passes and "42" is the category id; "/playlists/42" has
                // size 2 and is rejected.
                val items = path.substring(1).split("/")
                if (items.size != 3 || items[1] != "categories") {
                    Log.w(TAG, "Failed to find children for path, \"$path\"")
                    callback(null)
                } else {
                    // Get playlist items
                    repository.getPlaylistCategory(
                        items.last(),
                        categoryCallbackWrapper(callback)
                    )
                }
            }

            path.startsWith("/podcasts/") -> {
                // "/podcasts/7" gives two segments and is read as show "7";
                // "/podcasts/categories/9" gives three and is read as category "9".
                val segments = path.substring(1).split("/")
                val id = segments.last()
                when (segments.size) {
                    // Show
                    2 -> {
                        repository.getPodcast(
                            id,
                            object : BaseRepository.Callback<PodcastEpisodesModel.Data?> {
                                override fun onResult(
                                    state: BaseRepository.RequestState,
                                    data: PodcastEpisodesModel.Data?
                                ) {
                                    // The show's image is forwarded so every returned episode
                                    // carries the show artwork.
                                    val url = data?.rssFeedUrl
                                    if (url == null) {
                                        callback(emptyList())
                                    } else {
                                        getEpisodes(url, data.image, callback)
                                    }
                                }
                            },
                        )
                    }
                    // Podcast category
                    3 -> {
                        if (segments[1] != "categories") {
                            Log.w(TAG, "Failed to find children for path, \"$path\"")
                            callback(null)
                        } else {
                            // Get podcast items
                            repository.getPodcastCategory(id, categoryCallbackWrapper(callback))
                        }
                    }

                    else -> {
                        Log.w(TAG, "Failed to find children for path, \"$path\"")
                        callback(null)
                    }
                }
            }

            path.startsWith("/radio/") -> {
                // Only four-segment paths are accepted, e.g. "/radio/a/b/c" passes "a" and "c" to
                // getRadioShow while "b" is not used.
                val segments = path.substring(1).split("/")
                when (segments.size) {
                    // Show
                    4 -> {
                        repository.getRadioShow(
                            segments[1],
                            segments[3],
                            object : BaseRepository.Callback<RadioShowModel.Data?> {
                                override fun onResult(
                                    state: BaseRepository.RequestState,
                                    data: RadioShowModel.Data?
                                ) {
                                    val url = data?.rssFeedUrl
                                    if (url == null) {
                                        callback(emptyList())
                                    } else {
                                        // No image is passed, so episodes keep whatever artwork
                                        // parsePodcastEpisode gave them.
                                        getEpisodes(url, null, callback)
                                    }
                                }
                            },
                        )
                    }

                    else -> {
                        Log.w(TAG, "Failed to find children for path, \"$path\"")
                        callback(null)
                    }
                }
            }

            else -> {
                Log.w(TAG, "Failed to find children for path, \"$path\"")
                callback(null)
            }
        }
    }

    /**
     * Fetches the RSS feed, parses up to MAX_PODCAST_EPISODES items and caches each one under its
     * own mediaId; that cache entry is the only route by which getPlayable can later find an
     * episode.
     */
    private fun getEpisodes(
        rssFeedUrl: String,
        image: RovaImage?,
        callback: (List<MediaItem>?) -> Unit
    ) {
        podcastRepository.getPodcastEpisodes(
            rssFeedUrl,
            object : BaseRepository.Callback<PodcastRssModel.Rss?> {
                override fun onResult(
                    state: BaseRepository.RequestState,
                    data: PodcastRssModel.Rss?
                ) {
                    val episodes = data?.channel?.items ?: emptyList()

                    // Parse episodes
                    val parsedEpisodes = mutableListOf<MediaItem>()
                    for (episode in episodes.take(MAX_PODCAST_EPISODES)) {
                        val playableEpisode = MediaItemHelpers.parsePodcastEpisode(episode)

                        if (playableEpisode != null) {
                            // The cached copy is stored before the artwork override below, so
                            // items returned later by getPlayable keep the episode's own artwork.
                            addPlayable(playableEpisode.mediaId, playableEpisode)
                            parsedEpisodes.add(playableEpisode)
                        }
                    }

                    // Without a show image the parsed list is returned unchanged.
                    if (image == null) {
                        callback(parsedEpisodes)
                        return
                    }

                    callback(parsedEpisodes.map {
                        // The same image is parsed again for every episode and replaces each
                        // episode's artwork on the returned copies only.
                        val artwork = MediaItemHelpers.parseImage(image)
                        val metadata = it.mediaMetadata.buildUpon().setArtworkUri(artwork).build()

                        it.buildUpon().setMediaMetadata(metadata).build()
                    })
                }
            },
        )
    }

    /**
     * Retrieves a specific station playable by their href
     */
    private fun getStationPlayable(
        stationHref: String,
        callback: (MediaItem?) -> Unit
    ) {
        // Two requests in sequence: the full station list finds the station by href, then the
        // radio API call with regionId supplies the stream data.
        repository.getRadioSync(object : BaseRepository.Callback<RadioModel.Data?> {
            override fun onResult(
                state: BaseRepository.RequestState,
                data: RadioModel.Data?
            ) {
                // If more than one station shares the href, the first one in the list is used.
                val station = data?.stations?.items?.firstOrNull { it.href == stationHref }

                if (station == null) {
                    Log.w(TAG, "#getStationPlayable Failed to find station with href: $stationHref")
                    callback(null)
                    return
                }

                // Get station URI
                radioRepository.getRadioStation(
                    station.radioApiStationId,
                    regionId,
                    object : BaseRepository.Callback<RadioStationModel.Data?> {
                        override fun onResult(
                            state: BaseRepository.RequestState,
                            data: RadioStationModel.Data?
                        ) {
                            // Needs both a SUCCESS state and non-null data; anything else calls
                            // back with null.
                            if (data == null || state != BaseRepository.RequestState.SUCCESS) {
                                Log.w(
                                    TAG,
                                    "#getStationPlayable Radio Request Failed - State: $state; Data; $data"
                                )
                                callback(null)
                                return
                            }

                            callback(MediaItemHelpers.parseRadioStationPlayable(station, data))
                        }
                    },
                )
            }
        })
    }

    /**
     * Retrieves a specific playlist playable by their href
     */
    private fun getPlaylistPlayable(
        playlistHref: String,
        callback: (MediaItem?) -> Unit
    ) {
        // Get the playlist item we're playing
        val playlistId = playlistHref.substringAfterLast("/")
        // The request state is not checked here; only null data produces a null result.
        repository.getPlaylist(
            playlistId,
            object : BaseRepository.Callback<PlaylistModel.Data?> {
                override fun onResult(
                    state: BaseRepository.RequestState,
                    data: PlaylistModel.Data?
                ) {
                    val media = data?.let { MediaItemHelpers.parsePlaylistPlayable(it) }
                    callback(media)
                }
            },
        )
    }
}
