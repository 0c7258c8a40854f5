/*
 * Subscribes to context topics and records which audiences match as values arrive. Each update
 * replaces that topic's latest value and re-checks every audience against all latest values. If
 * any audience matches and the tracker is still enabled, the ids are saved with the current UTC
 * date in one transaction. enabled must be true before subscribeAll runs, or no subscriptions are
 * made.
 */
package ai.numbereight.audiences.live

import ai.numbereight.insights.RecordingConfig
import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.Parameters
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

internal class AudienceTracker(context: Context) {

    companion object {
        val PARAMETERS_BY_TOPIC = mapOf(
                "network/connection_performance" to Parameters.withFilter("hyst:3s|uniq"),
                "devices/audio/headphones" to Parameters.SENSITIVITY_REAL_TIME,
                "devices/audio/headphones/wired" to Parameters.SENSITIVITY_REAL_TIME,
                "devices/audio/headphones/bluetooth" to Parameters.SENSITIVITY_REAL_TIME,
                "motion/user_movement" to Parameters.withFilter("movavg:10s|uniq"),
                "lock_status" to Parameters.SENSITIVITY_REAL_TIME,
                "motion/device_movement" to Parameters.withFilter("movavg:10s|uniq"),
                "volume/level/category" to Parameters.withFilter("uniq")
        ) + RecordingConfig().filters.mapValues {
            Parameters.withFilter(it.value)
        }

        /**
         * An audience matches when its topic has a latest value and its pattern matches the whole
         * serialised value. For example, pattern "a|b" matches "b" but not "ab". The result is a
         * set, so each id appears once.
         */
        fun audienceIdsFor(latestGlimpses: Map<String, ObservedValue>): MutableSet<String> = audiences.flatMapTo(mutableSetOf()) { (_, id, topic, checkValue, _) ->
            // Does the observed value for this TOPIC match this AUDIENCE?
            latestGlimpses[topic]?.let {
                if (Regex(checkValue).matches(it.value)) {
                    return@flatMapTo listOf(id)
                }
            }

            emptyList()
        }
    }

    private val latestGlimpses = TreeMap<String, ObservedValue>()

    private val numberEight = NumberEight()
    private val database = AudienceDatabase(context)

    fun subscribeAll(parametersByTopic: Map<String, Parameters>) {
        if (enabled) {
            parametersByTopic.forEach { (topic, parameters) ->
                numberEight.subscribeTo(topic, parameters) {
                    // The lock covers both the write and the re-check, so callbacks for different
                    // topics never evaluate a half-updated map.
                    val audienceIds = synchronized(latestGlimpses) {
                        latestGlimpses[topic] = ObservedValue(it.mostProbable.serialize(), it.mostProbableConfidence)

                        audienceIdsFor(latestGlimpses)
                    }

                    val date = Date()

                    // enabled is checked again because it can be turned off after subscribing,
                    // while the callbacks stay registered.
                    if (audienceIds.isNotEmpty() && enabled) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
                        // Using UTC keeps the day boundary independent of the device time zone and
                        // yields the yyyy-MM-dd strings that ObservationLoader compares with
                        // JULIANDAY.
                        sdf.timeZone = TimeZone.getTimeZone("UTC")

                        val observedOn = sdf.format(date)

                        database.runInTransaction("Update or Insert Live Audiences", ObservationInserter(audienceIds, observedOn))
                    }
                }
            }
        }
    }

    var subscriptions: Map<String, Parameters> = mapOf()

    var enabled = false

}
