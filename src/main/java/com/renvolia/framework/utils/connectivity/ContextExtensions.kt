/*
 * Reads audio routing and network state from Android system services. Each check is a plain
 * function, and an internal Context extension delegates to it. The network checks branch on API
 * 23: older devices read the deprecated activeNetworkInfo type and connected flag, and newer ones
 * read the transports in the active network's capabilities. getConnectionType and
 * isDeviceConnected combine these checks, and ConnectivityDialog uses isConnected to decide
 * whether it can close.
 */
package com.renvolia.framework.utils.connectivity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

/**
 * These are the labels that getConnectionType returns, and CONNECTION_TYPE_NONE is used when no
 * network check matches.
 */
private const val CONNECTION_TYPE_NONE = ""
private const val CONNECTION_TYPE_CELL = "Cell"
private const val CONNECTION_TYPE_LAN = "Lan"
private const val CONNECTION_TYPE_WIFI = "WiFi"

internal fun Context.isAudioRoutedThroughHeadphones(): Boolean {
    return isHeadphonesPluggedIn(this);
}

/**
 * On API 23 and later, every input and output device is scanned, and the first wired headphones or
 * headset returns true; older devices use the deprecated isWiredHeadsetOn flag.
 */
fun isHeadphonesPluggedIn(context: Context): Boolean {

    val audoManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        val devices = audoManager.getDevices(AudioManager.GET_DEVICES_ALL)
        // A null device array is treated as empty, which gives false.
        for (device in devices ?: arrayOf()) {
            if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                return true
            }
        }
        return false
    } else {
        @Suppress("deprecation")
        return audoManager.isWiredHeadsetOn
    }


}

internal fun Context.isAudioRoutedThroughBluetooth(): Boolean {
    return isBluetoothAudioConnected(this)
}

@SuppressLint("MissingPermission")
fun isBluetoothAudioConnected(context: Context): Boolean {
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    try {
        // The adapter is asked whether an A2DP or HEADSET profile is connected. Any exception is
        // printed and treated as not connected.
        val adapter = bluetoothManager.adapter
        // A null adapter, as on a device without Bluetooth, skips both profile queries and gives
        // false.
        if (adapter != null && (adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED ||
                adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED)
        ) return true
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

internal fun Context.getNetworkConnectionType(): String {
    return getConnectionType(this)
}

/**
 * The checks run in a fixed order: cellular, then Wi-Fi, then Ethernet. On API 23 and later, an
 * active network with both cellular and Wi-Fi transports therefore yields "Cell". Each check looks
 * up the ConnectivityManager again.
 */
fun getConnectionType(context: Context): String {
    var result = CONNECTION_TYPE_NONE
    if (isCellular(context)) {
        result = CONNECTION_TYPE_CELL
    } else if (isWifi(context)) {
        result = CONNECTION_TYPE_WIFI
    } else if (isEthernet(context)) {
        result = CONNECTION_TYPE_LAN
    }
    return result
}

internal fun Context.getNetworkOperatorName(): String {
    return getOperatorName(this)
}

fun getOperatorName(context: Context) : String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    // Unlike the network checks, this needs no API branch and returns whatever name the
    // TelephonyManager reports.
    return telephonyManager.networkOperatorName
}

internal fun Context.isNetworkWifiOrEthernet(): Boolean {
    return isWifiOrEthernet(this)
}

@SuppressLint("MissingPermission")
fun isWifiOrEthernet(context: Context): Boolean {
    var result = false
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Below API 23, a matching type also needs isConnected. From API 23 on, only the transports of
    // the active network are tested, with no check of any connected or validated capability.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        connectivityManager.run {
            connectivityManager.activeNetworkInfo?.run {
                result = isConnected && (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET)
            }
        }
    } else {
        connectivityManager.run {
            connectivityManager.activeNetwork?.run {
                // Inside this block, this is the Network taken from activeNetwork, not the
                // manager. If there is no active network or no capabilities, result stays false.
                connectivityManager.getNetworkCapabilities(this)?.run {
                    result =
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET
                        )
                }
            }
        }
    }
    return result
}

internal fun Context.isNetworkWifi(): Boolean {
    return isWifi(this)
}

@SuppressLint("MissingPermission")
fun isWifi(context: Context): Boolean {
    var result = false
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        connectivityManager.run {
            connectivityManager.activeNetworkInfo?.run {
                result = isConnected && type == ConnectivityManager.TYPE_WIFI
            }
        }
    } else {
        connectivityManager.run {
            connectivityManager.activeNetwork?.run {
                connectivityManager.getNetworkCapabilities(this)?.run {
                    result = hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
            }
        }
    }
    return result
}

internal fun Context.isNetworkEthernet(): Boolean {
    return isEthernet(this)
}

@SuppressLint("MissingPermission")
fun isEthernet(context: Context): Boolean {
    var result = false
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        connectivityManager.run {
            connectivityManager.activeNetworkInfo?.run {
                result = isConnected && type == ConnectivityManager.TYPE_ETHERNET
            }
        }
    } else {
        connectivityManager.run {
            connectivityManager.activeNetwork?.run {
                connectivityManager.getNetworkCapabilities(this)?.run {
                    result = hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            }
        }
    }
    return result
}

internal fun Context.isNetworkCellular(): Boolean {
    return isCellular(this)
}

@SuppressLint("MissingPermission")
fun isCellular(context: Context): Boolean {
    var result = false
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        cm.run {
            cm.activeNetworkInfo?.run {
                result = isConnected && type == ConnectivityManager.TYPE_MOBILE
            }
        }
    } else {
        cm.run {
            cm.activeNetwork?.run {
                cm.getNetworkCapabilities(this)?.run {
                    result = hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
            }
        }
    }
    return result
}

internal fun Context.isConnected(): Boolean {
    return isDeviceConnected(this)
}

/**
 * Counts only Wi-Fi, Ethernet and cellular. An active network that carries none of these
 * transports, such as Bluetooth only, gives false, so ConnectivityDialog stays open.
 */
fun isDeviceConnected(context: Context): Boolean {
    return isWifiOrEthernet(context) || isCellular(context)
}
