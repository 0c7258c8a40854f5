/*
 * Uploads locally stored insights records to the logs/insights endpoint in per-session batches and
 * deletes them from the local database once sent. uploadPending checks a stored next upload time,
 * then launches one coroutine per session found in sessiondata. Each coroutine runs uploadSession,
 * which reads the session's metadata, pulls batches through loadBatch, works out the timestamp of
 * the next state change, and sends each batch with sendLogs inside retryWithBackoff. Shared
 * preferences carry two values between calls: the backoff exponent, written by retryWithBackoff
 * and read by getBackoffDelay, and the next upload time, written by setNextUploadTime and
 * uploadPending. checkConnectivity sends an empty, check-only body to test the endpoint.
 */
package ai.numbereight.insights.logging

import ai.numbereight.insights.Insights
import ai.numbereight.insights.getExt
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.platform.HTTPRequest
import ai.numbereight.sdk.platform.HTTPResponse
import ai.numbereight.sdk.platform.NEHTTPMethod
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlin.math.ceil
import kotlin.math.pow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Holds the context used for shared preferences and the database helper used for reads and
 * transactional deletes; the instance is passed into each UploadBatch and PendingUpload it
 * creates.
 */
internal class InsightsUploader(
    internal val context: Context,
    dbHelper: InsightsDatabase
) {
    /**
     * Supplies the readable database and runInTransaction; loadBatch treats a false result from
     * runInTransaction as a failed delete.
     */
    val dbHelper = dbHelper
    /**
     * Job of the most recent uploadPending run; a later call joins it before checking the
     * schedule, so that call waits for the earlier run to finish.
     */
    var uploadJob: Job? = null

    /**
     * Sends a request shaped like a real upload but with no records and a Check-Only header, under
     * a fresh upper-cased random session id, and suspends until ResponseContinuationCallback
     * resumes it. It returns normally on an ok response and otherwise throws InsightsApiException
     * with the status and body. device_id is left out when the device has none.
     */
    suspend fun checkConnectivity(device: DeviceData) {
        val sessionData = JSONObject().apply {
            put("session_id", UUID.randomUUID().toString().uppercase(Locale.ROOT))
            put("version", "3.13.3")
            put("core_version", "3.13.3")
            put("os", "Android v" + Build.VERSION.SDK_INT)
            val deviceId = device.deviceId
            if (deviceId != null) {
                put("device_id", deviceId)
            }
        }
        val body = JSONObject().apply {
            put("session", sessionData)
            put("data", JSONArray())
            put("state", JSONObject())
            put("nextStateChange", JSONObject.NULL)
        }
        val call = HTTPRequest.newNERequest().apply {
            setMethod(NEHTTPMethod.POST)
            setPath("logs/insights")
            setData(body.toString())
            setHeader("Content-Type", "application/json")
            setHeader("Check-Only", "1")
        }
        val response: HTTPResponse = suspendCancellableCoroutine { cont ->
            val callback = ResponseContinuationCallback(cont)
            call.call(callback)
        }
        if (!response.ok()) {
            throw InsightsApiException(response.statusCode, body = response.data)
        }
    }

    /**
     * Collects up to MAX_BATCH_SIZE parseable rows of one session in timestamp order, starting
     * offset rows in. It returns null when no rows were found or when deleting unparseable rows
     * failed. Rows whose data is not valid JSON are deleted, and the loop queries again for the
     * shortfall. The final UploadBatch argument is true only when a row beyond a full batch was
     * also parsed, meaning more data follows.
     */
    fun loadBatch(db: SQLiteDatabase, session: String, offset: Int): UploadBatch? {
        Log.verbose(TAG, "Loading a batch for session.", Bundle().apply {
            putString("session", session)
        })
        var parsedDataItems = 0
        var state: JSONObject? = null
        var encounteredError = false
        val badIds = mutableListOf<Int>()
        val validSessions = mutableListOf<Pair<Int, JSONObject>>()
        do {
            var shouldContinue = false
            // The limit asks for one more row than is still needed, so a full batch also shows
            // whether data remains. The offset skips rows already kept, which only lines up
            // because bad rows are deleted before the next query. Example: 101 rows with 3 bad
            // leaves 98 kept, and the next query asks for 3 rows at offset 98 + offset.
            db.rawQuery(
                """
            SELECT id, data, state FROM sessiondata
            WHERE session = ?
            ORDER BY timestamp ASC
            LIMIT ? OFFSET ?""",
                arrayOf(
                    session,
                    (MAX_BATCH_SIZE + 1 - validSessions.count()).toString(),
                    (validSessions.count() + offset).toString()
                )
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // Any row read, good or bad, allows another query round; a round that returns
                    // no rows ends the loop.
                    shouldContinue = true
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    val dataString = cursor.getString(cursor.getColumnIndexOrThrow("data"))
                    val data: JSONObject
                    try {
                        val obj = JSONObject(dataString)
                        data = obj
                        // This count includes parsed rows read after the batch is full, which is
                        // how the more-data flag is derived.
                        parsedDataItems += 1
                    } catch (e: JSONException) {
                        Log.warn(TAG, "Failed to read data object from sessiondata", Bundle(), e)
                        badIds.add(id)
                        continue
                    }
                    // Once the batch is full, further rows only count towards telling whether more exist
                    if (validSessions.count() == MAX_BATCH_SIZE) continue
                    validSessions.add(Pair(id, data))
                    // The batch state comes from the first kept row whose state parses; if that
                    // parse fails, the next kept row is tried.
                    if (state != null) continue
                    val stateString = cursor.getString(cursor.getColumnIndexOrThrow("state"))
                    try {
                        state = JSONObject(stateString)
                    } catch (e: JSONException) {
                        Log.warn(TAG, "Failed to read state object from sessiondata", Bundle(), e)
                    }
                }
            }
            if (badIds.count() > 0) {
                Log.verbose(TAG, "Erasing bad records from session.", Bundle().apply {
                    putInt("count", badIds.count())
                    putString("session", session)
                })
                // On a failed delete the loop stops and the method returns null, since later
                // offsets assume the bad rows are gone.
                if (!dbHelper.runInTransaction("erase") { db2 ->
                        db2.delete(
                            "sessiondata",
                            "id in (${badIds.joinToString(",")})",
                            null
                        )
                    }) {
                    Log.warn(TAG, "Encountered an error while removing bad ids.")
                    encounteredError = true
                }
                // Ensure we only erase the bad ids once
                badIds.clear()
            }

        } while (validSessions.count() < MAX_BATCH_SIZE && shouldContinue && !encounteredError)
        return if (validSessions.count() == 0 || encounteredError) {
            null
        } else {
            UploadBatch(
                this,
                session,
                validSessions,
                state,
                offset,
                parsedDataItems > MAX_BATCH_SIZE && validSessions.count() == MAX_BATCH_SIZE
            )
        }
    }

    /**
     * The amount of time that should be waited, from now, before the next upload attempt is made.
     */
    fun getBackoffDelay(): Long {
        // The result is in nanoseconds: a stored exponent n gives 2^(n-1) seconds, so n = 3 yields
        // 4,000,000,000, and an exponent of 0 means no wait.
        val prefs = context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)
        val n = prefs.getLong(PREFERENCE_KEY_BACKOFF, 0)
        if (n == 0L) return 0
        return (1000000000 * 2.0.pow((n - 1).toDouble())).toLong()
    }

    /**
     * Runs cb once and never calls it again itself. Success resets the stored exponent to 0. Any
     * exception is caught and not rethrown; the exponent rises by one unless that would pass
     * MAX_BACKOFF, and the coroutine then sleeps for the resulting delay. A retry therefore
     * happens only when the caller calls again.
     */
    suspend fun retryWithBackoff(taskName: String, cb: suspend () -> Unit) {
        // Try to perform our upload
        try {
            cb()
            // A successful upload resets the backoff
            context
                .getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)
                .edit()
                .putLong(PREFERENCE_KEY_BACKOFF, 0)
                .apply()
        } catch (e: Exception) {
            // Increase our backoff time
            val newBackoff =
                context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)
                    .getLong(PREFERENCE_KEY_BACKOFF, 0) + 1
            // Exponent 12 gives 2048 s, within the one hour cap, but 13 would give 4096 s, so the
            // stored exponent stops at 12 and the wait never exceeds 2048 s.
            val newDelay = 1000000000 * 2.0.pow((newBackoff - 1).toDouble())

            // If too long, keep the current backoff
            if (newDelay > MAX_BACKOFF) {
                Log.debug(
                    TAG,
                    "Failed an upload, but already at maximum backoff. Doing nothing.",
                    Bundle().apply {
                        putLong("backoff", MAX_BACKOFF)
                    })
            } else {
                Log.debug(TAG, "Failed an upload, increasing backoff.")
                context
                    .getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)
                    .edit()
                    .putLong(PREFERENCE_KEY_BACKOFF, newBackoff)
                    .apply()
            }

            // Wait until we retry
            val delay = getBackoffDelay()
            Log.warn(
                TAG,
                "Task failed this time. Waiting before next attempt.",
                Bundle().apply {
                    putString("taskname", taskName)
                    putInt("seconds", ceil(delay / 1000000000.0).toInt())
                },
                e = e
            )
            // delay takes milliseconds, so the nanosecond value is divided by 1,000,000; the log
            // above rounds the same value up to whole seconds.
            delay(delay / 1000000)
        }
    }

    /**
     * Sends all rows of one session, or only one batch when uploadFirstOnly is set, deleting each
     * batch's rows after sending it. Because sent rows are deleted, every round loads from offset
     * 0. It throws NoSuchElementException when the session has no metadata row. It throws
     * IllegalStateException when it stops early without an interruption, which the loop condition
     * allows only when uploadFirstOnly ends it.
     */
    suspend fun uploadSession(
        db: SQLiteDatabase,
        session: String,
        currentSession: String?,
        uploadFirstOnly: Boolean
    ) {
        var at = 0
        var isInterrupted = false
        var complete = false
        Log.verbose(TAG, "Preparing data for session.", Bundle().apply {
            putString("session", session)
        })
        val metadata: JSONObject = db.query(
            "sessionmeta",
            arrayOf("metadata"),
            "session = ?",
            arrayOf(session),
            null,
            null,
            null
        ).use { metaCursor ->
            if (!metaCursor.moveToFirst()) {
                throw NoSuchElementException("There is no metadata for session $session")
            }
            val metaString =
                metaCursor.getString(metaCursor.getColumnIndexOrThrow("metadata"))
            JSONObject(metaString)
        }
        do {
            Log.verbose(TAG, "Loading batch for session.", Bundle().apply {
                putString("session", session)
            })
            val isCurrentSession = currentSession == session

            // Fetch the next block of session data, together with the timestamp of the next state change
            val upload: PendingUpload? = run {
                val batch = loadBatch(db, session, 0) ?: return@run null
                var nextStateChange: JSONObject? = null
                var next: UploadBatch = batch
                while (nextStateChange == null && next.sent) {
                    next = next.uploader.loadBatch(
                        db,
                        next.session,
                        next.count + next.data.count()
                    ) ?: break
                    nextStateChange = next.data.firstOrNull {
                        val type = it.second.optString("type")
                        (type == "lifecycle" && it.second.optJSONObject("payload")
                            ?.optString("id") == "end") || type == "glimpse"
                    }?.second
                }

                // We need to do a few checks to make sure we've got a valid (potential) next state
                if (nextStateChange == null) {
                    // For the newest session, which may still be recording, rows from the last
                    // glimpse onward are held back. If that glimpse is the first row, nothing is
                    // sent this round. Otherwise the batch is cut just before it, the glimpse
                    // becomes the next state change, and sent is set so the round is not marked
                    // complete. Example: types a, glimpse, b, glimpse, c give idx 3 and send a,
                    // glimpse, b.
                    if (isCurrentSession) {
                        // If the first element is a GLIMPSE record, don't upload it
                        val types = batch.data.map {
                            it.second.optString("type")
                        }
                        val idx = types.lastIndexOf("glimpse")
                        if (idx == 0) {
                            return@run null
                        }
                        if (idx > 0) {
                            nextStateChange = batch.data[idx].second
                            if (idx < batch.data.count()) {
                                batch.data = batch.data.slice(0 until idx)
                                batch.sent = true
                            }
                        }
                    } else {
                        Log.verbose(
                            TAG,
                            "No next state change, but session is over. Uploading all remaining rows."
                        )
                    }
                }
                // Only the payload timestamp of the next state change is used; a missing payload
                // gives null, while a payload without a timestamp makes getString throw out of
                // uploadSession.
                PendingUpload(
                    this,
                    batch,
                    nextStateChange?.optJSONObject("payload")?.getString("timestamp")
                )
            }

            // With no batch left, or only a held-back leading glimpse, the session counts as
            // complete.
            if (upload == null) {
                if (at == 0) {
                    Log.verbose(TAG, "Nothing to upload for session.", Bundle().apply {
                        putString("session", session)
                    })
                }
                complete = true
                break
            }
            Log.verbose(
                TAG,
                "Sending batch of size for session. Sending records.",
                Bundle().apply {
                    putInt("currentBatchSize", MAX_BATCH_SIZE)
                    putString("session", session)
                    putInt("size", upload.batch.data.count())
                })
            var batchSent = false
            // Rows are deleted after a send and also after a LoggingErrorException, so rejected
            // rows are dropped rather than resent. Any other failure from sendLogs leaves the rows
            // in place and batchSent false, and the next round, unless uploadFirstOnly is set,
            // loads them again after the backoff wait.
            retryWithBackoff("Upload $at of session $session") {
                val data = JSONArray()
                upload.batch.data.forEach { data.put(it.second) }
                try {
                    sendLogs(this, metadata, data, upload.batch.state, upload.nextStateChange)
                } catch (e: LoggingErrorException) {
                    // The server does not accept this data, so stop after this batch
                    isInterrupted = true
                }
                val ids = upload.batch.data.joinToString(",") { it.first.toString() }
                dbHelper.runInTransaction("erase") { db2 ->
                    db2.delete("sessiondata", "id in ($ids)", null)
                }
                batchSent = true
            }
            // complete is true only when this batch was sent and nothing was held back; a later
            // round that finds no batch also sets it.
            complete = batchSent && !upload.batch.sent
            at += 1

            // If long uploads are disabled, we only upload the first batch
        } while (!uploadFirstOnly && !isInterrupted)
        if (!complete && !isInterrupted) {
            throw IllegalStateException("Session $session was not completely uploaded")
        }

        Log.debug(
            TAG,
            "Data sent for session.",
            Bundle().apply {
                putString("session", session)
                putInt("totalUploads", at)
            })
    }

    /**
     * Returns the sessions that finished uploadSession without an exception, including ones
     * stopped by a server rejection. It returns an empty list without uploading while the stored
     * next upload time lies ahead. The stored time is compared with System.nanoTime(): a past time
     * is reset to now and uploading proceeds, and a time more than one hour ahead is pulled back
     * to now plus one hour. Example: a time two hours ahead is rewritten to one hour ahead, and
     * the log reports 3600 seconds.
     */
    suspend fun uploadPending(taskName: String, allowLongUpload: Boolean): List<Any> {
        // Wait for any upload already in progress
        this.uploadJob?.join()

        // The sessions we managed to completely upload
        val uploadedSessions = mutableListOf<Any>()

        // Respect the scheduled next upload time, capped to one hour from now
        val now = System.nanoTime()
        val preferences = context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)
        var nextUploadTimePreference = preferences.getLong(PREFERENCE_KEY_NEXT_UPLOAD_TIME, 0)

        val timeToWait = nextUploadTimePreference - now
        if (timeToWait <= 0) {
            preferences.edit().putLong(PREFERENCE_KEY_NEXT_UPLOAD_TIME, now).apply()
            nextUploadTimePreference = now
        } else if (timeToWait > 3600000000000) {
            nextUploadTimePreference = now + 3600000000000
            preferences.edit().putLong(PREFERENCE_KEY_NEXT_UPLOAD_TIME, nextUploadTimePreference)
                .apply()
        }
        if (nextUploadTimePreference > now) {
            Log.debug(
                TAG,
                "Insights waiting before next upload.",
                Bundle().apply {
                    putInt("seconds", ceil((nextUploadTimePreference - now) / 1000000000.0).toInt())
                })
            return uploadedSessions
        }

        // Fork off a task to perform our upload, and await it
        val taskScope = CoroutineScope(coroutineContext + Job())
        val uploadTasks = mutableListOf<Job>()

        this.uploadJob = taskScope.launch {
            var currentSession: String? = null
            dbHelper.readableDatabase
                .rawQuery("select distinct session from sessiondata order by timestamp desc, rowid desc;", null)
                .use { sessionsCursor ->
                    while (sessionsCursor.moveToNext()) {
                        val session =
                            sessionsCursor.getString(sessionsCursor.getColumnIndexOrThrow("session"))

                        // Sessions are read newest first, so the first one may still be recording
                        if (currentSession == null) {
                            currentSession = session
                        }
                        val latestSession = currentSession

                        // Start sending the data
                        Log.debug(
                            TAG,
                            "Scheduling upload for session",
                            Bundle().apply {
                                putString("session", session)
                            })
                        // Each session gets its own coroutine in taskScope, so sessions may upload
                        // concurrently. These jobs are siblings of uploadJob rather than children,
                        // which is why they are joined explicitly below. The newest session is
                        // passed as the current one so its trailing glimpse rows are held back,
                        // and allowLongUpload false limits each session to one batch.
                        uploadTasks.add(taskScope.launch {
                            try {
                                uploadSession(
                                    dbHelper.readableDatabase,
                                    session,
                                    latestSession,
                                    !allowLongUpload
                                )
                                uploadedSessions.add(session)
                            } catch (e: CancellationException) {
                                // Cancellation is rethrown so that cancelling the scope stops the
                                // job; other failures only keep the session out of the returned
                                // list.
                                throw e
                            } catch (e: Exception) {
                                Log.warn(TAG, "Session was not uploaded", Bundle().apply {
                                    putString("session", session)
                                }, e)
                            }
                        })
                    }
                }
            uploadTasks.forEach {
                it.join()
            }
        }
        this.uploadJob?.join()
        taskScope.cancel()
        return uploadedSessions
    }

    companion object {
        /**
         * Posts the session metadata, the records, the state (an empty object when null) and the
         * next state change timestamp (JSON null when absent). The unacceptable check runs before
         * the ok check, so such a response raises LoggingErrorException, which uploadSession
         * treats as a reason to stop. Other failures raise InsightsApiException. After a
         * successful response, any error reading the body is only logged, so the upload still
         * counts as sent.
         */
        suspend fun sendLogs(
            uploader: InsightsUploader,
            session: JSONObject,
            data: JSONArray,
            state: JSONObject?,
            nextStateChange: String?
        ) {
            val body = JSONObject().apply {
                put("session", session)
                put("data", data)
                put("state", state ?: JSONObject())
                put("nextStateChange", nextStateChange ?: JSONObject.NULL)
            }
            val call = HTTPRequest.newNERequest().apply {
                setMethod(NEHTTPMethod.POST)
                setPath("logs/insights")
                setData(body.toString())
                setHeader("Content-Type", "application/json")
            }
            val response: HTTPResponse = suspendCancellableCoroutine { cont ->
                val callback = ResponseContinuationCallback(cont)
                call.call(callback)
            }
            if (response.unacceptable()) {
                throw LoggingErrorException(response.statusCode, body = response.data)
            }
            if (!response.ok()) {
                throw InsightsApiException(response.statusCode, body = response.data)
            }
            // Use the value of "audiences" to update the audience memberships in the audiences module
            try {
                // The cast throws if the body is not a JSON object; the catch below logs that
                // case.
                val responseObject = JSONTokener(response.data).nextValue() as JSONObject
                val audiences = responseObject.optJSONArray("audiences")
                val forSessionDeviceId: String? = try {
                    val id = session.getString("device_id")
                    id
                } catch (e: JSONException) {
                    null
                }

                // In case we are trying to upload old sessions whose device ID does not match
                val configDeviceId = Insights.config?.deviceId
                // Audiences are applied only when the metadata's device_id equals the configured
                // one. Both absent counts as equal; one absent and the other present counts as a
                // mismatch.
                if (forSessionDeviceId != configDeviceId) {
                    Log.debug(
                        TAG,
                        "Device ID of upload does not match the current device ID, this is an old session, so ignoring audiences."
                    )
                } else if (audiences != null) {
                    Insights.getExt().setAudienceMemberships(audiences)
                }
            } catch (e: Exception) {
                Log.error(TAG, "Unable to parse insights response", Bundle(), e)
            }
        }

        /**
         * Writes the value that uploadPending compares with System.nanoTime(), so time must be on
         * that clock; uploadPending pulls values more than one hour ahead back to one hour.
         */
        fun setNextUploadTime(inst: InsightsUploader, time: Long) {
            inst.context
                .getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)
                .edit()
                .putLong(PREFERENCE_KEY_NEXT_UPLOAD_TIME, time)
                .apply()
        }

        private val TAG = "InsightsUploader"

        private const val PREFERENCE_KEY = "ai.numbereight.insights"
        /**
         * Stores the backoff exponent n, not a duration; getBackoffDelay turns it into 2^(n-1)
         * seconds.
         */
        private const val PREFERENCE_KEY_BACKOFF = "uploader/current_uploader_backoff_time"
        /**
         * Stores an instant on the System.nanoTime() clock.
         */
        private const val PREFERENCE_KEY_NEXT_UPLOAD_TIME = "uploader/current_next_upload_time"

        // 1 hour
        private const val MAX_BACKOFF: Long = 3600000000000

        // The maximum number of rows to send each request
        private const val MAX_BATCH_SIZE = 100

    }
}
