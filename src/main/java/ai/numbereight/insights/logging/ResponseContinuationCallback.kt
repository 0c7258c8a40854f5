/*
 * Bridges an HTTPService callback to a coroutine: each response passed to call resumes the given
 * continuation successfully with that response.
 */
package ai.numbereight.insights.logging

import ai.numbereight.sdk.platform.HTTPResponse
import ai.numbereight.sdk.platform.HTTPService
import kotlinx.coroutines.CancellableContinuationImpl

class ResponseContinuationCallback(private val continuation: CancellableContinuationImpl<HTTPResponse?>) : HTTPService.RequestCallback {

	override fun call(response: HTTPResponse) {
		continuation.resumeWith(Result.success(response))
	}
}
