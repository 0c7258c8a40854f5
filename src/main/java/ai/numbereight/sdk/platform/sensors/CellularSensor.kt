/*
 * Publishes the registered cell's identity and signal strength in dBm as an NESignal. With consent
 * to use device info, it also attaches the device's public address. The companion factory builds
 * at most one sensor, and only when no publisher for the topic exists and a telephony service is
 * available. onStart registers the inner listener for signal-strength updates and takes one
 * reading at once. Each reading builds an NESignal from the registered CellInfo and falls back to
 * the callback's strength if the cell info had none. It then either publishes directly or first
 * goes through a reachability request to attach an address. previousCellId and resolvedAddress
 * persist between readings so a fetched public address can be reused while the cell stays the
 * same.
 */
package ai.numbereight.sdk.platform.sensors

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.IpAddress
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.PermissionUtils
import ai.numbereight.sdk.common.exceptions.ChannelClosed
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.engine.sensor.Sensor
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.ConsentOptionsProperty.ALLOW_PRECISE_GEOLOCATION
import ai.numbereight.sdk.types.ConsentOptionsProperty.ALLOW_USE_OF_DEVICE_INFO
import ai.numbereight.sdk.types.NEReachability
import ai.numbereight.sdk.types.NESignal
import ai.numbereight.sdk.types.event.Event

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager

/**
 * A daemon collecting information about the cellular connection.
 * Publishes one [NESignal] element per event with the name `signal/cellular/connection`.
 *
 * No sensor is created if no [TelephonyManager] is available.
 */
