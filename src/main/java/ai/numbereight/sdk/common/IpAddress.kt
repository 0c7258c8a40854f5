package ai.numbereight.sdk.common

import ai.numbereight.sdk.platform.HTTPRequest
import ai.numbereight.sdk.platform.HTTPResponse
import ai.numbereight.sdk.platform.NEHTTPMethod
import java.io.IOException

fun formatIpv4(rawAddress: Int): String {
    return String.format(
        "%d.%d.%d.%d",
        rawAddress and 0xFF,
        rawAddress shr 8 and 0xFF,
        rawAddress shr 16 and 0xFF,
        rawAddress shr 24 and 0xFF
    )
}

fun fetchPublicIp(callback: (Result<CharSequence>) -> Unit) {
    val request = HTTPRequest.newNERequest().apply {
        method = NEHTTPMethod.GET
        path = "ip"
    }
    request.call { response -> handleIpResponse(callback, response) }
}

/**
 * A non-OK status or an empty body becomes a failure. An exception thrown by the callback is
 * not caught here, so the callback is invoked only once.
 */
private fun handleIpResponse(callback: (Result<CharSequence>) -> Unit, response: HTTPResponse) {
    val result: Result<CharSequence> = try {
        if (!response.ok()) {
            throw IOException("${response.statusCode} - ${response.data}")
        }

        val ip: CharSequence = response.data
        if (ip.isEmpty()) throw IOException("Received an empty response")

        Result.success(ip)
    } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
        Result.failure(e)
    }
    callback(result)
}
