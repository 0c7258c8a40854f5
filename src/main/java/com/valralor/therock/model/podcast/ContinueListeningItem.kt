/*
 * Holds a serializable snapshot of an episode for the continue-listening list. Its identity rests
 * only on the title, and it can be turned into a PodcastItem, with a missing show name filled in
 * from ShowRepo.
 */
package com.valralor.therock.model.podcast

import com.valralor.therock.model.show.ShowRepo
import java.io.Serializable

class ContinueListeningItem(
        var audioUrl: String? = null,
        var theDescription: String? = null,
        var duration: String? = null,
        var theImageUrl: String? = null,
        var publishDate: String? = null,
        var showId: String? = null,
        var theTitle:String? = null,
        var content: String? = null,
        var showName: String?
) : Serializable {

    // For tracking when this podcast item is played
    var isPlayed: Boolean = false
    // Time at which listening started
    var startTimeListening: Long? = null

    /**
     * Items are equal when their titles match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never equals a base instance.
        if (other?.javaClass != javaClass) return false

        other as ContinueListeningItem

        // The comparison is case-sensitive, and two null titles count as equal, so untitled items
        // all match each other and share hash code 0.
        if (!theTitle.equals(other.theTitle, ignoreCase = false))
            return false

        return true
    }

    override fun hashCode(): Int {
        return theTitle?.hashCode() ?: 0
    }


// converts this to a PodcastItem
    fun toEpisodeItem() : PodcastItem {
        // Fields map one to one, except that audioUrl becomes link and duration becomes
        // durationFormatted.
        var episode = PodcastItem()
        episode.link = audioUrl
        episode.theDescription = theDescription
        episode.durationFormatted = duration
        episode.theImageUrl = theImageUrl
        episode.pubDate = publishDate
        episode.showId = showId
        episode.theTitle = theTitle
        episode.content = content
        episode.showName = showName

        // The showId lookup runs only when no name was stored, and if no show is found, showName
        // stays null.
        if ( episode.showName == null ) {
            episode.showName = ShowRepo.getShowById(showId)?.title
        }

        // Sources are generated last, after every copied field is in place.
        episode.generateSources()

        return episode
    }

    override fun toString(): String {
        return "ContinueListeningItem(title=$theTitle)"
    }
}
