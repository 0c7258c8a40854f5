package ai.numbereight.sdk.common.snapshots

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.Parameters
import ai.numbereight.sdk.types.NEType
import ai.numbereight.sdk.types.event.Glimpse

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implementation of a snapshotter
 *
 * @param topics topics to subscribe to
 * @param filters filters to use
 */
open class Snapshotter(var topics: List<String>,
                       var filters: Map<String, String>): ISnapshotter {

    companion object {
        // Default list of snapshot topics
        @JvmStatic
        val defaultTopics: List<String> = listOf(
                "activity",
                "device_position",
                "indoor_outdoor",
                "place",
                "reachability",
                "situation",
                "time",
                "weather"
        )
        // Default filters for topics
        @JvmStatic
        val defaultFilters: Map<String, Parameters> = mapOf(
                "activity"          to Parameters.withFilter("movavg:20s|uniq"),
                "device_position"   to Parameters.withFilter("movavg:10s|uniq"),
                "indoor_outdoor"    to Parameters.withFilter("movavg:20s|uniq"),
                "place"             to Parameters.withFilter("hyst:10s"),
                "reachability"      to Parameters.withFilter("hyst:20s|uniq"),
                "situation"         to Parameters.withFilter("hyst:20s|uniq"),
                "time"              to Parameters.withFilter("uniq"),
                "weather"           to Parameters.withFilter("uniq")
        )
    }

    /**
     * A SDK instance associated with the snapshotter
     */
    private val ne = NumberEight()

    /**
     * State cache
     */
    private val state: ConcurrentMap<String, Glimpse<NEType>> = ConcurrentHashMap<String, Glimpse<NEType>>()

    /**
     * Current paused state
     */
    private val paused = AtomicBoolean(true)

    /**
     * Runs after ne, state and paused are initialised because they are declared above; moving them
     * below this block would make resume() see them uninitialised.
     */
    init {
        // paused starts true, so this first resume() always subscribes; a snapshotter is live from
        // construction.
        resume()
    }

    /**
     * Resume receiving events and storing the state
     */
    final override fun resume() {
        // The atomic flip makes resume idempotent: calling it while already running does not
        // subscribe a second time.
        if (paused.compareAndSet(true, false)) {
            topics.forEach { topic ->
                val filter = filters[topic] ?: ""
                // topics and filters are read here, so changing them takes effect only on the next
                // resume after a pause.
                ne.subscribeTo(topic, Parameters.withFilter(filter)) {
                    updateState(topic, it)
                }
            }
        }
    }

    /**
     * Stop receiving updates and storing the state
     */
    override fun pause() {
        // Only the running-to-paused transition unsubscribes; repeated pauses do nothing.
        if (paused.compareAndSet(false, true)) {
            // The cached state is kept, so snapshots taken while paused return the last values
            // received.
            ne.unsubscribeFromAll()
        }
    }

    /**
     * Update state with a glimpse
     *
     * @param topic topic
     * @param glimpse glimpse
     */
    protected open fun updateState(topic: String, glimpse: Glimpse<NEType>) {
        // Glimpses arriving after pause flips the flag, but before unsubscribing completes, are
        // dropped.
        if (!paused.get()) {
            state[topic] = glimpse
        }
    }

    /**
     * Snapshot
     *
     * Takes a snapshot of the state.
     *
     * @param translator translator
     */
    override fun <R> takeSnapshot(translator: ITranslator<R>): Snapshot<R> =
        Snapshot(state
                .toList()
                .map { (t, g) -> translator.translate(t, g) }
                .toMap())

    /**
     * Take snapshot.
     *
     * When translator is not provided, the default translator transforms types to strings.
     */
    override fun takeSnapshot(): Snapshot<String> = takeSnapshot(SerializingTranslator())

    /**
     * Snapshot
     *
     * @property state The holder for snapshot
     *
     * @param state State
     */
    class Snapshot<R>(private val state: Map<String, R>): ISnapshot<R> {
        /**
         * To dict
         */
        override fun toDict(): Map<String, R> = state

        /**
         * To string
         *
         * @param formatter formatter
         */
        override fun toString(formatter: IFormatter<R>): String = formatter.format(state)

        /**
         * To string
         */
        override fun toString(): String = JSONFormatter<R>().format(state)
    }
}
