/*
 * Pairs the app package name with an optional device id.
 */
package ai.numbereight.insights.logging

data class DeviceData(
        val packageName: String,
        val deviceId: String?
)
