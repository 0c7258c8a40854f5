package com.renvolia.framework.base.feed

/**
 * Base class for storing info required for a feed provider
 */
abstract class AIMFeedProviderConfig(

    open var feedName: String = DEFAULT_FEED_NAME,
    open var version: Int = 0,

    open var url: String,
    open var res: Int,

    open var headerBuilder: AIMFeedProviderHeaderBuilder,

    open var method: HttpMethod,
    open var postData: String?
)
{
    /**
     * Applied when no feedName is passed, so an unnamed feed still has readable text.
     */
    companion object {
        /**
         * Default feed name
         */
        const val DEFAULT_FEED_NAME = "Unknown Feed"
    }
}
