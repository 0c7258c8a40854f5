/*
 * Outcome of an ad fetch: Success carries one Ad, Failure carries error strings.
 */
package com.ad.core.adFetcher

import com.ad.core.adFetcher.model.Ad

sealed class AdFetchResult(var ad: Ad? = null, var errors: List<String>? = null) {
    class Success(ad: Ad) : AdFetchResult(ad)
    class Failure(errors: List<String>) : AdFetchResult(errors = errors)
}
