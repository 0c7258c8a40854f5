/*
 * Value comes before id here, unlike ClickThrough, so positional arguments and destructuring
 * differ.
 */
package com.ad.core.adFetcher.model

data class ClickTracking @JvmOverloads constructor(
    var value: String? = null,
    var id: String? = null,
    override var xmlString: String? = null
) : VastDataClassInterface
