/*
 * Wraps a quality-of-service level object held in native code, reached through mNativeHandle. Its
 * frequency bounds, equality checks and filter string all come from native methods, and
 * combineLevels merges two levels into a new one.
 */
package ai.numbereight.sdk.common

import ai.numbereight.sdk.common.exceptions.InvalidQoSLevelAdjust

class QoSLevel {
    private var mNativeHandle: Long = 0

    private external fun create()
    private external fun destroy()

    companion object {
        @JvmStatic
        external fun combineLevels(level1: QoSLevel, level2: QoSLevel): QoSLevel
    }

    external fun isDefault(): Boolean

    external fun getMinFrequency(): Double
    external fun getMaxFrequency(): Double

    @Throws(InvalidQoSLevelAdjust::class)
    external fun setMinFrequency(value: Double)
    @Throws(InvalidQoSLevelAdjust::class)
    external fun setMaxFrequency(value: Double)

    external fun toFilterStr(): String

    override external fun equals(other: Any?): Boolean
    override fun hashCode(): Int {
        // Computed as 31 times the hash of the min frequency plus the hash of the max frequency.
        return java.lang.Double.hashCode(getMinFrequency()) * 31 + java.lang.Double.hashCode(getMaxFrequency())
    }
}
