package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a structured analytics event to be sent to the endpoint.
 *
 * @property eventType The type of the event, used to categorise the event.
 * @property attributes A map of additional key-value pairs of custom properties.
 * @property timestamp The timestamp indicating when the event occurred.
 * @property session An optional [Session] object that holds session-related information.
 */
@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "EventType") val eventType: String,
    @Json(name = "Attributes") val attributes: Map<String, Any>? = null,
    @Json(name = "Metrics") val metrics: Map<String, Any>? = null,
    @Json(name = "Timestamp") val timestamp: String,
    @Json(name = "ClientSdkVersion") val clientSdkVersion: String? = null,
    @Json(name = "AppPackageName") val appPackageName: String? = null,
    @Json(name = "AppTitle") val appTitle: String? = null,
    @Json(name = "AppVersionCode") val appVersionCode: String? = null,
    @Json(name = "SdkName") val sdkName: String? = null,
    @Json(name = "Session") val session: Session? = null
)
