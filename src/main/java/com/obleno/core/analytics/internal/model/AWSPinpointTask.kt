/*
 * Holds one queued task: a mutable integer key that defaults to 0, a uuid string and an optional
 * payload.
 */
package com.obleno.core.analytics.internal.model

data class AWSPinpointTask(
    var key: Int = 0,
    val uuid: String,
    val payload: String?
)
