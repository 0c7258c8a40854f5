/*
 * Holds nullable value, type and language strings, and @JvmOverloads yields Java constructors
 * taking zero to four arguments.
 */
package com.ad.core.adFetcher.model

data class ClosedCaptionFile @JvmOverloads constructor(
    var value: String? = null,
    var type: String? = null,
    var language: String? = null,
    override var xmlString: String? = null
) : VastDataClassInterface
