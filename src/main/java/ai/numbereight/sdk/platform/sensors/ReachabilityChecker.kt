/*
 * Sets the internet flag on an NEReachability snapshot that already holds cell and wifi states,
 * then passes that same mutated object to the caller's callback. When a network is connected, the
 * callback runs twice: once at once and once after the request answers. Callers must therefore
 * accept a repeated report that may differ from the first.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.platform.HTTPRequest
import ai.numbereight.sdk.platform.HTTPResponse
import ai.numbereight.sdk.platform.NEHTTPMethod
import ai.numbereight.sdk.types.NEReachability

/**
 * Without a connected cell or wifi network, reports no internet.
 * Otherwise reports internet right away and then confirms it with a request.
 */
internal object ReachabilityChecker {

    fun checkReachability(reachability: NEReachability, callback: (NEReachability) -> Unit) {
        val isOnline = (
                reachability.cellDataState == NEReachability.CellDataState.Connected
                        || reachability.wifiState == NEReachability.WifiState.Connected
                )

        // The offline path calls back once and sends no request.
        if (!isOnline) {
            reachability.internet = false
            callback(reachability)
            return
        }
        reachability.internet = true
        callback(reachability)

        val request = HTTPRequest.newNERequest()
        request.method = NEHTTPMethod.GET
        request.setHeader("reason", "CheckReachability")

        // The second callback runs only when the request completes, some time after
        // checkReachability has returned.
        request.call { response -> onConnectivityCheck(reachability, callback, response) }
    }

    private fun onConnectivityCheck(reachability: NEReachability, callback: (NEReachability) -> Unit, response: HTTPResponse) {
        // A response that is not ok sets internet back to false on the same object the first
        // callback received.
        reachability.internet = response.ok()
        callback(reachability)
    }
}
