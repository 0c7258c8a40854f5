/*
 * Holds an ad-parameters value, its xmlEncoded flag and xmlString.
 */
package com.ad.core.adFetcher.model

data class AdParameters(
    var value: String? = null,
    var xmlEncoded: Boolean? = null,
    override var xmlString: String? = null
):VastDataClassInterface
