package com.renvolia.framework.base.player

import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.image.AIMImageRequestFactory

/**
 * This is the config that can be generic over all PConfig types
 */

open class AIMPlayerConfig(

        /**
         * the maximum number of times to attempt to load a stream or source
         */
        open var maxLoadErrors: Int = DEFAULT_MAX_LOAD_ERRORS,

        /**
         * the time to wait between attempts to load a stream or source
         */
        open var retryTimeout: Long = DEFAULT_RETRY_TIMEOUT,

        /**
         * the time in ms to fast forward on calls of seekForward
         */
        open var seekForwardIntervalMs: Long = DEFAULT_SEEK_INTERVAL,

        /**
         * the time in ms to rewind on calls of seekBackward
         */
        open var seekBackwardIntervalMs: Long = DEFAULT_SEEK_INTERVAL,

        /**
         * factory used to request images
         */
        open var imageRequestFactory: AIMImageRequestFactory?,

        /**
         * instance of the Analytics implementation that will record the playback analytics
         */
        open var analytics: AIMAnalyticsType?,

        /**
         * Instance of the provider router for handling request to play music
         */
        open var playerProviderRouter: AIMPlayerProviderRouterType,

        /**
         * Interface for an provider of notification detail data
         */
        open var defaultPlayerNotificationDetailProvider: AIMDefaultPlayerNotificationDetailProvider? = null


)
{
    /**
     * imageRequestFactory, analytics and playerProviderRouter have no defaults, so every
     * construction must pass them. Null is allowed for the first two.
     */
    companion object {
        /**
         * A negative default, kept distinct from any zero or positive wait in ms.
         */
        const val DEFAULT_RETRY_TIMEOUT: Long = -1L
        /**
         * With 2, a source is attempted at most twice, per the maxLoadErrors description.
         */
        const val DEFAULT_MAX_LOAD_ERRORS = 2
        /**
         * 10000 ms is 10 s, used for both seek directions unless overridden.
         */
        const val DEFAULT_SEEK_INTERVAL = 10000L
    }
}
