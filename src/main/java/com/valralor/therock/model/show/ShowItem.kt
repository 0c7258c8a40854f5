/*
 * Tracks whether a show has episodes newer than the last one recorded, by comparing the latest
 * episode id from its RSS feed with a value stored under a per-show key. saveLatestEpisode writes
 * that id after a successful fetch, and checkNewEpisodes later reads and compares it. Until a save
 * has stored the key for a show, checkNewEpisodes reports false without fetching. getShowColor
 * loads the thumbnail with Glide and picks a color from it with Palette. Results go into the
 * MutableLiveData fields, and both feed methods launch on a fresh Main-dispatcher scope.
 */
package com.valralor.therock.model.show

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valralor.therock.model.podcast.PodcastFeed
import com.valralor.therock.model.podcast.PodcastFeedDataItem
import f.i.a.b
import f.l.a.w.N1
import g.q.t
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class ShowItem : Serializable {
    var title: String? = null
    var description: String? = null
    var brand: String? = null
    var brandName: String? = null
    var type: String? = null
    var thumbnailImageUrl: String? = null
    var heroImageURL: String? = null
    var rssFeedUrl: String? = null
    var showId: String? = null

    var color = MutableLiveData<Int>()
    var newEpisodes = MutableLiveData<Boolean>(false)
    var favourited = MutableLiveData<Boolean>(false)
    var notificationsEnabled = MutableLiveData<Boolean>(false)

    fun checkNewEpisodes() {
        val appConfig = b.a
        val editor = appConfig?.f

        // If the per-show key was never written, no new episodes are reported and no network
        // request is made.
        if (appConfig == null || editor == null || !editor.contains("${showId}settings_show_latest_episode")) {
            newEpisodes.l(false)
        } else {
            val feedUrl = rssFeedUrl
            // With no feed URL the method returns without touching newEpisodes, which keeps its
            // previous value, initially false.
            if (feedUrl.isNullOrEmpty())
                return

            N1("url: $feedUrl")

            val podcastFeed = PodcastFeed(
                f.l.a.h.l.b(
                    request = f.l.a.n.f.b(
                        f.l.a.n.f.e("PodcastFeed", feedUrl, config = f.l.a.n.f.c(contentType = "application/json"))
                    )
                )
            ) { }

            // Each call creates its own scope, and it is not cancelled here; every result the feed
            // channel emits updates newEpisodes.
            CoroutineScope(Dispatchers.Main).launch {
                podcastFeed.startFeedAsync(this).consumeEach { result ->
                    if (result.a == true) {
                        N1("Podcast feed refreshed successfully")
                        val latestEpisode = result.c as PodcastFeedDataItem?

                        val lastRefreshedStoredInPrefs = b.a?.f?.getString("${showId}settings_show_latest_episode", null)
                        // Without an episode id the stored value never matches, so the show counts as having new episodes
                        val lastRefreshedNow: Any = latestEpisode?.episodes?.t()?.theId ?: false

                        // Example: a stored "ep42" and a latest id "ep42" give false, while a
                        // latest id "ep43" gives true.
                        newEpisodes.l(lastRefreshedStoredInPrefs != lastRefreshedNow)
                    } else {
                        newEpisodes.l(false)
                    }
                }
            }
        }
    }

    fun getShowColor(context: Context?) {
        if (context != null) {
            // Without a context nothing is loaded and color keeps its current value.
            val glide = Glide.with(context)
            glide
                .asBitmap()
                .load(thumbnailImageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val swatch = Palette.Builder(resource).generate()
                        val vibrantSwatch = swatch.getSwatchForTarget(Target.d)
                        val mutedSwatch = swatch.getSwatchForTarget(Target.e)
                        // The swatch for the first target is preferred, and the second is used
                        // only when the first is missing; with neither, null goes into color.
                        color.l(vibrantSwatch?.d ?: mutedSwatch?.d)
                    }

                    // Only the computed color is kept from the bitmap, so nothing needs releasing
                    // when the load is cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    fun saveLatestEpisode() {
        val feedUrl = rssFeedUrl
        if (feedUrl.isNullOrEmpty())
            return

        N1("url: $feedUrl")

        val podcastFeed = PodcastFeed(
            f.l.a.h.l.b(
                request = f.l.a.n.f.b(
                    f.l.a.n.f.e("PodcastFeed", feedUrl, config = f.l.a.n.f.c(contentType = "application/json"))
                )
            )
        ) { }

        CoroutineScope(Dispatchers.Main).launch {
            podcastFeed.startFeedAsync(this).consumeEach { result ->
                if (result.a == true) {
                    N1("Podcast feed refreshed successfully")
                    // The id stored here is the value checkNewEpisodes later compares against.
                    val latestEpisode = result.c as PodcastFeedDataItem?

                    b.a?.f?.edit()?.putString("${showId}settings_show_latest_episode", latestEpisode?.episodes?.t()?.theId)?.apply()
                }

                // This also runs for failed fetches, so after a save attempt the show is marked as
                // having no new episodes.
                newEpisodes.l(false)
            }
        }
    }
}
