/*
 * Sends one POST through a task built by the injected provider, with every request sharing a
 * ten-second timeout. It returns whether the call produced a success result. Any exception is
 * logged and turned into false instead of being thrown.
 */
package com.obleno.mercury.e

import com.ad.core.utils.phone.UrlDataTaskProviderImpl
import com.obleno.common.HttpMethodEnum
import com.obleno.common.log.DefaultLogger
import kotlin.time.Duration.Companion.seconds

class SimpleHttpClient(private val urlDataTaskProvider: UrlDataTaskProviderImpl) {

    companion object {
        private val timeout = 10.seconds
    }

    suspend fun post(url: String, headers: Map<String, String>, body: ByteArray): Boolean {
        var success = false
        try {
            val task = urlDataTaskProvider.constructUrlDataTaskWith {
                urlString = url
                httpMethod = HttpMethodEnum.POST
                this.headers = headers
                this.body = body
                // The name is qualified with the class because inside the builder block a plain
                // timeout would mean the builder's own property.
                this.timeout = SimpleHttpClient.timeout
            }

            // Only a non-null success result counts, so a response without one yields false.
            success = task.executeSuspendingCall().success != null
        } catch (e: Exception) {
            DefaultLogger.e("MercurySimpleHttp", "unable to submit POST request", e)
        }

        return success
    }
}
