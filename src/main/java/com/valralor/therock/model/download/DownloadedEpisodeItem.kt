/*
 * PodcastItem with a fixed download URL, built by DownloadRepo from metadata.
 */
package com.valralor.therock.model.download

import com.valralor.therock.model.podcast.PodcastItem

class DownloadedEpisodeItem(override val downloadFileUrl: String) : PodcastItem()
