package ai.numbereight.insights

/**
 * A [RecordingConfig] to alter the behaviour of Insights
 *
 * @param deviceId Provide this value to be able to link devices.
 * @param uploadWithWifiOnly When Insights Cloud Synchronization is enabled, this will affect whether sessions are uploaded automatically while out and about.
 * @param initialUploadDelay The delay before the initial autonomous upload takes place.
 * @param uploadInterval When Insights Cloud Synchronization is enabled, this will adjust the interval at which Insights automatically uploads session data from this device.
 */
data class RecordingConfig(
    var deviceId: String? = null,
    var uploadWithWifiOnly: Boolean = false,
    var initialUploadDelay: Long = 3*1000,
    var uploadInterval: Long = 5*1000*60,
    var mostProbableOnly: Boolean = true,
    var topics: List<String> = listOf(
        "activity",
        "battery/level",
        "network/connection_performance",
        "device_position",
        "indoor_outdoor",
        "geo",
        "devices/audio/headphones/wired",
        "devices/audio/headphones/bluetooth",
        "network/latency_upload",
        "reachability",
        "situation",
        "place",
        "time",
        "weather",
        "volume/level/granular/category"
    ),
    var filters: Map<String, String> = mapOf(
        Pair("activity", "movavg:20s|uniq"),
        Pair("battery/level", "uniq"),
        Pair("network/connection_performance", "hyst:3s|uniq"),
        Pair("device_position", "movavg:10s|uniq"),
        Pair("indoor_outdoor", "movavg:20s|uniq"),
        Pair("geo", "uniq"),
        Pair("devices/audio/headphones/wired", "hyst:10s|uniq"),
        Pair("devices/audio/headphones/bluetooth", "hyst:10s|uniq"),
        Pair("network/latency_upload", ""),
        Pair("reachability", "hyst:20s|uniq"),
        Pair("situation", "hyst:20s|uniq"),
        Pair("place", "hyst:10s"),
        Pair("time", "uniq"),
        Pair("weather", "uniq"),
        Pair("volume/level/granular/category", "uniq")
    )
)
