package ai.numbereight.sdk.types

/**
 * The current network availability.
 *
 * @property hasInternet True for normal Internet, false if the network is limited or unreachable
 * @property isSlow If true, the Internet is available but considered slow
 * @property isMetered If true, the current network incurs bandwidth usage (e.g., LTE)
 * @property isGood If true, the current network can be expected to provide good Internet speeds and reliability
 * @property cellState The current visibility of cell the base stations
 * @property cellDataState The current cellular data state
 * @property wifiState The current Wi-Fi hardware state
 * @property flags Byte representation of the current connection properties
 */
class NEReachability @JvmOverloads constructor(
        cellState: CellState? = null,
        cellDataState: CellDataState? = null,
        wifiState: WifiState? = null,
        flags: Byte? = null) : NEType(), INEReachability {

    companion object {

        /**
         * @suppress Suppresses documentation for internal use only.
         *
         * Static method to unserialize a serialized native NumberEight Java type class instance.
         *
         * @param serialized A serialized NEReachability
         * @return An NEReachability
         */
        @JvmStatic external fun unserialize(serialized: String): NEReachability
    }

    /**
     * Single-bit masks that can be combined with or. For example, HasInternet or IsMetered gives
     * 5, and NoFlag (0) means no bit is set.
     */
    object Flags {
        const val NoFlag: Byte = 0
        const val HasInternet: Byte = 1
        const val SlowConnection: Byte = 2
        const val IsMetered: Byte = 4
    }

    /**
     * The current network connection state.
     */
    enum class CellState {
        /**
         * Not supported or currently unknown
         */
        Unknown,
        /**
         * Disabled
         */
        Off,
        /**
         * Absent or airplane mode
         */
        NoService,
        /**
         * Alive
         */
        InService
    }

    /**
     * The current data connection state
     */
    enum class CellDataState {
        /**
         * Not supported or currently unknown
         */
        Unknown,
        /**
         * Disabled, or explicitly turned off
         */
        Off,
        /**
         * Not connected or absent
         */
        Disconnected,
        /**
         * Currently connected
         */
        Connected
    }

    /**
     * The current Wi-Fi state
     */
    enum class WifiState {
        /**
         * Not supported or currently unknown
         */
        Unknown,
        /**
         * Radio disabled
         */
        Off,
        /**
         * Absent or not connected to an access point
         */
        Disconnected,
        /**
         * Currently connected
         */
        Connected
    }

    /**
     * Read-only; computed natively from the current state, so there is no setter.
     */
    override val isGood: Boolean
        external get
    override var cellDataState: CellDataState
        external get
        external set
    override var cellState: CellState
        external get
        external set
    override var wifiState: WifiState
        external get
        external set
    override var flags: Byte
        external get
        external set
    override var isMetered: Boolean
        external get
        external set
    override val isCellDataStateOn: Boolean
        external get
    override val isCellStateOn: Boolean
        external get
    override val isWifiStateOn: Boolean
        external get
    override var isSlow: Boolean
        external get
        external set

    /**
     * Runs after NEType's init has called create(). A null argument keeps the native default for
     * that field instead of overwriting it.
     */
    init {
        if (cellState != null) {
            this.cellState = cellState
        }
        if (cellDataState != null) {
            this.cellDataState = cellDataState
        }
        if (wifiState != null) {
            this.wifiState = wifiState
        }
        // Flags is written last, after the three states.
        if (flags != null) {
            this.flags = flags
        }
    }

    override protected external fun create()
    override protected external fun destroy()

    /**
     * Internet availability is exposed as a function pair rather than a property.
     */
    override external fun hasInternet(): Boolean
    override external fun setInternet(value: Boolean)
}
