/*
 * Fetches a podcast RSS feed over HTTP, parses it into PodcastRssModel.Rss and reports it through
 * a BaseRepository callback as SUCCESS or FAILED. The Retrofit client is built lazily on the first
 * fetch and then reused by every later call.
 */
package com.valralor.therock.car

import com.valralor.therock.car.models.PodcastRssModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

class PodcastRepository {

    /**
     * Built once on first access. Connecting times out after 5 seconds and reading after 10
     * seconds, and request and response headers are logged but bodies are not.
     */
    private val apiInterface by lazy {
        val okHttpClient = OkHttpClient().newBuilder()
        val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS)

        okHttpClient
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
        val retrofit = Retrofit.Builder()
                .baseUrl("https://www.podcasts.example")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(okHttpClient.addInterceptor(loggingInterceptor).build())
                .build()
        retrofit.create(PodcastApiInterface::class.java)
    }

    // Blocks the caller until the feed request has finished and the callback has run.
    fun getPodcastEpisodes(rssUrl: String, callback: BaseRepository.Callback<PodcastRssModel.Rss?>) {
        // The launched job inherits the IO dispatcher, so the callback runs on an IO worker thread
        // while runBlocking waits for that child job.
        runBlocking(Dispatchers.IO) {
            launch {
                // A missing body, as Retrofit gives for a non-2xx response, is reported as FAILED
                // with null.
                apiInterface.getRss(rssUrl).body()?.let {
                    callback.onResult(BaseRepository.RequestState.SUCCESS, it)
                } ?: callback.onResult(BaseRepository.RequestState.FAILED, null)
            }
        }
    }

    companion object {
        const val TAG = "PodcastRepository"
    }

}
