/*
 * Generic response wrapper pairing success, timestamp and status code with a payload that defaults
 * to null.
 */
package com.valralor.therock.car.models

data class ApiResponse<T>(
    val success: Boolean,
    val timestamp: String,
    val data: T? = null,
    val statusCode: Int
)
