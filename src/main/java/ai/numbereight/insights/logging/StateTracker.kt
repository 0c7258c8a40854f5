package ai.numbereight.insights.logging

import ai.numbereight.sdk.types.event.Event
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps only the latest values per topic; each recorded event replaces that topic's previous
 * entry.
 */
internal class StateTracker(var mostProbableOnly: Boolean) {

    private val stateObj: JSONObject = JSONObject()

    /**
     * Get the current recorded state as a JSON string.
     */
    fun getStateJson(): String {
        synchronized(stateObj) {
            return stateObj.toString()
        }
    }

    /**
     * Record these values for inclusion in the current state.
     */
    fun recordValues(topic: String, event: Event?) {
        // A null event leaves the topic's previous state unchanged.
        if (event == null) return

        val array = JSONArray()
        for ((value, confidence) in event.values()) {
            // Skip any values with low confidence once we have some values to log.
            if (confidence < 0.1 && array.length() > 0) continue

            array.put(JSONObject().apply {
                put("value", value.serialize())
                put("confidence", confidence)
            })

            // Stop reporting once we have values except in `all` logging mode.
            if (mostProbableOnly) break
        }

        // Only the write is locked; the array is built outside the lock.
        synchronized(stateObj) {
            stateObj.put(topic, array)
        }
    }
}
