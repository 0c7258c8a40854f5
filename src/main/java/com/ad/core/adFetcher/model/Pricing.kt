/*
 * Price amount as a BigDecimal, with model and currency strings and raw XML text.
 */
package com.ad.core.adFetcher.model

import java.math.BigDecimal

data class Pricing @JvmOverloads constructor(
    var value: BigDecimal? = null,
    var model: String? = null,
    var currency: String? = null,
    override var xmlString: String? = null
) : VastDataClassInterface
