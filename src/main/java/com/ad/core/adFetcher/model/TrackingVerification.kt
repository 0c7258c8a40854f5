/*
 * Pairs an event name with a value string and raw XML text.
 */
package com.ad.core.adFetcher.model

data class TrackingVerification @JvmOverloads constructor(
    var event: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VastDataClassInterface
