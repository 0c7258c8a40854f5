package ai.numbereight.sdk.types.event

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.types.NEType
import java.util.Date

/**
 * An object that represents a possible value/event state in the future.
 *
 * @param ValueType A class that is a [ai.numbereight.sdk.types.NEType].
 */
class Glimpse<ValueType: NEType>: IGlimpse<ValueType> {

    /**
     * Handle to the native object, managed by native code.
     */
    private var mNativeHandle: Long = 0

    /**
     * This class represents a [ValueType]-[Double] pair.
     *
     * @property value The value of the pair.
     * @property confidence The associated confidence.
     */
    data class ValuePair<ValueType>(
            val value: ValueType,
            val confidence: Double
    )

    /**
     * This Companion Object loads the native library.
     */
    companion object {
        init {
            NumberEight.load()
        }
    }

    /**
     * Creates a new glimpse event using the given list of possible values as payload.
     *
     * @param possibilities a list of [Glimpse] values.
     */
    constructor(possibilities: List<ValuePair<ValueType>>, topic: String, sensorUptime: Double = Double.NEGATIVE_INFINITY) {
        // An omitted sensorUptime reaches native code as negative infinity.
        create(possibilities, topic, sensorUptime)
    }

    /**
     * Creates a new glimpse event using the given values as payload.
     *
     * @param value The value of the glimpse.
     * @param confidence The event's confidence.
     */
    constructor(value: ValueType, topic: String, confidence: Double, sensorUptime: Double = Double.NEGATIVE_INFINITY) : this(listOf(ValuePair(value, confidence)), topic, sensorUptime)

    private external fun create(values: List<ValuePair<ValueType>>, topic: String, sensorUptime: Double)

    /**
     * Standard `equals()` method that maps to the [NumberEight] Core's implementation of equality.
     * e.g. `a == b`
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Type arguments are erased at runtime, so glimpses with different ValueType but equal
        // possibilities compare equal.
        if (javaClass != other?.javaClass) return false

        other as Glimpse<*>

        // ValuePair is a data class, so this compares each value and confidence in list order.
        if (possibilities != other.possibilities) return false

        return true
    }

    /**
     * Native memory is freed only when this object is finalized.
     */
    protected fun finalize() {
        destroy()
    }

    override fun hashCode(): Int {
        // Hashes only the possibilities, matching what equals compares.
        return possibilities.hashCode()
    }

    override external fun serialize() : String

    private external fun destroy()

    override external fun toString() : String

    override fun getMostProbable() : ValueType {
        // Treats the first entry as the most probable. An empty possibilities list makes this
        // throw IndexOutOfBoundsException.
        return possibilities[0].value
    }

    override fun getMostProbableConfidence() : Double {
        // Reads the same first entry as getMostProbable, so the value and confidence stay paired.
        return possibilities[0].confidence
    }

    private external fun getPossibilitiesNative() : List<ValuePair<ValueType>>

    override external fun getSensorUptime() : Double

    override fun getPossibilities() : List<ValuePair<ValueType>> {
        // Each call crosses into native code, and equals and hashCode fetch the list again every
        // time.
        return getPossibilitiesNative()
    }

    override external fun getCreatedAt() : Date

    override external fun getTopic() : String
}
