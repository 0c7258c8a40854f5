/*
 * Holds survey text, which defaults to empty, with its type and raw XML.
 */
package com.ad.core.adFetcher.model

data class Survey @JvmOverloads constructor(
    var value: String = "",
    var type: String? = null,
    override var xmlString: String? = null
) : VastDataClassInterface
