/*
 * Holds an advertiser's value and id, plus xmlString.
 */
package com.ad.core.adFetcher.model

data class Advertiser(
    var value: String? = null,
    var id: String? = null,
    override var xmlString: String? = null
): VastDataClassInterface
