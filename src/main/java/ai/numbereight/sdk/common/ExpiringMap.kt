/*
 * Keeps key-value pairs that drop out once their live time has passed, telling an optional
 * listener about each removal. A second map records when each key was last put, and nearly every
 * read first calls removeExpired to drop stale entries. The Builder sets the listener, timeout and
 * purge period, and can start a Timer that purges even when nothing reads. All access is
 * synchronized on the map itself, so timer purges and caller reads never overlap.
 */
package ai.numbereight.sdk.common

import android.os.SystemClock
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * A Map that automatically deletes its entries when their live time expires.
 */
class ExpiringMap<K, V> private constructor(
    private val listener: ((K, V) -> Unit)?,
    private val timeoutMillis: Long
) : MutableMap<K, V> {

    /**
     * Holds the live values; every key here should also have a timestamp in the map below.
     */
    private val valueMap: MutableMap<K, V> = mutableMapOf()
    /**
     * Time of the last put for each key, read from SystemClock.elapsedRealtime so clock changes do
     * not affect expiry.
     */
    private val timestamps: MutableMap<K, Long> = mutableMapOf()

    // Removes every entry whose timeout has elapsed
    @Synchronized
    private fun removeExpired() {
        val now = SystemClock.elapsedRealtime()
        // filter builds a new map, so remove can delete from timestamps without disturbing this
        // loop. With a timeout of 5000 ms, a key put at 1000 is expired at now 6000, since 1000 +
        // 5000 <= 6000. A timeout of 0 expires nothing.
        timestamps.filter {
            (timeoutMillis > 0) &&
                (it.value + timeoutMillis) <= now
        }.forEach {
            // Goes through remove so the listener fires for each expired entry, on whichever
            // thread is purging.
            remove(it.key)
        }
    }

    @Synchronized
    fun liveKeys(): MutableSet<K> {
        removeExpired()
        return valueMap.keys
    }

    @Synchronized
    fun liveValues(): MutableCollection<V> {
        removeExpired()
        return valueMap.values
    }

    @Synchronized
    fun liveEntries(): MutableSet<MutableMap.MutableEntry<K, V>> {
        removeExpired()
        return valueMap.entries
    }

    @Synchronized
    fun liveSize(): Int {
        removeExpired()
        return valueMap.size
    }

    /**
     * Counts entries only after expired ones are purged.
     */
    override val size: Int
        get() = liveSize()

    @Synchronized
    override fun containsKey(key: K): Boolean {
        removeExpired()
        return valueMap.containsKey(key)
    }

    @Synchronized
    override fun containsValue(value: V): Boolean {
        removeExpired()
        return valueMap.containsValue(value)
    }

    override val keys: MutableSet<K>
        get() = liveKeys()

    override val values: MutableCollection<V>
        get() = liveValues()

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = liveEntries()

    @Synchronized
    override fun get(key: K): V? {
        removeExpired()
        return valueMap[key]
    }

    @Synchronized
    override fun isEmpty(): Boolean {
        removeExpired()
        return valueMap.isEmpty()
    }

    @Synchronized
    override fun put(key: K, value: V): V? {
        // Putting an existing key restarts its live time. No purge happens here, so the returned
        // previous value may have already outlived its timeout.
        timestamps[key] = SystemClock.elapsedRealtime()
        return valueMap.put(key, value)
    }

    @Synchronized
    override fun putAll(from: Map<out K, V>) {
        val now = SystemClock.elapsedRealtime()
        // Every key in the batch gets the same timestamp.
        timestamps.putAll(from.mapValues { now } as Map<K, Long>)
        valueMap.putAll(from)
    }

    @Synchronized
    override fun remove(key: K): V? {
        // The listener runs while this map's lock is held, and only when a non-null value was
        // removed.
        val value = valueMap.remove(key)
        if (value != null) {
            timestamps.remove(key)
            listener?.invoke(key, value)
        }
        return value
    }

    @Synchronized
    override fun clear() {
        // Copy the keys first so that removing entries does not disturb the iteration
        valueMap.keys.toList().forEach {
            // The listener fires once for each cleared entry.
            remove(it)
        }
    }

    class Builder<K, V> {
        private var listener: ((K, V) -> Unit)? = null
        private var timeoutMillis: Long = 0L
        private var purgePeriodMillis: Long = 0L

        fun withListener(listener: (K, V) -> Unit): Builder<K, V> {
            this.listener = listener
            return this
        }

        fun withTimeout(timeout: Long, units: TimeUnit): Builder<K, V> {
            // TimeUnit.convert truncates, so 1500 microseconds becomes 1 ms.
            this.timeoutMillis = TimeUnit.MILLISECONDS.convert(timeout, units)
            return this
        }

        fun withPurgePeriod(period: Long, units: TimeUnit): Builder<K, V> {
            this.purgePeriodMillis = TimeUnit.MILLISECONDS.convert(period, units)
            return this
        }

        fun build(): ExpiringMap<K, V> {
            val map = ExpiringMap<K, V>(listener, timeoutMillis)
            // With no purge period, expiry happens only when the map is read.
            if (purgePeriodMillis > 0) {
                // schedule(task, delay, period) runs the purge repeatedly, once every period.
                // Expiry also happens on each read.
                val timer = Timer()
                timer.schedule(
                    PurgeTask(map), purgePeriodMillis, purgePeriodMillis
                )
            }
            return map
        }

        // Drops the expired entries of the map when the timer fires
        private class PurgeTask<K, V>(private val map: ExpiringMap<K, V>) : TimerTask() {
            override fun run() {
                // Runs on the Timer's thread and takes the map's lock like any other caller.
                map.removeExpired()
            }
        }
    }
}
