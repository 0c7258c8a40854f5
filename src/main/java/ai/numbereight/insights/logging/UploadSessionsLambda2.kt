/*
 * Finds each distinct session stored in sessiondata and launches one upload coroutine per session
 * in the given scope, waiting for all of them before scheduling the next upload. Errors are
 * logged, not rethrown, and the next upload time is set in the finally block, so it is updated on
 * success and failure alike.
 */
package ai.numbereight.insights.logging

import ai.numbereight.sdk.common.Log
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class UploadSessionsLambda2(private val uploader : InsightsUploader,
                                     private val jobs : ArrayList<Job>,
                                     private val backoffMillis : Long,
                                     private val scope : CoroutineScope,
                                     private val session: String,
                                     private val retry: Boolean,
                                     private val launched: ArrayList<Job>,) {


    suspend operator fun invoke() {
        try {
            val db = uploader.dbHelper.readableDatabase

            // Passing true for distinct returns each session name once, so no session gets two
            // upload jobs from this query.
            db.query(true,
                "sessiondata",
                arrayOf("session"),
                null,
                null,
                null,
                null,
                null,
                null).use { sessions ->
                while (sessions.moveToNext()) {
                    val uploadSession = sessions.getString(sessions.getColumnIndexOrThrow("session"))

                    jobs.add(
                        scope.launch {
                            UploadSessionLambda(
                                uploader,
                                db,
                                uploadSession,
                                session,
                                retry,
                                launched
                            ).invoke()
                        }
                    )

                }
            }

            // Waits on every job in the shared list, including any the caller added before this
            // call.
            jobs.joinAll()
        } catch (e: Exception) {
            Log.warn("InsightsUploader", "Upload failed", Bundle(), e)
        } finally {
            // For example, a backoffDelay of 60000 plus backoffMillis of 5000 passes 65000.
            uploader.setNextUploadTime(uploader.backoffDelay + backoffMillis)
        }

    }


}
