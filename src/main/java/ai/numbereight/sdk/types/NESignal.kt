package ai.numbereight.sdk.types

/**
 * The strength and identifiers related to the current cellular or Wi-Fi connection.
 *
 *           Identification parameters may be unavailable from the OS, or permission-restricted,
 *           in which case blank strings may be assigned. Strength may be given in integer dBm,
 *           a percentage, or as a bar level depending on the hardware implementation.
 *           A negative strength number denotes a signal in negative dBm.
 *
 * @property baseStationID A serialized identifier string (e.g., the SSID, or similar).
 * @property strength Signal strength is given in whatever form the OS or driver deems appropriate.
 *
 * If no identifier is available, it will be blank.
 * This field can hold negative values representing dBm signal strength.
 * For example, if [strength] reports -50 and [baseStationID] is blank, this means that a cellular
 * connection is active with a signal strength of 50 dBm (as a negative number).
 * If [baseStationID] is populated, a Wi-Fi connection is being reported.
 *
 * @property localAddress The local address assigned to your phone to connect on the Wi-Fi SSID: [baseStationID].
 * May be blank if the connection type is Cellular.
 * @property gatewayAddress The IP address of your home router to which your phone is connected to.
 * May be blank if the connection type is Cellular.
 * @property remoteAddress The IP address your home router is using to connect to the Internet.
 * May be blank if the connection type is Cellular.
 */
class NESignal : NEType, INESignal {

    /**
     * All fields live natively. Per the class notes, identifiers may read as blank strings when
     * the OS withholds them.
     */
    override var baseStationID: String
        external get
        external set
    override var strength: Int
        external get
        external set
    override var localAddress: String
        external get
        external set
    override var gatewayAddress: String
        external get
        external set
    override var remoteAddress: String
        external get
        external set

    companion object {

        /**
         * @suppress Suppresses documentation for internal use only.
         *
         * Static method to unserialize a serialized native NumberEight Java type class instance.
         *
         * @param serialized A serialized NESignal instance
         * @return An NESignal instance
         */
        @JvmStatic external fun unserialize(serialized: String): NESignal
    }

    /**
     * Create a new, empty NESignal instance.
     */
    constructor() : super()

    /**
     * Create an NESignal from a basestation id and strength.
     */
    constructor(baseStationID: String, strength: Int): super() {
        // The three address fields are not written here, so they keep their native defaults.
        this.baseStationID = baseStationID
        this.strength = strength
    }

    /**
     * Create an NESignal from a basestation id, strength and addresses.
     */
    constructor(
            baseStationID: String,
            strength: Int,
            localAddress: String,
            gatewayAddress: String,
            remoteAddress: String) : super() {
        // Each value is written after super() has created the native object.
        this.baseStationID = baseStationID
        this.strength = strength
        this.localAddress = localAddress
        this.gatewayAddress = gatewayAddress
        this.remoteAddress = remoteAddress
    }

    /**
     * Invoked from NEType's init before these constructor bodies run.
     */
    override protected external fun create()
    override protected external fun destroy()
}
