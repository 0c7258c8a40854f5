/*
 * Keeps a discrete volume level in a native object and exposes it as the State enum, converting to
 * and from the integer ordinal that the native getter and setter use.
 */
package ai.numbereight.sdk.types

/**
 * A discrete volume level.
 *
 * @property state A volume state value corresponding to the current volume range.
 */
class NEVolumeCategory(state: State = State.Unknown) : NEType(), INEVolumeCategory {
    companion object {
        @JvmStatic
        external fun unserialize(serialized: String): NEVolumeCategory
    }

    enum class State {
        Unknown,
        Off,
        Low,
        Mid,
        High,
        Max
    }

    override var state: State
        get() {
            val stateNative = getStateNative()
            // There are six states, so values 0 to 5 map directly, and any other value, such as 6
            // or -1, reads as Unknown.
            return if (stateNative >= 0 && stateNative < State.values().size) State.values()[stateNative] else State.Unknown
        }
        set(value) {
            setStateNative(value.ordinal)
        }

    private external fun getStateNative(): Int
    private external fun setStateNative(state: Int)

    override protected external fun create()
    override protected external fun destroy()

    /**
     * NEType's init has already called create() by this point, so the native setter has an object
     * to write to.
     */
    init {
        this.state = state
    }
}
