/*
 * Retrofit interface that fetches a podcast RSS feed from the full URL passed to each call.
 */
package com.valralor.therock.car

import com.valralor.therock.car.models.PodcastRssModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface PodcastApiInterface {
  @GET
  suspend fun getRss(@Url url: String): Response<PodcastRssModel.Rss>
}
