package com.renvolia.framework.base.feed

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

/**
 * Settings for a feed: update interval, error allowance, loading strategy, provider and bundled fallback
 */
class AIMFeedConfig(

    var updateIntervalMs: Long = FEED_UPDATE_INTERVAL_NONE,

    var maxLoadErrors: Int = DEFAULT_MAX_LOAD_ERRORS,
    var loadingStrategy: LoadingStrategy = LoadingStrategy.NETWORK_FALLBACK_TO_DISK,

    var provider: AIMFeedProvider<*>,

    var bundledResourceDescriptor: AIMBundledResourceDescriptor? = null
)
{
    /**
     * A negative value cannot be a real delay in milliseconds, so -1 marks a feed with no periodic
     * updates. Two load errors are allowed unless maxLoadErrors is given.
     */
    companion object {

        /**
         * Constant value to use as the feed update interval to indicate no updating required
         */
        const val FEED_UPDATE_INTERVAL_NONE = -1L

        /**
         * The default number of errors to allow for a load operation
         */
        const val DEFAULT_MAX_LOAD_ERRORS = 2
    }
}
