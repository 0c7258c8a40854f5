/*
 * Declares the Retrofit endpoints for the home, radio, playlist and podcast feeds, each wrapped in
 * a typed ApiResponse. Suspend methods return Response for coroutine callers, while Call-returning
 * methods are enqueued with callbacks, as BaseRepository.getData does, and slug arguments fill the
 * braced path segments.
 */
package com.valralor.therock.car

import com.valralor.therock.car.models.ApiResponse
import com.valralor.therock.car.models.CategoryModel
import com.valralor.therock.car.models.ListModel
import com.valralor.therock.car.models.PlaylistModel
import com.valralor.therock.car.models.PodcastEpisodesModel
import com.valralor.therock.car.models.RadioModel
import com.valralor.therock.car.models.RadioShowModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiInterface {
    @GET("api/mobile")
    suspend fun getHome(): Response<ApiResponse<ListModel.Data>>

    /**
     * Same path as getRadio, but returned as a Call so it can go through callback-based caching.
     */
    @GET("api/mobile/radio")
    fun getRadioSync(): Call<ApiResponse<RadioModel.Data>>

    @GET("api/mobile/radio")
    suspend fun getRadio(): Response<ApiResponse<RadioModel.Data>>

    /**
     * Retrofit URL-encodes both slugs into the path by default.
     */
    @GET("api/mobile/radio/{stationSlug}/shows/{showSlug}")
    fun getRadioShow(@Path("stationSlug") stationSlug: String, @Path("showSlug") showSlug: String): Call<ApiResponse<RadioShowModel.Data>>

    @GET("api/mobile/playlists")
    fun getPlaylistsSync(): Call<ApiResponse<ListModel.Data>>

    @GET("api/mobile/playlists")
    suspend fun getPlaylists(): Response<ApiResponse<ListModel.Data>>

    @GET("api/mobile/playlists/{slug}")
    fun getPlaylistItem(@Path("slug") slug: String): Call<ApiResponse<PlaylistModel.Data>>

    @GET("api/mobile/playlists/categories/{slug}")
    fun getPlaylistCategories(@Path("slug") slug: String): Call<ApiResponse<CategoryModel.Data>>

    @GET("api/mobile/podcasts")
    suspend fun getPodcasts(): Response<ApiResponse<ListModel.Data>>

    @GET("api/mobile/podcasts/{slug}")
    fun getPodcastEpisodes(@Path("slug") slug: String): Call<ApiResponse<PodcastEpisodesModel.Data>>

    @GET("api/mobile/podcasts/categories/{slug}")
    fun getPodcastCategory(@Path("slug") slug: String): Call<ApiResponse<CategoryModel.Data>>
}
