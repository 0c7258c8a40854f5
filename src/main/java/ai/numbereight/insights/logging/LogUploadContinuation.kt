/*
 * Resumes InsightsUploader.sendLogs: the continuation stores the incoming result and re-enters
 * sendLogs, passing itself as the last argument.
 */
package ai.numbereight.insights.logging

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.json.JSONObject

internal class LogUploadContinuation(
	private val uploader: InsightsUploader,
	completion: ContinuationImpl?
	) : ContinuationImpl(completion) {

	var resumeState: Int = 0
	var result: Any? = null
	var payload: JSONObject? = null
	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// Sets the sign bit and keeps the lower bits of the stored state.
		this.resumeState = this.resumeState or Integer.MIN_VALUE
		return uploader.sendLogs(null, null, null, null, this)
	}
}