class CellularSensor(
    engine: Engine,
    private val context: Context,
    private val telephony: TelephonyManager
) : Sensor(engine, "signal/cellular/connection") {

    /**
     * A default NESignal used as a set of sentinels: its strength means "no strength known", its
     * remoteAddress is the placeholder address, and its baseStationID is the starting value of
     * previousCellId.
     */
    private val noSignal = NESignal()
    private val remoteAddress = noSignal.remoteAddress
    private var previousCellId = noSignal.baseStationID
    /**
     * Last public address fetched while on cellular data without WiFi; null means nothing is
     * cached, and it is cleared whenever reachability is anything else.
     */
    private var resolvedAddress: String? = null

    companion object Factory : IDaemonInitializable {
        override fun init(params: IDaemonInitializable.DaemonInitParams): List<Sensor> {
            val sensors = mutableListOf<Sensor>()
            // only create the sensor if nothing publishes this topic yet
            if (!params.engine.publisherExists("signal/cellular/connection")) {
                // A null telephony service yields an empty list and so no sensor; the cast assumes
                // the service object is a TelephonyManager.
                params.context.getSystemService(Context.TELEPHONY_SERVICE)?.let { telephonyManager ->
                    sensors.add(
                        CellularSensor(params.engine, params.context, telephonyManager as TelephonyManager)
                            .apply { init() }
                    )
                }
            }
            return sensors
        }

        override val requiredConsentOptions: List<ConsentOptionsProperty> get() = listOf(ALLOW_PRECISE_GEOLOCATION)

        /**
         * Coarse location is listed on every version, and fine location is added on Q and later,
         * matching the checks in getRegisteredCellInfo.
         */
        override val optionalPermissions: List<String> get() =
            listOf(ACCESS_COARSE_LOCATION) +
                if (SDK_INT >= Build.VERSION_CODES.Q) listOf(ACCESS_FINE_LOCATION) else emptyList()

        override val requiredPermissions: List<String> get() = emptyList()

        /**
         * Builds the base station id by concatenating MCC, MNC, area code and cell id with no
         * separators, e.g. GSM mcc 234, mnc 15, lac 100, cid 2001 gives "234151002001"; null or
         * unsupported cell types give a default NESignal.
         */
        fun cellInfoToSignal(info: CellInfo?) = when (info) {
            is CellInfoGsm -> {
                val stringBuilder = StringBuilder()
                val identity = info.cellIdentity
                if (SDK_INT >= Build.VERSION_CODES.P) {
                    stringBuilder.append(identity.mccString).append(identity.mncString)
                } else {
                    stringBuilder.append(identity.mcc).append(identity.mnc)
                }
                stringBuilder.append(identity.lac)
                stringBuilder.append(identity.cid)
                NESignal(stringBuilder.toString(), info.cellSignalStrength.dbm)
            }
            is CellInfoWcdma -> {
                val stringBuilder = StringBuilder()
                val identity = info.cellIdentity
                if (SDK_INT >= Build.VERSION_CODES.P) {
                    stringBuilder.append(identity.mccString).append(identity.mncString)
                } else {
                    stringBuilder.append(identity.mcc).append(identity.mnc)
                }
                stringBuilder.append(identity.lac)
                stringBuilder.append(identity.cid)
                NESignal(stringBuilder.toString(), info.cellSignalStrength.dbm)
            }
            is CellInfoLte -> {
                val stringBuilder = StringBuilder()
                val identity = info.cellIdentity
                if (SDK_INT >= Build.VERSION_CODES.P) {
                    stringBuilder.append(identity.mccString).append(identity.mncString)
                } else {
                    stringBuilder.append(identity.mcc).append(identity.mnc)
                }
                // LTE uses the tracking area code and cell identity where GSM and WCDMA use lac
                // and cid.
                stringBuilder.append(identity.tac)
                stringBuilder.append(identity.ci)
                NESignal(stringBuilder.toString(), info.cellSignalStrength.dbm)
            }
            else -> NESignal()
        }

        /**
         * Returns null for a null strength; on Q and later it returns the strongest dBm among all
         * reported cell signal strengths, or null if that list is empty.
         */
        fun getSignalStrengthDbm(strength: SignalStrength?): Int? {
            if (strength == null) {
                return null
            }
            if (SDK_INT >= Build.VERSION_CODES.Q) {
                return strength.cellSignalStrengths.map { it.dbm }.maxOrNull()
            }
            // Before Q, the first valid value among GSM (ASU converted to dBm), CDMA and EVDO is
            // used.
            if (strength.gsmSignalStrength in 0..31) {
                // Converts ASU to dBm, e.g. ASU 20 gives 2 * 20 - 113 = -73; values outside 0..31
                // fall through to the CDMA check.
                return 2 * strength.gsmSignalStrength - 113
            }
            // CDMA and EVDO values of -1 or higher are treated as invalid and skipped.
            if (strength.cdmaDbm < -1) {
                return strength.cdmaDbm
            }
            if (strength.evdoDbm < -1) {
                return strength.evdoDbm
            }
            // fall back to the tenth space-separated token of the string representation
            try {
                // Any exception, such as fewer than ten tokens or a non-numeric token, is caught
                // and yields null.
                return strength.toString().split(" ")[9].toInt()
            } catch (e: Exception) {
                return null
            }
        }
    }

    /**
     * Created once per sensor and reused across every start and stop.
     */
    private val listener = CellularListener(engine)

    override fun onStart() {
        telephony.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        // Takes an immediate reading; with a null strength, getSignalStrengthDbm returns null, so
        // only the cell info's own strength can be used.
        listener.onSignalStrengthsChanged(null)
    }

    override fun onStop() {
        telephony.listen(listener, PhoneStateListener.LISTEN_NONE)
    }

    inner class CellularListener(
        private val engine: Engine
    ) : PhoneStateListener() {

        /**
         * Without ACCESS_FINE_LOCATION on Q and later, or ACCESS_COARSE_LOCATION on any version,
         * returns null; otherwise returns the first registered cell, or null if the list is null
         * or has no registered cell.
         */
        fun getRegisteredCellInfo(): CellInfo? {
            if (SDK_INT >= Build.VERSION_CODES.Q && !PermissionUtils.isPermissionGranted(context, ACCESS_FINE_LOCATION)) {
                return null
            }
            if (!PermissionUtils.isPermissionGranted(context, ACCESS_COARSE_LOCATION)) {
                return null
            }
            return telephony.allCellInfo?.find { it.isRegistered }
        }

        override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
            val info = getRegisteredCellInfo()
            val signal = cellInfoToSignal(info)
            // if the cell info carries no strength, take it from the listener callback
            if (signal.strength == noSignal.strength) {
                signal.strength = getSignalStrengthDbm(signalStrength) ?: noSignal.strength
            }
            // The old id is captured before previousCellId is overwritten, so requestRemoteAddress
            // can compare the old id against the new one; reversing these steps would make the ids
            // always match.
            val lastCellId = previousCellId
            previousCellId = signal.baseStationID

            // the remote address is only looked up with consent to use device info
            if (NumberEight.consentOptions.hasConsent(ALLOW_USE_OF_DEVICE_INFO)) {
                // Publishing happens inside the callback, which may run later after a network
                // fetch, so the signal is only published once its address is set.
                requestRemoteAddress(lastCellId) { retrievedRemoteAddress ->
                    signal.remoteAddress = retrievedRemoteAddress
                    publishSignal(signal)
                }
            } else {
                publishSignal(signal)
            }
        }

        /**
         * If the channel is closed, the sensor is closed instead of letting the exception escape
         * the telephony callback.
         */
        fun publishSignal(signal: NESignal) {
            val event = Event("CellularSignalCompat", signal)
            try {
                publish(event)
            } catch (_: ChannelClosed) {
                close()
            }
        }

        /**
         * Chooses which address to pass to the callback: the cached one, a freshly fetched one or
         * the placeholder, depending on the reachability response and whether the cell id changed.
         */
        private fun requestRemoteAddress(previousCellId: String, callback: (String) -> Unit) {
            if (!engine.request("reachability") { _, reachEvent ->
                val reach = reachEvent.value() as NEReachability

                // On cellular data without WiFi, reuse the cached address while the cell id
                // is unchanged, otherwise fetch the latest remote address
                if (reach.cellDataState == NEReachability.CellDataState.Connected &&
                    reach.wifiState != NEReachability.WifiState.Connected) {
                    val address = resolvedAddress
                    // The cache is reused only if an address exists and the cell id from before
                    // this reading equals the one just stored, meaning the cell has not changed.
                    if (address != null && previousCellId == this@CellularSensor.previousCellId) {
                        if (address != remoteAddress) {
                            // previous, resolved address is neither null, nor the placeholder address.
                            // Use the cached value until the cell id changes or the connection changes to WiFi
                            return@request callback(address)
                        } else {
                            // previous address is the placeholder address
                            return@request callback(remoteAddress)
                        }
                    } else {
                        // The result is cached even when a failed fetch falls back to the
                        // placeholder, so no new fetch is made until the cell id changes or
                        // reachability leaves cellular-only.
                        IpAddress.fetchPublicIp { result ->
                            // fall back to the placeholder address on failure
                            val newAddress = result.getOrDefault(remoteAddress)
                            resolvedAddress = newAddress
                            result.exceptionOrNull()?.let { Log.d("CellularSignalCompat", "Failed to retrieve remote address", it) }
                            callback(newAddress)
                        }
                    }
                } else {
                    // Not using cell data: clear the cached address and report the placeholder address
                    resolvedAddress = null
                    return@request callback(remoteAddress)
                }
            }) {
                // When engine.request returns false, the placeholder address is reported straight
                // away.
                callback(remoteAddress)
            }
        }
    }
}
