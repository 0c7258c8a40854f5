/*
 * Fetches catalogue data (home, radio, shows, podcasts and playlists) through the repository's
 * apiInterface and returns only the payload inside each ApiResponse. The callback-based methods go
 * through getApiResponse, which wraps getData and unwraps the response. The suspend methods and
 * getHome call the API directly and pass each result through cacheIfSuccessful. Every request
 * carries a path-like key, so methods that use the same key, such as "/radio", refer to the same
 * entry.
 */
package com.valralor.therock.car

import com.valralor.therock.car.models.ApiResponse
import com.valralor.therock.car.models.CategoryModel
import com.valralor.therock.car.models.ListModel
import com.valralor.therock.car.models.PlaylistModel
import com.valralor.therock.car.models.PodcastEpisodesModel
import com.valralor.therock.car.models.RadioModel
import com.valralor.therock.car.models.RadioShowModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Call

class Repository : BaseRepository<ApiInterface>("https://www.media.example", ApiInterface::class.java) {

    /**
     * Adapts the caller's Callback<T> to the Callback<ApiResponse<T>> that getData expects. The
     * request state is forwarded unchanged and only the response's data field is passed on, so a
     * null response arrives as null data with the same state.
     */
    private fun <T : Any> getApiResponse(
        key: String,
        call: () -> Call<ApiResponse<T>>,
        callback: Callback<T>
    ) {
        getData(key, call, object : Callback<ApiResponse<T>> {
            override fun onResult(state: RequestState, data: ApiResponse<T>?) {
                callback.onResult(state, data?.data)
            }
        })
    }

    /**
     * Blocks the calling thread until both requests finish, then always reports SUCCESS. The Pair
     * holds radio first and home second, and either side is null when its cacheIfSuccessful result
     * is null. The callback runs on an IO thread, not the caller's.
     */
    fun getHome(callback: Callback<Pair<RadioModel.Data?, ListModel.Data?>>) {
        runBlocking(Dispatchers.IO) {
            launch {
                // Home and radio are requested concurrently, then cached under their own keys
                val v1 = async { apiInterface.getHome() }
                val v2 = async { apiInterface.getRadio() }
                // These generic casts are unchecked, so a mismatched payload type would only fail
                // where the data is later read.
                val home = cacheIfSuccessful("/", v1.await()) as ApiResponse<ListModel.Data>?
                val radio = cacheIfSuccessful("/radio", v2.await()) as ApiResponse<RadioModel.Data>?
                callback.onResult(RequestState.SUCCESS, Pair(radio?.data, home?.data))
            }
        }
    }

    /**
     * Uses the "/radio" key, the same key as getRadio and getHome.
     */
    fun getRadioSync(callback: Callback<RadioModel.Data>) {
        getApiResponse("/radio", { apiInterface.getRadioSync() }, callback)
    }

    /**
     * Returns null when cacheIfSuccessful yields null.
     */
    suspend fun getRadio(): RadioModel.Data? {
        val radio = cacheIfSuccessful(
            "/radio",
            apiInterface.getRadio()
        ) as ApiResponse<RadioModel.Data>?
        return radio?.data
    }

    /**
     * Both slugs go into the key, so each station and show pair gets a distinct key, e.g.
     * "/radio/a/shows/b".
     */
    fun getRadioShow(
        stationSlug: String,
        showSlug: String,
        callback: Callback<RadioShowModel.Data>
    ) {
        getApiResponse(
            "/radio/$stationSlug/shows/$showSlug",
            { apiInterface.getRadioShow(stationSlug, showSlug) },
            callback
        )
    }

    suspend fun getPodcasts(): ListModel.Data? {
        val listData = cacheIfSuccessful(
            "/podcasts",
            apiInterface.getPodcasts()
        ) as ApiResponse<ListModel.Data>?
        return listData?.data
    }

    fun getPodcast(slug: String, callback: Callback<PodcastEpisodesModel.Data>) {
        getApiResponse("/podcasts/$slug", { apiInterface.getPodcastEpisodes(slug) }, callback)
    }

    fun getPodcastCategory(slug: String, callback: Callback<CategoryModel.Data>) {
        getApiResponse(
            "/podcasts/categories/$slug",
            { apiInterface.getPodcastCategory(slug) },
            callback
        )
    }

    /**
     * This overload, without a slug, fetches the playlist list; the slug overload below fetches a
     * single playlist through a callback.
     */
    suspend fun getPlaylist(): ListModel.Data? {
        val listData = cacheIfSuccessful(
            "/playlists",
            apiInterface.getPlaylists()
        ) as ApiResponse<ListModel.Data>?
        return listData?.data
    }

    fun getPlaylist(slug: String, callback: Callback<PlaylistModel.Data>) {
        getApiResponse(
            "/playlists/$slug",
            { apiInterface.getPlaylistItem(slug) },
            callback
        )
    }

    fun getPlaylistCategory(slug: String, callback: Callback<CategoryModel.Data>) {
        getApiResponse(
            "/playlists/categories/$slug",
            { apiInterface.getPlaylistCategories(slug) },
            callback
        )
    }
}
