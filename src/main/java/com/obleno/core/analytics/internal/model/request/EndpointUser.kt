package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * `EndpointUser` represents a user to be sent to the endpoint.
 *
 * @property userId The unique identifier of the user.
 */
@JsonClass(generateAdapter = true)
data class EndpointUser(
    @Json(name = "UserId") val userId: String
)
