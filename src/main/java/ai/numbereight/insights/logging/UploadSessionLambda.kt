/*
 * Uploads one session and adds its id to uploadedSessions only when uploadSession returns
 * normally. A NoSuchElementException is treated as a malformed session, which is erased in its own
 * transaction. Any other exception is only logged, and the session is not added to the list.
 */
package ai.numbereight.insights.logging

import ai.numbereight.sdk.common.Log
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle

/** Upload one session and remember it as uploaded; a malformed session is erased. */
internal suspend fun InsightsUploader.uploadSessionLambda(database: SQLiteDatabase, session: String, token: String, isShutdown: Boolean, uploadedSessions: ArrayList<String>) {
    try {
        // Upload the session
        uploadSession(database, session, token, isShutdown)
        uploadedSessions.add(session)
    } catch (e: NoSuchElementException) {
        Log.error("InsightsUploader", "Session was malformed, deleting", Bundle().apply { putString("session", session) }, e)
        try {
            // A false result is only logged as a warning, and exceptions from the erase are caught
            // below so they never reach the caller.
            if (!dbHelper.runInTransaction("eraseSession", EraseSessionAction(session))) {
                Log.warn("InsightsUploader", "Failed to erase malformed session")
            }
        } catch (ee: Exception) {
            Log.error("InsightsUploader", "Failed to delete malformed session.", Bundle().apply { putString("session", session) }, ee)
        }
    } catch (ee: Exception) {
        Log.error("InsightsUploader", "Upload failed this time for session.", Bundle().apply { putString("session", session) }, ee)
    }
}
