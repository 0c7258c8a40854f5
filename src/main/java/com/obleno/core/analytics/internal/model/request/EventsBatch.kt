/*
 * Moshi-serialized request body that pairs one Endpoint with a map of Events keyed by string.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventsBatch(
    @Json(name = "Endpoint") val endpoint: Endpoint,
    @Json(name = "Events") val events: Map<String, Event>
)
