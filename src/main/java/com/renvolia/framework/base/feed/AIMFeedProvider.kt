/*
 * Abstract base for objects that fetch a feed's data, holding their provider config and shared
 * constants for HTTP header names and preference keys.
 */
package com.renvolia.framework.base.feed

/**
 * [AIMFeedProvider] is responsible for fetching data for a feed
 *
 * @see AIMFeedProviderType
 *
 */
abstract class AIMFeedProvider<PConfig : AIMFeedProviderConfig>(open var feedConfig: PConfig) : AIMFeedProviderType<PConfig>
{
    companion object {
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_IF_NONE_MATCH = "If-None-Match"
        const val HEADER_IF_MODIFIED_SINCE = "If-Modified-Since"

        const val HEADER_CONTENT_TYPE_DEFAULT = "text/plain"

        const val HEADER_AUTHORIZATION = "Authorization"

        /**
         * Standard JVM system property that holds the default HTTP user agent string.
         */
        const val SYS_PROP_USER_AGENT = "http.agent"

        const val ETAGS_PREF = "eTags"
        const val MODIFIED_DATES_PREF = "ModifiedDates"

    }

}
