/*
 * Holds a nullable id and value, and @JvmOverloads gives Java callers shorter constructors.
 */
package com.ad.core.adFetcher.model

data class ClickThrough @JvmOverloads constructor(
    var id: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VastDataClassInterface
