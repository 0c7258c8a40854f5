/*
 * Builds a VAST ad request: the nested Builder gathers settings through chained with-methods, and
 * build() checks them, sizes the request and assembles a request URI. build() needs at least one
 * zone or a shim zone, forbids companion zone IDs and aliases together, and needs a server. Failed
 * checks throw SDKError, and the missing-zone and missing-server cases first log an analytics
 * error event. On success, RequestUriBuilder is filled from the builder's fields and buildUri is
 * handed a RequestCallback holding the builder, the new request and the caller's completion block.
 */
package com.obleno.core.adFetcher

import com.ad.core.AdSDK
import com.ad.core.adFetcher.AdRequest
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.palSdk.PalNonceHandlerInterface
import com.obleno.common.SDKError
import com.obleno.common.SDKError.SDKErrorCode
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsCustomData
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.analytics.AnalyticsLifecycle
import com.obleno.core.uri.RequestUri.RequestUriBuilder

/**
 * The constructor is private, so a request can only be made by Builder.build, which sets maxAds
 * and enableEmptyAdsReporting before the URI is built.
 */
class OblenoAdRequest private constructor(analyticsCustomData: AnalyticsCustomData?) : AdRequest(analyticsCustomData) {

    /**
     * Properties are publicly readable but only the with-methods can write them; build passes the
     * builder itself into RequestCallback, which can read them.
     */
    class Builder {
        var server: String? = null
            private set
        var zoneAlias: String? = null
            private set
        var zones: List<OblenoAdZone>? = null
            private set
        var shimZone: OblenoShimZone? = null
            private set
        var companionZones: String? = null
            private set
        var companionZonesAliases: String? = null
            private set
        var tagsArray: String? = null
            private set
        /**
         * Unless overridden, requests use HTTPS and VAST 4.1.
         */
        var httpProtocol: HttpProtocol = HttpProtocol.HTTPS
            private set
        var vastVersion: VastVersion = VastVersion.V41
            private set
        var referrer: String? = null
            private set
        var analyticsCustomData: AnalyticsCustomData? = null
            private set
        var palNonceHandler: PalNonceHandlerInterface? = null
            private set
        var tcfv2: String? = null
            private set
        var customParam: String? = null
            private set
        var duration: Long? = null
            private set
        var enableExpectedAdsReporting: Boolean = false
            private set

        // region Builders

        fun withVastVersion(vastVersion: VastVersion): Builder {
            this.vastVersion = vastVersion
            return this
        }

        @Deprecated(
            message = "This field is deprecated since 7.12.0",
            replaceWith = ReplaceWith("this.withCompanionZoneIds()")
        )
        /**
         * Writes the raw string into the same field as withCompanionZoneIds, so whichever of the
         * two is called last wins.
         */
        fun withCompanionZones(companionZones: String?): Builder {
            this.companionZones = companionZones
            return this
        }

        fun withCompanionZoneIds(companionZoneIds: List<Int>): Builder {
            // IDs are joined with commas, so [3, 17] becomes "3,17". An empty list gives "", which
            // the conflict check in build treats as unset.
            this.companionZones = companionZoneIds.joinToString(
                separator = ",",
                transform = { it.toString() }
            )
            return this
        }

        fun withCompanionZoneAliases(companionZoneAliases: List<String>): Builder {
            // Aliases are joined the same way, so an empty list again counts as unset.
            this.companionZonesAliases = companionZoneAliases.joinToString(",")
            return this
        }

        @Throws(Exception::class)
        fun withZones(zones: List<OblenoAdZone>): Builder {
            // Stores copies with non-positive limits set to null; maxAds 0 or -2 and maxDuration 0
            // all become null, so later code only sees null or positive values.
            this.zones = zones.map {
                it.copy(
                    maxAds = it.maxAds?.let { maxAds ->
                        if (maxAds > 0) maxAds else null
                    },
                    maxDuration = it.maxDuration?.let { maxDuration ->
                        if (maxDuration > 0) maxDuration else null
                    }
                )
            }
            return this
        }

        fun withZoneAlias(zoneAlias: String?): Builder {
            this.zoneAlias = zoneAlias
            return this
        }

        fun withShimZone(zone: OblenoShimZone): Builder {
            this.shimZone = zone
            return this
        }

        fun withTagsArray(tagsArray: String?): Builder {
            this.tagsArray = tagsArray
            return this
        }

        fun withCustomParameter(customParam: String): Builder {
            this.customParam = customParam
            return this
        }

        fun withReferrer(referrer: String?): Builder {
            this.referrer = referrer
            return this
        }

        fun withServer(server: String): Builder {
            this.server = server
            return this
        }

        fun withHttpProtocol(httpProtocol: HttpProtocol): Builder {
            this.httpProtocol = httpProtocol
            return this
        }

        fun withDuration(duration: Long?): Builder {
            this.duration = duration
            return this
        }

        fun withAnalyticsCustomData(analyticsCustomData: AnalyticsCustomData?): Builder {
            this.analyticsCustomData = analyticsCustomData
            return this
        }

        fun withNonceHandler(palNonceHandler: PalNonceHandlerInterface): Builder {
            this.palNonceHandler = palNonceHandler
            return this
        }

        fun withUserConsentV2(userConsentV2: String?): Builder {
            this.tcfv2 = userConsentV2
            return this
        }

        /**
         * Allows publishers to enable client-side tracking of Ad requests that did not return ads.
         */
        fun withExpectedAdsReporting(enable: Boolean): Builder {
            // The flag is only copied onto the request's enableEmptyAdsReporting inside build.
            this.enableExpectedAdsReporting = enable
            return this
        }

