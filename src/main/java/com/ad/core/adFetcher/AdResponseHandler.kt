/*
 * Handles one ad request's response as a ResultIO callback and records the outcome on the request
 * node. A failure, a missing body, an unparsable VAST or a VAST with neither ads nor errors
 * becomes an SDKError that is reported through the connection. Otherwise the handler stores the
 * VAST errors and creates one child node per ad, which the connection then processes. The handler
 * always arrives and deregisters from the shared phaser exactly once.
 */
package com.ad.core.adFetcher

import com.ad.core.adFetcher.model.VastContainer
import com.ad.core.macro.MacroContext
import com.ad.core.utils.phone.ResultIO
import com.obleno.common.ApiResponse
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.core.request.AdRequestNode
import java.util.concurrent.Phaser

class AdResponseHandler(private val connection: AdRequestConnection, private val startTime: Long,
                                 private val requestState: AdRequestNode, private val macroContext: MacroContext,
                                 private val phaser: Phaser, private val adCategoryContext: MacroContext,
                                 private val bidPrice: Double)  : (ResultIO) ->Unit {

    /**
     * Handles the result of the Fetch Ad API request.
     */
    override fun invoke(result: ResultIO) {
        // Duration is recorded before any branch, so failed and unparsable responses are timed
        // too.
        connection.requestDuration = Utils.currentTimeMillis - startTime

        try {
            when (result) {
                is ResultIO.Failure -> {
                    // A failure without an SDKError payload falls back to the UNDEFINED code.
                    val error = result.getFailure<SDKError>()
                            ?: SDKError.buildSdkError(SDKError.SDKErrorCode.UNDEFINED)
                    requestState.error = error
                    connection.handleError(error, macroContext)
                }

                else -> {
                    val body = result.getSuccess<ApiResponse>()?.body
                    if (body != null) {
                        val parsed = VastContainer.Builder().vastXMLContentString(body).build()
                        // Raw body and headers are kept whether or not parsing succeeded; missing
                        // headers become an empty map.
                        requestState.rawResponse = result.getSuccess<ApiResponse>()?.body
                            .orEmpty() to (result.getSuccess<ApiResponse>()?.headers ?: emptyMap())
                        if (parsed == null) {
                            val error = SDKError.buildSdkError(SDKError.SDKErrorCode.PARSING_ERROR)
                            requestState.error = error
                            this@AdResponseHandler.connection.handleError(error, macroContext)
                        } else {
                            val errors = parsed.getErrorList()
                            val ads = parsed.getAds()

                            // Errors and ads are not exclusive: a VAST with both records errors
                            // here and still processes the ads below.
                            if (errors != null) {
                                // If the node already has a result, its errors list is replaced in
                                // place instead of building a new Failure.
                                val failure = requestState.result
                                if (failure != null) {
                                    failure.errors = errors
                                } else {
                                    requestState.result = AdFetchResult.Failure(errors)
                                }
                            }

                            if (ads != null) {
                                // Each parsed ad becomes its own child node linked back to this
                                // node, e.g. three ads give three Success children.
                                val adNodes = ads.map {
                                    AdRequestNode().also { adState ->
                                        adState.parent = requestState
                                        adState.result = AdFetchResult.Success(it)
                                    }
                                }
                                requestState.children = adNodes
                                // Children are assigned first so this call sees the new nodes
                                // together with the raw response.
                                connection.updateXPaidValue(
                                    requestState.children,
                                    requestState.rawResponse
                                )
                                requestState.children?.forEach {
                                    // Every child gets the same bid price and phaser, plus a
                                    // context built from the category context and that ad's
                                    // wrapper, which may be null.
                                    connection.processAdNode(
                                        it,
                                        bidPrice,
                                        phaser,
                                        AdRequestConnection.addBlockedAdCategories(
                                            adCategoryContext,
                                            it.result?.ad?.wrapper
                                        ),
                                    )
                                }
                            }

                            // Only when the VAST has neither errors nor ads is the response
                            // treated as an error.
                            if (errors == null && ads == null) {
                                val error =
                                    SDKError.buildSdkError(SDKError.SDKErrorCode.NO_ADS_OR_ERRORS_IN_VAST)
                                requestState.error = error
                                this@AdResponseHandler.connection.handleError(
                                    error,
                                    macroContext
                                )
                            }
                        }
                    } else {
                        // Bad Data
                        val error = SDKError.buildSdkError(SDKError.SDKErrorCode.BAD_DATA_FROM_REMOTE)
                        requestState.error = error
                        connection.handleError(error, macroContext)
                    }
                }
            }
        } finally {
            // Runs on every path, including thrown exceptions, and only after all children were
            // passed to processAdNode.
            phaser.arriveAndDeregister()
        }
    }
}
