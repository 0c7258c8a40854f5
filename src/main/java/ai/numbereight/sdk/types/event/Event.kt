package ai.numbereight.sdk.types.event

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.types.NEDouble
import ai.numbereight.sdk.types.NEType

/**
 * An instantaneous event with a single and/or compound [NEType] value(s).
 */

class Event {

    /**
     * Handle to the native object, managed by native code.
     */
    private var mNativeHandle: Long = 0

    /**
     * Round the output to certain levels of confidence.
     */
    enum class Confidence {
        /**
         * Order matters because confidenceLevel maps the native integer to a constant by position.
         */
        NONE, LOW, MED, HIGH
    }

    /**
     * This class describes a [NEType]-[Double] pair to use a compound value for an [Event].
     *
     * @property value The value of the pair.
     * @property confidence The associated confidence.
     */
    data class ValuePair(
            var value: NEType,
            var confidence: Double)

    private external fun create(source : String, values : List<ValuePair>)

    private external fun create(source : String, values : List<ValuePair>, sensorUptime : Double)

    private external fun destroy()

    private external fun getConfidenceLevel(confidence : Double) : Int

    /**
     * Creates a new instantaneous event using the given value as payload.
     *
     * @param source An identifier representing where this event came from.
     * @param value A [NEType] based object representing the event's payload.
     * @param confidence The confidence of the event. A value between 0 and 1. (optional)
     */
    @JvmOverloads
    constructor(source : String, value : NEType, confidence : Double = 1.0) {
        // A single value is wrapped as a one-element list so it shares the list-based native
        // create.
        val vals = ArrayList<ValuePair>()
        val pair = ValuePair(value,confidence)
        vals.add(pair)
        create(source, vals)
    }

    /**
     * Creates a new instantaneous event using the given value as payload.
     *
     * @param source An identifier representing where this event came from.
     * @param value A [NEType] based object representing the event's payload.
     * @param confidence The confidence of the event. A value between 0 and 1. (optional)
     * @param sensorUptime The sensor uptime for the event.
     */
    constructor(source: String, value: NEType, confidence: Double, sensorUptime: Double) {
        val vals = ArrayList<ValuePair>()
        val pair = ValuePair(value,confidence)
        vals.add(pair)
        // The uptime overload of create is used whenever sensorUptime is given.
        create(source, vals, sensorUptime)
    }

    /**
     * Creates a new instantaneous event using the given value as payload.
     *
     * @param source An identifier representing where this event came from.
     * @param value A [Double] value representing the event's payload.
     * @param confidence The confidence of the event. A value between 0 and 1.
     */
    constructor(source: String, value: Double, confidence: Double)
        : this(source, NEDouble(value), confidence)

    /**
     * Creates a new instantaneous event using the given value as payload.
     *
     * @param source An identifier representing where this event came from.
     * @param value A [Double] value representing the event's payload.
     * @param confidence The confidence of the event. A value between 0 and 1. (optional)
     * @param sensorUptime The sensor uptime for the event.
     */
    constructor(source: String, value: Double, confidence: Double, sensorUptime: Double)
            : this(source, NEDouble(value), confidence, sensorUptime)

    /**
     * Creates a new instantaneous event using the given value as payload, with the default confidence.
     *
     * @param source An identifier representing where this event came from.
     * @param value A [Double] value representing the event's payload.
     */
    constructor(source: String, value: Double)
            : this(source, NEDouble(value))

    /**
     * Creates a new instantaneous event using the given values.
     *
     * @param source An identifier representing where this event came from.
     * @param values A list of [NEType] based object representing the event's payload, bundled in key/value pairs.
     */
    constructor(source: String, values: List<ValuePair>) {
        // The list goes to native code unchanged, and an empty list is not rejected here.
        create(source, values)
    }

    /**
     * Creates a new instantaneous event using the given values.
     *
     * @param source An identifier representing where this event came from,
     * @param values A list of [NEType] based object representing the event's payload, bundled in key/value pairs.
     * @param sensorUptime The sensor uptime for the event.
     */
    constructor(source: String, values: List<ValuePair>, sensorUptime: Double) {
        create(source, values, sensorUptime)
    }

    /**
     * This Companion Object loads the native library.
     */
    companion object {

        /**
         * Loads the native library when the class is initialized, before any constructor reaches
         * the external create.
         */
        init {
            NumberEight.load()
        }
    }

    /**
     * Standard `equals()` method that maps to the [NumberEight] Core's implementation of equality.
     * e.g. `a == b`
     */
    override fun equals(other: Any?): Boolean {
        // Only the source, the timestamp and the first value are compared. Further pairs and all
        // confidences are ignored, so events that differ only there compare equal.
        if (other == null) return false
        if (other !is Event) return false

        if (source() != other.source()) return false
        if (timestamp() != other.timestamp()) return false

        return value() == other.value()
    }

    /**
     * The native object is released only when the garbage collector finalizes this Event, and
     * nothing here frees it earlier.
     */
    protected fun finalize() {
        destroy()
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal events hash alike.
        return source().hashCode() * 3 + timestamp().hashCode() * 5 + value().hashCode() * 7
    }

    /**
     * Gets the serialized underlying for this type.
     *
     * @return A string representation of the object.
     */
    external fun serialize() : String

    /**
     * Returns a string representation of the object.
     *
     * @return A string representation of the object.
     */
    override external fun toString() : String

    /**
     * Return the confidence of this event.
     *
     * @param idx The position of the value pair you want to get the confidence from. (optional)
     * @return A confidence value ranging between 0 and 1.
     */
    @JvmOverloads
    external fun confidence(idx : Int = 0) : Double

    /**
     * Returns the level of confidence of this event.
     *
     * @param idx The position of the value pair you want to get the confidence from. (optional)
     * @return A `Confidence` value.
     * The list of available values can be found here: [Event.Confidence].
     */
    @JvmOverloads
    fun confidenceLevel(idx : Int = 0) : Confidence {
        // The native level is used as an index into Confidence, so NONE, LOW, MED, HIGH must stay
        // in the order native code returns. Any value outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        return Confidence.values()[getConfidenceLevel(confidence(idx))];
    }

    /**
     * The type of this event.
     */
    val type: String external get

    /**
     * Returns the payload of the event, as a [NEType]-based object.
     *
     * @param idx The position of the value pair you want to get the value from. (optional)
     * @return A [NEType]-based object.
     */
    @JvmOverloads
    external fun value(idx : Int = 0): NEType

    /**
     * Returns the payload of the event, as a cast to [NEType]-type.
     *
     * @return A [NEType]-based object.
     */
    fun <T: NEType> value(type: Class<T>): T {
        // Shorthand for the value at index 0.
        return this.value(0, type)
    }

    /**
     * Returns the payload of the event, as a cast to [NEType]-type.
     *
     * @param idx The position of the value pair you want to get the value from. (optional)
     * @return A [NEType]-based object.
     */
    fun <T: NEType> value(idx : Int, type: Class<T>): T {
        // The conversion to type is done by NEType.as on the stored value.
        return this.value(idx).`as`(type)
    }

    /**
     * Returns the payload of the event, as a an array of [ValuePair]s.
     *
     * @return The list of value/confidence `ValuePair`s.
     */
    external fun values(): List<ValuePair>

    /**
     * Return the event’s originator.
     *
     * @return The event’s source.
     */
    external fun source(): String

    /**
     * Returns the timestamp of the creation of the object, as a UTC string in ISO 8601 format.
     *
     * @return The object's timestamp in a string format.
     */
    external fun timestamp(): String
}
