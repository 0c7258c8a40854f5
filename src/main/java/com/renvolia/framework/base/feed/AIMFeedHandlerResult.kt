/*
 * Holds a feed handler's outcome: nullable parsed data plus the status fields it inherits from
 * AIMFeedResult, built either field by field or from a provider result.
 */
package com.renvolia.framework.base.feed

/**
 * Result of a feed handler, holding the parsed data alongside the provider's status
 */
class AIMFeedHandlerResult<DataType> : AIMFeedResult
{
    var data: DataType? = null

    // Resets every field to the first constructor's defaults, so one instance can be reused
    // between loads.
    fun clear()
    {
        this.data = null
        this.successful = null
        this.responseCode = -1
        this.exception = null
        this.httpServerOffset = 0L
        this.httpServerTime = null
    }

    constructor(
        data: DataType? = null,
        successful: Boolean? = null,
        responseCode: Int = -1,
        exception: Throwable? = null,
        httpServerOffset: Long = 0L,
        httpServerTime: Long? = null
    )
    {
        this.data = data
        this.successful = successful
        this.responseCode = responseCode
        this.exception = exception
        this.httpServerOffset = httpServerOffset
        this.httpServerTime = httpServerTime
    }

    constructor(result: AIMFeedProviderResult)
    {
        // Provider results carry no parsed data, so data stays null until a handler sets it.
        this.data = null
        this.successful = result.successful
        this.responseCode = result.responseCode
        this.httpServerOffset = result.httpServerOffset
        this.exception = result.exception
        this.httpServerTime = result.httpServerTime
    }
}
