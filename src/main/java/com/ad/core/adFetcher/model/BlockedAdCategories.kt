/*
 * Holds nullable authority and value strings, and every constructor argument defaults to null.
 */
package com.ad.core.adFetcher.model

data class BlockedAdCategories @JvmOverloads constructor(
    var authority: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VastDataClassInterface
