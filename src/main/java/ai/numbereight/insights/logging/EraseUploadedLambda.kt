/*
 * Uploads one serialized batch of log rows through the uploader, then erases those rows from the
 * local database whether or not the server rejected them. The caller owns the failed flag and
 * batch index refs, so a failed erase is reported back by setting failed rather than by throwing.
 */
package ai.numbereight.insights.logging

import ai.numbereight.sdk.common.Log
import android.os.Bundle
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class EraseUploadedLambda(private val uploader: InsightsUploader,
                                   private val payload: JSONObject,
                                   private val batch: BatchSerializer,
                                   private val failed: Ref.BooleanRef,
                                   private val batchIndex: Ref.IntRef) {


    suspend operator fun invoke() {
        try {
            val rows = batch.dataJson()
            uploader.sendLogs(payload, rows, batch.batch.payload, batch.session)
        } catch (e: LoggingErrorException) {
            Log.error("InsightsUploader",
                "The server permanently rejected the insights upload.",
                Bundle().apply {
                    putInt("code", e.code)
                    putString("message", e.message)
                }
            )
        }

        Log.verbose("InsightsUploader", "Erasing uploaded records from session.",
            Bundle().apply {
                putInt("size", batch.batch.rows.size)
                putString("session", batch.batch.session)
            })

        val deleter = SessionDeleter(batch.batch.rows.map({ a -> a.first.toInt() }))
        val success = batch.uploader.dbHelper.runInTransaction("erase", deleter)
        if (!success) {
            Log.warn("InsightsUploader", "Failed to erase rows after upload on batch with error.",
                Bundle().apply {
                    putInt("batch", batchIndex.element)
                })
            // The flag is a shared ref, so the caller sees the failure after this call returns.
            failed.element = true
        }
    }

}
