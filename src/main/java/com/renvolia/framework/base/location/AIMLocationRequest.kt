/*
 * Immutable description of one location request, holding the request type, provider-specific
 * parameters in a Bundle, the notification and permission rationale text, and whether fine
 * location should be used where available. The request count and the timeout fall back to the
 * companion constants when they are not given.
 */
package com.renvolia.framework.base.location

import android.os.Bundle

import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

/**
 * AIMLocationRequest
 *
 * Location request
 *
 * @property type RequestType
 * @property providerRequestParameters Bundle
 * @property notificationMessageText String
 * @property permissionRationalText AIMPermissionsRationalText
 * @property useFineLocationWhereAvailable Boolean
 * @property numberOfRequests Int
 * @property timeoutSeconds Int
 */
class AIMLocationRequest(
        val type: RequestType,
        val providerRequestParameters: Bundle,
        val notificationMessageText: String,
        val permissionRationalText: AIMPermissionsRationalText,
        val useFineLocationWhereAvailable: Boolean,
        val numberOfRequests: Int = DEFAULT_NUM_REQUESTS,
        val timeoutSeconds: Int = DEFAULT_TIMEOUT_SECONDS
) {

    /**
     * With no overrides, a request asks once and has a timeout of 10, read as seconds from the
     * name timeoutSeconds.
     */
    companion object {
        const val DEFAULT_NUM_REQUESTS: Int = 1
        const val DEFAULT_TIMEOUT_SECONDS: Int = 10
    }

    /**
     * The string leaves out the permission rationale text.
     */
    override fun toString(): String = "${javaClass.simpleName}(type=$type, providerRequestParameters=$providerRequestParameters, notificationMessageText='$notificationMessageText', useFineLocationWhereAvailable=$useFineLocationWhereAvailable, numberOfRequests=$numberOfRequests, timeoutSeconds=$timeoutSeconds)"
}
