/*
 * Records sessions into a local database. start opens a session, checks connectivity through
 * InsightsUploader in a background coroutine and then subscribes the engine to the configured
 * topics; stopLogging cancels those subscriptions and ends the session. Each session gets
 * lifecycle rows (start, end, foreground, background) and marker rows, written as JSON through
 * runInTransaction along with the tracker's state JSON. The session id and last heartbeat are kept
 * in SharedPreferences so that a session left unended can be closed at the next start. Shared
 * fields are guarded by lock.
 */
package ai.numbereight.insights.logging

import ai.numbereight.insights.RecordingConfig
import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.types.event.Event
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.Locale
import java.util.Timer
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

internal class InsightsLogger(private val apiToken: NumberEight.APIToken, private val engine: Engine) : LifecycleObserver {
    private val database = InsightsDatabase(apiToken.context)

    private var isStarted = false
    private val stateProvider = StateTracker(isStarted)
    private val pendingEvents = mutableListOf<Any>()

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Guards isRecording, currentSession and subscriptions; JVM monitors are reentrant, so
     * stopLogging can read isActive while already holding this lock.
     */
    private val lock = Object()

    private var isRecording = false
    private var uploader: InsightsUploader? = null
    private var currentSession: String? = null
    private val subscriptions = mutableListOf<Engine.Subscription>()
    private var heartbeatTimer: Timer? = null

    /**
    * @return `true` if logging is active.
    */
    val isActive: Boolean
        get() = synchronized(lock) {
            // True as soon as start sets isRecording, even before the connectivity check has added
            // any subscriptions.
            isRecording || subscriptions.isNotEmpty()
        }

