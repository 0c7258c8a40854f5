/*
 * Reads the service endpoint URLs from the "urls" section of a ConfigSource once, at construction,
 * into nullable public fields. With a null config every field stays null. The fields are plain
 * vars, so callers can replace them later. Several field names differ from their config keys, and
 * the key, not the field name, decides which entry is read.
 */
package com.valralor.therock.model.api

import shared.framework.core.model.config.ConfigSource

class ApiUrlFactory(config: ConfigSource?) {
    var onAirFeedUrl:String? = null
    var stationFeedUrl:String? = null
    var podcastFeedUrl:String? = null
    var channelContentFeedUrl:String? = null
    var aboutUrl:String? = null
    var migrationStateFeedUrl:String? = null
    var profileFeedUrl:String? = null
    var onboardingFeedUrl:String? = null
    var searchFeedUrl:String? = null
    var manageProfileUrl:String? = null
    var regionFeedUrl:String? = null
    var advertFeedUrl:String? = null
    var helpFeedUrl:String? = null
    var rateFeedUrl:String? = null

    init {
        onAirFeedUrl = config?.getString("urls", "onAirFeedUrl")
        stationFeedUrl = config?.getString("urls", "stationsFeedUrl")
        podcastFeedUrl = config?.getString("urls", "podcastsFeedUrl")
        channelContentFeedUrl = config?.getString("urls", "channelContentUrl")
        aboutUrl = config?.getString("urls", "aboutUrl")
        // Reads the same profileUrl key as profileFeedUrl, so both fields start with the same
        // value.
        migrationStateFeedUrl = config?.getString("urls", "profileUrl")
        profileFeedUrl = config?.getString("urls", "profileUrl")
        onboardingFeedUrl = config?.getString("urls", "onboardingUrl")
        searchFeedUrl = config?.getString("urls", "searchUrl")
        manageProfileUrl = config?.getString("urls", "manageProfileUrl")
        regionFeedUrl = config?.getString("urls", "regionsUrl")
        advertFeedUrl = config?.getString("urls", "sponsorFeedUrl")
        helpFeedUrl = config?.getString("urls", "helpUrl")
        rateFeedUrl = config?.getString("urls", "rateUrl")
    }
}
