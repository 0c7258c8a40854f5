package ai.numbereight.insights.logging

import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.types.event.Event
import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

/**
 * Insights event callback.
 * Logs every received event into the current recording session.
 */
internal class EventCallback(val logger: InsightsLogger): Engine.Callback {

    /**
     * The heartbeat is saved before the session check, so it is recorded even when no session is
     * active and the event is dropped.
     */
    override fun call(topic: String, event: Event) {
        // Current time, taken from a freshly created event.
        val time = Event("", 0.0).timestamp()

        // Save a heartbeat for the current time.
        logger.saveHeartbeat(time)

        // Events are only logged while a recording session is active.
        val session = logger.currentSession ?: return Log.error("InsightsLogger", "No recording session has been started")

        // Any failure here is logged and swallowed, so an event that fails to log never propagates
        // out of the callback.
        try {
            // Add this new value to the state tracker.
            logger.stateProvider.recordValues(topic, event)

            // Build a log entry for this event.
            val logEntryJson = JSONObject().apply {
                put("type", "glimpse")

                val payload = JSONObject().apply {
                    put("timestamp", time)
                    put("topic", topic)
                    put("datatype", event.type)
                    val values = JSONArray().apply {
                        // The first value is always kept, whatever its confidence. Later values
                        // below 0.1 are skipped. If isStarted is set, only the first value is
                        // kept.
                        for ((value, confidence) in event.values()) {
                            // Skip any values with low confidence once we have some values to log.
                            if (confidence < 0.1 && this.length() > 0) continue

                            put(JSONObject().apply {
                                put("value", value.serialize())
                                put("confidence", confidence)
                            })

                            // Stop reporting once we have values except in `all` logging mode.
                            if (logger.isStarted) break
                        }
                    }
                    put("values", values)
                }
                put("payload", payload)
            }

            // The state is read after recordValues, so it already includes this event's topic.
            val stateJson = logger.stateProvider.getStateJson()

            // Log to database
            logger.database.runInTransaction("Log Event", SessionDataWriter("Log Event", session, logEntryJson.toString(), stateJson, time))
        } catch (e: Exception) {
            Log.error("InsightsLogger", "Failed to log event.", Bundle(), e)
        }
    }
}