    /**
    * Stop logging
    */
    fun stopLogging() {
        synchronized(lock) {

            if (!isActive) {
                return
            }

            heartbeatTimer?.cancel()

            // LifecycleRegistry accepts observer changes only on the main thread, so removal is
            // posted there and may run after this method has returned.
            Handler(Looper.getMainLooper()).post {

                removeLifecycleObserver()
            }

            subscriptions.forEach {
                it.cancel()
            }
            subscriptions.clear()

            // Must run before currentSession is cleared, because endSession writes the end row
            // only while a session id is set.
            endSession()
            isRecording = false
            currentSession = null
            Log.info("InsightsLogger", "Logging stopped.")
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // Log app in background event
        val timestamp = Event("", 0.0).timestamp()
        // Both lifecycle callbacks read currentSession without the lock and write nothing when no
        // session is open.
        currentSession?.let {
            val logEvent = logLifecycleEvent(it, "app_in_background", timestamp)
            if (!logEvent) {
                Log.warn("InsightsLogger", "Failed to insert lifecycle marker (app_in_background)")
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // Log app in foreground event
        val timestamp = Event("", 0.0).timestamp()
        currentSession?.let {
            val logEvent = logLifecycleEvent(it, "app_in_foreground", timestamp)
            if (!logEvent) {
                Log.warn("InsightsLogger", "Failed to insert lifecycle marker (app_in_foreground)")
            }
        }
    }

    /*
     * Logging
     */

    val preferences: SharedPreferences
        get() = apiToken.context.getSharedPreferences("ai.numbereight.insights", Context.MODE_PRIVATE)


    /**
     * Starts a logging sessionData.
     *
     * @param config Details specifying how to log data.
     */
    fun start(config: RecordingConfig, onConnectionCheckComplete: ((started: Boolean, error: Throwable?) -> Unit)?) {
        // Synchronise access
        synchronized(lock) {

            // A second start while active returns silently, and its onConnectionCheckComplete is
            // never invoked.
            if (isActive) {
                return
            }

            // Set before the connectivity check so that isActive, and with it any repeated start,
            // treats the logger as busy at once.
            isRecording = true

            // Create uploader
            val uploader = InsightsUploader(apiToken.context, database)

            val deviceData = DeviceData(apiToken.context.packageName, config.deviceId)
            val sessionId = startSession(deviceData)
            currentSession = sessionId

            Handler(Looper.getMainLooper()).post {
                addLifecycleObserver()
            }

            // Subscribe to topics
            fun beginSubscriptions() {
                synchronized(lock) {
                    // The check runs asynchronously; if stopLogging ran in the meantime, or a
                    // newer session replaced this one, no subscriptions are made for the stale
                    // session.
                    if (!isRecording || currentSession != sessionId) {
                        return
                    }
                    subscriptions += subscribeTopics(this, config)
                }
                Log.info("InsightsLogger", "Logging started.")
            }

            // Check for connection to Insights
            GlobalScope.launch {
                try {
                    uploader.checkConnectivity(deviceData)
                    beginSubscriptions()// Start logging.
                    onConnectionCheckComplete?.invoke(true, null)
                } catch (error: InsightsApiException) {
                    Log.error("InsightsLogger", "Contoso Analytics cannot be recorded from this app - have you registered the app via https://portal.contoso.example?",
                        bundleOf("message" to error.message)
                    )
                    onConnectionCheckComplete?.invoke(false, error)
                } catch (error: Exception) {
                    Log.warn("InsightsLogger",
                        "An exception occurred while checking Insights.",
                        Bundle(),
                        error
                    )
                    beginSubscriptions()// Start logging.
                    onConnectionCheckComplete?.invoke(true, null)
                }
            }
        }
    }

    /**
    * @return the `id` of the new sessionData.
    */
    private fun startSession(sessionDevice: DeviceData): String {
        // Both keys are non-null only when an earlier session was started but not cleared by
        // endSession or rollbackSession, for example after the process was killed.
        val lastSession = preferences.getString("lastSession", null)
        val lastHeartbeat = preferences.getString("lastHeartbeat", null)

        if (lastSession != null && lastHeartbeat != null) {
            // Closes that leftover session with an end row dated at its last saved heartbeat
            // rather than the current time.
            val logEvent = logLifecycleEvent(lastSession, "end", lastHeartbeat)
            if (!logEvent) {
                Log.warn("InsightsLogger", "Failed to log lifecycle (end)")
            }
        }

        // Locale.ROOT keeps the uppercase id independent of the device locale.
        val sessionId = UUID.randomUUID().toString().toUpperCase(Locale.ROOT)
        val dt = Event("", 0.0).timestamp()

        // The Boolean result is ignored, so a failed metadata write does not stop the session from
        // starting.
        database.runInTransaction("Write Metadata", SessionMetadataWriter(sessionDevice, sessionId))

        val logEvent = logLifecycleEvent(sessionId, "start", dt)
        if (!logEvent) {
            Log.warn("InsightsLogger", "Failed to log lifecycle (start)")
        }

        // The start time becomes the first heartbeat; apply persists to disk asynchronously.
        preferences.edit().putString("lastSession", sessionId).putString("lastHeartbeat", dt).apply()

        return sessionId
    }

    /**
     * Ends the current logging sessionData.
     */
    fun endSession() {
        // Clears the stored keys first so that the next startSession does not write a second end
        // row for this session. Nothing happens when no session is open, and this method takes no
        // lock itself.
        currentSession?.let {
            preferences.edit().putString("lastSession", null).putString("lastHeartbeat", null).apply()

            val timestamp = Event("", 0.0).timestamp()
            val logEvent = logLifecycleEvent(it, "end", timestamp)
            if (!logEvent) {
                Log.warn("InsightsLogger", "Failed to log lifecycle (end)")
            }
        }
    }

    internal fun saveHeartbeat(heartbeat: String) {
        preferences.edit().putString("lastHeartbeat", heartbeat).apply()
    }

    /**
     * Writes {"type":"lifecycle","payload":{"timestamp","id"}} as one session row with the current
     * state JSON; returns false when the transaction fails.
     */
    internal fun logLifecycleEvent(session: String, id: String, timestamp: String): Boolean {
        // Local variables
        val payload: JSONObject

        // Logging
        Log.verbose("InsightsLogger", "New lifecycle event for session.", bundleOf("id" to id, "session" to session, "timestamp" to timestamp))

        // Construct JSON structure

        var logEvent = JSONObject()
        logEvent.put("type", "lifecycle")

        // Construct data object
        payload = JSONObject()
        payload.put("timestamp", timestamp)
        payload.put("id", id)

        // Add to event
        logEvent.put("payload", payload)

        // Add to database
        var state = stateProvider.stateJson

        return database.runInTransaction("Log Lifecycle", SessionDataWriter("Log Lifecycle", session, logEvent.toString(), state, timestamp))
    }

    /**
    * Log a marker event. This is a message for the current logging session.
    * @param name       The mark ID.
    * @param parameters A dictionary of extra attributes.
    * @param timestamp  Event timestamp.
    * @return `true` on success.
    */
    @Throws(JSONException::class)
    internal fun logMarker(name: String, parameters: Bundle, timestamp: String): Boolean {
        // Local variables
        val payload: JSONObject

        // Saved before the session check, so the heartbeat advances even when no session is open
        // and the marker is rejected.
        saveHeartbeat(timestamp)

        // Handle sessionData
        val session = currentSession
        if (session == null) {
            Log.error("InsightsLogger", "No recording session has been started")
            return false
        }

        // Logging
        Log.verbose("InsightsLogger", "New marker event for session", bundleOf("currentSession" to currentSession))

        // Construct JSON structure

        var logEvent = JSONObject()
        logEvent.put("type", "marker")

        // Construct data object
        payload = JSONObject()
        payload.put("timestamp", timestamp)
        payload.put("id", name)

        // Construct params object
        val extras = JSONObject()

        // Each value goes through JSONObject.wrap; a key whose put throws JSONException is logged
        // and left out, and the other keys are still kept.
        for (key in parameters.keySet()) {
            try {
                extras.put(key, JSONObject.wrap(parameters.get(key)))
            }
            catch (error: JSONException) {
                Log.error("InsightsLogger", "Unable to save extra parameter.", bundleOf("key" to key), error)
            }
        }

        payload.put("params", extras)

        // Add to event
        logEvent.put("payload", payload)

        // Add to database
        var state = stateProvider.stateJson

        return database.runInTransaction("Log Marker", SessionDataWriter("Log Marker", session, logEvent.toString(), state, timestamp))
    }

    // The main topic subscription handler.
    private fun subscribeTopics(logger: InsightsLogger, config: RecordingConfig): MutableList<Engine.Subscription> {
        // Makes one subscription per topic, each delivering to an EventCallback bound to this
        // logger; the caller appends the returned list to subscriptions.
        return config.topics.map { topic ->
            var filter: String? = config.filters[topic]

            // With mostProbableOnly, the numeric argument of unique and hysteresis filter options
            // is forced to 1 and the change is logged only if the text changed; topics with no
            // filter stay unfiltered.
            if (config.mostProbableOnly) {
                val originalFilter = filter

                val uniquePattern = Regex("(uniq(?:ue)?)(?::(?:\\d+(,\\w+)?)?)?()")
                var newFilter: String? = originalFilter
                if (filter != null) {
                    // Example: "unique" becomes "unique:1", and "uniq:3,abc" becomes "uniq:1,abc";
                    // a group that did not match adds nothing.
                    newFilter = uniquePattern.replace(originalFilter ?: "", "$1:1$2")

                    val hysteresisPattern = Regex("(hyst(?:eresis)?):(\\d+(?:ms|us|\u03bcs|ns|h|m|s))(?:,\\d+(,\\w+)?)?()")
                    // Example: "hysteresis:5s" becomes "hysteresis:5s,1", and "hyst:200ms,4,abc"
                    // becomes "hyst:200ms,1,abc"; the duration is kept.
                    newFilter = hysteresisPattern.replace(newFilter, "$1:$2,1$3")
                }

                if (filter != newFilter) {
                    filter = newFilter

                    Log.debug("InsightsLogger",
                        "Filter modified (mostProbableOnly = true)",
                        bundleOf(
                            "topic" to topic,
                            "filter" to originalFilter,
                            "newFilter" to newFilter
                        )
                    )
                }
            }

            logger.engine.subscribe(topic, filter, EventCallback(logger))
        }.toMutableList()
    }

    /**
     * Removes all data for rolled back logging session.
     */
    internal fun rollbackSession(session: String) {
        // Failures are only logged and the caller gets no result; the preference check still runs
        // when the erase fails.
        try {
            val success = database.runInTransaction("eraseSession", EraseSessionAction(session))
            if (!success) {
                Log.warn("InsightsLogger", "Failed to erase session data during rollback.", bundleOf("session" to session))
            }

            // Clears the stored keys only when they belong to this session, so a newer session's
            // recovery data is left alone.
            if (preferences.getString("lastSession", null) == session) {
                preferences.edit().putString("lastSession", null).putString("lastHeartbeat", null).apply()
            }
        } catch (ex: Exception) {
            Log.error("InsightsLogger",
                "An unexpected error occurred while removing temporary data.",
                Bundle(),
                ex
            )
        }
    }

    private fun addLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun removeLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }
}