        // endregion
        fun build(completionBlock: (OblenoAdRequest) -> Unit) {
            // The request is created before validation so that its analytics lifecycle can be
            // attached to any error event logged below.
            val adRequest = OblenoAdRequest(analyticsCustomData)
            val zones = this.zones.orEmpty()

            // This failure is logged and then thrown, so the completion block never runs; a
            // missing zone is caught before a missing server when both are absent.
            if (zones.isEmpty() && shimZone == null) {
                logRequestError(SDKErrorCode.MISSING_ZONE_ID, server, adRequest.analyticsLifecycle)
                throw SDKError.buildSdkError(SDKErrorCode.MISSING_ZONE_ID)
            }

            // This conflict throws without logging an analytics event, unlike the other two
            // checks.
            if (!companionZones.isNullOrEmpty() && !companionZonesAliases.isNullOrEmpty()) {
                throw SDKError.buildSdkError(SDKErrorCode.COMPANION_ZONE_IDENTIFIER_CONFLICT)
            }

            // Each zone adds its maxAds if positive, otherwise 1. Zones with maxAds 3, null and 2
            // give 3 + 1 + 2 = 6.
            adRequest.maxAds = zones.sumOf { if ((it.maxAds ?: 0) > 0) it.maxAds?.toInt() ?: 1 else 1 }

            if (shimZone != null) {
                // A shim zone reserves one more slot, so the example above becomes 7.
                adRequest.maxAds += 1
            }
            adRequest.enableEmptyAdsReporting = enableExpectedAdsReporting

            // The non-null local shadows the property; when it is missing, the log call receives
            // the null property.
            val server = server ?: run {
                logRequestError(SDKErrorCode.MISSING_AD_SERVER, server, adRequest.analyticsLifecycle)
                throw SDKError.buildSdkError(SDKErrorCode.MISSING_AD_SERVER)
            }
            // For V41 this yields the path "vast/4.1/request".
            val builder = StringBuilder("vast/${vastVersion.rawValue}/request")
            RequestUriBuilder()
                .also {
                    it.scheme = httpProtocol.rawValue
                    it.server = server
                    it.zoneAlias = zoneAlias
                    // Passes the stored list, which may be null when only a shim zone was set, not
                    // the empty fallback used for counting.
                    it.zones = this.zones
                    it.shimZone = shimZone
                    it.companionZones = companionZones
                    it.companionZonesAliases = companionZonesAliases
                    it.referrer = referrer
                    it.tagsArray = tagsArray
                    it.path = builder.toString()
                    // The nonce is read from the handler when build runs; with no handler it is
                    // null.
                    it.nonce = palNonceHandler?.nonce
                    it.tcfv2 = tcfv2
                    it.duration = duration
                }.build()
                .buildUri(RequestCallback(this, adRequest, completionBlock))
        }

        /**
         * Logs an INFO "ad-request-create-ok" event built from default analytics parameters plus
         * the server and lifecycle ID when present. The lifecycle's custom data is passed as a
         * separate map, and nothing is logged when AdSDK.analytics is null.
         */
        internal fun logAdReqCreateOk(lifecycle: AnalyticsLifecycle?) {
            val params = mutableMapOf<String, Any>()
            params.putAll(defaultAnalyticsParams(null, null, null))
            server?.let { params["adServer"] = it }
            lifecycle?.let { params["adsLifecycleId"] = it.id }
            AdSDK.analytics?.log(
                AnalyticsEvent(
                    "ad-request-create-ok",
                    "ADRET",
                    AnalyticsCollector.Level.INFO,
                    params,
                    lifecycle?.customData?.params?.toMap()
                )
            )
        }

        override fun toString(): String {
            // Shim zone, aliases, consent string, custom parameter and duration are left out of
            // this text.
            return "OblenoAdRequest.Builder( httpProtocol = ${httpProtocol.rawValue}, server = $server, zones = $zones, vastVersion = ${vastVersion.rawValue}, zoneAlias = $zoneAlias, companionZones = $companionZones, tagsArray = $tagsArray, referrer = $referrer, analyticsCustomData = $analyticsCustomData, palNonceHandler = $palNonceHandler" +
                " )"
        }

        companion object {
            /**
             * Records the numeric error code as a string under "error", with the server and
             * lifecycle ID when known, as an ERROR event in the INTEGRATION category.
             */
            private fun logRequestError(
                errorCode: SDKErrorCode,
                server: String?,
                lifecycle: AnalyticsLifecycle?
            ) {
                val params = mutableMapOf<String, Any>()
                params.putAll(defaultAnalyticsParams(null, null, null))
                params["error"] = errorCode.rawValue.toString()
                server?.let { params["adServer"] = it }
                lifecycle?.let { params["adsLifecycleId"] = it.id }
                AdSDK.analytics?.log(
                    AnalyticsEvent(
                        "ad-request-create-error",
                        "INTEGRATION",
                        AnalyticsCollector.Level.ERROR,
                        params,
                        lifecycle?.customData?.params?.toMap()
                    )
                )
            }
        }
    }

    /**
     * rawValue becomes the URI scheme in build.
     */
    enum class HttpProtocol constructor(val rawValue: String) {
        HTTP("http"), HTTPS("https");
    }

    /**
     * rawValue is the version segment of the request path, for example "4.0" in
     * "vast/4.0/request".
     */
    enum class VastVersion constructor(val rawValue: String) {
        V40("4.0"), V41("4.1");
    }
}
