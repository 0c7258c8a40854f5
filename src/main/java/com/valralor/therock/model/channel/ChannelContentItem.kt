/*
 * Holds a channel's content as deserialised by Gson: an id, section titles, and lists of articles,
 * competitions, episodes, recommendations, related stations, sponsors, audio and videos. The
 * episode-type entries extend PodcastItem and implement PostProcessable. Their gsonPostProcess
 * fills PodcastItem's derived fields from raw fields such as duration and pubDate.
 */
package com.valralor.therock.model.channel

import com.valralor.therock.model.podcast.PodcastItem
import com.valralor.therock.model.utils.DateUtils
import com.valralor.therock.model.utils.PostProcessable

import com.platform.framework.util.text.HtmlUtils

import java.io.Serializable

class ChannelContentItem : Serializable {
    var id: String? = null
    var titles: Titles? = null
    /**
     * Lists start out empty. The class has a no-argument constructor, so Gson keeps these initial
     * values when the JSON lacks the key.
     */
    var articles = arrayListOf<Article>()
    var competitions = arrayListOf<Competition>()
    var latestEpisodes = arrayListOf<LatestEpisode>()
    var moreEpisodes = arrayListOf<MoreEpisode>()
    var recommended = arrayListOf<Recommended>()
    var related = arrayListOf<Related>()
    var showSponsors = arrayListOf<ShowSponsor>()
    var audio = arrayListOf<Audio>()
    var videos = arrayListOf<Video>()

    class Titles : Serializable {
        var articles: String? = null
        var audio: String? = null
        var competitions: String? = null
        var latestEpisodes: String? = null
        var moreEpisodes: String? = null
        var recommended: String? = null
        var related: String? = null
        var showSponsors: String? = null
        var videos: String? = null
}

    class Article : Serializable {
        var imageUrl: String? = null
        var linkUrl: String? = null
        var title: String? = null
    }

    class Competition : Serializable {
        var imageUrl: String? = null
        var linkUrl: String? = null
        var title: String? = null
    }

    class LatestEpisode : ContentEpisode()

    class MoreEpisode : ContentEpisode()

    /**
     * Shared by LatestEpisode, MoreEpisode and Audio, so all three get the same post-processing.
     */
    open class ContentEpisode : PodcastItem(), PostProcessable {
        var duration: String? = null
        override fun gsonPostProcess() {
            theDescription = theDescription?.let { HtmlUtils.decode(it) }
            // Derives theDuration from the raw duration string.
            theDuration = getEpisodeDurationMs(duration)
            durationFormatted = DateUtils.processDefaultAimDurationToHoursAndMinutes(duration)
            // When the first formatter returns its input unchanged (ignoring case), the value is
            // read as a count of seconds instead.
            if (durationFormatted.equals(duration, true)) {
                durationFormatted = DateUtils.processDurationInSecondsToHoursAndMinutes(duration)
            }
            // Date fields are derived only when pubDate is present; otherwise they keep their
            // earlier values.
            pubDate?.let {
                pubDateMillis = getDateInMillis(pubDate)
                pubDateFormatted = getFormattedDate(pubDateMillis)
            }

            // Runs after all the fields above have been set.
            generateSources()
        }
    }

    class Recommended : Serializable {
        var imageUrl: String? = null
        var stationId: String? = null
        var title: String? = null
        var type: String? = null
    }

    class Related : Serializable {
        var imageUrl: String? = null
        var name: String? = null
        var stationId: String? = null
        var type: String? = null
    }

    class ShowSponsor: Serializable {
        var id: String? = null
        var imageUrl: String? = null
        var linkUrl: String? = null
        var title: String? = null
    }

    class Video : Serializable {
        var imageUrl: String? = null
        var title: String? = null
        var videoUrl: String? = null
    }

    class Audio : ContentEpisode()
}
